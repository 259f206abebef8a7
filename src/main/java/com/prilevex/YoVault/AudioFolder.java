/*
 * Holds one audio folder: an id, a name and image bytes, with a getter and setter for each. The
 * name-and-image constructor leaves the id at 0, and the id-only constructor leaves name and image
 * null. The byte array is stored and returned as the same reference, not copied.
 */
package com.prilevex.YoVault;

public class AudioFolder {


	int _audiofolderid;
	String _audiofoldername;
	byte[] _audiofolderimage;

	public AudioFolder(){

	}
	public AudioFolder(int audiofolderid,String audiofolername,byte [] audiofolderimage){
		this._audiofolderid=audiofolderid;
		this._audiofoldername=audiofolername;
		this._audiofolderimage=audiofolderimage;
	}

	public AudioFolder(String audiofolername,byte [] audiofolderimage){
		this._audiofoldername=audiofolername;
		this._audiofolderimage=audiofolderimage;
	}

	public AudioFolder(int audiofolderid)
	{
		this._audiofolderid=audiofolderid;
		
	}
	public int getaudiofolderID(){
		return this._audiofolderid;
	}

	public void setaudiofolderID(int audiofolderid){
		this._audiofolderid = audiofolderid;
	}

	public String getaudiofolderName(){
		return this._audiofoldername;
	}

	public void setaudiofolderName(String audiofoldername){
		this._audiofoldername = audiofoldername;
	}

	public byte[] getaudiofolderImage(){
		return this._audiofolderimage;
	}

	public void setaudiofolderImage(byte[] audiofolderimage){
		this._audiofolderimage = audiofolderimage;
	}


}
