/*
 * Builds and saves one sub-credential under a main credential: an icon, a title, and a table of
 * label/value rows. The intent extras "maincredentialheader" and "sub" pick the starting rows in
 * onCreate: preset labels for known headers with "main", or two blank rows otherwise; the add
 * button appends more rows using the same branch rules. Each row's table row, label box, value
 * box, hidden delete button and id sit at the same index in five parallel lists, which the save,
 * edit and delete handlers all read. Save needs an icon from the grid dialog and a non-empty
 * title, then writes the sub-credential and one title record per row through DataBaseHandler. Mail
 * draws the scroll view into a PNG on external storage and offers it to a mail app; onRestart
 * deletes that file.
 */
package com.prilevex.YoVault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding all form state in fields, because the many anonymous listeners created in
 * onCreate read and change the same lists, counters and mode flag after onCreate has returned.
 */
public class AddTitleSubCredential extends Activity {
	/**
	 * bt is reassigned for every row built; the delete buttons stay reachable only through
	 * alldeletebtn. BT is the loop variable the edit toggle uses to show or hide each of them.
	 */
	Button backbtn,bt,BT,editbutton;
	ImageButton savebtn,addnewrow, mailbtn;
	EditText subcredentialtitle,et1, et2;
	/**
	 * Created as a field initialiser with this as the context, so it exists before onCreate; the
	 * save handler uses it for addsubcredential and then addtitle, in that order, because each
	 * title record needs the new sub-credential id.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	/**
	 * Scratch references for the row being built; each new row overwrites them, so code run later
	 * must go through the lists below rather than these fields.
	 */
	TableRow tr;
	TableLayout tl;
	ImageView subcredentialimage;
	/**
	 * Filled only when Save is pressed, from the picked icon bitmap; folderimageInByte holds that
	 * bitmap as JPEG bytes for the database record.
	 */
	Bitmap folderimage;
	byte[] folderimageInByte;
	int currentApiVersion;
	/**
	 * Id of the delete button last tapped; it equals the id of its row, and the YES handler in the
	 * confirm dialog reads it.
	 */
	int deleteid;
	/**
	 * Mode flag for the edit button: false while delete buttons are hidden and Save, add and mail
	 * accept clicks, true while delete buttons are shown and those three are disabled.
	 */
	Boolean selection_button_status;
	/**
	 * Rebuilt on every icon tap; the grid click handler dismisses whichever instance is current.
	 */
	Dialog subcredentialimagedialog;
	
	
	GridView subcredentialgrid;
	AddSubCredentialImageAdapter subcredentialadapater;
	/**
	 * Icon items in grid order; the adapter shows this list and the grid click handler reads it by
	 * the clicked position, so both must see the same list.
	 */
	List<AddSubCredentilImage> subcredential;
	final Context context = this;
	/**
	 * Mode from the "sub" intent extra: "sub", "main" or "custom" choose the row set in onCreate
	 * and the add-row id counter; "sub" also sends Save back to the sub-credential list instead of
	 * the main screen.
	 */
	String SUB;
	/**
	 * Parent credential id from the intent, defaulting to 20 when the extra is absent; it is
	 * stored with the new sub-credential and passed back on return.
	 */
	int maincredentialid;
	String maincredentialheader;
	LinearLayout linear2;
	
	
	TextView maincredentialheadertext;
	/**
	 * bankacc, custum and secbank are the next ids for rows added with the add button, and each
	 * starts at the number of rows onCreate builds for the branches that use it: 5 for Bank
	 * Account, Email Account and Computer Login, 2 for the blank-row cases, 6 for the six-row
	 * headers. So on a Bank Account form the rows have ids 0 to 4 and the first added row gets 5.
	 */
	int counter = 0, bankacc= 5, custum= 2, secbank =6;
	/**
	 * Label boxes in display order; the save loop pairs entry i here with entry i of
	 * alldescriptionedit, so rows must be added to and removed from both lists together.
	 */
	List<EditText> alltitleedit = new ArrayList<EditText>();
	List<EditText> alldescriptionedit = new ArrayList<EditText>();
	/**
	 * Row ids at the same indexes as the edit lists; the delete handler searches this list for the
	 * tapped id to find the index to remove, since earlier deletions shift positions.
	 */
	List<Integer> alltrid = new ArrayList<Integer>();
	/**
	 * Table rows in creation order; the delete handler fetches from it with the tapped row id used
	 * as a position.
	 */
	List<TableRow> alltablerow = new  ArrayList<TableRow>();
	List<Button> alldeletebtn = new  ArrayList<Button>();
	/**
	 * Preset label lists filled in onCreate; each branch's loop bound must stay one below its
	 * list's size, or get(i) throws.
	 */
	List<String> bankaccountfield = new ArrayList<String>();
	List<String> creditcard = new ArrayList<String>();
	List<String> idcard = new ArrayList<String>();
	List<String> PassPort = new ArrayList<String>();
	List<String> InsuranceCard = new ArrayList<String>();
	List<String> InstantMessenger = new ArrayList<String>();
	List<String> EmailAccount = new ArrayList<String>();
	List<String> ComputerLogin = new ArrayList<String>();
	
	
	

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout supplying TableLayout01, the edit, save,
		// add, mail and back buttons, the header text, the icon image, the title box and the
		// ScrollView.
		setContentView(R.layout.addtitlesubcredential);
		
		tl = (TableLayout)findViewById(R.id.TableLayout01);
		editbutton=(Button)findViewById(R.id.editbtn);
		
		linear2=(LinearLayout)findViewById(R.id.linear2);
		
		maincredentialheadertext = (TextView)findViewById(R.id.maincredentialheader);
		subcredentialimage = (ImageView)findViewById(R.id.subcredentialimage);
		subcredentialtitle = (EditText)findViewById(R.id.subcredentialtitle);
		Intent intnt = getIntent();
		maincredentialid = intnt.getIntExtra("maincredentialid", 20);
		System.out.println("maincredentialid"+maincredentialid);
		// Both the header and the "sub" extra must be present: the branch tests below call equals
		// on each, so a missing extra throws there.
		maincredentialheader = intnt.getStringExtra("maincredentialheader");
		maincredentialheadertext.setText(maincredentialheader);
		SUB = intnt.getStringExtra("sub");
		System.out.println("sub"+SUB);
		// Labels for Bank Account; five entries, read by a loop running i from 0 to 4.
		bankaccountfield.add("First Name");
		bankaccountfield.add("Last Name");
		bankaccountfield.add("Acc No.");
		bankaccountfield.add("Branch add.");
		bankaccountfield.add("Mobile No.");
		// Credit Card labels; six entries, matching a loop bound of 5, like the ID card, passport,
		// insurance and messenger lists.
		creditcard.add("First Name");
		creditcard.add("Last Name");
		creditcard.add("Card No.");
		creditcard.add("Address");
		creditcard.add("Mobile No.");
		creditcard.add("Pin");
		idcard.add("First Name");
		idcard.add("Last Name");
		idcard.add("Reg. No.");
		idcard.add("Reg. On.");
		idcard.add("Valid Till");
		idcard.add("Issued by");
		PassPort.add("First Name");
		PassPort.add("Last Name");
		PassPort.add("Passport. No.");
		PassPort.add("Reg. On.");
		PassPort.add("Valid Till");
		PassPort.add("Issued by");
		
		InsuranceCard.add("First Name");
		InsuranceCard.add("Last Name");
		InsuranceCard.add("Card. No.");
		InsuranceCard.add("Reg. On.");
		InsuranceCard.add("Valid Till");
		InsuranceCard.add("Issued by");
		
		InstantMessenger.add("First Name");
		InstantMessenger.add("Last Name");
		InstantMessenger.add("Email id");
		InstantMessenger.add("Mobile No");
		InstantMessenger.add("Username");
		InstantMessenger.add("Password");
		
		// Email Account and Computer Login lists have five entries each, so their loops stop at 4.
		EmailAccount.add("First Name");
		EmailAccount.add("Last Name");
		EmailAccount.add("Username");
		EmailAccount.add("Password");
		EmailAccount.add("Mail Server");
		
		ComputerLogin.add("First Name");
		ComputerLogin.add("Last Name");
		ComputerLogin.add("Password");
		ComputerLogin.add("Email id");
		ComputerLogin.add("Mobile No");
		
		
		// The header test compares the header with itself and passes for any non-null header, so
		// mode "sub" alone selects two blank rows here.
		if(maincredentialheader.equals(maincredentialheader)&& SUB.equals("sub")){
		{
			// Builds rows with ids 0 and 1; the row, both boxes and the delete button all take the
			// same id, which is how a tapped delete button later names its row.
			for (int i = 0; i <= 1; i++) {
				final int id_Of_TableRow = i;
				tr = new TableRow(this);
				// With weight sum 3, the label box (weight 1) and description box (weight 2) split
				// the weighted width one third to two thirds.
				tr.setWeightSum(3);
				tr.setId(id_Of_TableRow);
				int trid = tr.getId();
			    System.out.println("tr trid"+trid);
			    System.out.println("bank acctr id"+trid);
                alltablerow.add(tr);
                alltrid.add(trid);
                System.out.println("all acctr id"+alltrid);
			    
				et1 = new EditText(this);
				et1.setSingleLine(true);
				et1.setGravity(Gravity.CENTER_VERTICAL);
				et1.setPadding(10, 0, 0, 0);
				et1.setId(i);
				// Width 0 with weight 1 lets the row's weights alone set the label box width
				// instead of its content.
				TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
				et1.setLayoutParams(lp);
				et1.setHeight(80);
				// Blank rows show their label as a hint, so an untouched label reads as empty on
				// save and is stored as "field type".
				et1.setHint("add field");
				et1.setTextColor(Color.parseColor("#000000"));
				// View.setBackground exists only from API level 16; the NewApi lint suppression on
				// onCreate covers these calls.
				et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
				alltitleedit.add(et1);
				 
				 
				et2 = new EditText(this);
				et2.setId(i);
				et2.setSingleLine(true);
				TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
				lpl.setMargins(10, 0, 0, 0);
				et2.setLayoutParams(lpl);
				et2.setHeight(80);
				et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
				et2.setTextColor(Color.parseColor("#000000"));
				et2.setGravity(Gravity.CENTER_VERTICAL);
				et2.setPadding(10, 0, 0, 0);
				et2.setHint("add field description");
				alldescriptionedit.add(et2);
								 
				bt = new Button(this);
				bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
				bt.setHeight(50);
				bt.setWidth(50);
				// Delete buttons start hidden and become visible only in edit mode.
				bt.setVisibility(View.GONE);
				bt.setId(i);
				alldeletebtn.add(bt);		 
				
				System.out.println("tr trid"+trid);
				System.out.println("et1 id"+et1.getId());				
				System.out.println("bt id"+bt.getId());
				System.out.println("et2 id"+et2.getId());
				tr.addView(et1);
				tr.addView(et2);
				tr.addView(bt);
				tr.setPadding(0, 3, 0, 3);
				// Rows are appended below whatever the layout already holds in the table, in
				// creation order, matching list order.
				tl.addView(tr);
																
			}
		}
			
		}
		else if(maincredentialheader.equals("Bank Account")&&SUB.equals("main")){
			{
				for (int i = 0; i <= 4; i++) {
					final int id_Of_TableRow = i;
					tr = new TableRow(this);
					tr.setWeightSum(3);
					tr.setId(id_Of_TableRow);
					int trid = tr.getId();
				    System.out.println("bank acctr id"+trid);
	                alltablerow.add(tr);
	                alltrid.add(trid);
	                System.out.println("all acctr id"+alltrid);
	                
	                // Row i takes label i, so the label list order is the on-screen and saved
	                // order.
	                String fieldtype = bankaccountfield.get(i); 
				    
					et1 = new EditText(this);
					et1.setSingleLine(true);
					et1.setGravity(Gravity.CENTER_VERTICAL);
					et1.setPadding(10, 0, 0, 0);
					et1.setId(i);
					TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					et1.setLayoutParams(lp);
					et1.setHeight(80);
					et1.setText(fieldtype);
					et1.setTextColor(Color.parseColor("#000000"));
					et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
					alltitleedit.add(et1);
					 
					 
					et2 = new EditText(this);
					et2.setId(i);
					et2.setSingleLine(true);
					TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
					lpl.setMargins(10, 0, 0, 0);
					et2.setLayoutParams(lpl);
					et2.setHeight(80);
					et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
					et2.setTextColor(Color.parseColor("#000000"));
					et2.setGravity(Gravity.CENTER_VERTICAL);
					et2.setPadding(10, 0, 0, 0);
					et2.setHint("add field description");
					alldescriptionedit.add(et2);
									 
					bt = new Button(this);
					bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
					bt.setHeight(50);
					bt.setWidth(50);
					bt.setVisibility(View.GONE);
					bt.setId(i);
					alldeletebtn.add(bt);		 
					
					System.out.println("tr trid"+trid);
					System.out.println("et1 id"+et1.getId());				
					System.out.println("bt id"+bt.getId());
					System.out.println("et2 id"+et2.getId());
					tr.addView(et1);
					tr.addView(et2);
					tr.addView(bt);
					tr.setPadding(0, 3, 0, 3);
					tl.addView(tr);
																	
				}
			}
		}
		
        else if(maincredentialheader.equals("Credit Card")&&SUB.equals("main")){
        	{
        		for (int i = 0; i <= 5; i++) {
        			final int id_Of_TableRow = i;
        			tr = new TableRow(this);
        			tr.setWeightSum(3);
        			tr.setId(id_Of_TableRow);
        			int trid = tr.getId();
        		    System.out.println("bank acctr id"+trid);
        		    alltablerow.add(tr);
	                alltrid.add(trid);
	                System.out.println("all acctr id"+alltrid);
	                
	                String fieldtype = creditcard.get(i);
        		    
        			et1 = new EditText(this);
        			et1.setSingleLine(true);
        			et1.setGravity(Gravity.CENTER_VERTICAL);
        			et1.setPadding(10, 0, 0, 0);
        			et1.setId(i);
        			TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
        			et1.setLayoutParams(lp);
        			et1.setHeight(80);
        			et1.setText(fieldtype);
        			et1.setTextColor(Color.parseColor("#000000"));
        			et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
        			alltitleedit.add(et1);
        			 
        			 
        			et2 = new EditText(this);
        			et2.setSingleLine(true);
        			et2.setId(i);
        			TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
        			lpl.setMargins(10, 0, 0, 0);
        			et2.setLayoutParams(lpl);
        			et2.setHeight(80);
        			et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
        			et2.setTextColor(Color.parseColor("#000000"));
        			et2.setGravity(Gravity.CENTER_VERTICAL);
        			et2.setPadding(10, 0, 0, 0);
        			et2.setHint("add field description");
        			alldescriptionedit.add(et2);
        							 
        			bt = new Button(this);
        			bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
        			bt.setHeight(50);
        			bt.setWidth(50);
        			bt.setVisibility(View.GONE);
        			bt.setId(i);
        			alldeletebtn.add(bt);		 
        			
        			System.out.println("tr trid"+trid);
        			System.out.println("et1 id"+et1.getId());				
        			System.out.println("bt id"+bt.getId());
        			System.out.println("et2 id"+et2.getId());
        			tr.addView(et1);
        			tr.addView(et2);
        			tr.addView(bt);
        			tr.setPadding(0, 3, 0, 3);
        			tl.addView(tr);
        																
        		}
        	}
        }
        
     
     
       else if((maincredentialheader.equals("ID Card") || maincredentialheader.equals("Driver License")) && SUB.equals("main")){
      	{
      		for (int i = 0; i <= 5; i++) {
      			final int id_Of_TableRow = i;
      			tr = new TableRow(this);
      			tr.setWeightSum(3);
      			tr.setId(id_Of_TableRow);
      			int trid = tr.getId();
      			System.out.println("bank acctr id"+trid);
      			alltablerow.add(tr);
	            alltrid.add(trid);
	            System.out.println("all acctr id"+alltrid);
	            
	            String fieldtype = idcard.get(i);
      			
      			et1 = new EditText(this);
      			et1.setSingleLine(true);
      			et1.setGravity(Gravity.CENTER_VERTICAL);
      			et1.setPadding(10, 0, 0, 0);
      			et1.setId(i);
      			TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
      			et1.setLayoutParams(lp);
      			et1.setHeight(80);
      			et1.setText(fieldtype);
      			et1.setTextColor(Color.parseColor("#000000"));
      			et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
      			alltitleedit.add(et1);
      			 
      			 
      			et2 = new EditText(this);
      			et2.setSingleLine(true);
      			TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
      			lpl.setMargins(10, 0, 0, 0);
      			et2.setLayoutParams(lpl);
      			et2.setHeight(80);
      			et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
      			et2.setTextColor(Color.parseColor("#000000"));
      			et2.setGravity(Gravity.CENTER_VERTICAL);
      			et2.setPadding(10, 0, 0, 0);
      			et2.setId(i);
      			et2.setHint("add field description");
      			alldescriptionedit.add(et2);
      							 
      			bt = new Button(this);
      			bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
      			bt.setHeight(50);
      			bt.setWidth(50);
      			bt.setVisibility(View.GONE);
      			bt.setId(i);
      			alldeletebtn.add(bt);		 
      			
      			System.out.println("tr trid"+trid);
      			System.out.println("et1 id"+et1.getId());				
      			System.out.println("bt id"+bt.getId());
      			System.out.println("et2 id"+et2.getId());
      			tr.addView(et1);
      			tr.addView(et2);
      			tr.addView(bt);
      			tr.setPadding(0, 3, 0, 3);
      			tl.addView(tr);
      																
      		}
      	}
      }
      
       
    else if(maincredentialheader.equals("PassPort")&&SUB.equals("main")){
      	{
      		for (int i = 0; i <= 5; i++) {
      			final int id_Of_TableRow = i;
      			tr = new TableRow(this);
      			tr.setWeightSum(3);
      			tr.setId(id_Of_TableRow);
      			int trid = tr.getId();
      			System.out.println("bank acctr id"+trid);
      			alltablerow.add(tr);
	            alltrid.add(trid);
	            System.out.println("all acctr id"+alltrid);
	            
	            String fieldtype = PassPort.get(i);
      			
      			et1 = new EditText(this);
      			et1.setId(i);
      			et1.setSingleLine(true);  			
      			et1.setGravity(Gravity.CENTER_VERTICAL);
      			et1.setPadding(10, 0, 0, 0);
      			TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
      			et1.setLayoutParams(lp);
      			et1.setHeight(80);
      			et1.setText(fieldtype);
      			et1.setTextColor(Color.parseColor("#000000"));
      			et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
      			alltitleedit.add(et1);
      			 
      			 
      			et2 = new EditText(this);
      			et2.setSingleLine(true);
      			et2.setId(i);
      			TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
      			lpl.setMargins(10, 0, 0, 0);
      			et2.setLayoutParams(lpl);
      			et2.setHeight(80);
      			et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
      			et2.setTextColor(Color.parseColor("#000000"));
      			et2.setGravity(Gravity.CENTER_VERTICAL);
      			et2.setPadding(10, 0, 0, 0);
      			et2.setHint("add field description");
      			alldescriptionedit.add(et2);
      							 
      			bt = new Button(this);
      			bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
      			bt.setHeight(50);
      			bt.setWidth(50);
      			bt.setVisibility(View.GONE);
      			bt.setId(i);
      			alldeletebtn.add(bt);		 
      			
      			System.out.println("tr trid"+trid);
      			System.out.println("et1 id"+et1.getId());				
      			System.out.println("bt id"+bt.getId());
      			System.out.println("et2 id"+et2.getId());
      			tr.addView(et1);
      			tr.addView(et2);
      			tr.addView(bt);
      			tr.setPadding(0, 3, 0, 3);
      			tl.addView(tr);
      																
      		}
      	}
      }
        
    else if(maincredentialheader.equals("Insurance Card")&& SUB.equals("main")){
    	{
    		for (int i = 0; i <= 5; i++) {
    			final int id_Of_TableRow = i;
    			tr = new TableRow(this);
    			tr.setWeightSum(3);
    			tr.setId(id_Of_TableRow);
    			int trid = tr.getId(); 
    			System.out.println("bank acctr id"+trid);
    			alltablerow.add(tr);
	            alltrid.add(trid);
	            System.out.println("all acctr id"+alltrid);
	            
	            String fieldtype = InsuranceCard.get(i);
    			
    			et1 = new EditText(this);
    			et1.setSingleLine(true);
    			et1.setGravity(Gravity.CENTER_VERTICAL);
    			et1.setPadding(10, 0, 0, 0);
    			et1.setId(i);
    			TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
    			et1.setLayoutParams(lp);
    			et1.setHeight(80);
    			et1.setText(fieldtype);
    			et1.setTextColor(Color.parseColor("#000000"));
    			et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
    			alltitleedit.add(et1);
    			 
    			 
    			et2 = new EditText(this);
    			et2.setSingleLine(true); 
    			TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
    			lpl.setMargins(10, 0, 0, 0);
    			et2.setLayoutParams(lpl);
    			et2.setHeight(80);
    			et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
    			et2.setTextColor(Color.parseColor("#000000"));
    			et2.setGravity(Gravity.CENTER_VERTICAL);
    			et2.setPadding(10, 0, 0, 0);
    			et2.setId(i);
    			et2.setHint("add field description");
    			alldescriptionedit.add(et2);
    							 
    			bt = new Button(this);
    			bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
    			bt.setHeight(50);
    			bt.setWidth(50);
    			bt.setVisibility(View.GONE);
    			bt.setId(i);
    			alldeletebtn.add(bt);		 
    			
    			System.out.println("tr trid"+trid);
    			System.out.println("et1 id"+et1.getId());				
    			System.out.println("bt id"+bt.getId());
    			System.out.println("et2 id"+et2.getId());
    			tr.addView(et1);
    			tr.addView(et2);
    			tr.addView(bt);
    			tr.setPadding(0, 3, 0, 3);
    			tl.addView(tr);
    																
    		}
    	}
    }	
    
    else if(maincredentialheader.equals("Instant Messenger")&&SUB.equals("main")){
    {
    	for (int i = 0; i <= 5; i++) {
    		final int id_Of_TableRow = i;
    		tr = new TableRow(this);
    		tr.setWeightSum(3);
    		tr.setId(id_Of_TableRow);
    		int trid = tr.getId();
    		System.out.println("bank acctr id"+trid);
    		alltablerow.add(tr);
	        alltrid.add(trid);
	        System.out.println("all acctr id"+alltrid);
	        
	        String fieldtype = InstantMessenger.get(i);
    		et1 = new EditText(this);
    		et1.setSingleLine(true);
    		et1.setGravity(Gravity.CENTER_VERTICAL);
    		et1.setPadding(10, 0, 0, 0);
    		et1.setId(i);
    		TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
    		et1.setLayoutParams(lp);
    		et1.setHeight(80);
    		et1.setText(fieldtype);
    		et1.setTextColor(Color.parseColor("#000000"));
    		et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
    		alltitleedit.add(et1);
    		 
    		 
    		et2 = new EditText(this);
    		et2.setSingleLine(true);
    		
    		TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
    		lpl.setMargins(10, 0, 0, 0);
    		et2.setLayoutParams(lpl);
    		et2.setHeight(80);
    		et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
    		et2.setTextColor(Color.parseColor("#000000"));
    		et2.setGravity(Gravity.CENTER_VERTICAL);
    		et2.setPadding(10, 0, 0, 0);
    		et2.setId(i);
    		et2.setHint("add field description");
    		alldescriptionedit.add(et2);
    						 
    		bt = new Button(this);
    		bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
    		bt.setHeight(50);
    		bt.setWidth(50);
    		bt.setVisibility(View.GONE);
    		bt.setId(i);
    		alldeletebtn.add(bt);		 
    		
    		System.out.println("tr trid"+trid);
    		System.out.println("et1 id"+et1.getId());				
    		System.out.println("bt id"+bt.getId());
    		System.out.println("et2 id"+et2.getId());
    		tr.addView(et1);
    		tr.addView(et2);
    		tr.addView(bt);
    		tr.setPadding(0, 3, 0, 3);
    		tl.addView(tr);
    																
    	}
    }
  }
  
    else if(maincredentialheader.equals("Email Account")&&SUB.equals("main")){
    {
    	for (int i = 0; i <= 4; i++) {
    		final int id_Of_TableRow = i;
    		tr = new TableRow(this);
    		tr.setWeightSum(3);
    		tr.setId(id_Of_TableRow);
    		int trid = tr.getId();
    		System.out.println("bank acctr id"+trid);
    		alltablerow.add(tr);
	        alltrid.add(trid);
	        System.out.println("all acctr id"+alltrid);
	        
	        String fieldtype = EmailAccount.get(i);
    		et1 = new EditText(this);
    		et1.setSingleLine(true);
    		et1.setGravity(Gravity.CENTER_VERTICAL);
    		et1.setPadding(10, 0, 0, 0);
    		et1.setId(i);
    		TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
    		et1.setLayoutParams(lp);
    		et1.setHeight(80);
    		et1.setText(fieldtype);
    		et1.setTextColor(Color.parseColor("#000000"));
    		et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
    		alltitleedit.add(et1);
    		 
    		 
    		et2 = new EditText(this);
    		et2.setSingleLine(true);
    		et2.setId(i);
    		TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
    		lpl.setMargins(10, 0, 0, 0);
    		et2.setLayoutParams(lpl);
    		et2.setHeight(80);
    		et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
    		et2.setTextColor(Color.parseColor("#000000"));
    		et2.setGravity(Gravity.CENTER_VERTICAL);
    		et2.setPadding(10, 0, 0, 0);
    		et2.setHint("add field description");
    		alldescriptionedit.add(et2);
    						 
    		bt = new Button(this);
    		bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
    		bt.setHeight(50);
    		bt.setWidth(50);
    		bt.setVisibility(View.GONE);
    		bt.setId(i);
    		alldeletebtn.add(bt);		 
    		
    		System.out.println("tr trid"+trid);
    		System.out.println("et1 id"+et1.getId());				
    		System.out.println("bt id"+bt.getId());
    		System.out.println("et2 id"+et2.getId());
    		tr.addView(et1);
    		tr.addView(et2);
    		tr.addView(bt);
    		tr.setPadding(0, 3, 0, 3);
    		tl.addView(tr);
    																
    	}
    }
  }	  
    else if(maincredentialheader.equals("Computer Login")&&SUB.equals("main")){
    {
    	for (int i = 0; i <= 4; i++) {
    		final int id_Of_TableRow = i;
    		tr = new TableRow(this);
    		tr.setWeightSum(3);
    		tr.setId(id_Of_TableRow);
    		int trid = tr.getId();
    		System.out.println("bank acctr id"+trid);
    		alltablerow.add(tr);
	        alltrid.add(trid);
	        System.out.println("all acctr id"+alltrid);
	        
	        String fieldtype = ComputerLogin.get(i);
    		
    		et1 = new EditText(this);
    		et1.setSingleLine(true);
    		et1.setGravity(Gravity.CENTER_VERTICAL);
    		et1.setPadding(10, 0, 0, 0);
    		et1.setId(i);
    		TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
    		et1.setLayoutParams(lp);
    		et1.setHeight(80);
    		et1.setText(fieldtype);
    		et1.setTextColor(Color.parseColor("#000000"));
    		et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
    		alltitleedit.add(et1);
    		 
    		 
    		et2 = new EditText(this);
    		et2.setSingleLine(true);
    		et2.setId(i);
    		
    		TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
    		lpl.setMargins(10, 0, 0, 0);
    		et2.setLayoutParams(lpl);
    		et2.setHeight(80);
    		et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
    		et2.setTextColor(Color.parseColor("#000000"));
    		et2.setGravity(Gravity.CENTER_VERTICAL);
    		et2.setPadding(10, 0, 0, 0);
    		et2.setHint("add field description");
    		alldescriptionedit.add(et2);
    						 
    		bt = new Button(this);
    		bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
    		bt.setHeight(50);
    		bt.setWidth(50);
    		bt.setVisibility(View.GONE);
    		bt.setId(i);
    		alldeletebtn.add(bt);		 
    		
    		System.out.println("tr trid"+trid);
    		System.out.println("et1 id"+et1.getId());				
    		System.out.println("bt id"+bt.getId());
    		System.out.println("et2 id"+et2.getId());
    		tr.addView(et1);
    		tr.addView(et2);
    		tr.addView(bt);
    		tr.setPadding(0, 3, 0, 3);
    		tl.addView(tr);
    																
    	}
    }
  }	  
    else if(maincredentialheader.equals(maincredentialheader)&& SUB.equals("custom")){
    {
    	for (int i = 0; i <= 1; i++) {
    		final int id_Of_TableRow = i;
    		tr = new TableRow(this);
    		tr.setWeightSum(3);
    		tr.setId(id_Of_TableRow);
    		int trid = tr.getId();
    		System.out.println("bank acctr id"+trid);
    		alltablerow.add(tr);
	        alltrid.add(trid);
	        System.out.println("all acctr id"+alltrid);
	       
    		
    		et1 = new EditText(this);
    		et1.setSingleLine(true);
    		et1.setGravity(Gravity.CENTER_VERTICAL);
    		et1.setPadding(10, 0, 0, 0);
    		et1.setId(i);
    		TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
    		et1.setLayoutParams(lp);
    		et1.setHeight(80);
    		et1.setHint("add field");
    		et1.setTextColor(Color.parseColor("#000000"));
    		et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
    		alltitleedit.add(et1);
    		 
    		 
    		et2 = new EditText(this);
    		et2.setSingleLine(true);
    		et2.setId(i);
    		TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
    		lpl.setMargins(10, 0, 0, 0);
    		et2.setLayoutParams(lpl);
    		et2.setHeight(80);
    		et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
    		et2.setTextColor(Color.parseColor("#000000"));
    		et2.setGravity(Gravity.CENTER_VERTICAL);
    		et2.setPadding(10, 0, 0, 0);
    		et2.setHint("add field description");
    		alldescriptionedit.add(et2);
    						 
    		bt = new Button(this);
    		bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
    		bt.setHeight(50);
    		bt.setWidth(50);
    		bt.setVisibility(View.GONE);
    		bt.setId(i);
    		alldeletebtn.add(bt);		 
    		
    		System.out.println("tr trid"+trid);
    		System.out.println("et1 id"+et1.getId());				
    		System.out.println("bt id"+bt.getId());
    		System.out.println("et2 id"+et2.getId());
    		tr.addView(et1);
    		tr.addView(et2);
    		tr.addView(bt);
    		tr.setPadding(0, 3, 0, 3);
    		tl.addView(tr);
    																
    	}
    }
  }
    
    
    
    else if(maincredentialheader.equals(maincredentialheader)&& SUB.equals("main")){
    {
    	for (int i = 0; i <= 1; i++) {
    		final int id_Of_TableRow = i;
    		tr = new TableRow(this);
    		tr.setWeightSum(3);
    		tr.setId(id_Of_TableRow);
    		int trid = tr.getId();
    		System.out.println("bank acctr id"+trid);
    		alltablerow.add(tr);
	        alltrid.add(trid);
	        System.out.println("all acctr id"+alltrid);
	        
	        
	        
    		et1 = new EditText(this);
    		et1.setSingleLine(true);
    		et1.setGravity(Gravity.CENTER_VERTICAL);
    		et1.setPadding(10, 0, 0, 0);
    		
    		et1.setId(i);
    		
    		TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
    		et1.setLayoutParams(lp);
    		et1.setHeight(80);
    		
    		et1.setHint("add field");
    		et1.setTextColor(Color.parseColor("#000000"));
    		et1.setBackground( getResources().getDrawable(R.drawable.customizeeditforfield));
    		alltitleedit.add(et1);
    		 
    		 
    		et2 = new EditText(this);
    		et2.setSingleLine(true);
    		et2.setId(i);
    		TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
    		lpl.setMargins(10, 0, 0, 0);
    		et2.setLayoutParams(lpl);
    		et2.setHeight(80);
    		et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
    		et2.setTextColor(Color.parseColor("#000000"));
    		et2.setGravity(Gravity.CENTER_VERTICAL);
    		et2.setPadding(10, 0, 0, 0);
    		et2.setHint("add field description");
    		alldescriptionedit.add(et2);
    						 
    		bt = new Button(this);
    		bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
    		bt.setHeight(50);
    		bt.setWidth(50);
    		bt.setVisibility(View.GONE);
    		bt.setId(i);
    		alldeletebtn.add(bt);		 
    		
    		System.out.println("tr trid"+trid);
    		System.out.println("et1 id"+et1.getId());				
    		System.out.println("bt id"+bt.getId());
    		System.out.println("et2 id"+et2.getId());
    		tr.addView(et1);
    		tr.addView(et2);
    		tr.addView(bt);
    		tr.setPadding(0, 3, 0, 3);
    		tl.addView(tr);
    																
    	}
    }
  }	  
   
		 
	
		savebtn = (ImageButton)findViewById(R.id.savebtn);
		addnewrow = (ImageButton)findViewById(R.id.addnewrow);
		mailbtn = (ImageButton)findViewById(R.id.email);
		backbtn = (Button)findViewById(R.id.backbtn);
		
		// Eight bundled icons decoded once; their order here sets grid positions 0 to 7.
		Bitmap image1=BitmapFactory.decodeResource(getResources(), R.drawable.americanexprs);
		Bitmap image2=BitmapFactory.decodeResource(getResources(), R.drawable.creditcard);
		Bitmap image3=BitmapFactory.decodeResource(getResources(), R.drawable.discover);
		Bitmap image4=BitmapFactory.decodeResource(getResources(), R.drawable.erotographs);
		Bitmap image5=BitmapFactory.decodeResource(getResources(), R.drawable.mugabank);
		Bitmap image6=BitmapFactory.decodeResource(getResources(), R.drawable.universit);
		Bitmap image7=BitmapFactory.decodeResource(getResources(), R.drawable.visa);
		Bitmap image8=BitmapFactory.decodeResource(getResources(), R.drawable.mastercard);
					
		Bitmap[] imagebitmap ={image1,image2,image3,image4,image5,image6,image7,image8};
		
		 subcredential  = new ArrayList<AddSubCredentilImage>();
		
		 for(int i = 0 ; i< imagebitmap.length;i++){
	          AddSubCredentilImage item = new AddSubCredentilImage(imagebitmap[i]);
	          subcredential.add(item);
	      }			
		 // One adapter over the icon list, reused by every icon dialog the image tap creates.
		 subcredentialadapater = new AddSubCredentialImageAdapter(this, R.layout.subcredentialimageitem, subcredential);
		
					
				
		// Save: checks the icon, then the title, then writes the sub-credential and its rows, and
		// on success leaves for the screen the mode points to.
		savebtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String title = subcredentialtitle.getText().toString().trim();
				
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				subcredentialimage.buildDrawingCache();
				// The image tag marks whether an icon was picked: "r" means not yet, and the grid
				// click sets a different tag. The tag must be non-null here or equals throws.
				if(subcredentialimage.getTag().equals("r")){
					
					Toast.makeText(AddTitleSubCredential.this, "icon is required!", Toast.LENGTH_LONG).show();
				}
				else{
					
					System.out.println("TAG"+subcredentialimage.getTag());
					 
					// The cast needs a BitmapDrawable, which setImageBitmap in the grid handler
					// provides.
					folderimage = ((BitmapDrawable) subcredentialimage.getDrawable()).getBitmap();
					System.out.println("folderimage"+folderimage);
			        // Quality 100 JPEG; the resulting bytes are what the database stores as the
			        // icon.
			        folderimage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			        folderimageInByte = stream.toByteArray();
					// The resolved resource name is only logged and plays no part in the saved
					// record.
					String imageName = getResources().getResourceName(R.drawable.plus2);
	                Log.e("IMAGE nAME", imageName);
					// The title is trimmed, so a title of spaces alone also fails this check.
					if(title.equals("")){
						
						Toast.makeText(AddTitleSubCredential.this, "Title and icon are required! ", Toast.LENGTH_LONG).show();
					}					
					
					else{
						
						
						// The returned value is the new sub-credential's id; -1 is treated as a
						// title that already exists under this parent.
						int subcredentialid = db.addsubcredential(new SubCredential(folderimageInByte, title,maincredentialid));
						if(subcredentialid!=-1)						
						{
						System.out.println("sub credential id"+subcredentialid);
						// One title record per row, in list order; each record is tied to the new
						// sub-credential id.
						for(int i = 0; i <alltitleedit.size(); i++){
							String gettitle = alltitleedit.get(i).getText().toString();
							String getdescription	 =alldescriptionedit.get(i).getText().toString();
						
						// Empty parts get placeholders: a blank label becomes "field type" and a
						// blank description "add field description". For example, a preset row
						// "Pin" with no value is stored as ("Pin", "add field description"). The
						// texts are not trimmed, so a lone space counts as filled.
						if(gettitle.isEmpty() && getdescription.isEmpty()){
							db.addtitle(new AddTitle("field type","add field description",subcredentialid));
							
						}
						else if(getdescription.isEmpty() && !gettitle.isEmpty()){
							db.addtitle(new AddTitle(gettitle,"add field description",subcredentialid));	
						}
						else if(!getdescription.isEmpty() && gettitle.isEmpty()){
							db.addtitle(new AddTitle("field type",getdescription,subcredentialid));	
						}
						
						else{
							db.addtitle(new AddTitle(gettitle,getdescription,subcredentialid));	
						}
						}						
						// Mode "sub" returns to the sub-credential list for the same parent, with
						// CLEAR_TOP so an existing instance of it is brought forward; other modes
						// go to the main credential screen.
						if(SUB.equals("sub")){						
							Intent intent = new Intent(AddTitleSubCredential.this, AddSubCredentialActivity.class);
							intent.putExtra("maincredentialid", maincredentialid);
							intent.putExtra("maincredentialheader", maincredentialheader);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							// finish only marks this activity to close once the handler returns,
							// so the toast and startActivity below still run from it.
							AddTitleSubCredential.this.finish();
							Toast.makeText(AddTitleSubCredential.this, "Added!", Toast.LENGTH_LONG).show();
						startActivity(intent);
						}
						else{
						Intent intent = new Intent(AddTitleSubCredential.this, MainCrediationalScreen.class);
						AddTitleSubCredential.this.finish();
						Toast.makeText(AddTitleSubCredential.this, "Added!", Toast.LENGTH_LONG).show();
						startActivity(intent);
						}
					}
						else{							
							Toast.makeText(AddTitleSubCredential.this, "Already Exists!", Toast.LENGTH_LONG).show();
							// On a duplicate, the rows are kept and only the title is cleared, so
							// the user can retype and press Save again.
							subcredentialtitle.getText().clear();
						}
					}
					
					
				}					
			}
		});
				
						
		
		// Makes the title box focusable on its first touch. Returning false leaves the touch to
		// the EditText's own handling, so the cursor and keyboard still respond to the same tap.
		subcredentialtitle.setOnTouchListener(new OnTouchListener() {
             @SuppressLint("ClickableViewAccessibility")
			
			public boolean onTouch(View arg0, MotionEvent arg1) {
				subcredentialtitle.setFocusable(true);
				subcredentialtitle.setFocusableInTouchMode(true);
				return false;
			}
		});
				
        
      //Add Newrow
		addnewrow.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
			  
				// Mode "sub" draws from custum, which starts at 2 after the two blank rows, so
				// successive taps give ids 2, 3, 4 and so on.
				if(maincredentialheader.equals(maincredentialheader)&& SUB.equals("sub")){
				{
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					// Post-increment: this row takes the counter's current value and the counter
					// moves on by one for the next tap.
					final int id_Of_TableRow = custum++;				    
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 // The row, both boxes and the delete button all get the same new id, as in
					 // onCreate, so the delete handler can match it.
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow);
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
				}
				else if(maincredentialheader.equals("Bank Account")&&SUB.equals("main")){
				{
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					// Bank Account rows continue from 5, following the five preset rows with ids 0
					// to 4.
					final int id_Of_TableRow = bankacc++;				    
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						et2.setId(id_Of_TableRow);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
				}
				
                 
				else if(maincredentialheader.equals("Credit Card")&&SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					// Six-row headers draw from secbank, starting at 6.
					final int id_Of_TableRow = secbank++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
				}
				
	
                
				
		      else if((maincredentialheader.equals("ID Card") || maincredentialheader.equals("Driver License")) && SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					// ID Card and Driver License also use secbank; only one header applies per
					// screen, so the shared counter never mixes two forms.
					final int id_Of_TableRow = secbank++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
				}
				
				
		      else if(maincredentialheader.equals("PassPort")&&SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					final int id_Of_TableRow = secbank++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
		      }
				
				
				
		      else if(maincredentialheader.equals("Insurance Card")&&SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					final int id_Of_TableRow = secbank++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						et2.setId(id_Of_TableRow); 
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
		      }
				
				else if(maincredentialheader.equals("Instant Messenger")&&SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					final int id_Of_TableRow = secbank++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
		      }
				
				else if(maincredentialheader.equals("Email Account")&&SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					// Email Account has five preset rows, so it shares bankacc with Bank Account.
					final int id_Of_TableRow = bankacc++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
		      }
				
				else if(maincredentialheader.equals("Computer Login")&&SUB.equals("main")){
				   {
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					// Computer Login likewise continues from 5 through bankacc.
					final int id_Of_TableRow = bankacc++;		
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1); 
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
		      }
				
				
				else{
				    // Every other case, including mode "custom" and unmatched "main" headers, uses
				    // custum, matching the two blank rows onCreate built for them.
				    tr = new TableRow(AddTitleSubCredential.this);
					tr.setWeightSum(3);
					counter++;
					final int id_Of_TableRow = custum++;				    
					tr.setId(id_Of_TableRow);
					alltablerow.add(tr);
					int trid = tr.getId();
					System.out.println("increment id"+trid);
				    alltrid.add(trid);
			        System.out.println("increment all trdid"+alltrid);
			        
					 et1 = new EditText(AddTitleSubCredential.this);
					 et1 .setSingleLine(true);
					 et1.setGravity(Gravity.CENTER_VERTICAL);
					 et1.setPadding(10, 0, 0, 0);
					 et1.setMaxLines(1);     			
					 et1.setId(id_Of_TableRow); 
					 TableRow.LayoutParams lp = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,1); 
					 et1.setLayoutParams(lp);
					 et1.setHeight(80);
					 et1.setHint("add field");
					 et1.setTextColor(Color.parseColor("#000000"));
					 et1.setBackground(getResources().getDrawable(R.drawable.customizeeditforfield));
					 alltitleedit.add(et1);
					 
					 
					 et2 = new EditText(AddTitleSubCredential.this);
						et2.setSingleLine(true);
						TableRow.LayoutParams lpl = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT,2);
						lpl.setMargins(10, 0, 0, 0);
						et2.setLayoutParams(lpl);
						et2.setHeight(80);
						et2.setBackground(getResources().getDrawable(R.drawable.customizeeditfordescription));
						et2.setTextColor(Color.parseColor("#000000"));
						et2.setGravity(Gravity.CENTER_VERTICAL);
						et2.setPadding(10, 0, 0, 0);
						et2.setId(id_Of_TableRow); 
						et2.setHint("add field description");
						alldescriptionedit.add(et2);
										 
						bt = new Button(AddTitleSubCredential.this);
						bt.setBackground(getResources().getDrawable(R.drawable.edittitle));
						bt.setHeight(50);
						bt.setWidth(50);
						bt.setId(id_Of_TableRow); 
						bt.setVisibility(View.GONE);
						
						alldeletebtn.add(bt);	
												
						System.out.println("tr trid"+trid);
						System.out.println("et1 id"+et1.getId());				
						System.out.println("bt id"+bt.getId());
						System.out.println("et2 id"+et2.getId());
						tr.addView(et1);
						tr.addView(et2);
						tr.addView(bt);
						tr.setPadding(0, 3, 0, 3);
						tl.addView(tr);
					}
				}
				
			  
		});
		
						
		// Back goes to the main credential screen in every mode and discards anything typed.
		backbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(AddTitleSubCredential.this,MainCrediationalScreen.class);
				 AddTitleSubCredential.this.finish();
				startActivity(i);
				
				
			}
		});
		
		
		
		
		// Opens the icon picker as a new bottom-aligned dialog on each tap.
		subcredentialimage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				subcredentialimagedialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
				subcredentialimagedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				subcredentialimagedialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				subcredentialimagedialog.setCanceledOnTouchOutside(true);
				subcredentialimagedialog.setContentView(R.layout.subcredentialimages);
				
				Window window = subcredentialimagedialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				wlp.gravity = Gravity.BOTTOM;
				// Clearing FLAG_NOT_TOUCH_MODAL keeps touches outside the dialog in its window, so
				// setCanceledOnTouchOutside(true) can close it on such a touch.
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				window.setAttributes(wlp);
						
				subcredentialgrid = (GridView)subcredentialimagedialog.findViewById(R.id.icongrid);
				subcredentialgrid.setAdapter(subcredentialadapater);
				subcredentialgrid.setOnItemClickListener(new OnItemClickListener() {
                
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						subcredentialimagedialog.dismiss();
						// The position indexes the same icon list the adapter shows, so the chosen
						// tile and the applied bitmap match.
						Bitmap bitmap = subcredential.get(position).getsubcredentialImage();
					    subcredentialimage.setImageBitmap(bitmap);
					    // Any tag other than "r" lets the save check pass.
					    subcredentialimage.setTag("jordan");
					}
					
				});
									
				subcredentialimagedialog.show();
			}
		});	
		
		
		 // The screen starts in normal mode with delete buttons hidden.
		 selection_button_status = false;
							
		// Edit toggles delete mode; each press flips selection_button_status, and the delete flow
		// also calls it to leave the mode.
		editbutton.setOnClickListener(new OnClickListener() {
		 
			
			public void onClick(View v) {
				// when i am in is edit must be deactive 
				System.out.println("alledit tr is"+alltrid.size());
				if(!selection_button_status)
				 {
					// While delete buttons show, Save, add and mail ignore clicks, so no rows can
					// be added or saved mid-edit.
					savebtn.setClickable(false);	
					addnewrow.setClickable(false);
					mailbtn.setClickable(false);
					
					 // Each entry into edit mode sets a fresh listener on every delete button,
					 // replacing the previous one.
					 for(int i = 0;i <alldeletebtn.size(); i++)
					 {
					 BT=alldeletebtn.get(i);
						BT.setVisibility(View.VISIBLE);
						BT.setOnClickListener(new OnClickListener() {
							
							public void onClick(View v) {
								// The tapped button's id equals its row's id, and is kept in the
								// field so the dialog's YES handler can read it.
								deleteid = v.getId();
								// Looks up the row to remove by using the tapped id as a position
								// in alltablerow.
								TableRow  tr = alltablerow.get(deleteid);
								System.out.println("id"+deleteid);
								System.out.println("deleteid"+deleteid);
								
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddTitleSubCredential.this);
								alertDialog.setTitle("Confirm Delete...");
					             alertDialog.setMessage("     Are you sure you want delete?");
					             alertDialog.setIcon(R.drawable.delete);
					             // The dialog cannot be dismissed with back or an outside touch;
					             // the user must pick YES or NO.
					             alertDialog.setCancelable(false);
					             alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					            	
					            	            	 
					             public void onClick(DialogInterface dialog,int which) {
					            
					            	 
					            	 System.out.println("titleedit"+alltitleedit.size());
					            	 System.out.println("description"+alldescriptionedit.size());
					            	 
			            	         System.out.println("tablerow"+alltablerow.size());
			            	         System.out.println("alldeletebutton"+alldeletebtn.size());
				            		 System.out.println("alltr"+alltrid.size());
				            		 // When this is the last row, the flag is set to true and the
				            		 // edit button is clicked, which runs its leave-edit-mode
				            		 // branch: delete buttons hidden and Save, add and mail
				            		 // enabled again. The removal below still goes ahead.
				            		 if(alltrid.size() == 1)
			            	   		 {
				            			 selection_button_status = true;
				            			 editbutton.performClick();
			            	   		 }
				            		 
					            		// Finds the tapped id in alltrid and removes that index
					            		// from the label, description, button and id lists
					            		// together, keeping them aligned, then takes the row off
					            		// the table. break stops after the first match.
					            		for(int i =0;i<= alltitleedit.size();i++)
					            		 {					 
	            	         				if(deleteid == alltrid.get(i))
	            	         				{
			            	         			alltitleedit.remove(i);
			            	         			alldescriptionedit.remove(i);
			        	         			    alldeletebtn.remove(i);
			        	         			    alltrid.remove(i);
									    		tl.removeView(tr);
									    		break;
									    		}
									    	}
									    }
									             
									 });
					             
					             	alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					             
					             // NO closes the dialog and leaves every list and row as it was.
					             public void onClick(DialogInterface dialog, int which)
					             {
					            	 dialog.cancel();
					             }
				             
					             });
				             
					             alertDialog.show();			 
							 }                     
					     });
					  
				
					 }	
					 selection_button_status = true;
				}else {
				 	// Leaving edit mode re-enables the three buttons and hides every delete button
				 	// still in the list.
				 	savebtn.setClickable(true);	
				 	addnewrow.setClickable(true);
				 	mailbtn.setClickable(true);
						
					 for(int i = 0;i <alldeletebtn.size();i++){
						 
						 BT=alldeletebtn.get(i);
						 BT.setVisibility(View.GONE);
					 }
					 selection_button_status = false;
				 
				}
			}
		});
		System.out.println("n00000000"+alldeletebtn.size());
		
		// Mail: captures the scroll view's content as a bitmap and passes it to saveBitmap.
		mailbtn.setOnClickListener(new OnClickListener() {
					
				@SuppressLint("CutPasteId")
				public void onClick(View v) {
					View u = findViewById(R.id.ScrollView);
				    u.setDrawingCacheEnabled(true);
				    ScrollView z = (ScrollView)findViewById(R.id.ScrollView);
				    // The size of the scroll view's single child covers every row, including those
				    // scrolled out of view.
				    int totalHeight = z.getChildAt(0).getHeight();
				    int totalWidth = z.getChildAt(0).getWidth();
		        	// Laying the scroll view out at the child's full size lets its drawing cache
		        	// span the whole content rather than the visible part.
		        	u.layout(0, 0, totalWidth,  totalHeight);
		            u.buildDrawingCache(true);
		            // createBitmap copies the cache, giving saveBitmap its own bitmap.
		            Bitmap b = Bitmap.createBitmap(u.getDrawingCache());
		           
		       	   saveBitmap(b);  
		    	}
						
			});				
		
		
	}
					
					
	/**
	 * Writes the bitmap as a PNG to Pictures/screenshot.png under external storage, replacing any
	 * earlier file, and only after a successful write calls sendMail with its path. A failed open
	 * or write is logged and no mail screen opens.
	 */
	public void saveBitmap(Bitmap bitmap) {
		 String filePath =Environment.getExternalStorageDirectory() +File.separator+ "Pictures/screenshot.png";
	     File imagePath = new File(filePath);
	     // Pictures/ need not exist yet on external storage.
	     imagePath.getParentFile().mkdirs();
	     FileOutputStream fos;
	        try {
	            fos = new FileOutputStream(imagePath);
	            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
	            fos.flush();
	            fos.close();
	            // The stream is flushed and closed before sendMail, so the receiving app reads a
	            // complete file.
	            sendMail(filePath);
	        } catch (FileNotFoundException e) {
	            Log.e("GREC", e.getMessage(), e);
	        } catch (IOException e) {
	            Log.e("GREC", e.getMessage(), e);
	        }
	    }

	public void sendMail (String path){
		Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "regarding apps"); // the mail subject
		
		intent.putExtra(Intent.EXTRA_STREAM, "write here");
		Uri myUri = Uri.parse("file://"+path);
		intent.putExtra(Intent.EXTRA_STREAM, myUri);
		// When no app can take the intent, the file is deleted at once since nothing will read it;
		// otherwise onRestart removes it after the user returns.
		if (intent.resolveActivity(getPackageManager()) != null) {
		    startActivity(intent);
		    
	    } else {
	    	new File(path).delete();
	    }
    }

		
	/**
	 * Grid adapter that shows each icon item's bitmap in a recycled tile.
	 */
	public class AddSubCredentialImageAdapter extends ArrayAdapter<AddSubCredentilImage>{
		Context context;
		
		public AddSubCredentialImageAdapter(Context context,int resourceId,
		List<AddSubCredentilImage> items) {
		super(context, resourceId, items);
		this.context = context;
		
		
		
		}
		
		
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent)
		
		{
			AddSubCredentilImage subcredentialimage = getItem(position);
			
			// The inflater is fetched from the context on each call; only a new tile needs it.
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder;
			// A new tile is inflated and its ImageView cached in a holder stored as the view's
			// tag; a recycled tile reuses that holder, avoiding another findViewById.
			if (convertView == null)
			{
			// Inflating with a null parent ignores the layout root's XML layout params; the
			// InflateParams suppression above covers that lint warning.
			convertView = mInflater.inflate(R.layout.subcredentialimageitem, null);
			
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.subcredentialicon);
			
			convertView.setTag(holder);
			} 
			else
			{
			holder = (ViewHolder) convertView.getTag();
			}
			
			
			// Set on every call, because a recycled tile may still show the bitmap of the position
			// it held before.
			holder.imageView.setImageBitmap(subcredentialimage.getsubcredentialImage());
			return convertView;
		}
		private class ViewHolder {
			ImageView imageView;
		   }
     }
	
	private int getViewId(ImageView iv) {

	    return iv.getId();

	}

	/**
	 * Runs whenever the activity returns from the stopped state, not only after the mail screen;
	 * deleting a file that is not there just returns false.
	 */
	@Override
	protected void onRestart() {
		// Back from the mail screen: the screenshot it was handed leaves shared storage.
		new File(Environment.getExternalStorageDirectory() +File.separator+ "Pictures/screenshot.png").delete();
		super.onRestart();
	}
	/**
	 * Back always starts the main credential screen and closes this one, in every mode, without
	 * saving.
	 */
	@Override
	     public void onBackPressed() {
			Intent i = new Intent(AddTitleSubCredential.this,MainCrediationalScreen.class);
			startActivity(i);
			AddTitleSubCredential.this.finish();
	        super.onBackPressed();
	        
	    }
					
}
