/*
 * Shows the current folder's videos one per page in a ViewPager and lets the user step through,
 * play, share or delete them. The list itself lives in ShowVideoListActivity's static
 * videoarraypath and FirstVideoAdapter.data, which this activity both reads and shrinks, so the
 * two lists must stay aligned index for index with the pager pages. Tapping the play icon hides
 * the pager and plays the current item in a VideoView until completion restores the page view. The
 * edit button toggles a panel with share and delete, and leaving through either back route clears
 * videoarraypath and relaunches the list activity with the folder id and name. A preference flag
 * written in onSaveInstanceState is checked in onRestart to demand the lock pattern again.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

/**
 * Two position conventions run through this class: curpos and pos2 are 0-based pager indices,
 * while videoposition is the 1-based number shown in the "n/total" counter and tested against the
 * list size to hide the previous and next buttons.
 */
public class PlayVideoAvtivity extends Activity {

	/**
	 * Static, so the field holds the pager of the most recently created instance of this activity.
	 */
	static ViewPager viewPager;
	ViewPagerAdapterVideoClick adapter;
	Button sharebtn, deletebtn, backbtn, editvideobtn, previousbtn, nextbtn;
	ImageView playicon,videoimageview;
	/**
	 * Pager index captured at the moment a play, share or delete click happens, then used to pick
	 * the Video from FirstVideoAdapter.data.
	 */
	int pos2;
	VideoView videoView;
	String video_path;
	MediaController mediaController;
	int position;
	int videoposition, numberofvideo;
	Dialog dialog;
	TextView numbertextview;
	RelativeLayout relative,relprenext;
	final Context context = this;
	/**
	 * True while the edit panel (share/delete) is showing; flipped only by the edit button.
	 */
	boolean selectionstatus;
	String videopath,foldername;
	int videoid, videofolderid;
	int curpos;
    int currentApiVersion;
    DisplayMetrics dm;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playvideoactivity);
		viewPager = (ViewPager) findViewById(R.id.viewpager_imageclick);
		// The adapter wraps the same static path list that delete later removes from, so both the
		// list and the adapter are updated there before the pager is reset.
		adapter = new ViewPagerAdapterVideoClick(this, ShowVideoListActivity.videoarraypath);
		adapter.notifyDataSetChanged();
		viewPager.setAdapter(adapter);
		mediaController = new MediaController(this);
		
		editvideobtn = (Button) findViewById(R.id.editvideo);
		videoView = (VideoView) findViewById(R.id.videoView1);
		// Kept hidden until the play icon is tapped, so the pager page is what the user sees
		// first.
		videoView.setVisibility(View.INVISIBLE);
		numbertextview = (TextView) findViewById(R.id.myvideo);
		
		editvideobtn.setEnabled(true);
		
		playicon = (ImageView) findViewById(R.id.playiconimage);
		
		sharebtn = (Button) findViewById(R.id.share);
		deletebtn = (Button) findViewById(R.id.delete);
		backbtn = (Button) findViewById(R.id.backbtn);
		previousbtn = (Button) findViewById(R.id.previous_btn);
		nextbtn = (Button) findViewById(R.id.next_btn);
		relative = (RelativeLayout) findViewById(R.id.editrel);
		relprenext = (RelativeLayout) findViewById(R.id.rel);

		Intent intnt = getIntent();
		videopath = intnt.getStringExtra("videopath");
		// Missing int extras fall back to 22 here and for numberofvideo below.
		videoid = intnt.getIntExtra("imageid", 22);
		// The "id" extra is the starting page index; an absent key yields 0, the first page.
		position = intnt.getExtras().getInt("id");
		// The default is the field's own value, which is still 0 at this point.
		videofolderid = intnt.getIntExtra("videofolderid", videofolderid);
		foldername = intnt.getStringExtra("foldername");
		System.out.println("position" + position);
		numberofvideo = intnt.getIntExtra("numberofvideo", 22);
	
		// Worked case: an "id" of 2 over five videos selects page 2, so curpos is 2, videoposition
		// is 3 and the counter reads "3/5".
		viewPager.setCurrentItem(position);
		curpos = viewPager.getCurrentItem();
		
		videoposition = curpos + 1;

		numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size()));

		// Previous is hidden on the first video and next on the last; with a single video both
		// conditions hold and both buttons are hidden.
		if (videoposition == 1) {
			System.out.println("imageposition" + videoposition);
			previousbtn.setVisibility(View.INVISIBLE);
		} else {
			previousbtn.setVisibility(View.VISIBLE);
		}
		if (videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
			nextbtn.setVisibility(View.INVISIBLE);
		} else {
			nextbtn.setVisibility(View.VISIBLE);
		}

		
		// The edit panel starts hidden, matching selectionstatus being false.
		relative.setVisibility(View.GONE);
		selectionstatus = false;
		
		editvideobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Entering edit mode hides the navigation row and makes the play icon unclickable
				// so playback cannot start under the panel.
				if (!selectionstatus) {
					playicon.setClickable(false);
					previousbtn.setVisibility(View.INVISIBLE);
					nextbtn.setVisibility(View.INVISIBLE);
					relative.setVisibility(View.VISIBLE);
					relprenext.setVisibility(View.GONE);
					selectionstatus = true;
				} else {
					playicon.setClickable(true);
					relative.setVisibility(View.GONE);
					relprenext.setVisibility(View.VISIBLE);
					// Leaving edit mode recomputes the navigation buttons from videoposition,
					// using the same first/last rule as onCreate.
					if (videoposition == 1) {
						System.out.println("imageposition" + videoposition);
						previousbtn.setVisibility(View.INVISIBLE);
					} else {
						previousbtn.setVisibility(View.VISIBLE);
					}
					if (videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
						nextbtn.setVisibility(View.INVISIBLE);
					} else {
						nextbtn.setVisibility(View.VISIBLE);
					}
					selectionstatus = false;

				}
			}
		});

		
		playicon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The item is chosen by pager index rather than videoposition, so
				// FirstVideoAdapter.data must match the pager pages one to one.
				pos2 = viewPager.getCurrentItem();
				viewPager.setVisibility(View.INVISIBLE);
				System.out.println("pos2" + pos2);
				playicon.setVisibility(View.INVISIBLE);
				nextbtn.setVisibility(View.INVISIBLE);
				previousbtn.setVisibility(View.INVISIBLE);
				// Edit stays disabled during playback so the panel cannot open over the video;
				// onCompletion turns it back on.
				editvideobtn.setEnabled(false);
				videoView.setVisibility(View.VISIBLE);
				mediaController.setAnchorView(videoView);

				Video picture = ShowVideoListActivity.FirstVideoAdapter.data.get(pos2);
				final String videopath = picture._videopath;
				Uri videouri = Uri.parse(videopath);
				
				videoView.setMediaController(mediaController);
				// Forces the VideoView to at least the full display size in pixels before the
				// video is loaded.
				dm = new DisplayMetrics();
		        getWindowManager().getDefaultDisplay().getMetrics(dm);
		        int height = dm.heightPixels;
		        int width = dm.widthPixels;
		        videoView.setMinimumWidth(width);
		        videoView.setMinimumHeight(height);
				// The media controller is attached before the URI is set, and start is called
				// right away without waiting for a prepared callback.
				videoView.setVideoURI(videouri);
				videoView.requestFocus();
				videoView.start();
			}
		});

		
		// Restores the pager view only when playback reaches its end; the navigation buttons are
		// recomputed from videoposition, which playback does not change.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				editvideobtn.setEnabled(true);
				viewPager.setVisibility(View.VISIBLE);
				videoView.setVisibility(View.INVISIBLE);
				playicon.setVisibility(View.VISIBLE);
				relprenext.setVisibility(View.VISIBLE);
				if (videoposition == 1) {
					System.out.println("imageposition" + videoposition);
					previousbtn.setVisibility(View.INVISIBLE);
				} else {
					previousbtn.setVisibility(View.VISIBLE);
				}

				if (videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
					nextbtn.setVisibility(View.INVISIBLE);
				} else {
					nextbtn.setVisibility(View.VISIBLE);
				}
			}
		});

		sharebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pos2 = viewPager.getCurrentItem();

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out these cool videos! http://link.example/app");
				intent.setType("video/*");
				
				Video picture = ShowVideoListActivity.FirstVideoAdapter.data.get(pos2);
				String videopath = picture._videopath;
				File file = new File(videopath);
				Uri uri = Uri.fromFile(file);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(intent);
				// After the share intent is started the edit panel is left showing with navigation
				// hidden, consistent with selectionstatus still being true.
				previousbtn.setVisibility(View.INVISIBLE);
				nextbtn.setVisibility(View.INVISIBLE);
				relative.setVisibility(View.VISIBLE);
			}
		});

		deletebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The path is captured from videoarraypath before the dialog opens and is later
				// passed to adapter.remove, so it must refer to the same item as pos2.
				video_path=ShowVideoListActivity.videoarraypath.get(viewPager.getCurrentItem());

				pos2 = viewPager.getCurrentItem();
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						PlayVideoAvtivity.this);

				// Setting Dialog Title
				alertDialog.setTitle("Confirm Delete...");

				// Setting Dialog Message
				alertDialog.setMessage("     Are you sure you want delete?");

				// Setting Icon to Dialog
				alertDialog.setIcon(R.drawable.delete);
				// Not cancelable, so the dialog closes only through YES or NO.
				alertDialog.setCancelable(false);

				// Setting Positive "Yes" Btn
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// The index is read again at confirmation time and used for every
								// removal below.
								pos2 = viewPager.getCurrentItem();
								dialog.cancel();
								Toast.makeText(getApplicationContext(),
										"Deleted!", Toast.LENGTH_SHORT)
										.show();
								Video picture = ShowVideoListActivity.FirstVideoAdapter.data.get(pos2);
								int id = picture._videoid;
								String videopath = picture._videopath;
								DataBaseHandler db = new DataBaseHandler(
										PlayVideoAvtivity.this);
								// Counts database entries that share this file path; the path
								// decides whether the file itself may go.
								int count = db
										.getallvideofordelete(videopath);
								// the file itself is only removed when this is its last database entry
								if (count == 1) {
									Toast.makeText(getApplicationContext(), "Deleted!", Toast.LENGTH_SHORT).show();
									
									// The database row is removed in both branches; the file on
									// disk is deleted only in this one.
									db.deletevideo(new Video(id));
									File newfile = new File(videopath); 
									newfile.delete();
									// The same index is removed from both static lists so they
									// stay aligned with each other and with the pager.
									ShowVideoListActivity.FirstVideoAdapter.data.remove(pos2);
									ShowVideoListActivity.videoarraypath.remove(pos2);
									adapter.remove(video_path);
									// Counter after removal, before the adapter is reset: deleting
									// index 1 of five leaves four, the pager still reports 1, so
									// videoposition becomes 2 and the counter reads "2/4";
									// deleting index 4 of five leaves four, 4 is not below 4, so
									// the counter reads "4/4".
									int onscroll = viewPager.getCurrentItem();
									videoposition=onscroll;
									if(videoposition < ShowVideoListActivity.FirstVideoAdapter.data.size())
									{
										videoposition=videoposition+1;
										System.out.println("////////afterdelete"+ position);
									numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size())); 
									}
									else
									{
										if(videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size())
										{
											System.out.println("////////afterdelete"+ position);
											numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size()));
										}
									}
									// When the last page was deleted pos2 now equals the new size,
									// so the pager steps back one; for example size 5 and pos2 4
									// become size 4 and page 3.
									if(pos2 == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
										viewPager.setAdapter(adapter);					
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2-1);
									} else {
										
										viewPager.setAdapter(adapter);					
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2);
									}		
									adapter.notifyDataSetChanged();   
									// Once no videos are left the activity returns to the list
									// screen with the folder extras instead of showing an empty
									// pager.
									if(ShowVideoListActivity.FirstVideoAdapter.data.isEmpty() || ShowVideoListActivity.videoarraypath.isEmpty())				
									{			
										
										ShowVideoListActivity.videoarraypath.clear();
										Intent i = new Intent(PlayVideoAvtivity.this,ShowVideoListActivity.class);
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										i.putExtra("videofolderid", videofolderid);
										i.putExtra("foldername", foldername);
										i.putExtra("iden", "add");
										startActivity(i);
										finish();
										overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
										
										
									}
									else
									{
										viewPager.setAdapter(adapter);
										viewPager.setCurrentItem(pos2);
										adapter.notifyDataSetChanged();
									}
									
								} else
								{								
									// Other entries still reference this path, so only the
									// database row and list entries are removed and the file stays
									// on disk.
									db.deletevideo(new Video(id));
									ShowVideoListActivity.FirstVideoAdapter.data.remove(pos2);
									ShowVideoListActivity.videoarraypath.remove(pos2);
									adapter.remove(video_path);
									int onscroll = viewPager.getCurrentItem();
									videoposition=onscroll;
									System.out.println("////////afterdelete"+ onscroll);
									if(videoposition < ShowVideoListActivity.FirstVideoAdapter.data.size())
									{
										videoposition=videoposition+1;
										System.out.println("////////afterdelete"+ position);
									numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size())); 
									}
									else
									{
										if(videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size())
										{
											System.out.println("////////afterdelete"+ position);
											numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size()));
										}
									}
									if(pos2 == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
										viewPager.setAdapter(adapter);					
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2-1);
									} else {
										
										viewPager.setAdapter(adapter);					
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2);
									}
									Toast.makeText(getApplicationContext(), "Deleted!", Toast.LENGTH_SHORT).show();
									adapter.notifyDataSetChanged();
									if(ShowVideoListActivity.FirstVideoAdapter.data.isEmpty() || ShowVideoListActivity.videoarraypath.isEmpty())				
									{			
										
										ShowVideoListActivity.videoarraypath.clear();
										Intent i = new Intent(PlayVideoAvtivity.this,ShowVideoListActivity.class);
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										i.putExtra("videofolderid", videofolderid);
										i.putExtra("foldername", foldername);
										i.putExtra("iden", "add");
										startActivity(i);
										finish();
										overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
										
										
									}
									else
									{
										viewPager.setAdapter(adapter);
										viewPager.setCurrentItem(pos2);
										adapter.notifyDataSetChanged();
									}
								}
								
								// After either deletion path the edit panel remains open with
								// navigation hidden.
								previousbtn.setVisibility(View.INVISIBLE);
								nextbtn.setVisibility(View.INVISIBLE);
								relative.setVisibility(View.VISIBLE);
								
							}
						});

				// Setting Negative "NO" Btn
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				// Showing Alert Message
				alertDialog.show();
			}
		});

		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same exit as onBackPressed: empties the static path list, relaunches the list
				// activity above existing instances with the folder extras and "iden" set to
				// "add", then finishes.
				ShowVideoListActivity.videoarraypath.clear();
				Intent i = new Intent(PlayVideoAvtivity.this,ShowVideoListActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("videofolderid", videofolderid);
				i.putExtra("foldername", foldername);
				i.putExtra("iden", "add");
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
			}
		});

		previousbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				curpos = viewPager.getCurrentItem();
				System.out.println("////////precurpos"+ curpos);
				
				// Moves one page back only when not already on the first page; videoposition ends
				// as the new index plus one, for example curpos 3 goes to page 2 and the counter
				// shows "3/n".
				if (curpos > 0) {
					// getItem(-1) already targets curpos - 1, so the later setCurrentItem(curpos)
					// after the decrement lands on that same page.
					viewPager.setCurrentItem(getItem(-1), true);
					videoposition = curpos + 1;
					curpos--;
					viewPager.setCurrentItem(curpos);	
					
					System.out.println("////////imagepostion==curpoas"+ videoposition);
					videoposition--;
					System.out.println("////////imagepostdec"+ videoposition);
					numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size()));
					if (videoposition == 1) {
						previousbtn.setVisibility(View.INVISIBLE);
						nextbtn.setVisibility(View.VISIBLE);
					} else {
						previousbtn.setVisibility(View.VISIBLE);
						nextbtn.setVisibility(View.VISIBLE);
					}
				}
				
			}
		});

		nextbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				curpos = viewPager.getCurrentItem();
				
		
				// Advances only while another page exists; for example curpos 2 of four videos
				// goes to page 3, videoposition becomes 4, the counter reads "4/4" and next is
				// hidden.
				if (curpos < ShowVideoListActivity.FirstVideoAdapter.data.size() - 1) {
					viewPager.setCurrentItem(getItem(+1), true);							
					curpos++;
					System.out.println("////////curnext"+ curpos);		
					viewPager.setCurrentItem(curpos);
					
					videoposition = curpos;
					videoposition++;			
					numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size()));			

					if (videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
						nextbtn.setVisibility(View.INVISIBLE);
						previousbtn.setVisibility(View.VISIBLE);
					} else {
						nextbtn.setVisibility(View.VISIBLE);
						previousbtn.setVisibility(View.VISIBLE);
					}
				}

			}
		});
		
		
		
		// Swipes are tracked in onPageScrollStateChanged, which fires on each scroll state change
		// and recomputes the counter and buttons from the current item every time; the other two
		// callbacks do nothing.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				int onscroll = viewPager.getCurrentItem();
				
				// Converts the 0-based page index to the 1-based counter value, so page 0 shows
				// "1/total".
				videoposition=onscroll;
				videoposition=videoposition+1;
				numbertextview.setText(String.valueOf(videoposition + "/" + ShowVideoListActivity.FirstVideoAdapter.data.size()));			

		
				System.out.println("////////onscroll"+ onscroll);

				if (videoposition == 1) {
					System.out.println("imageposition" + videoposition);
					previousbtn.setVisibility(View.INVISIBLE);
				} else {
					previousbtn.setVisibility(View.VISIBLE);
				}
				if (videoposition == ShowVideoListActivity.FirstVideoAdapter.data.size()) {
					nextbtn.setVisibility(View.INVISIBLE);
				} else {
					nextbtn.setVisibility(View.VISIBLE);
				}

			}
		});
		
	}

    @Override
    protected void onRestart() {
      
   	    // A missing value reads as "a", which does not match, so no lock prompt is shown until
   	    // onSaveInstanceState has stored "save".
   	    SharedPreferences sp = getSharedPreferences("your_password_prefs", MODE_PRIVATE);
    	String strSavedMem1 = sp.getString("your_password_string_key", "a");
		// ask for the lock pattern again when returning to the app
		if(strSavedMem1.equals("save"))
		{
		 // Starts pattern verification with "iden" set to "SUB" on every restart while the stored
		 // flag equals "save".
		 Intent I = new Intent(PlayVideoAvtivity.this,VerifyLockPatternActivity.class);
		    I.putExtra("iden", "SUB");
		   startActivity(I);
		}
		super.onRestart();
     
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Stores the "save" flag each time instance state is saved, which is what makes the next
    	// onRestart ask for the pattern; commit writes it synchronously.
    	SharedPreferences sp = getSharedPreferences("your_password_prefs",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("your_password_string_key", "save");
		editor.commit();
    	super.onSaveInstanceState(outState);
    }


	/**
	 * Returns the page index offset from the current one, such as -1 for previous and +1 for next;
	 * no bounds check is done here, the callers guard the range.
	 */
	private int getItem(int i) {
		return viewPager.getCurrentItem() + i;
	}
	
	@Override
	public void onBackPressed() 
	{
		// Launches the list activity and finishes before calling super, which also finishes this
		// activity.
		ShowVideoListActivity.videoarraypath.clear();
		Intent i = new Intent(PlayVideoAvtivity.this,ShowVideoListActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("videofolderid", videofolderid);
		i.putExtra("foldername", foldername);
		i.putExtra("iden", "add");
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.lefttoright, R.anim.lefttorightwith);
		super.onBackPressed();
	}
	
}
