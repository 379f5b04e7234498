/*
 * Turns XML documents read through a kXML pull parser into the app's menu, search, activity, song
 * and ringtone data. Each public method consumes one reader, stores results either in static
 * fields of HomeMidlet or in a returned array, swallows parsing exceptions so whatever was read
 * before the error is kept, and closes the reader in finally. parseContent() is the shared step
 * that reads one <info> element into a song object for rankPaser(), ringtonPaser() and
 * songsParser(). The walk follows one pattern: nextTag() onto a child's start tag, read it, then
 * move to that child's end tag.
 */
package com.music.parser;

import com.music.HomeMidlet;
import com.music.list.content.ActivitySubjectContent;
import com.music.list.content.BasicMusicContent;
import com.music.list.content.RankContent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class musicXmlParser {

	public musicXmlParser() {
	}

	/**
	 * Fills rows of HomeMidlet.menuXmlData, column 0 with the url attribute and column 1 with a
	 * version, picking the row from each Category element's title. Rows 0 to 3 and 5 to 7 are
	 * written here; row 4 is not touched.
	 */
	public void menuParser(InputStreamReader in) {

		KXmlParser parser = new KXmlParser();
		String url = null;
		String version = null;
		String resversion = null;

		try {
			parser.setInput(in);
			parser.getNamespace();
			parser.nextTag();

			// <music> tag
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				// Category, ex: 活動好康, 歌曲排行...
				if (parser.getName().equals("Category")) {
					url = parser.getAttributeValue(null, "url");
					version = parser.getAttributeValue(null, "version");

					String title = parser.getAttributeValue(null, "title");

					// A Category with a missing title makes equals() throw a NullPointerException,
					// which ends the loop with only the earlier rows filled.
					if (title.equals("活動好康")) {
						HomeMidlet.menuXmlData[0][0] = url;
						HomeMidlet.menuXmlData[0][1] = version;
					} else if (title.equals("歌曲排行")) {
						HomeMidlet.menuXmlData[1][0] = url;
						HomeMidlet.menuXmlData[1][1] = version;
					} else if (title.equals("單曲推薦")) {
						HomeMidlet.menuXmlData[2][0] = url;
						HomeMidlet.menuXmlData[2][1] = version;
					} else if (title.equals("歌曲搜尋")) {
						HomeMidlet.menuXmlData[3][0] = url;
						HomeMidlet.menuXmlData[3][1] = version;
					} 
					else if (title.equals("個人答鈴")) {
						HomeMidlet.menuXmlData[5][0] = url;
						HomeMidlet.menuXmlData[5][1] = version;
					}
					else if (title.equals("手機版本")) {
						// This row takes its version from the relversion attribute, not from
						// version.
						resversion = parser.getAttributeValue(null, "relversion");
						HomeMidlet.menuXmlData[6][0] = url;
						HomeMidlet.menuXmlData[6][1] = resversion;
					}
					else if (title.equals("答鈴設定")) {
						HomeMidlet.menuXmlData[7][0] = url;
						HomeMidlet.menuXmlData[7][1] = version;
					}

					// Steps from the Category start tag to its end tag, so the loop's next
					// nextTag() reaches the following sibling; titles that match no branch are
					// stepped over the same way.
					parser.nextTag();

				}
			}

			parser.require(XmlPullParser.END_TAG, null, "music");
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads a SongSearch document whose level-1 groups each hold a flat list of entries with title
	 * and url attributes, and stores each known group as two parallel arrays of equal length in
	 * HomeMidlet.
	 */
	public void searchParser(InputStreamReader in) {

		KXmlParser parser = new KXmlParser();
		String level = null;
		String title = null;
		String url = null;

		try {
			parser.setInput(in);
			parser.getNamespace();
			parser.nextTag();

			parser.require(XmlPullParser.START_TAG, null, "SongSearch");

			while (parser.nextTag() != XmlPullParser.END_TAG) {
				// parser next level Tag
				level = parser.getAttributeValue(null, "level");
				title = parser.getAttributeValue(null, "title");

				// Each known level-1 group fills its arrays; any other element is skipped with its
				// children.
				if (level.equals("1") && title.equals("分類搜尋")) {
					Vector tempName = new Vector();
					Vector tempUrl = new Vector();

					while (parser.nextTag() != XmlPullParser.END_TAG) {
						url = parser.getAttributeValue(null, "url");
						title = parser.getAttributeValue(null, "title");

						tempName.addElement(title);
						tempUrl.addElement(url);

						parser.nextTag();
					}

					// Name and url arrays share the same index, since both vectors get one element
					// per entry in the same order; an empty group gives two zero-length arrays.
					HomeMidlet.cSearchName = new String[tempName.size()];
					HomeMidlet.cSearchUrl = new String[tempUrl.size()];

					tempName.copyInto(HomeMidlet.cSearchName);
					tempUrl.copyInto(HomeMidlet.cSearchUrl);

				} else if (level.equals("1") && title.equals("發燒主題")) {
					Vector tempName = new Vector();
					Vector tempUrl = new Vector();

					while (parser.nextTag() != XmlPullParser.END_TAG) {
						url = parser.getAttributeValue(null, "url");
						title = parser.getAttributeValue(null, "title");

						tempName.addElement(title);
						tempUrl.addElement(url);

						parser.nextTag();
					}

					HomeMidlet.hotSearchName = new String[tempName.size()];
					HomeMidlet.hotSearchUrl = new String[tempUrl.size()];

					tempName.copyInto(HomeMidlet.hotSearchName);
					tempUrl.copyInto(HomeMidlet.hotSearchUrl);

				} else if (level.equals("1") && title.equals("熱門關鍵字")) {
					Vector tempName = new Vector();
					Vector tempUrl = new Vector();
					while (parser.nextTag() != XmlPullParser.END_TAG) {
						url = parser.getAttributeValue(null, "url");
						title = parser.getAttributeValue(null, "title");

						tempName.addElement(title);
						tempUrl.addElement(url);

						parser.nextTag();
					}

					HomeMidlet.keySearchName = new String[tempName.size()];
					HomeMidlet.keySearchUrl = new String[tempUrl.size()];

					tempName.copyInto(HomeMidlet.keySearchName);
					tempUrl.copyInto(HomeMidlet.keySearchUrl);
				} else {
					parser.skipSubTree();
				}
			}

			parser.require(XmlPullParser.END_TAG, null, "SongSearch");
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 各項活動Parser
	 * 
	 * @param in
	 *            InputStreamReader
	 * @return ActivitySubjectContent[]
	 * @throws IOException
	 */
	public ActivitySubjectContent[] activityPaser(InputStreamReader in) throws IOException {

		KXmlParser parser = new KXmlParser();
		ActivitySubjectContent content = null;
		Vector temp = new Vector();
		try {
			parser.setInput(in);
			parser.getNamespace();
			parser.nextTag();
			// Each child of the root becomes one ActivitySubjectContent built from its six
			// attributes, and nextTag() then moves to that child's end tag.
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				content = new ActivitySubjectContent();
				content.setSubjectName(parser.getAttributeValue(null, "name"));
				content.setBeginDate(parser.getAttributeValue(null, "begin_time"));
				content.setEndDate(parser.getAttributeValue(null, "end_time"));
				content.setActivityImgUrl(parser.getAttributeValue(null, "img"));
				content.setSongsUrl(parser.getAttributeValue(null, "url"));
				content.setContent(parser.getAttributeValue(null, "content"));
				temp.addElement(content);

				parser.nextTag();
			}
		} catch (Exception e) {
		} finally {
			if (in != null) {
				in.close();
			}
		}

		// The result holds every activity read before any parsing error and is empty if none were
		// read; only an IOException from close() leaves this method.
		ActivitySubjectContent[] contents = new ActivitySubjectContent[temp.size()];
		temp.copyInto(contents);
		return contents;
	}

	/**
	 * 歌曲資訊 parser
	 * 
	 * @param parser
	 *            KXmlParser
	 * @param type
	 *            String
	 * @return BasicMusicContent
	 */
	private static BasicMusicContent parseContent(KXmlParser parser, String type) {
		// Expects the parser on an <info> start tag and leaves it on </info>. "basic" makes a
		// BasicMusicContent and "rank" a RankContent; any other type keeps music null, so the
		// first child throws and null is returned. On any error the object built so far is
		// returned.
		BasicMusicContent music = null;
		try {
			if (type.equals("basic")) {
				music = new BasicMusicContent();
			} else if (type.equals("rank")) {
				music = new RankContent();
			}

			parser.require(XmlPullParser.START_TAG, null, "info");
			while (parser.nextTag() != XmlPullParser.END_TAG) {

				String name = parser.getName();
				// nextText() reads the child's text and leaves the parser on that child's end tag,
				// which the require() at the bottom of the loop checks.
				String text = parser.nextText();

				if (name.equals("song")) {
					music.setSongName(text);

				} else if (name.equals("singer")) {
					music.setSinger(text);

				} else if (name.equals("img_artist")) {
					music.setImgUrl(text);

					// Only the image URL comes from the XML; the image itself is the bundled
					// "image.png" placeholder, and the same holds for the album image below.
					music.setImg(HomeMidlet.res.getImage("image.png"));

				} else if (name.equals("img_album")) {
					music.setAlbumUrl(text);

					music.setAlbumImg(HomeMidlet.res.getImage("image.png"));

				} else if (name.equals("wav")) {
					music.setWavUrl(text);

				} else if (name.equals("mv")) {
					music.setMvUrl(text);

				} else if (name.equals("sourcetype")) {
					music.setType(text);

				} else if (name.equals("productid")) {
					music.setID(text);

				} else if (name.equals("album")) {
					// Both album and img_album write the album URL, so whichever comes later in
					// the element wins.
					music.setAlbumUrl(text);

				} else if (name.equals("cd")) {
					music.setCdName(text);

				} else if (name.equals("rbtprice")) {
					music.setPrice(text);

				}

				// grade and past are read only for rank entries, where music is known to be a
				// RankContent.
				if (type.equals("rank")) {
					if (name.equals("grade")) {
						((RankContent) music).setGrade(text);
					}

					if (name.equals("past")) {
						((RankContent) music).setPast(text);
					}
				}

				parser.require(XmlPullParser.END_TAG, null, name);
			}

			parser.require(XmlPullParser.END_TAG, null, "info");
		} catch (Exception ex) {
		}

		return music;
	}

	/**
	 * RankMenu Parser
	 * 
	 * @param in
	 *            InputStreamReader
	 * @return BasicMusicContent[]
	 * @throws IOException
	 */
	public BasicMusicContent[] rankPaser(InputStreamReader in, String type) throws IOException {

		KXmlParser parser = new KXmlParser();
		Vector temp = new Vector();
		BasicMusicContent[] content = null;

		try {
			parser.setInput(in);
			parser.getNamespace();
			parser.nextTag();

			// type must be "rank" or "basic": it picks the element class here and the array class
			// below.
			if (type.equals("rank")) {
				while (parser.nextTag() != XmlPullParser.END_TAG) {
					temp.addElement(parseContent(parser, "rank"));
				}
			} else if (type.equals("basic")) {
				while (parser.nextTag() != XmlPullParser.END_TAG) {
					temp.addElement(parseContent(parser, "basic"));
				}
			}
		} catch (Exception e) {
		} finally {
			if (in != null) {
				in.close();
			}
		}

		if (type.equals("rank")) {
			// The array is created as RankContent[] so that copyInto() can store the RankContent
			// elements and callers can cast the result back. With any other type, content stays
			// null and copyInto() throws a NullPointerException.
			content = new RankContent[temp.size()];
		} else if (type.equals("basic")) {
			content = new BasicMusicContent[temp.size()];
		}
		temp.copyInto(content);
		return content;
	}

	/**
	 * 個人答鈴Parser
	 * 
	 * @param in
	 *            InputStreamReader
	 * @throws IOException
	 */
	public void ringtonPaser(InputStreamReader in) throws IOException {

		KXmlParser parser = new KXmlParser();
		// 基本 白天 夜晚 假日
		Vector bRingtone = new Vector();
		Vector lRingtone = new Vector();
		Vector nRingtone = new Vector();
		Vector wRingtone = new Vector();

		try {
			parser.setInput(in);
			parser.getNamespace();
			parser.nextTag();

			// ringtone member
			parser.nextTag();
			// The first child of the root is a text-only element whose text becomes
			// HomeMidlet.RingtoneMember.
			HomeMidlet.RingtoneMember = parser.nextText();

			// basic
			parser.nextTag();
			// The four sections must come in the fixed order basic, daylight, night, weekend. A
			// missing or misplaced section makes require() throw, so the arrays of earlier
			// sections are replaced while later ones keep their previous values.
			parser.require(XmlPullParser.START_TAG, null, "basic");
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				bRingtone.addElement(parseContent(parser, "basic"));
			}
			parser.require(XmlPullParser.END_TAG, null, "basic");
			HomeMidlet.bArray = new BasicMusicContent[bRingtone.size()];
			bRingtone.copyInto(HomeMidlet.bArray);

			// daylight
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "daylight");
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				lRingtone.addElement(parseContent(parser, "basic"));
			}
			parser.require(XmlPullParser.END_TAG, null, "daylight");
			HomeMidlet.lArray = new BasicMusicContent[lRingtone.size()];
			lRingtone.copyInto(HomeMidlet.lArray);

			// night
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "night");
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				nRingtone.addElement(parseContent(parser, "basic"));
			}
			parser.require(XmlPullParser.END_TAG, null, "night");
			HomeMidlet.nArray = new BasicMusicContent[nRingtone.size()];
			nRingtone.copyInto(HomeMidlet.nArray);

			// weekend
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "weekend");
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				wRingtone.addElement(parseContent(parser, "basic"));
			}
			parser.require(XmlPullParser.END_TAG, null, "weekend");
			HomeMidlet.wArray = new BasicMusicContent[wRingtone.size()];
			wRingtone.copyInto(HomeMidlet.wArray);
		} catch (Exception e) {
		} finally {
			if (in != null)
				in.close();
		}
	}

	/**
	 * 分析歌曲資訊並存放array裡
	 * 
	 * @param in
	 *            InputStreamReader
	 * @return BasicMusicContent[]
	 */
	public BasicMusicContent[] songsParser(InputStreamReader in) {
		BasicMusicContent[] content = null;

		KXmlParser parser = new KXmlParser();
		Vector vector = new Vector();

		try {
			parser.setInput(in);
			parser.getNamespace();
			parser.nextTag();

			vector = new Vector();

			while (parser.nextTag() != XmlPullParser.END_TAG) {
				vector.addElement(parseContent(parser, "basic"));
			}
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// An empty or unreadable document gives a zero-length array, never null.
		content = new BasicMusicContent[vector.size()];
		vector.copyInto(content);

		return content;
	}

}
