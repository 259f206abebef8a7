/*
 * Holds an audio entry's id, name and file path. The no-argument constructor leaves the id 0 and
 * both strings null until the setters run.
 */
package com.prilevex.YoVault;

public class GalleryAudio {
	
	private int audioId;
	private String audioname;
	private String audiopath;
	
	public GalleryAudio(int id , String name , String path){
		this.audioId = id;
		this.audioname = name;
		this.audiopath = path;
	}

	public GalleryAudio(){
		
	}

	public int getaudioId() {
		return audioId;
	}

	public void setaudioId(int id) {
		this.audioId = id;
	}

	public String getName() {
		return audioname;
	}

	public void setName(String name) {
		this.audioname = name;
	}

	
	public String getpath() {
		return audiopath;
	}

	public void setpath(String path) {
		this.audiopath = path;
	}
	


}
