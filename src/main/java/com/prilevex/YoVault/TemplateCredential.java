/*
 * Pairs a display title with a Bitmap image; toString returns the title, so any list or spinner
 * that labels items by toString shows the title.
 */
package com.prilevex.YoVault;

import android.graphics.Bitmap;

public class TemplateCredential {
   private String title;
   private Bitmap imagebitmap;
   public TemplateCredential(String title, Bitmap imagebitmap) {
      this.title = title;
      this.imagebitmap = imagebitmap;
   }
   public String getTitle() {
      return title;
   }
   public void setTitle(String title) {
      this.title = title;
   }
   public Bitmap getcredentialImage() {
      return imagebitmap;
   }
   public void setcredentialImage(Bitmap imagebitmap) {
      this.imagebitmap = imagebitmap;
   }
   @Override
   public String toString() {
      return title;
   }
   

}
