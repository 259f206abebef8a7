/*
 * Holds one image record: an id, a path, an integer type id and a timestamp kept as text. The
 * three-argument constructor leaves the id 0. The one-argument constructor sets only the id,
 * leaving the path and timestamp null and the type id 0.
 */
package com.prilevex.YoVault;

public class Images {
	
	int _imageid;
	String _imagepath;
	/**
	 * Any int is accepted; no range is checked here.
	 */
	int _imagetypeid;
	String _timestamp;

	public Images(){
		
	}
	
	public Images(int imageid, String imagepath, int imagetpyeid, String timestamp){
		
		this._imageid = imageid;
		this._imagepath = imagepath;
		this._imagetypeid = imagetpyeid;
		this._timestamp = timestamp;
	}
	
	public Images(String imagepath,  int imagetpyeid, String timestamp){
		this._imagepath = imagepath;
		this._imagetypeid = imagetpyeid;
		this._timestamp = timestamp;
	}
	
	public Images(int id){
		this._imageid = id;
		
	}
	
	public int getimageID(){
		return this._imageid;
	}
	
	public void setimageID(int id){
		this._imageid = id;
	}
	
	public String getImagepath(){
		return this._imagepath;
	}
	
	public void setImagepath(String image){
		this._imagepath = image;
	}
	
	public int getimagetypeID(){
		return this._imagetypeid;
	}
	
	public void setimagetypeID(int id){
		this._imagetypeid = id;
	}
	
	public String gettimestamp(){
		return this._timestamp;
	}
	
	public void settimestamp(String time){
		this._timestamp = time;
	}
}
