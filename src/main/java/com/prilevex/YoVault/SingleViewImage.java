/*
 * Shows the images of one folder full-screen in a swipeable pager, opening at the index passed in
 * the launching intent, with a "current/total" counter and previous/next arrows that hide at
 * either end. It relies on two static lists kept index-aligned: ShowFolderImage.imagearraypath
 * feeds the pager adapter, while SecondImageAdapter.data supplies the Images records used for the
 * total, sharing and deletion. Any removal must therefore hit the same index in both. An edit
 * toggle swaps the arrows for a share/delete panel, and a lock-pattern check guards a return to
 * this screen after its state was saved.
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
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class SingleViewImage extends Activity {
	/**
	 * Together with foldername, read from the intent and sent back to ShowFolderImage on every
	 * exit path so it reopens the same folder; if the extra is missing the field keeps its default
	 * 0.
	 */
	int folderid;
	String foldername;
	Button addbutton, sharebtn, deletebtn;
	Button cancelbtn, savebtn;
	int afterdeletionnumberofimage;
	Button nextbtn, backbtn, previousbtn;
	Button editimagebtn;
	RelativeLayout relative;
	RelativeLayout prnextrel;
	String imagepath, outImage;
	int imageId;
	int imagetypeid;
	int numberofimage;
	ViewPager viewPager;
	/**
	 * position is the 0-based start index from the "id" extra; imageposition is the 1-based number
	 * shown in the counter, so 1 means the first image and SecondImageAdapter.data.size() means
	 * the last.
	 */
	int position, imageposition;
	/**
	 * 0-based pager index used as working state by the previous and next handlers.
	 */
	int curpos;
	ViewPagerAdapterImageClick adapter;
	Dialog dialog;
	/**
	 * True while the edit panel is shown in place of the arrow row; the edit button flips it.
	 */
	boolean selectionstatus;
	TextView numbertextview;
	String image_path;
	final Context context = this;
	int currentApiVersion;
	int sizeofaddapter;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.singleview);
		// Pages come from ShowFolderImage.imagearraypath while the total shown comes from
		// SecondImageAdapter.data, so the two lists must be the same length for the counter to
		// match the pages.
		adapter = new ViewPagerAdapterImageClick(SingleViewImage.this,
				ShowFolderImage.imagearraypath);
		sizeofaddapter = SecondImageAdapter.data.size();
		backbtn = (Button) findViewById(R.id.backbtn);
		editimagebtn = (Button) findViewById(R.id.editimage);
		viewPager = (ViewPager) findViewById(R.id.viewpager_imageclick);
		viewPager.setAdapter(adapter);
		previousbtn = (Button) findViewById(R.id.previous_btn);
		nextbtn = (Button) findViewById(R.id.next_btn);
		numbertextview = (TextView) findViewById(R.id.myphoto);
		relative = (RelativeLayout) findViewById(R.id.editrel);
		prnextrel = (RelativeLayout) findViewById(R.id.prnextrel);
		sharebtn = (Button) findViewById(R.id.share);
		deletebtn = (Button) findViewById(R.id.delete);
		Intent intnt = getIntent();
		imagepath = intnt.getStringExtra("Imagepath");
		imageId = intnt.getIntExtra("imageid", 22);
		imagetypeid = intnt.getIntExtra("imagetypeid", 20);
		// The launching intent must carry extras here, since getExtras() is dereferenced directly;
		// "id" is the 0-based page to open.
		position = intnt.getExtras().getInt("id");
		folderid = intnt.getIntExtra("folderid", folderid);
		foldername = intnt.getStringExtra("foldername");
		System.out.println(position);
		// Opening at position and reading back the current item gives curpos; e.g. an id of 3
		// opens page 3 and the counter shows 4/total.
		viewPager.setCurrentItem(position);
		curpos = viewPager.getCurrentItem();
		System.out.println("cur" + curpos);
		numberofimage = intnt.getIntExtra("numberofimage", 22);
		imageposition = curpos + 1;
		numbertextview.setText(imageposition + "/" + SecondImageAdapter.data.size());
		System.out.println(" after dendin imageid" + imageId);
		System.out.println("after sending imagetypeid" + imagetypeid);
		System.out.println("after sendin images" + imagepath);
		System.out.println("position" + position);
		// Arrow visibility follows the 1-based number: previous hides on 1, and next hides when
		// the number equals the total, so a folder with one image shows neither arrow.
		if (imageposition == 1) {
			System.out.println("imageposition" + imageposition);
			previousbtn.setVisibility(View.INVISIBLE);
		} else {
			previousbtn.setVisibility(View.VISIBLE);

		}

		if (imageposition == SecondImageAdapter.data.size()) {
			nextbtn.setVisibility(View.INVISIBLE);
		} else {
			nextbtn.setVisibility(View.VISIBLE);
		}
		// Start in viewing mode, with the edit panel hidden and selectionstatus false.
		relative.setVisibility(View.GONE);
		selectionstatus = false;
		editimagebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When switching back to the arrow row, both arrows are recomputed from
				// imageposition rather than simply made visible, so the first and last pages still
				// hide the right one.
				if (selectionstatus == false) {
					previousbtn.setVisibility(View.INVISIBLE);
					nextbtn.setVisibility(View.INVISIBLE);
					relative.setVisibility(View.VISIBLE);
					selectionstatus = true;
					prnextrel.setVisibility(View.GONE);
				} else {
					relative.setVisibility(View.GONE);
					prnextrel.setVisibility(View.VISIBLE);
					if (imageposition == 1) {
						System.out.println("imageposition" + imageposition);
						previousbtn.setVisibility(View.INVISIBLE);
					} else {
						previousbtn.setVisibility(View.VISIBLE);
					}
					if (imageposition == SecondImageAdapter.data.size()) {
						nextbtn.setVisibility(View.INVISIBLE);
					} else {
						nextbtn.setVisibility(View.VISIBLE);
					}
					selectionstatus = false;
				}
			}
		});
		sharebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The file to share is the Images record at the current pager index, which is why
				// the two static lists must stay aligned; its path becomes a file URI passed as
				// EXTRA_STREAM.
				pos2 = viewPager.getCurrentItem();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT,"Check out these cool images! http://link.example/app");
				intent.setType("image/jpeg");
				Images picture = SecondImageAdapter.data.get(pos2);
				outImage = picture._imagepath;
				File file = new File(outImage);
				Uri uri = Uri.fromFile(file);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(intent);
				// After the share intent starts, the screen stays in edit mode with the arrows
				// hidden.
				previousbtn.setVisibility(View.INVISIBLE);
				nextbtn.setVisibility(View.INVISIBLE);
				relative.setVisibility(View.VISIBLE);
			}
		});
		deletebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				// image_path is captured before the dialog opens and is later passed to
				// adapter.remove, while pos2 is read again when YES is pressed.
				image_path = ShowFolderImage.imagearraypath
						.get(viewPager.getCurrentItem());
				pos2 = viewPager.getCurrentItem();
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						SingleViewImage.this);
				alertDialog.setTitle("Confirm Delete...");
				alertDialog
						.setMessage("     Are you sure you want delete?");
				alertDialog.setIcon(R.drawable.delete);
				alertDialog.setCancelable(false);
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							int onscroll;

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								Toast.makeText(getApplicationContext(),
										"Deleted!", Toast.LENGTH_SHORT).show();
								pos2 = viewPager.getCurrentItem();
								dialog.cancel();
								System.out.println("////////ppppooo" + pos2);
								Images picture = SecondImageAdapter.data
										.get(pos2);
								int imageid = picture._imageid;
								String imaepath = picture._imagepath;
								DataBaseHandler db = new DataBaseHandler(
										SingleViewImage.this);

								// The file is only removed from storage when no other record uses it
								int datas = db
										.getallimagefordelete(imaepath);
								// A count of 1 means only this record refers to the path, so both
								// the database row and the file are removed; otherwise only the
								// row goes and the file is kept for the other records.
								if (datas == 1) {
									db.deleteImages(new Images(imageid));
									File file = new File(imaepath);
									file.delete();

									// The same index is removed from both static lists, and the
									// path from the adapter, keeping pages and records aligned.
									SecondImageAdapter.data.remove(pos2);
									ShowFolderImage.imagearraypath
											.remove(pos2);
									adapter.remove(image_path);
									// Counter after removal: with 5 images and index 2 deleted,
									// the size becomes 4; if the pager still reports 2, the text
									// becomes 3/4.
									onscroll = viewPager.getCurrentItem();
									System.out.println("////////afterdelete"
											+ onscroll);
									imageposition = onscroll;
									if (imageposition < SecondImageAdapter.data
											.size()) {
										imageposition = imageposition + 1;
										System.out
												.println("////////afterdelete"
														+ position);
										numbertextview
												.setText(imageposition
														+ "/"
														+ SecondImageAdapter.data
																.size());
									} else if (imageposition == SecondImageAdapter.data
											.size()) {
										// The pager steps back to the new last page, whose 1-based
										// number is the new size.
										System.out
												.println("////////afterdelete"
														+ position);
										numbertextview
												.setText(imageposition
														+ "/"
														+ SecondImageAdapter.data
																.size());
									}
									// pos2 equal to the new size means the last page was deleted,
									// so the pager moves to the page before it; e.g. deleting
									// index 4 of 5 moves to index 3. Re-setting the adapter makes
									// the pager rebuild its pages from the shortened list.
									if (pos2 == SecondImageAdapter.data.size()) {
										viewPager.setAdapter(adapter);
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2 - 1);
									} else {
										viewPager.setAdapter(adapter);
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2);
									}
									adapter.notifyDataSetChanged();
									// While both lists still hold images, the pager is rebuilt
									// once more; once the last image is gone, the screen returns
									// to the folder view with the same extras as the back button.
									if (SecondImageAdapter.data.isEmpty() == false
											&& ShowFolderImage.imagearraypath
													.isEmpty() == false) {
										viewPager.setAdapter(adapter);
										viewPager.setCurrentItem(pos2);
										adapter.notifyDataSetChanged();

									} else {
										ShowFolderImage.imagearraypath.clear();
										Intent i = new Intent(
												SingleViewImage.this,
												ShowFolderImage.class);
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										i.putExtra("folderid", folderid);
										i.putExtra("foldername", foldername);
										i.putExtra("iden", "add");
										startActivity(i);
										finish();
										overridePendingTransition(
												R.anim.lefttoright,
												R.anim.lefttorightwith);
									}

								} else {
									// Other records still use this path, so only the database row
									// is deleted and the file stays on storage; the list and pager
									// handling below mirrors the branch above.
									db.deleteImages(new Images(imageid));

									SecondImageAdapter.data.remove(pos2);
									ShowFolderImage.imagearraypath
											.remove(pos2);
									adapter.remove(image_path);
									onscroll = viewPager.getCurrentItem();
									imageposition = onscroll;
									System.out.println("////////afterdelete"
											+ onscroll);
									if (imageposition < SecondImageAdapter.data
											.size()) {
										imageposition = imageposition + 1;
										System.out
												.println("////////afterdelete"
														+ position);
										numbertextview
												.setText(imageposition
														+ "/"
														+ SecondImageAdapter.data
																.size());
									} else if (imageposition == SecondImageAdapter.data
											.size()) {
										System.out
												.println("////////afterdelete"
														+ position);
										numbertextview.setText(imageposition
												+ "/"
												+ SecondImageAdapter.data
														.size());
									}
									if (pos2 == SecondImageAdapter.data.size()) {
										viewPager.setAdapter(adapter);
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2 - 1);
									} else {
										viewPager.setAdapter(adapter);
										adapter.notifyDataSetChanged();
										viewPager.setCurrentItem(pos2);
									}
									Toast.makeText(getApplicationContext(),
											"Deleted", Toast.LENGTH_LONG)
											.show();
									adapter.notifyDataSetChanged();
									if (SecondImageAdapter.data.isEmpty() == false
											&& ShowFolderImage.imagearraypath
													.isEmpty() == false) {
										viewPager.setAdapter(adapter);
										viewPager.setCurrentItem(pos2);
										adapter.notifyDataSetChanged();

									} else {
										ShowFolderImage.imagearraypath.clear();
										Intent i = new Intent(
												SingleViewImage.this,
												ShowFolderImage.class);
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										i.putExtra("folderid", folderid);
										i.putExtra("foldername", foldername);
										i.putExtra("iden", "add");
										startActivity(i);
										finish();
										overridePendingTransition(
												R.anim.lefttoright,
												R.anim.lefttorightwith);
									}
								}
								// In either branch, the screen is left in edit mode with the
								// arrows hidden.
								previousbtn.setVisibility(View.INVISIBLE);
								nextbtn.setVisibility(View.INVISIBLE);
								relative.setVisibility(View.VISIBLE);

							}
						});

				// NO only closes the dialog; nothing has been changed before this point.
				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				alertDialog.show();

			}
		});

		backbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The shared path list is cleared before leaving. FLAG_ACTIVITY_CLEAR_TOP brings
				// back an existing ShowFolderImage in the task rather than stacking another, and
				// the extras tell it which folder to show.
				ShowFolderImage.imagearraypath.clear();
				Intent i = new Intent(SingleViewImage.this, ShowFolderImage.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("folderid", folderid);
				i.putExtra("foldername", foldername);
				i.putExtra("iden", "add");
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.lefttoright,
						R.anim.lefttorightwith);
			}
		});
		previousbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				curpos = viewPager.getCurrentItem();
				System.out.println("////////precurpos" + curpos);
				// The animated jump to getItem(-1) already lands on curpos-1, and the second
				// setCurrentItem targets the same index. imageposition takes the old 1-based
				// number and is then decremented; e.g. from index 3 it goes 4 then 3, shown as
				// 3/total.
				if (curpos > 0) {
					viewPager.setCurrentItem(getItem(-1), true);
					imageposition = curpos + 1;
					curpos--;
					viewPager.setCurrentItem(curpos);
					System.out.println("////////imagepostion==curpoas"
							+ imageposition);
					imageposition--;
					System.out.println("////////imagepostdec" + imageposition);
					numbertextview.setText(imageposition + "/"
							+ SecondImageAdapter.data.size());
					if (imageposition == 1) {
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
			public void onClick(View v) {
				curpos = viewPager.getCurrentItem();
				// Moves only when not on the last index; e.g. from index 1, curpos becomes 2 and
				// the counter shows 3/total, and next hides when that number equals the total.
				if (curpos < SecondImageAdapter.data.size() - 1) {
					viewPager.setCurrentItem(getItem(+1), true);
					curpos++;
					System.out.println("////////curnext" + curpos);
					viewPager.setCurrentItem(curpos);
					imageposition = curpos;
					imageposition++;
					numbertextview.setText(imageposition + "/"
							+ SecondImageAdapter.data.size());
					if (imageposition == SecondImageAdapter.data.size()) {
						nextbtn.setVisibility(View.INVISIBLE);
						previousbtn.setVisibility(View.VISIBLE);

					} else {
						nextbtn.setVisibility(View.VISIBLE);
						previousbtn.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			int onscroll;

			// Swipes are handled here rather than in the arrow handlers: each scroll-state change
			// recomputes the counter and both arrows from the pager's current item.
			public void onPageScrollStateChanged(int arg0) {
				onscroll = viewPager.getCurrentItem();
				imageposition = onscroll + 1;
				numbertextview.setText(imageposition + "/"
						+ SecondImageAdapter.data.size());
				System.out.println("////////onscroll" + onscroll);
				if (imageposition == 1) {
					System.out.println("imageposition" + imageposition);
					previousbtn.setVisibility(View.INVISIBLE);
				} else {
					previousbtn.setVisibility(View.VISIBLE);
				}
				if (imageposition == SecondImageAdapter.data.size()) {
					nextbtn.setVisibility(View.INVISIBLE);
				} else {
					nextbtn.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {

			}
		});
	}

	/**
	 * Returns an offset from the current index with no bounds check; the arrow handlers test the
	 * range before calling it.
	 */
	private int getItem(int i) {
		return viewPager.getCurrentItem() + i;
	}

	/**
	 * Index of the image being shared or deleted, shared between the button listeners and the
	 * dialog callback.
	 */
	int pos2;

	protected void onPause() {
		System.out.println("mai on pause");
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		System.out.println("mai on resume");
	}

	@Override
	protected void onRestart() {
		SharedPreferences myPrefs = this.getSharedPreferences(
				"your_password_prefs", MODE_PRIVATE);

		// The value "save" is written by onSaveInstanceState, so returning after state was saved
		// starts the lock-pattern screen on top; the default "a" means no marker was written, and
		// no check happens.
		String Data = myPrefs.getString("your_password_string_key", "a");

		// Ask for the lock pattern again when returning to the screen
		if (Data.equals("save")) {
			Intent I = new Intent(SingleViewImage.this,
					VerifyLockPatternActivity.class);
			I.putExtra("iden", "SUB");
			startActivity(I);
		} 
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences myPrefs = this.getSharedPreferences(
				"your_password_prefs", MODE_PRIVATE);

		SharedPreferences.Editor editor = myPrefs.edit();
		// This is the marker onRestart checks. This class never writes any other value to that
		// key, so once it is set, every later restart of this screen starts the pattern check.
		editor.putString("your_password_string_key", "save");
		editor.commit();
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("mai on stop");
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("mai on start");
	}

	@Override
	public void onBackPressed() {
		// The same exit as the back button, followed by the default back handling.
		ShowFolderImage.imagearraypath.clear();
		Intent i = new Intent(SingleViewImage.this, ShowFolderImage.class);
		i.putExtra("folderid", folderid);
		i.putExtra("foldername", foldername);
		i.putExtra("iden", "add");
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.lefttoright,
				R.anim.lefttorightwith);
		super.onBackPressed();
	}
}
