/*
 * Holds one video folder record: an id, a name and a cover image as raw bytes, each with a getter
 * and setter.
 */
package com.prilevex.YoVault;

public class VideoFolder {

	int _videofolderid;
	String _videofoldername;
	/**
	 * The array is stored and returned by reference, so changes a caller makes to it show up in
	 * this folder.
	 */
	byte[] _videofolderimage;

	// Empty constructor
	public VideoFolder() {

	}

	// constructor
	public VideoFolder(int videofolderid, String videofoldername, byte[] videofolderImage) {
		this._videofolderid = videofolderid;
		this._videofoldername = videofoldername;
		this._videofolderimage = videofolderImage;
	}

	// constructor
	public VideoFolder(String videofoldername, byte[] videofolderImage) {
		this._videofoldername = videofoldername;
		this._videofolderimage = videofolderImage;
	}

	/**
	 * Only the id is set; name and image stay null.
	 */
	public VideoFolder(int videofolderid) {
		this._videofolderid = videofolderid;
	}

	// getting ID
	public int getvideofolderID() {
		return this._videofolderid;
	}

	// setting id
	public void setvideofolderID(int videofolderid) {
		this._videofolderid = videofolderid;
	}

	// getting name
	public String getvideofolderName() {
		return this._videofoldername;
	}

	// setting name
	public void setvideofolderName(String videofoldername) {
		this._videofoldername = videofoldername;
	}

	// getting image
	public byte[] getvideofolderImage() {
		return this._videofolderimage;
	}

	// setting image
	public void setvideofolderImage(byte[] videofolderimage) {
		this._videofolderimage = videofolderimage;
	}
}
