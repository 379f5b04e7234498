/*
 * Feeds small XML replies straight to musicXmlParser and checks what each parse method returns or
 * leaves in HomeMidlet's static fields, then checks the order in which RequestQueue gives out
 * requests. No emulator or portal runs here. The menu, ringtone and search parsers write shared
 * statics, so each test reads them right after its own parse.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.music.form.control.HttpConnectServer;
import com.music.form.control.RequestQueue;
import com.music.list.content.BasicMusicContent;
import com.music.list.content.RankContent;
import com.music.parser.musicXmlParser;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.junit.Test;

/** The parsers and the request queue that every screen's data goes through. */
public class ParserTest {
	private final musicXmlParser parser = new musicXmlParser();

	/**
	 * Encodes and decodes as UTF-8 on both sides, so the Chinese titles reach the parser
	 * unchanged.
	 */
	private static InputStreamReader xml(String s) throws Exception {
		return new InputStreamReader(new ByteArrayInputStream(s.getBytes("UTF-8")), "UTF-8");
	}

	@Test
	public void theMenuSkipsUnknownTitlesAndStopsAtOneWithout() throws Exception {
		// menuParser writes into this array without allocating it, so it must exist first; rows
		// are chosen by title, 歌曲排行 on row 1 and 手機版本 on row 6, which keeps relversion rather than
		// the URL in column 1.
		HomeMidlet.menuXmlData = new String[8][2];
		parser.menuParser(xml("<music><Category title=\"歌曲排行\" url=\"r\" version=\"2\"/>"
				+ "<Category title=\"其他\" url=\"x\" version=\"9\"/>"
				+ "<Category title=\"手機版本\" url=\"v\" version=\"3\" relversion=\"1.1\"/>"
				+ "<Category url=\"no title\"/><Category title=\"單曲推薦\" url=\"late\"/></music>"));
		assertEquals("r", HomeMidlet.menuXmlData[1][0]);
		assertEquals("1.1", HomeMidlet.menuXmlData[6][1]);
		// The test expects 其他 to be skipped, leaving row 2 empty, and parsing to stop at the
		// Category without a title, so the later 單曲推薦 entry never fills row 4.
		assertNull(HomeMidlet.menuXmlData[2][0]);
		assertNull(HomeMidlet.menuXmlData[4][0]);
	}

	@Test
	public void rankAndRingtoneRepliesKeepTheirFields() throws Exception {
		// The second argument picks the item class: "rank" gives RankContent with past and product
		// ID, "basic" gives plain BasicMusicContent; an info with only a song still counts, so two
		// infos give a length of 2.
		BasicMusicContent[] rank = parser.rankPaser(xml("<rank><info><song>a</song><grade>1</grade>"
				+ "<past>3</past><productid>S1</productid></info><info><song>b</song></info></rank>"), "rank");
		assertEquals(2, rank.length);
		assertEquals("3", ((RankContent) rank[0]).getPast());
		assertEquals("S1", rank[0].getID());
		assertTrue(parser.rankPaser(xml("<r><info><song>c</song></info></r>"), "basic")[0].getClass() == BasicMusicContent.class);

		// ringtonPaser stores the member flag and one array per section; the test expects an empty
		// section to give a zero-length array rather than null, as lArray shows.
		parser.ringtonPaser(xml("<rbt><member>Y</member><basic><info><song>a</song></info></basic>"
				+ "<daylight/><night></night><weekend><info><song>w</song></info></weekend></rbt>"));
		assertEquals("Y", HomeMidlet.RingtoneMember);
		assertEquals(1, HomeMidlet.bArray.length);
		assertEquals(0, HomeMidlet.lArray.length);
		assertEquals("w", HomeMidlet.wArray[0].getSongName());
	}

	@Test
	public void brokenSongsKeepWhatWasReadAndSearchGroupsPairNamesWithUrls() throws Exception {
		// The reply breaks off inside the second info; the parser is expected to return what it
		// had read instead of throwing, so the first song is kept.
		BasicMusicContent[] songs = parser.songsParser(xml("<songs><info><song>a</song></info><info><song>b"));
		assertEquals("a", songs[0].getSongName());

		// Each 熱門關鍵字 item's title and url go into parallel arrays at the same index; 分類搜尋 without
		// items gives an empty name array.
		parser.searchParser(xml("<SongSearch><g level=\"1\" title=\"熱門關鍵字\"><i title=\"k\" url=\"u\"/>"
				+ "<i title=\"k2\" url=\"u2\"/></g><g level=\"1\" title=\"分類搜尋\"></g></SongSearch>"));
		assertEquals("u2", HomeMidlet.keySearchUrl[1]);
		assertEquals("k2", HomeMidlet.keySearchName[1]);
		assertEquals(0, HomeMidlet.cSearchName.length);
	}

	/** Commands go before song pictures, and those before album covers, each in order. */
	@Test
	public void theQueueServesCommandsThenPicturesThenAlbums() {
		// The queue is only pushed and popped here and sends no request, so a connection object
		// built with null is enough.
		RequestQueue queue = new RequestQueue(new HttpConnectServer(null));
		queue.push("album1", "album");
		queue.push("pic1", "pic");
		queue.push("cmd1", "cmd");
		queue.push("pic2", "pic");
		// Pushed in mixed order, items come out by kind first and in push order within a kind:
		// cmd1, then pic1 and pic2, then album1.
		String order = "";
		while (!queue.empty()) {
			order += queue.pop() + " ";
		}
		assertEquals("cmd1 pic1 pic2 album1 ", order);
	}
}
