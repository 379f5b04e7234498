/*
 * Extends the song entry with rank data: a grade and a past value as text, and a rank Image.
 * RankRenderer shows the rank Image on unselected rows in place of the song image.
 */
package com.music.list.content;

import com.sun.lwuit.Image;

public class RankContent extends BasicMusicContent {

	private Image imgRank;
	private String grade;
	private String past;

	public void setPast(String past) {
		this.past = past;
	}

	public void setImgRank(Image imgRank) {
		this.imgRank = imgRank;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getPast() {
		return past;
	}

	public Image getImgRank() {
		return imgRank;
	}

	public String getGrade() {
		return grade;
	}

}
