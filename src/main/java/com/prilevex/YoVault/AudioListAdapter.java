/*
 * Binds Audio entries to list rows and titles each row with a name derived from the entry's file
 * path, not from a stored title. getView reuses row views through an ImageHolder tag and reads
 * items through ArrayAdapter's getItem(int), which uses the list passed to super.
 */
package com.prilevex.YoVault;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class AudioListAdapter extends ArrayAdapter<Audio> {
	  
	 Context context; 
	 int layoutResourceId;    
	 /**
	  * This field is static, so every instance shares it. Each construction replaces it, and
	  * PlayAudioActivity steps through the most recently passed list. Each adapter counts and shows
	  * its own list.
	  */
	 static ArrayList<Audio> data = new ArrayList<Audio>();
	
	public AudioListAdapter(Context context, int layoutResourceId,ArrayList<Audio> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        
    }

    /**
     * An overload that returns its argument; getView calls the inherited getItem(int) instead.
     */
    public Audio getItem(Audio audio) {
        return audio;

    }
    @Override
    public long getItemId(int position) {
        // Ids are list positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        View row = convertView;
        ImageHolder holder = null;
        if(row == null){
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ImageHolder();
            
           holder.title = (TextView)row.findViewById(R.id.audioname);
            
            holder.imgIcon = (ImageView)row.findViewById(R.id.audio_image);
   		    row.setTag(holder);
        } 
        else{
            holder = (ImageHolder)row.getTag();
            
        }
        // The title is the file name up to its first dot, plus ".mp3". For example,
        // "/a/song.v2.wav" gives "song.v2.wav", then "song", then "song.mp3". A name with no dot
        // is kept whole, and a name starting with a dot gives an empty first part, so the row
        // shows only ".mp3".
        Audio audio = getItem(position);
       String audiopath=audio._audiopath;
        
        
        String audioname = new File(audiopath).getName();
        
        String [] audionameArray = audioname.split("\\.");
        
        String actualaudioname = audionameArray[0];
        System.out.println("naaaaaaaameee array"+audionameArray);
        System.out.println("naaaaaaaameee"+audioname);
        
        
        holder.title.setText(actualaudioname+".mp3");
        	   	
        System.out.println("////"+audiopath);
        
        return row;
        
  }
    
    public class ImageHolder {
        TextView title;
        ImageView imgIcon;
    }
  
}
