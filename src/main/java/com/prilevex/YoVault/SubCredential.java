/*
 * Plain data holder for one sub-credential record, with an int id, a title, image bytes and an int
 * type id, each exposed through a getter and setter pair.
 */
package com.prilevex.YoVault;

public class SubCredential {

	int _subcredentialid;
	String _subcredentialtitle;
	byte[] _subcredentialimage;
	int _subcredentialtypeid;

	public SubCredential() {
	}

	/**
	 * Stores the byte array reference as given, without copying, so later changes to that array
	 * show through getsubcredentialImage.
	 */
	public SubCredential(int subcredentialid, byte[] subcredentialimage,
			String subcredentialtitle, int subcredentialtypeid) {
		this._subcredentialid = subcredentialid;
		this._subcredentialimage = subcredentialimage;
		this._subcredentialtitle = subcredentialtitle;
		this._subcredentialtypeid = subcredentialtypeid;
	}
	/**
	 * The id stays 0 until setsubcredentialID assigns one.
	 */
	public SubCredential(byte[] subcredentialimage,
			String subcredentialtitle, int subcredentialtypeid) {
		this._subcredentialimage = subcredentialimage;
		this._subcredentialtitle = subcredentialtitle;
		this._subcredentialtypeid = subcredentialtypeid;
	}

	/**
	 * Only the id is set; the title and image stay null and the type id stays 0.
	 */
	public SubCredential(int subcredentialid) {
		this._subcredentialid = subcredentialid;
	}

	public int getsubcredentialID() {
		return this._subcredentialid;
	}

	public void setsubcredentialID(int subcredentialid) {
		this._subcredentialid = subcredentialid;
	}

	public String getsubcredentialtitle() {
		return this._subcredentialtitle;
	}

	public void setsubcredentialtitle(String subcredentialtitle) {
		this._subcredentialtitle = subcredentialtitle;
	}

	public byte[] getsubcredentialImage() {
		return this._subcredentialimage;
	}

	public void setsubcredentialImage(byte[] subcredentialimage) {
		this._subcredentialimage = subcredentialimage;
	}

	public int getsubcredentialtypeID() {
		return this._subcredentialtypeid;
	}

	public void setsubcredentialtypeID(int subcredentialtypeid) {
		this._subcredentialtypeid = subcredentialtypeid;
	}

}
