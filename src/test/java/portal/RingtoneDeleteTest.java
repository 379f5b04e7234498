/*
 * Checks deleting a ringtone against a portal profile given before start, whose field 3 lists the
 * set products as S001,S003. Declining keeps both rows; confirming drops the first row on the
 * phone and S001 in the portal.
 */
package portal;

import static org.junit.Assert.assertEquals;

import com.music.HomeMidlet;
import com.music.Phone;

import org.junit.Test;

public class RingtoneDeleteTest {

	@Test
	public void deletingAsksFirstThenTheEntryLeaves() throws Exception {
		PortalServer portal = new PortalServer();
		// Field 3 is the one the portal rewrites; the test reads it back after the delete.
		portal.profiles.put("", new String[] { "profile", "", "Y", "S001,S003", "", "", "" });
		Phone.menu(portal);
		Phone.press(Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
		Phone.waitForTitle("來電答鈴設定");
		com.sun.lwuit.List basic = Phone.list();
		assertEquals(2, basic.getModel().getSize());
		Phone.press(Phone.FIRE);
		assertEquals("是否確認刪除", Phone.dialog("刪除答鈴"));
		Phone.press(Phone.SOFT_RIGHT);
		// The first command declines, so the list still has two rows.
		assertEquals(2, basic.getModel().getSize());
		Phone.press(Phone.FIRE);
		Phone.dialog("刪除答鈴");
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("刪除完成", Phone.dialog("答鈴設定"));
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitFor("the main menu", () -> Phone.current() == HomeMidlet.startMenu);
		// The list object taken before the delete now holds one row, so it was updated in place.
		assertEquals(1, basic.getModel().getSize());
		assertEquals("S003", portal.profiles.get("")[3]);
	}
}
