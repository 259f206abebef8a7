/*
 * Plain data holder for a title entry made of an id, title text, description and type id. It has
 * constructors for a full row, for a row not yet given an id, and for an id alone.
 */
package com.prilevex.YoVault;

public class AddTitle {

	int _addtitleid,_addtitletypeid;
	String _addtitle,_adddescription;
	// Empty constructor
	public AddTitle(){

	}
	// constructor
	public AddTitle(int addtitleid,String addtitle,String adddescription,int addtitletypeid){
		this._addtitleid = addtitleid;
		this._addtitle = addtitle;
		this._adddescription = adddescription;
		this._addtitletypeid = addtitletypeid;
	}

	// constructor
	public AddTitle(String addtitle,String adddescription,int addtitletypeid){
		this._addtitle = addtitle;
		this._adddescription = adddescription;
		this._addtitletypeid = addtitletypeid;
	}
	/**
	 * Only the id is set; the title and description stay null and the type id stays 0, enough
	 * where just the id is used.
	 */
	public AddTitle(int addtitleid){
		this._addtitleid = addtitleid;
	}
	// getting ID
	public int gettitleID(){
		return this._addtitleid;
	}

	// setting id
	public void settitleID(int addtitleid){
		this._addtitleid = addtitleid;
	}

	// getting title
	public String gettitle(){
		return this._addtitle;
	}

	// setting title
	public void settitle(String addtitle){
		this._addtitle = addtitle;
	}

	// getting description
	public String getdescription(){
		return this._adddescription;
	}

	// setting description
	public void setdescription(String adddescription){
		this._adddescription = adddescription;
	}

	// getting type ID
	public int gettitletypeID(){
		return this._addtitletypeid;
	}

	// setting type id
	public void settitletypeID(int addtitletypeid){
		this._addtitletypeid = addtitletypeid;
	}
}
