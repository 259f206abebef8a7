package com.prilevex.YoVault;

public class Login {

	int _userid ;
	String _userpassword;
	String _email;
	
	public Login(){
		
	}

	public Login(int userid, String username, String email){
		this._userid = userid;
		this._userpassword = username;
		this._email = email;
	}
	
	public Login(String username, String email){
		this._userpassword = username;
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
	
	public void setuserpassword(String username){
		this._userpassword = username;
	}
	
	public String getemail(){
		return this._email;
	}
	
	public void setemail(String email){
		this._email = email;
	}
	
}
