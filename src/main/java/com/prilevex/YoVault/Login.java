/*
 * Holds a user id, password and email. EmailDetailActvity builds one with the two-argument
 * constructor, so the id stays 0 and only the password and email are set before it reaches
 * DataBaseHandler.addlogin.
 */
package com.prilevex.YoVault;

public class Login {

	int _userid ;
	String _userpassword;
	String _email;
	
	public Login(){
		
	}

	public Login(int userid, String userpassword, String email){
		this._userid = userid;
		this._userpassword = userpassword;
		this._email = email;
	}
	
	public Login(String userpassword, String email){
		this._userpassword = userpassword;
		this._email = email;
	}
	
	public Login(int id){
		this._userid = id;
	}
	public int getuserID(){
		return this._userid;
	}

	public void setuserID(int id){
		this._userid = id;
	}
	
	public String getuserpassword(){
		return this._userpassword;
	}
	
	public void setuserpassword(String userpassword){
		this._userpassword = userpassword;
	}
	
	public String getemail(){
		return this._email;
	}
	
	public void setemail(String email){
		this._email = email;
	}
	
}
