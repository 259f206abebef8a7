/*
 * Wraps a single Bitmap, set through the constructor or setter and returned unchanged by the
 * getter.
 */
package com.prilevex.YoVault;

import android.graphics.Bitmap;

public class AddSubCredentilImage {
	private Bitmap imagebitmap;
	
	public AddSubCredentilImage(Bitmap imagebitmap){
		this.imagebitmap= imagebitmap;
	}
	// Getting bitmap image
    public Bitmap getsubcredentialImage(){
        return this.imagebitmap;
    }
    
    // Setting bitmap image
    public void setsubcredentialImage(Bitmap imagebitmap){
        this.imagebitmap = imagebitmap;
    }

}
