/*
 * Holds a video entry's id, name and file path. The empty constructor leaves the id at 0 and the
 * strings null for the setters to fill.
 */
package com.prilevex.YoVault;

public class GalleryVideo {
	private int videoId;
	private String videoname;
	private String videopath;
	
	public GalleryVideo(int id , String name , String path){
		this.videoId = id;
		this.videoname = name;
		this.videopath = path;
	}
	
	public GalleryVideo(){
		
	}
	
	public int getvideoId() {
		return videoId;
	}

	public void setvideoId(int id) {
		this.videoId = id;
	}

	public String getName() {
		return videoname;
	}
	
	public void setName(String name) {
		this.videoname = name;
	}
	
	public String getpath() {
		return videopath;
	}
	
	 public void setpath(String path){
		this.videopath = path;
	}
}
