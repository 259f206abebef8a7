/*
 * Holds one audio record: an id, a file path and a type id, with a getter and setter for each. One
 * constructor sets all three fields, one leaves the id at 0, and one sets only the id.
 */
package com.prilevex.YoVault;

public class Audio {


	int _audioid;
	String _audiopath;
	int _audiotypeid;

	public Audio(){

	}
	public Audio(int audioid,String audiopath,int audiotypeid){
		this._audioid=audioid;
		this._audiopath=audiopath;
		this._audiotypeid=audiotypeid;
	}

	public Audio(String audiopath,int audiotype){
		this._audiopath=audiopath;
		this._audiotypeid=audiotype;
	}

	public Audio(int audio_id)
	{
		this._audioid=audio_id;
	}
	public int getaudioID(){
		return this._audioid;
	}

	public void setaudioID(int audioid){
		this._audioid = audioid;
	}

	public String getAudiopath(){
		return this._audiopath;
	}

	public void setAudiopath(String audiopath){
		this._audiopath = audiopath;
	}

	public int getaudiotypeID(){
		return this._audiotypeid;
	}

	public void setaudiotypeID(int audiotypeid){
		this._audiotypeid = audiotypeid;
	}

}
