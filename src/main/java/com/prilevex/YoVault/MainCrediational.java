/*
 * Holds a credential entry: an integer id, header text and image bytes. The constructor is chosen
 * by the fields at hand; any constructor without an id argument leaves the id at 0.
 */
package com.prilevex.YoVault;

public class MainCrediational {

	int _credentialid;
	String _credentialheader;
	byte[] _credentialimage;
	
	public MainCrediational(){
		
	}
	
	public MainCrediational(int id, String header, byte[] image){
		
		this._credentialid = id;
		this._credentialheader = header;
		this._credentialimage = image;
	}
	
	public MainCrediational(String header, byte[] image){
		this._credentialheader = header;
		this._credentialimage = image;
	}
	
	public MainCrediational(int id){
		this._credentialid = id;
	}
	
	public int getcredentialID(){
		return this._credentialid;
	}

	public void setcredentialID(int id){
		this._credentialid = id;
	}
	
	
	public String getcredentialheader(){
		return this._credentialheader;
	}
	
	public void setcredentialheader(String header){
		this._credentialheader = header;
	}
	
	/**
	 * Returns the stored array itself, so edits by the caller also change this object's image.
	 */
	public byte[] getcredentialImage(){
		return this._credentialimage;
	}
	
	public void setcredentialImage(byte[] image){
		this._credentialimage = image;
	}
}
