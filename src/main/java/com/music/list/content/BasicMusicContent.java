/*
 * Carries one song entry as plain mutable fields: names, URLs for an image, audio, video and
 * album, a type, an id, a price and two loaded Images. RecommendRenderer and RingtonRenderer draw
 * it, and RankContent extends it. SongListListener reads the album image, name and singer to build
 * a detail view. No setter checks its input, so each getter returns null until its setter has run.
 */
package com.music.list.content;

import com.sun.lwuit.Image;

public class BasicMusicContent {
	private String songName;
	private String singer;
	private String imgUrl;
	private String wavUrl;
	private String mvUrl;
	private String type;
	private String id;
	private String albumUrl;
	private String cdName;

	/**
	 * img is the row picture RecommendRenderer shows. albumImg is the cover SongListListener
	 * shows, scaled to 135 by 135 when it is 192 pixels wide.
	 */
	private Image img;
	private Image albumImg;
	/**
	 * The price is kept as text and is never parsed here.
	 */
	private String price;

	public void setPrice(String price) {
		this.price = price;
	}

	public void setID(String id) {
		this.id = id;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public void setImg(Image img) {
		this.img = img;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setWavUrl(String wavUrl) {
		this.wavUrl = wavUrl;
	}

	public void setMvUrl(String mvUrl) {
		this.mvUrl = mvUrl;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAlbumUrl(String albumUrl) {
		this.albumUrl = albumUrl;
	}

	public void setAlbumImg(Image albumImg) {
		this.albumImg = albumImg;
	}

	public void setCdName(String cdName) {
		this.cdName = cdName;
	}

	public String getCdName() {
		return cdName;
	}

	public String getAlbumUrl() {
		return albumUrl;
	}

	public Image getAlbumImg() {
		return albumImg;
	}

	public String getID() {
		return id;
	}

	public String getSinger() {
		return singer;
	}

	public String getSongName() {
		return songName;
	}

	public Image getImg() {
		return img;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMvUrl() {
		return mvUrl;
	}

	public String getWavUrl() {
		return wavUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getType() {
		return type;
	}
}
