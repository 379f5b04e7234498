/*
 * Holds one activity subject row as plain mutable fields: a name, begin and end dates kept as
 * text, an image URL with its loaded Image, a songs URL and a content string. ActivityRenderer
 * draws it, and ActivitySubjectListener reads it when a row is picked. A subject name of "更多.."
 * marks the row that opens the full list.
 */
package com.music.list.content;

import com.sun.lwuit.Image;

public class ActivitySubjectContent {
	private String subjectName;
	private String beginDate;
	private String endDate;
	private String activityImgUrl;
	private String songsUrl;
	private String content;
	/**
	 * This is the picture ActivityRenderer shows. activityImgUrl is stored beside it, and nothing
	 * in this class loads one from the other.
	 */
	private Image img;

	public void setSongsUrl(String songsUrl){
		this.songsUrl=songsUrl;
	}
	public void setBeginDate(String beginDate){
		this.beginDate=beginDate;
	}
	public void setEndDate(String endDate){
		this.endDate=endDate;
	}
	public void setSubjectName(String subjectName){
		this.subjectName=subjectName;
	}
	public void setActivityImgUrl(String activityImgUrl){
		this.activityImgUrl=activityImgUrl;
	}
	public void setImg(Image img){
		this.img=img;
	}
	public void setContent(String content){
		this.content=content;
	}
	public String getContent(){
		return content;
	}
	public String getSongsUrl(){
		return songsUrl;
	}
	public String getBeginDate(){
		return beginDate;
	}
	public String getEndDate(){
		return endDate;
	}
	public String getSubjectName(){
		return subjectName;
	}
	public String getActivityImgUrl(){
		return activityImgUrl;
	}
	public Image getImg(){
		return img;
	}
}
