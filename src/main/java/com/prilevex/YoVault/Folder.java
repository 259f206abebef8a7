/*
 * Holds a folder row: an integer id, a name and image bytes. The two-argument constructor leaves
 * the id at 0 until setfolderID is called.
 */
package com.prilevex.YoVault;

public class Folder {

	int _folderid;
	String _foldername;
	byte[] _folderimage;

	public Folder() {

	}

	public Folder(int folderid, String foldername, byte[] folderimage) {

		this._folderid = folderid;
		this._foldername = foldername;
		this._folderimage = folderimage;
	}

	public Folder(String foldername, byte[] folderimage) {
		this._foldername = foldername;
		this._folderimage = folderimage;
	}

	public Folder(int id) {
		this._folderid = id;

	}

	public int getfolderID() {
		return this._folderid;
	}

	public void setfolderID(int id) {
		this._folderid = id;
	}

	public String getfolderName() {
		return this._foldername;
	}

	public void setfolderName(String name) {
		this._foldername = name;
	}

	public byte[] getfolderImage() {
		// Returns the stored array itself, so changes made by the caller show in this object.
		return this._folderimage;
	}

	public void setfolderImage(byte[] image) {
		this._folderimage = image;
	}
}
