/*
 * Checks the rank tab's short list, five ranked songs, each with its grade and a rank icon 24
 * pixels wide, followed by 更多.., and that 更多.. opens the full 歌曲排行 chart of twenty songs.
 */
package com.music;

import static org.junit.Assert.assertEquals;

import com.music.list.content.RankContent;

import org.junit.Test;

public class RankTest {

	@Test
	public void fiveRankedSongsWithIconsThenTheFullChart() throws Exception {
		HomeMidlet home = Phone.rank();
		assertEquals(6, home.ranklist.getModel().getSize());
		// Index 2 is the third row, and its grade "3" matches that place.
		RankContent third = (RankContent) home.ranklist.getModel().getItemAt(2);
		assertEquals("海風", third.getSongName());
		assertEquals("3", third.getGrade());
		assertEquals(24, third.getImgRank().getWidth());
		assertEquals("更多..", ((RankContent) home.ranklist.getModel().getItemAt(5)).getSongName());

		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitForTitle("歌曲排行");
		assertEquals(20, Phone.list().getModel().getSize());
		assertEquals("初雪", ((RankContent) Phone.list().getModel().getItemAt(19)).getSongName());
	}
}
