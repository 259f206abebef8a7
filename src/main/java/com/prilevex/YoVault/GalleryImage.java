/*
 * Holds an image entry's id, name and file path. With the no-argument constructor the id stays 0
 * and both strings stay null until set.
 */
package com.prilevex.YoVault;

public class GalleryImage {
	
	private int imageId;
	private String imagename;
	private String imagepath;
	
	public GalleryImage(int id , String name , String path){
		this.imageId = id;
		this.imagename = name;
		this.imagepath = path;
	}
	public GalleryImage(){
		
	}

	public int getimageId() {
		return imageId;
	}

	public void setimageId(int id) {
		this.imageId = id;
	}

	public String getName() {
		return imagename;
	}

	public void setName(String name) {
		this.imagename = name;
	}

	public String getimagepath() {
		return imagepath;
	}

	public void setimagepath(String path) {
		this.imagepath = path;
	}
	


}
