/*
 * Sets a song as a ringtone from its form, against a member profile listing S001,S003. Picking the
 * config list's second row replaces that entry, and picking the first row adds the song; both
 * dialogs quote 15元. Back on the config form returns to the song form.
 */
package portal;

import static org.junit.Assert.assertEquals;

import com.music.HomeMidlet;
import com.music.Phone;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Form;

import org.junit.Test;

public class RingtoneSetTest {

	/** Opens the song's 答鈴 button: 來電答鈴設定 in its config mode. */
	private static void openConfig(Form song) throws Exception {
		Phone.waitFor("the song's form", () -> Phone.current() == song);
		// This key run lands on the 答鈴 button, and Phone.list then waits until the config list
		// shows.
		Phone.press(Phone.UP, Phone.UP, Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("來電答鈴設定");
		Phone.list();
	}

	@Test
	public void aSongReplacesOrJoinsARuleAtItsPrice() throws Exception {
		PortalServer portal = new PortalServer();
		portal.profiles.put("", new String[] { "profile", "", "Y", "S001,S003", "", "", "" });
		HomeMidlet home = Phone.menu(portal);
		Phone.press(Phone.RIGHT);
		Phone.waitFor("the rank list", () -> HomeMidlet.startMenu.contains(home.ranklist));
		// From the rank tab, three DOWNs reach the fourth row, 雨後晴天, which is product S004 in the
		// checks below.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Form song = Phone.waitForTitle("雨後晴天");

		openConfig(song);
		com.sun.lwuit.List basic = Phone.list();
		// DOWN then FIRE picks the list's second row, so the dialog offers to replace it.
		Phone.press(Phone.DOWN, Phone.FIRE);
		assertEquals("此答鈴為15元\n,是否確認取代", Phone.dialog("設定答鈴"));
		Phone.press(Phone.SOFT_LEFT);
		assertEquals("更新完成", Phone.dialog("答鈴設定"));
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitFor("the song's form", () -> Phone.current() == song);
		// Row 1 stood for S001, the first product; S004 now takes its place both in the portal
		// profile and in the list on the phone.
		assertEquals("S004,S003", portal.profiles.get("")[3]);
		assertEquals("雨後晴天", ((BasicMusicContent) basic.getModel().getItemAt(1)).getSongName());

		openConfig(song);
		// FIRE on the first row adds instead of replacing, so S004 is appended after the two
		// existing entries.
		Phone.press(Phone.FIRE);
		assertEquals("此答鈴為15元\n,是否確認設定", Phone.dialog("設定新增答鈴"));
		Phone.press(Phone.SOFT_LEFT);
		Phone.dialog("答鈴設定");
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitFor("the song's form", () -> Phone.current() == song);
		assertEquals("S004,S003,S004", portal.profiles.get("")[3]);

		openConfig(song);
		// The config form's first command returns straight to the song form without changing
		// anything.
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(song, Phone.current());
	}
}
