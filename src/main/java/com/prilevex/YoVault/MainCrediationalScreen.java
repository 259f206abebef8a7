/*
 * Shows the main credentials stored by DataBaseHandler as a list and lets the user create, filter,
 * open and delete them. New entries come from a custom-title dialog that always uses one built-in
 * icon, or from a checklist dialog of nine templates whose ticked rows fill two parallel selection
 * lists that the add button writes to the database. credentialarray is loaded once in onCreate,
 * and the normal adapter, the delete-mode adapter and the search filter all read from it;
 * selection_button_status records which adapter is showing. After an add or a delete, the activity
 * finishes and restarts with its own intent, and the "status" extra decides whether it reopens in
 * delete mode. onSaveInstanceState writes a preference flag that onRestart reads to ask for the
 * lock pattern again.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainCrediationalScreen extends Activity {
	TextView addcredential;
	Button backbtn;
	Button custombtn;
	Button templatebtn;
	Button templatebackbtn;
	ListView templatelistView;
	ListView credentiallistview;
	CheckBox allcheck;

	/**
	 * Set from the tapped row in the list click handlers before its id is passed to the next
	 * screen.
	 */
	int maincredentialId;
	boolean maincredentialvalue;
	/**
	 * PNG bytes of the built-in custom icon, encoded once in onCreate and stored with every
	 * credential made from the custom dialog.
	 */
	byte[] customimageInByte;
	Bitmap customcredentialimage;
	Dialog customcredential;
	Dialog templatecredentialdialouge;

	EditText search;
	Button editbtn;
	private static int RESULT_LOAD_IMAGE = 1;
	SharedPreferences credentialsharedPref;
	DataBaseHandler db = new DataBaseHandler(this);
	Button createbtn;
	EditText headertextview;
	// Credentials shown in the list
	ArrayList<MainCrediational> credentialarray = new ArrayList<MainCrediational>();
	/**
	 * Row count read in onCreate; it decides whether the empty-list hint shows and whether delete
	 * mode may reopen after a restart.
	 */
	int count;
	/**
	 * false while the normal adapter is shown and true in delete mode; the edit button flips it,
	 * and the search filter reads it to rebuild the matching adapter.
	 */
	Boolean selection_button_status;
	final Context context = this;

	SecondMainScreenCrediationalAdapter adapter2;
	MainScreenCrediationalAdapter adapter1;
	int currentApiVersion;
	/**
	 * Read from the "status" intent extra. The delete confirmation restarts this screen with true
	 * and the template add button with false.
	 */
	Boolean status = false;
	/**
	 * Held in a field because the delete button sets it and the confirmation dialog's YES handler
	 * reads it later.
	 */
	int deleteid;
	/**
	 * Titles of the ticked templates, kept index for index with credentialimagearray so entry i of
	 * each list describes the same template.
	 */
	ArrayList<String> credentialtitlearray = new ArrayList<String>();
	ArrayList<Bitmap> credentialimagearray = new ArrayList<Bitmap>();
	Button addtemplate;
    
   // Array of strings for TextView title
  	public static final String[] titles = new String[] {
  	    "Bank Account", "Credit Card", "ID Card", "Driver License",
  	    "PassPort", "Insurance Card", "Instant Messenger",
  	    "Email Account","Computer Login" };
    
  //Create array for bitmap
  	Bitmap[] imagebitmap;

	List<TemplateCredential> templatecredential;

	CreateTemplateAdapter templateadapter;

	/**
	 * Set true by a row tick or by select-all, and recomputed on an untick as whether any selected
	 * title remains; the add button reads it.
	 */
	Boolean ischecked_status;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maincrediationalscreen);
		search=(EditText)findViewById(R.id.search);
		addcredential = (TextView) findViewById(R.id.addtextview);
		addcredential.setText("Create and manage your credentials here");
		// Get count of row of maincredential
		count = db.getcrediationalCount();
		if (count == 0) {
			addcredential.setVisibility(View.VISIBLE);
		} else {
			addcredential.setVisibility(View.INVISIBLE);
		}
		// The selection lists start empty, so no template is ticked when the dialog first opens.
		credentialimagearray.clear();
		credentialtitlearray.clear();
		Bitmap image1 = BitmapFactory.decodeResource(getResources(),R.drawable.bankacount);
		Bitmap image2 = BitmapFactory.decodeResource(getResources(),R.drawable.creditcard1);
		Bitmap image3 = BitmapFactory.decodeResource(getResources(),R.drawable.idcard);
		Bitmap image4 = BitmapFactory.decodeResource(getResources(),R.drawable.drivinglicense);
		Bitmap image5 = BitmapFactory.decodeResource(getResources(),R.drawable.passport);
		Bitmap image6 = BitmapFactory.decodeResource(getResources(),R.drawable.insurancecard);
		Bitmap image7 = BitmapFactory.decodeResource(getResources(),R.drawable.instantmassenger);
		Bitmap image8 = BitmapFactory.decodeResource(getResources(),R.drawable.emailacount);
		Bitmap image9 = BitmapFactory.decodeResource(getResources(),R.drawable.computerlogin);

		// Nine icons in the same order as titles, so imagebitmap[i] is the icon for titles[i].
		imagebitmap = new Bitmap[] { image1, image2, image3, image4, image5,
				image6, image7, image8, image9 };

		// Create a List of Image and title....
		templatecredential = new ArrayList<TemplateCredential>();
		// Pairs titles[i] with imagebitmap[i]. The adapter is built only once here, so every
		// template dialog reuses the same adapter and its list.
		for (int i = 0; i < titles.length; i++) {
			TemplateCredential item = new TemplateCredential(titles[i],
					imagebitmap[i]);
			templatecredential.add(item);
		}
		templateadapter = new CreateTemplateAdapter(this,
				R.layout.createcredentialtemplateactivitylistitem,
				templatecredential);

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		customcredentialimage = BitmapFactory.decodeResource(getResources(),
				R.drawable.custom);
		// PNG is lossless, so the quality value 100 has no effect; the bytes are kept for every
		// later custom insert.
		customcredentialimage.compress(Bitmap.CompressFormat.PNG, 100, stream);
		customimageInByte = stream.toByteArray();

		// Reading all crediatinal
		for (MainCrediational cn : db.getAllMainCrediational()) {
			String log = "crediationalid:" + cn.getcredentialID()
					+ " crediationalheader: " + cn.getcredentialheader()
					+ " ,crediatonalimages: " + cn.getcredentialImage();
			// Writing crediatonal to log
			Log.d("Result: ", log);
			credentialarray.add(cn);
		}
		backbtn = (Button) findViewById(R.id.backbtn);
		custombtn = (Button) findViewById(R.id.custom);
		templatebtn = (Button) findViewById(R.id.template);
		editbtn = (Button) findViewById(R.id.editcrediational);
		credentiallistview = (ListView) findViewById(R.id.crediationallist);
		// Opens the categories screen and finishes this one, as onBackPressed also does.
		backbtn.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Go to Catogeries screen
				Intent backcatogriesintent = new Intent(
						MainCrediationalScreen.this, CatogriesList.class);
				MainCrediationalScreen.this.startActivity(backcatogriesintent);
				MainCrediationalScreen.this.finish();
			}
		});
		custombtn.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap, so its views and listeners are fresh each
				// time.
				customcredential = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar);
				customcredential.requestWindowFeature(Window.FEATURE_NO_TITLE);
				customcredential.setContentView(R.layout.createcustomcrediational);
				customcredential.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
				customcredential.setCanceledOnTouchOutside(true);
				
				Window window = customcredential.getWindow();
			    WindowManager.LayoutParams wlp = window.getAttributes();

			    wlp.gravity = Gravity.CENTER;
			    // Clearing this flag makes the dialog window take touches outside its bounds as
			    // well, so an outside tap can dismiss it through setCanceledOnTouchOutside(true).
			    wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			    window.setAttributes(wlp);
			    // Opens the soft keyboard with the dialog so the title can be typed at once.
			    customcredential.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

				createbtn = (Button) customcredential
						.findViewById(R.id.create);
				headertextview = (EditText) customcredential
						.findViewById(R.id.header);
				
				headertextview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		            @Override
		            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		                // Both an Enter key-down and the IME Done action create the credential,
		                // the same way the Create button does.
		                if(((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)&&(event.getAction() == KeyEvent.ACTION_DOWN)) || (actionId==EditorInfo.IME_ACTION_DONE))
		                {	
		                	// The dialog closes before validation, so an empty title leaves only
		                	// the toast and the user must reopen the dialog.
		                	customcredential.dismiss();
							// trim() means a title of only spaces counts as empty.
							String headertext = headertextview.getText().toString().trim();
							if(headertext.equals("")){
								Toast.makeText(MainCrediationalScreen.this, "Title and icon are required! ",
										Toast.LENGTH_LONG).show();
							}else
							{
								// The code treats an id of -1 from the insert as a duplicate. Any
								// other id opens AddTitleSubCredential with the id, the title and
								// "sub" set to "custom", and this screen stays open.
								int maincredentialid = db
										.addMainCrediational(new MainCrediational(
												headertext,
												customimageInByte));
								if (maincredentialid == -1) {
									Toast.makeText(MainCrediationalScreen.this,
											" Already Exists!", Toast.LENGTH_LONG)
											.show();
								} else {
									Intent intent = new Intent(
											MainCrediationalScreen.this,
											AddTitleSubCredential.class);
									intent.putExtra("maincredentialid",
											maincredentialid);
									intent.putExtra("maincredentialheader",
											headertext);
									intent.putExtra("sub", "custom");
									MainCrediationalScreen.this
											.startActivity(intent);
								}
							}
		                }
		                // Returning false means the action is not reported as handled, so the
		                // view's default handling still runs.
		                return false;
		            }
		        });
				
				// Follows the same path as the editor action above, with a different toast for an
				// empty title.
				createbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						customcredential.dismiss();
						String headertext = headertextview.getText()
								.toString().trim();
						if ((headertext.equals(""))) {
							Toast.makeText(MainCrediationalScreen.this,
									"Insert image and title to continue. ", Toast.LENGTH_LONG).show();
						} else {
							int maincredentialid = db
									.addMainCrediational(new MainCrediational(
											headertext, customimageInByte));
							if (maincredentialid == -1) {
								Toast.makeText(
										MainCrediationalScreen.this,
										"Already Exists!",
										Toast.LENGTH_LONG).show();
							} else {
								Intent intent = new Intent(
										MainCrediationalScreen.this,
										AddTitleSubCredential.class);
								intent.putExtra("maincredentialid",
										maincredentialid);
								intent.putExtra("maincredentialheader",
										headertext);
								intent.putExtra("sub", "custom");
								MainCrediationalScreen.this
										.startActivity(intent);
							}
						}
					}
				});
				customcredential.show();
			}
		});
		Intent intent1 = getIntent();
		// Without a "status" extra the field keeps its initial value of false.
		status = intent1.getBooleanExtra("status", status);
			adapter1 = new MainScreenCrediationalAdapter(
					this,
					R.layout.maincrediationalscreenlistitem,
					credentialarray);
			credentiallistview.setAdapter(adapter1);
			custombtn.setEnabled(true);
			templatebtn.setEnabled(true);

			selection_button_status = false;
			// Toggles between the normal adapter and the delete adapter, both built over the full
			// credentialarray. In delete mode the custom and template buttons are disabled.
			editbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selection_button_status == false) {
						adapter2 = new SecondMainScreenCrediationalAdapter(
								MainCrediationalScreen.this,
								R.layout.maincredentialscreenlistitemwithdelete,
								credentialarray);
						credentiallistview.setAdapter(adapter2);
						templatebtn.setEnabled(false);
						custombtn.setEnabled(false);
						selection_button_status = true;
					} else {
						adapter1 = new MainScreenCrediationalAdapter(
								MainCrediationalScreen.this,
								R.layout.maincrediationalscreenlistitem,
								credentialarray);
						credentiallistview.setAdapter(adapter1);
						custombtn.setEnabled(true);
						templatebtn.setEnabled(true);
						selection_button_status = false;
					}
				}

			});
		// Reopens delete mode after a delete restart. For example, deleting one of three rows
		// restarts with status true and count 2, and performClick switches to the delete adapter.
		// Deleting the last row gives count 0, so the list stays in normal mode and the hint
		// shows.
		if (status == true && count > 0) {
			selection_button_status = false;
			editbtn.performClick();
			status = false;
		}
		// Here position indexes the full credentialarray. The search watcher later replaces this
		// listener with one that indexes the filtered list.
		credentiallistview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Get crediatnal Id
						maincredentialId = credentialarray.get(position)
								.getcredentialID();
						// This local count hides the field, so the field keeps the count read in
						// onCreate.
						int count = db.getsubcredentialCount(maincredentialId);
						// No sub credentials yet: go to AddTitleSubCredential
						if (count == 0) {
							maincredentialId = credentialarray.get(position)
									.getcredentialID();
							String maincredentialheader = credentialarray.get(
									position).getcredentialheader();
							Intent intent = new Intent(
									MainCrediationalScreen.this,
									AddTitleSubCredential.class);
							intent.putExtra("maincredentialid", maincredentialId);
							intent.putExtra("maincredentialheader",
									maincredentialheader);
							// "sub" = "main" tells AddTitleSubCredential where it was opened from.
							// Only this branch finishes this screen; the other branch leaves it on
							// the back stack.
							intent.putExtra("sub", "main");
							MainCrediationalScreen.this.startActivity(intent);
							MainCrediationalScreen.this.finish();

						} else {
							int maincredentialId = credentialarray.get(position)
									.getcredentialID();
							String maincredentialheader = credentialarray.get(
									position).getcredentialheader();
							Intent intent = new Intent(
									MainCrediationalScreen.this,
									AddSubCredentialActivity.class);
							intent.putExtra("maincredentialid", maincredentialId);
							intent.putExtra("maincredentialheader",
									maincredentialheader);
							MainCrediationalScreen.this.startActivity(intent);
						}

					}

				});
		// Builds a new dialog each time but reuses templateadapter, so the rows read the shared
		// selection lists.
		templatebtn.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Template credential dialog
				templatecredentialdialouge = new Dialog(context,
						android.R.style.Theme_Translucent_NoTitleBar);

				templatecredentialdialouge
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
				templatecredentialdialouge
						.setContentView(R.layout.createcredentialtemplateactivity);
				
				 templatelistView = (ListView) templatecredentialdialouge
						.findViewById(R.id.templatelistview);
				 templatebackbtn = (Button) templatecredentialdialouge
						.findViewById(R.id.backbtn);
				 addtemplate = (Button) templatecredentialdialouge
						.findViewById(R.id.addtemplate);

				allcheck = (CheckBox) templatecredentialdialouge
						.findViewById(R.id.allcheck);
				// Setting the shared adapter on the new list makes every visible row run getView
				// again.
				templatelistView.setAdapter(templateadapter);
				// A new dialog starts with nothing selected, as its rows show, however the last one closed.
				credentialimagearray.clear();
				credentialtitlearray.clear();
				
				templatelistView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// The position doubles as the template index, because the template
								// list was built from titles in order.
								Intent i = new Intent(MainCrediationalScreen.this,
										TemplateDetailsActivity.class);
								i.putExtra("id", position);
								// Clears the search text, and the watcher then rebuilds the main
								// list with every credential.
								search.getText().clear();
								MainCrediationalScreen.this.startActivity(i);

							}
						});
				// Setting the same adapter again makes the rows redraw through getView. When
				// ticked, getView fills the lists with all nine templates. When unticked, the
				// lists are also emptied, so the redrawn rows read an empty list and show
				// unticked.
				allcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						
						if (allcheck.isChecked()) {
							templatelistView.setAdapter(templateadapter);
						} else {
							
							templatelistView.setAdapter(templateadapter);
							// Array of Crediational credential
							credentialimagearray.clear();
							// Array of Crediational credential
							credentialtitlearray.clear();
						}

					}
				});
				// Closing the dialog drops the selection, so the next dialog starts with nothing
				// ticked.
				templatebackbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						templatecredentialdialouge.dismiss();
						// Array of Crediational credential
							credentialimagearray.clear();
							// Array of Crediational credential
							credentialtitlearray.clear();
						
					}
				});
				// With an empty selection it shows a toast and makes the dialog non-cancelable, so
				// it stays open. Otherwise each selected pair is encoded as PNG and inserted in
				// selection order.
				addtemplate.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int exit = 0;
						int added = 0;
						System.out.println("add"+credentialtitlearray);
						System.out.println("add"+credentialimagearray);
						
						if(credentialimagearray.size()==0){
							Toast.makeText(getApplicationContext(), "please select any one to add ", Toast.LENGTH_SHORT).show();
							templatecredentialdialouge.setCancelable(false);
						}else if(ischecked_status){
							templatecredentialdialouge.dismiss();
							
							// Every pair is inserted even if an earlier one fails. For example,
							// selecting Bank Account (already stored) and Credit Card gives one -1
							// and one new id, so both toasts appear.
							for (int i = 0; i < credentialimagearray.size(); i++) {
								Bitmap credentialimagebitmap = credentialimagearray.get(i);
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								credentialimagebitmap.compress(Bitmap.CompressFormat.PNG, 100,
										stream);
								byte[] folderimageInByte = stream.toByteArray();
								String title = credentialtitlearray.get(i);
								int id = db.addMainCrediational(new MainCrediational(title,folderimageInByte));
								if(id==-1){
									exit = 1;
								}else{
									added =2;
								}
								
								
							}
							if(exit==1){
								Toast.makeText(MainCrediationalScreen.this,
										" Already Exists!", Toast.LENGTH_SHORT)
										.show();
							}
							if(added==2){
								Toast.makeText(MainCrediationalScreen.this,
										" Added!", Toast.LENGTH_SHORT)
										.show();
							}
							
								// Restarts with status false, so the new rows load from the
								// database and the list opens in normal mode.
								status = false;
								Intent intent = getIntent();
								intent.putExtra("status", status);
								MainCrediationalScreen.this.finish();
								// The screen restarts with its own launch intent, and its extras
								// now carry the updated status.
								MainCrediationalScreen.this.startActivity(intent);
							
							
						}
					}
				});
				templatecredentialdialouge.show();
			}
		});
		
		// Each text change filters credentialarray by a case-insensitive substring match on the
		// header; empty text matches every row. For example, "card" keeps Credit Card, ID Card and
		// Insurance Card.
		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final ArrayList<MainCrediational> tempArrayList = new ArrayList<MainCrediational>();
				for (MainCrediational c : credentialarray) {
					if (c.getcredentialheader().toLowerCase().contains(s.toString().toLowerCase())) {
						tempArrayList.add(c);
					}
				}
				System.out.println("aaaaaaa"+selection_button_status);
				// Rebuilds whichever adapter fits the current mode over the filtered list, so
				// filtering does not leave delete mode.
				if(selection_button_status){
					adapter2=new SecondMainScreenCrediationalAdapter(MainCrediationalScreen.this,R.layout.maincredentialscreenlistitemwithdelete, tempArrayList);
					credentiallistview.setAdapter(adapter2);
				}
				
				if(selection_button_status==false){
					adapter1=new MainScreenCrediationalAdapter(MainCrediationalScreen.this,R.layout.maincrediationalscreenlistitem, tempArrayList);
					credentiallistview.setAdapter(adapter1);
				}
				// Replaces the item listener so positions index tempArrayList. Unlike the
				// unfiltered handler, the zero-count branch here does not finish the screen.
				credentiallistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Get crediatnal Id
						maincredentialId = tempArrayList.get(position)
								.getcredentialID();
						int count = db.getsubcredentialCount(maincredentialId);
						// No sub credentials yet: go to AddTitleSubCredential
						if (count == 0) {
							maincredentialId = tempArrayList.get(position)
									.getcredentialID();
							String maincredentialheader = tempArrayList.get(
									position).getcredentialheader();
							Intent intent = new Intent(
									MainCrediationalScreen.this,
									AddTitleSubCredential.class);
							intent.putExtra("maincredentialid", maincredentialId);
							intent.putExtra("maincredentialheader",
									maincredentialheader);
							intent.putExtra("sub", "main");
							MainCrediationalScreen.this.startActivity(intent);

						} else {
							int maincredentialId = tempArrayList.get(position)
									.getcredentialID();
							String maincredentialheader = tempArrayList.get(
									position).getcredentialheader();
							Intent intent = new Intent(
									MainCrediationalScreen.this,
									AddSubCredentialActivity.class);
							intent.putExtra("maincredentialid", maincredentialId);
							intent.putExtra("maincredentialheader",
									maincredentialheader);
							MainCrediationalScreen.this.startActivity(intent);
						}

					}

				});
				// Replaces the edit listener so toggling modes keeps the filtered list rather than
				// going back to all rows.
				editbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (selection_button_status == false) {
							adapter2 = new SecondMainScreenCrediationalAdapter(
									MainCrediationalScreen.this,
									R.layout.maincredentialscreenlistitemwithdelete,
									tempArrayList);
							credentiallistview.setAdapter(adapter2);
							templatebtn.setEnabled(false);
							custombtn.setEnabled(false);
							selection_button_status = true;
						} else {
							adapter1 = new MainScreenCrediationalAdapter(
									MainCrediationalScreen.this,
									R.layout.maincrediationalscreenlistitem,
									tempArrayList);
							credentiallistview.setAdapter(adapter1);
							custombtn.setEnabled(true);
							templatebtn.setEnabled(true);
							selection_button_status = false;
						}
					}

				});

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Draws the template checklist. A row's tick comes from the shared credentialtitlearray, not
	 * from state kept in the row, so recycled rows show the right selection.
	 */
	public class CreateTemplateAdapter extends ArrayAdapter<TemplateCredential> {
		Context context;

		public CreateTemplateAdapter(Context context, int resourceId,
				List<TemplateCredential> items) {
			super(context, resourceId, items);
			this.context = context;
		}

		/* private view holder class */
		private class ViewHolder {
			TextView txtTitle;
			ImageView imageView;
			CheckBox checkbox;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final TemplateCredential templatecredentail = getItem(position);
			final ViewHolder holder;

			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A row is inflated only when there is no view to recycle; its holder is stored as the
			// tag so later calls skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.createcredentialtemplateactivitylistitem, null);
				holder = new ViewHolder();
				holder.txtTitle = (TextView) convertView
						.findViewById(R.id.headername);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.credentialicon);
				holder.checkbox = (CheckBox) convertView
						.findViewById(R.id.checkBox1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txtTitle.setText(templatecredentail.getTitle());
			holder.imageView.setImageBitmap(templatecredentail
					.getcredentialImage());
			// A recycled row drops the listener of its former template and shows this one's tick.
			holder.checkbox.setOnCheckedChangeListener(null);
			// A template counts as ticked when its title is in the selection list.
			holder.checkbox.setChecked(credentialtitlearray.contains(templatecredentail.getTitle()));
			// While select-all is ticked, each getView call empties both lists and refills them
			// with all nine pairs in titles order, so redrawing any number of rows still leaves
			// exactly nine. The listener is null at this point, so setChecked(true) adds nothing.
			if (allcheck.isChecked()) {
				credentialtitlearray.clear();
				credentialimagearray.clear();
				holder.checkbox.setChecked(true);
					
					for (int k = 0; k < titles.length; k++) {
						String title = titles[k];
						Bitmap imagebitmap1 = imagebitmap[k];
						credentialtitlearray.add(title);
						credentialimagearray.add(imagebitmap1);
						ischecked_status=true;
						
					}
				
				System.out.println("credentialtitlearray"+credentialtitlearray);
				System.out.println("credentialimagearray"+credentialimagearray);
			}
			// Each row keeps the two selection lists in step: a tick appends its bitmap and title
			// together, and an untick removes the first equal bitmap and the first equal title.
			// After an untick, ischecked_status stays true while other rows are still ticked.
			holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (buttonView.isChecked()) {
						Bitmap imagebitmap = templatecredentail.getcredentialImage();
						credentialimagearray.add(imagebitmap);
						String credentialheader=templatecredentail.getTitle();
						credentialtitlearray.add(credentialheader);
						ischecked_status=true;

					} else {
						Bitmap imagebitmap = templatecredentail.getcredentialImage();
						credentialimagearray.remove(imagebitmap);
						String credentialheader=templatecredentail.getTitle();
						credentialtitlearray.remove(credentialheader);
						ischecked_status=!credentialtitlearray.isEmpty();
					}
				}
			});
			
			return convertView;

		}

	}

	/**
	 * Delete-mode list. data is whatever list it was built with: the full credentialarray or a
	 * filtered copy from the search watcher.
	 */
	public class SecondMainScreenCrediationalAdapter extends
			ArrayAdapter<MainCrediational> {
		Context context; // Context Obj
		int layoutResourceId; // Layout of List View
		ArrayList<MainCrediational> data = new ArrayList<MainCrediational>();

		public SecondMainScreenCrediationalAdapter(Context context,
				int layoutResourceId, ArrayList<MainCrediational> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(final int position, View row, ViewGroup parent) {

			ImageHolder holder = null;

			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new ImageHolder();
				holder.header = (TextView) row.findViewById(R.id.header);
				holder.imgIcon = (ImageView) row
						.findViewById(R.id.crediationimage);
				holder.deletebtn = (Button) row.findViewById(R.id.delete);
				row.setTag(holder);
			} else {
				holder = (ImageHolder) row.getTag();
			}

			MainCrediational picture = data.get(position);
			holder.header.setText(picture._credentialheader);

			byte[] outImage = picture._credentialimage;
			ByteArrayInputStream imageStream = new ByteArrayInputStream(
					outImage);
			Bitmap theImage = BitmapFactory.decodeStream(imageStream);
			holder.imgIcon.setImageBitmap(theImage);
			
			// The listener captures this row's position and looks up the item in data when
			// clicked, so it deletes the item shown in that row.
			holder.deletebtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MainCrediational maincredential = data.get(position);
					deleteid = maincredential.getcredentialID();

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							MainCrediationalScreen.this);
					alertDialog.setTitle("Confirm Delete...");
					alertDialog
							.setMessage("     Are you sure you want delete?");
					alertDialog.setIcon(R.drawable.delete);
					alertDialog.setCancelable(false);
					// YES deletes by id, using a MainCrediational that holds only the id, then
					// restarts with status true so the list reloads and reopens in delete mode
					// through the check in onCreate.
					alertDialog.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									Toast.makeText(MainCrediationalScreen.this,
											" Deleted!", Toast.LENGTH_SHORT)
											.show();
									DataBaseHandler db = new DataBaseHandler(
											MainCrediationalScreen.this);
									MainCrediational maincrediationalDelete = new MainCrediational(
											deleteid);
									db.deleteMainCrediational(maincrediationalDelete);
									status = true;
									Intent intent = getIntent();
									intent.putExtra("status", status);
									MainCrediationalScreen.this.finish();
									MainCrediationalScreen.this
											.overridePendingTransition(
													R.anim.refresh1,
													R.anim.refresh2);
									MainCrediationalScreen.this
											.startActivity(intent);

								}
							});
					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// NO only closes the dialog; nothing is deleted and deleteid
									// keeps its value.
									dialog.cancel();
								}
							});
					alertDialog.show();
				}

			});
			return row;

		}

		public class ImageHolder {
			TextView header;
			ImageView imgIcon;
			Button deletebtn;
		}
	}

	@Override
	public void onBackPressed() {
		// Clears the template selection and redraws the template rows before leaving for the
		// categories screen.
		credentialimagearray.clear();
		credentialtitlearray.clear();
		templateadapter.notifyDataSetChanged();

		Intent backcatogriesintent = new Intent(MainCrediationalScreen.this,
				CatogriesList.class);
		MainCrediationalScreen.this.startActivity(backcatogriesintent);
		MainCrediationalScreen.this.finish();
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		// Ask for the lock pattern again when the screen comes back
		String restoredText = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE).getString("your_password_string_key", "a");
		if (restoredText.equals("save")) {
			Intent I = new Intent(MainCrediationalScreen.this,
					VerifyLockPatternActivity.class);
			// "iden" = "SUB" is passed to VerifyLockPatternActivity to mark where the request came
			// from.
			I.putExtra("iden", "SUB");
			MainCrediationalScreen.this.startActivity(I);
		}
		super.onRestart();
	}

	/**
	 * Whenever the system saves this activity's state, the flag becomes "save", so the next
	 * onRestart asks for the lock pattern. commit() writes it synchronously before the state is
	 * saved.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SharedPreferences s = getSharedPreferences("your_password_prefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = s.edit();
		editor.putString("your_password_string_key", "save");

		editor.commit();
		super.onSaveInstanceState(outState);
	}
}
