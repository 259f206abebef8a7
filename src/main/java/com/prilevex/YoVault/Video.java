/*
 * Holds one video record: an id, a file path, a video type id and a timestamp string, each with a
 * getter and setter.
 */
package com.prilevex.YoVault;

public class Video {

	int _videoid;
	String _videopath;
	int _videotypeid;
	/**
	 * Kept as text; nothing here parses or checks its format.
	 */
	String _timestamp;

	// Empty constructor
	public Video() {

	}

	// constructor
	public Video(int videoid, String videopath, int videotypeid,
			String timestamp) {
		this._videoid = videoid;
		this._videopath = videopath;
		this._videotypeid = videotypeid;
		this._timestamp = timestamp;
	}

	// constructor
	public Video(String videopath, int videotypeid, String timestamp) {
		this._videopath = videopath;
		this._videotypeid = videotypeid;
		this._timestamp = timestamp;
	}

	/**
	 * Sets only the id; path and timestamp stay null and the type id stays 0.
	 */
	public Video(int videoid) {
		this._videoid = videoid;
	}

	// getting ID
	public int getvideoID() {
		return this._videoid;
	}

	// setting id
	public void setvideoID(int videoid) {
		this._videoid = videoid;
	}

	// getting path
	public String getvideopath() {
		return this._videopath;
	}

	// setting path
	public void setvideopath(String videopath) {
		this._videopath = videopath;
	}

	// getting video type id
	public int getvideotypeID() {
		return this._videotypeid;
	}
	 // setting video type id
	public void setvideotypeID(int videotypeid) {
		this._videotypeid = videotypeid;
	}

	public String gettimestamp() {
		return this._timestamp;
	}

	public void settimestamp(String timestamp) {
		this._timestamp = timestamp;
	}
}
