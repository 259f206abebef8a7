/*
 * Keeps the app's stored data in one SQLite database through an Android SQLiteOpenHelper. It holds
 * login rows, image, audio and video folders with the file paths filed under them, and a
 * three-level credential tree of main credentials, sub credentials and titles. Child rows point to
 * their parent only through a "typeid" integer column: images, audio and video carry a folder id,
 * sub credentials carry a main credential id, and titles carry a sub credential id. The login,
 * folder and credential add methods run a count query before inserting and return the new row id,
 * or -1 when that count finds a match. Deleting a folder or credential also deletes the rows whose
 * typeid points at it.
 */
package com.prilevex.YoVault;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper opens the file lazily: onCreate or onUpgrade runs inside the first
 * getWritableDatabase or getReadableDatabase call, not in the constructor. Every method below
 * fetches the database itself, so a caller needs nothing beyond constructing the handler with a
 * Context.
 */
public class DataBaseHandler extends SQLiteOpenHelper{

	/**
	 * Public static, so one value is shared by every handler instance in the process; within this
	 * class only getPassword writes it, copying the email of the row it last read.
	 */
	public static String emailCheck;
	/**
	 * Shared in the same way as emailCheck and holding the password column of the row getPassword
	 * last read; it is null by default until something assigns it.
	 */
	public static String passworkCheck;
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, and
	 * onUpgrade here drops and recreates every table, so all stored rows would be lost.
	 */
	private static final int DATABASE_VERSION = 1;//Database Versoin
	/**
	 * Name of the file the helper opens or creates in the app's private database directory;
	 * changing it makes the helper start a new, empty database under the new name.
	 */
	private static final String DATABASE_NAME = "imagevolt";//Database Name
	//Table names
	private static final String TABLE_LOGIN = "logintable";
	private static final String TABLE_FOLDER = "foldertable";
	private static final String TABLE_IMAGE = "imagetable";
	private static final String TABLE_MAINCREDENTIAL= "main_credential";
	private static final String TABLE_SUBCREDENTIAL= "subcredential";
	/**
	 * Holds the title and description entries; each row's titletypeid links it to one sub
	 * credential row.
	 */
	private static final String TABLE_TITLE= "addtitletable";
	final private static String AUDIO_FOLDER_TABLE = "audiofoldertable";
	final private static String TABLE_AUDIO = "audiotable";
	final private static String VIDEO_FOLDER_TABLE = "videofoldertable";
	final private static String TABLE_VIDEO = "videotable";
	//coloumn names for login table
	private static final String KEY_USERID = "userid";              
	/**
	 * Besides holding the password, this column serves as the lookup key in addlogin, which
	 * refuses a second row with the same value and then finds the new row's id through it.
	 */
	private static final String KEY_USERPASSWORD = "userpassword"; 
	private static final String KEY_EMAIL= "useremail"; 
	
	//coloumn names for folder table
	private static final String  KEY_FOLDERID= "folderid";
	private static final String  KEY_FOLDERNAME= "foldername";
	private static final String  KEY_FOLDERIMAGE= "folderimage";
		
	//coloumn names for audio folder table
	private static final String  KEY_AUDIO_FOLDERID= "audiofolderid";
	private static final String  KEY_AUDIO_FOLDERNAME= "audifoldername";
	private static final String  KEY_AUDI_FOLDERIMAGE= "audiofolderimage";
	
	//coloumn names for video folder table
	private static final String  KEY_VIDEO_FOLDERID= "videofolderid";
	private static final String  KEY_VIDEO_FOLDERNAME= "videofoldername";
	private static final String  KEY_VIDEO_FOLDERIMAGE= "videofolderimage";


		
	//coloumn names for image table
	private static final String  KEY_IMAGEID= "imageid";
	private static final String  KEY_IMAGE= "image";
    /**
     * Holds the id of the foldertable row the image is filed under; getAllImages, getimageCount
     * and deleteFolder all filter on it.
     */
    private static final String  KEY_IMAGETYPEID= "imagetypeid";
    /**
     * Declared TEXT, so the descending sort in getAllImages compares strings character by
     * character; for example "9" comes before "10" in descending order, so rows come out in time
     * order only when values share one fixed-width format.
     */
    private static final String  KEY_TIME= "timestamp";

    //coloumn names for audio table
    private static final String  KEY_AUDIOID= "audioid";
    private static final String  KEY_AUDIO= "audio";
    /**
     * Holds the id of the audio folder row the audio path is filed under; getAllAudio,
     * getAudioCount and deleteaudioFolder filter on it.
     */
    private static final String  KEY_AUDIOTYPEID= "audiotypeid";
    
    //coloumn names for video table
    private static final String  KEY_VIDEOID= "videoid";
    private static final String  KEY_VIDEO= "video";
    /**
     * Holds the id of the video folder row; getAllvideo, getvideoCount and deletevideoFolder
     * filter on it.
     */
    private static final String  KEY_VIDEOTYPEID= "videotypeid";
    /**
     * TEXT like the image timestamp, and getAllvideo sorts on it descending as a string.
     */
    private static final String  KEY_VIDEOTIME= "videotime";
    
    //coloumn names for main credential table
    private static final String KEY_CREDENTIALID= "credentialid";
    private static final String KEY_CREDENTIALHEADER= "credentialheader";
    private static final String KEY_CREDENTIALIMAGE= "credentialimages";
    
    //coloumn names for sub credential table
    private static final String KEY_SUBCREDENTIALID = "subcredentialid";
    private static final String KEY_SUBCREDENTIALIMAGE= "subcredentialimage";
    private static final String KEY_SUBCREDENTIALTITLE= "subcredentialtitle";
    /**
     * Holds the credentialid of the parent main credential; getAllsubcredential,
     * getsubcredentialCount and deleteMainCrediational select on it.
     */
    private static final String KEY_SUBCREDENTIALTYPEID= "subcredentialtypeid";
    
    //coloumn names for title table
    private static final String KEY_ADDTITLEID = "titleid";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    /**
     * Holds the subcredentialid of the parent sub credential; deletesubcredential and
     * deleteMainCrediational both remove titles through this column.
     */
    private static final String KEY_TITLETYPEID = "titletypeid";
    
    //Constructor
    public DataBaseHandler(Context context){
    	// A null cursor factory selects the default cursors; the call only records name and
    	// version, and nothing is read from or written to disk until a database is first
    	// requested.
    	super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }




	@Override
	public void onCreate(SQLiteDatabase db){
    	// Every table gets an INTEGER PRIMARY KEY column, which SQLite treats as an alias for the
    	// rowid, so an insert that leaves the id out receives a fresh integer automatically; the
    	// add methods then read that id back with a second query.
    	String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_LOGIN + "("
                + KEY_USERID + " INTEGER PRIMARY KEY,"+ KEY_USERPASSWORD + " TEXT,"+ KEY_EMAIL + " TEXT" + ")";
    	String CREATE_FOLDER_TABLE = "CREATE TABLE " + TABLE_FOLDER + "("+ KEY_FOLDERID + " INTEGER PRIMARY KEY," + KEY_FOLDERNAME + " TEXT," + KEY_FOLDERIMAGE + " BLOB" + ")";
    	// Column order here is imageid, image, timestamp, imagetypeid, the positional order
    	// getAllImages reads with getString(0) through getString(3); adding a column before these
    	// or reordering them would change what those indexes return.
    	String CREATE_IMAGE_TABLE = "CREATE TABLE " + TABLE_IMAGE + "(" + KEY_IMAGEID + " INTEGER PRIMARY KEY," + KEY_IMAGE + " BLOB," + KEY_TIME +  " TEXT,"+ KEY_IMAGETYPEID + " INTEGER" + ")";
    	String CREATE_CREDENTIAL_TABLE = "CREATE TABLE " + TABLE_MAINCREDENTIAL + "("+ KEY_CREDENTIALID + "  INTEGER PRIMARY KEY," + KEY_CREDENTIALHEADER + " TEXT," + KEY_CREDENTIALIMAGE + " BLOB" + ")";
    	String CREATE_SUBCREDENTIAL_TABLE = "CREATE TABLE " + TABLE_SUBCREDENTIAL + "("+ KEY_SUBCREDENTIALID + "  INTEGER PRIMARY KEY," + KEY_SUBCREDENTIALIMAGE + " BLOB," + KEY_SUBCREDENTIALTITLE + " TEXT,"+ KEY_SUBCREDENTIALTYPEID + " INTEGER" + ")";
    	String CREATE_TITLE_TABLE = "CREATE TABLE " + TABLE_TITLE + "("+ KEY_ADDTITLEID + "  INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT," + KEY_DESCRIPTION + " TEXT,"+ KEY_TITLETYPEID + " INTEGER" + ")";
        String CREATE_AUDIO_FOLDER_TABLE = "CREATE TABLE " + AUDIO_FOLDER_TABLE + "("+ KEY_AUDIO_FOLDERID + " INTEGER PRIMARY KEY," + KEY_AUDIO_FOLDERNAME + " TEXT," + KEY_AUDI_FOLDERIMAGE + " BLOB" + ")";
        // The audio table has no time column, unlike images and video, which is why getAllAudio
        // orders by path instead of by time.
        String CREATE_AUDIO_TABLE = "CREATE TABLE " + TABLE_AUDIO + "(" + KEY_AUDIOID + " INTEGER PRIMARY KEY," + KEY_AUDIO + " VARCHAR," + KEY_AUDIOTYPEID + " INTEGER" + ")";
        String CREATE_VIDEO_FOLDER_TABLE = "CREATE TABLE " + VIDEO_FOLDER_TABLE + "("+ KEY_VIDEO_FOLDERID + " INTEGER PRIMARY KEY," + KEY_VIDEO_FOLDERNAME + " TEXT," + KEY_VIDEO_FOLDERIMAGE + " BLOB" + ")";
        // Column order videoid, video, videotime, videotypeid matches the positions getAllvideo
        // reads; a column inserted ahead of them would shift those reads.
        String CREATE_VIDEO_TABLE = "CREATE TABLE " + TABLE_VIDEO + "(" + KEY_VIDEOID + " INTEGER PRIMARY KEY," + KEY_VIDEO + " VARCHAR," + KEY_VIDEOTIME +  " TEXT,"+ KEY_VIDEOTYPEID + " INTEGER" + ")";
    	// These statements run when the helper finds no existing database, or after onUpgrade has
    	// dropped the tables; plain CREATE TABLE without IF NOT EXISTS throws if a table of that
    	// name is still present, so the drops in onUpgrade must cover every table created here.
    	db.execSQL(CREATE_LOGIN_TABLE);
    	db.execSQL(CREATE_FOLDER_TABLE);
    	db.execSQL(CREATE_IMAGE_TABLE);
    	db.execSQL(CREATE_CREDENTIAL_TABLE);
    	db.execSQL(CREATE_SUBCREDENTIAL_TABLE);
        db.execSQL(CREATE_AUDIO_FOLDER_TABLE);
        db.execSQL(CREATE_AUDIO_TABLE);
        db.execSQL(CREATE_VIDEO_FOLDER_TABLE);
        db.execSQL(CREATE_VIDEO_TABLE);
    	db.execSQL(CREATE_TITLE_TABLE);
    }
    
    /**
     * Each DROP uses IF EXISTS, so a table absent from an older schema does not abort the upgrade;
     * oldVersion and newVersion are not consulted, so every version change drops every table
     * before onCreate rebuilds them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    	//Drop older table if existed
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_FOLDER);
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGE);
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_MAINCREDENTIAL);
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUBCREDENTIAL);
        db.execSQL("DROP TABLE IF EXISTS " + AUDIO_FOLDER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AUDIO);
        db.execSQL("DROP TABLE IF EXISTS " + VIDEO_FOLDER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO);
    	db.execSQL("DROP TABLE IF EXISTS " + TABLE_TITLE);
    	//Create tables again
    	onCreate(db);
    }
    	
    
    //Adding a new password
    public  int addlogin(Login login) {
    	// Returns the new userid, -1 when a row with the same password already exists, or 0 when
    	// the follow-up lookup finds no row. Example: on an empty table the count is 0, the row is
    	// inserted, and the lookup returns the rowid SQLite assigned, 1 for the first row.
    	int userid = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The duplicate check matches on the password column, not the email, so two logins with
        // different emails but the same password cannot both be added.
        String select = "SELECT  count(*)  FROM "+ TABLE_LOGIN + " where " + KEY_USERPASSWORD + "=?";
    	Cursor passwordcursor = db.rawQuery(select, new String[] { String.valueOf(login._userpassword) });
		// count(*) always yields exactly one result row, so moveToFirst succeeds and getInt(0) is
		// valid even when the table is empty.
		passwordcursor.moveToFirst();
		int count= passwordcursor.getInt(0);
        if (count==0){
        	values.put(KEY_USERPASSWORD, login._userpassword);
            values.put(KEY_EMAIL, login._email);
            db.insert(TABLE_LOGIN, null, values);
    	    // The new id is found by querying on the password again; since the count above was 0,
    	    // this password now sits on exactly the row just inserted.
    	    String selectQuery = "SELECT  "+ KEY_USERID + " FROM "+ TABLE_LOGIN + " where " + KEY_USERPASSWORD + "=?";
    	    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(login._userpassword) });
    	    if (cursor != null){
    	        try{
    	            if (cursor.moveToFirst()){
    	                userid = Integer.parseInt(cursor.getString(0));
    	            }
    	        }finally {
    	            cursor.close();
    	        }
    	    }
            db.close();
        }else{
        	userid = -1;
        }
		passwordcursor.close();
        return userid;
        
    }
    
    //Getting a password
    Login getPassword(int id){
        // Loads the login row with this userid, copies its password and email into the two static
        // fields as a side effect, and returns them as a Login. The id must exist: with no match
        // moveToFirst returns false and the getString calls on the unpositioned cursor throw.
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_LOGIN, new String[] { KEY_USERID,
                KEY_USERPASSWORD, KEY_EMAIL  }, KEY_USERID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null){
            cursor.moveToFirst();
            // getColumnIndex resolves these two by name, while the Login constructor below reads
            // positions 0, 1 and 2, which match the column order requested in the query.
            DataBaseHandler.passworkCheck = cursor.getString(cursor.getColumnIndex(KEY_USERPASSWORD));
            DataBaseHandler.emailCheck = cursor.getString(cursor.getColumnIndex(KEY_EMAIL));
        }
        Login pass = new Login(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2));
        cursor.close();
        return pass;
    }   
    
    //Getting user count
    public int getusercount(){
    	// Counts login rows by loading every row and taking the cursor's row count; 0 means no
    	// login has been stored yet.
    	String countQuery = "SELECT  * FROM " + TABLE_LOGIN;
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(countQuery, null);
    	int cnt = cursor.getCount();
    	cursor.close();
    	return cnt;
    }
    
    
    //change password
    public int Update_password(int id,String newpassword) {
       // Returns how many rows changed: 1 when the userid exists, 0 otherwise. No
       // duplicate-password check runs here, unlike addlogin.
       SQLiteDatabase db = this.getWritableDatabase();
       ContentValues values = new ContentValues();
       values.put(KEY_USERPASSWORD, newpassword);
       return db.update(TABLE_LOGIN, values, KEY_USERID + " = ?",
               new String[] { String.valueOf(id) });
    }
    
    //change email
    public int Update_email(int id,String newemail) {
       // Same contract as Update_password, writing only the email column of the matching userid.
       SQLiteDatabase db = this.getWritableDatabase();
       ContentValues values = new ContentValues();
       values.put(KEY_EMAIL, newemail);
       return db.update(TABLE_LOGIN, values, KEY_USERID + " = ?",
               new String[] { String.valueOf(id) });
    }
    
    
    
    //Adding a new folder
    public int addFolder(Folder folder){
    	// Returns the new folder id, or -1 when any folder already has the same name ignoring
    	// case. Example: with "Trip" stored, adding "TRIP" compares "TRIP" against upper("Trip"),
    	// which is "TRIP", so the count is 1 and -1 comes back with nothing inserted.
    	int folderid = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String select = "SELECT  count(*)  FROM "+ TABLE_FOLDER + " where upper(" + KEY_FOLDERNAME + ")=?";
    	Cursor foldercursor = db.rawQuery(select, new String[] { folder._foldername.toUpperCase() });
		foldercursor.moveToFirst();
		int count= foldercursor.getInt(0);
        if (count==0){
            values.put(KEY_FOLDERNAME, folder._foldername);
            values.put(KEY_FOLDERIMAGE, folder._folderimage);
            db.insert(TABLE_FOLDER, null, values);
    	    // The read-back matches the exact name rather than upper(), which finds the new row
    	    // since the check above found no other folder with this name.
    	    String selectQuery = "SELECT  "+ KEY_FOLDERID + " FROM "+ TABLE_FOLDER + " where " + KEY_FOLDERNAME + "=?";
    	    Cursor cursor = db.rawQuery(selectQuery, new String[] { folder._foldername });
    	    if (cursor != null){
    	        try{
    	            if (cursor.moveToFirst()){
    	                folderid = Integer.parseInt(cursor.getString(0));
    	            }
    	        }finally {
    	            cursor.close();
    	        }
    	    }
            // getWritableDatabase hands out the helper's shared connection, so closing it here
            // closes it for every other method of this handler too; the next getWritableDatabase
            // or getReadableDatabase call reopens it.
            db.close();
        }else{
        	folderid = -1;
        }
        
		foldercursor.close();
    	return folderid;
    }
    
  //Adding a new filter image
    public int addfilterimage(Images image) {
        // Inserts nothing: returns 0 when this path is not yet filed in the given folder and -1
        // when it is, so a caller can test before calling addImage. The same path filed in a
        // different folder still gives 0.
        int typeid = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // The folder id is an int concatenated into the SQL text, while the path is passed through
        // the bound ? argument.
        String select = "SELECT  count(*)  FROM "+ TABLE_IMAGE + " where " + KEY_IMAGE + "=?" + " and " + KEY_IMAGETYPEID + " = " +  image._imagetypeid + "";
    	Cursor filterimagecursor = db.rawQuery(select, new String[] { String.valueOf(image._imagepath) });
		filterimagecursor.moveToFirst();
		int count= filterimagecursor.getInt(0);
        if (count==0){
         typeid = 0;
        }else{
        	typeid = -1;
        }
		filterimagecursor.close();
        return typeid;
        
    }
    
  
    
  //Getting all images for delete
    public int getallimagefordelete(String imagepath) {
        // Counts rows holding this exact path across all folders, not just one; for example a path
        // filed in two folders gives 2.
        SQLiteDatabase db = this.getWritableDatabase();
        String select = "SELECT  count(*)  FROM "+ TABLE_IMAGE + " where " + KEY_IMAGE + "=?";
    	Cursor filterimagecursor = db.rawQuery(select, new String[] { String.valueOf(imagepath) });
		filterimagecursor.moveToFirst();
		int count= filterimagecursor.getInt(0);
		filterimagecursor.close();
        return count;
    	}
    
    //Adding a new image in image table
    public  void addImage(Images image){
        // Inserts one image row with no duplicate check of its own and returns no id; duplicate
        // screening is done only by addfilterimage, which this method does not call.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues imagevalues = new ContentValues();
        imagevalues.put( KEY_IMAGE,image._imagepath);
        imagevalues.put(KEY_IMAGETYPEID, image._imagetypeid);
        imagevalues.put(KEY_TIME, image._timestamp); 
        db.insert(TABLE_IMAGE, null, imagevalues); 
    	db.close(); 
    }
    //Getting a folder
    Folder getFolder(int id){
        // Reads one folder by id and builds it from positions 0 to 2, in the order of the
        // requested columns; an unknown id leaves the cursor unpositioned and the reads throw.
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_FOLDER, new String[] { KEY_FOLDERID,
                KEY_FOLDERNAME, KEY_FOLDERIMAGE }, KEY_FOLDERID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null){
            cursor.moveToFirst();
        }
        Folder folder = new Folder(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getBlob(2));
        cursor.close();
        return folder;
    }   
    
  //Getting a image
    Images getImage(int imageid){
        // The requested column order here is id, path, imagetypeid, timestamp, not the table's own
        // order, so position 2 is parsed as the folder id and position 3 is the timestamp.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_IMAGE, new String[] { KEY_IMAGEID,
                KEY_IMAGE, KEY_IMAGETYPEID, KEY_TIME }, KEY_IMAGEID + "=?",
                new String[] { String.valueOf(imageid) }, null, null, null, null);
        if (cursor != null){
            cursor.moveToFirst();
        }
        Images image = new Images(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),Integer.parseInt(cursor.getString(2)), cursor.getString(3));
       cursor.close();
       return image;		
    }
    
    //Getting all folders
    public List<Folder> getAllFolders(){
    // Returns every folder in ascending folderid order; an empty table gives an empty list, never
    // null.
    List<Folder> folderList = new ArrayList<Folder>();
    //Select All Query
    String selectQuery = "SELECT  * FROM " + TABLE_FOLDER + " ORDER BY " + KEY_FOLDERID;
     
    // SELECT * yields columns in table order, so positions 0, 1 and 2 below are folderid,
    // foldername and folderimage as created in onCreate.
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
     
    //looping through all rows and adding to list
	    if(cursor.moveToFirst()){
	        do{
	            Folder folder = new Folder();
	            folder.setfolderID(Integer.parseInt(cursor.getString(0)));
	            folder.setfolderName(cursor.getString(1));
	            folder.setfolderImage(cursor.getBlob(2));
	            folderList.add(folder);
	        }while(cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
    return folderList;
    }
    
    //Getting all images
    public List<Images> getAllImages(int folderid){
    // Returns the images of one folder with the greatest timestamp string first; the folder id is
    // concatenated into the query as an integer.
    List<Images> imageList = new ArrayList<Images>();
    String selectQuery = "SELECT  * FROM " + TABLE_IMAGE + " where " + KEY_IMAGETYPEID + "=" + folderid + " order by " + " " + KEY_TIME + " desc";
     
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
     
    if(cursor.moveToFirst()){
	    do{
	        Images image = new Images();
	        // Positions follow the table's order from onCreate: 0 imageid, 1 image path, 2
	        // timestamp, 3 imagetypeid.
	        image.setimageID(Integer.parseInt(cursor.getString(0)));
	        image.setImagepath(cursor.getString(1));
	        image.settimestamp(cursor.getString(2));
	        image.setimagetypeID(Integer.parseInt(cursor.getString(3)));
	        imageList.add(image);
	        }while(cursor.moveToNext());
	    }
	    cursor.close();
	    db.close(); 
    	return imageList;
    }
    
  //Updating single folder
    public int updateFolder(Folder folder){
       // Rewrites both name and image of the folder with the object's id and returns the
       // changed-row count; unlike addFolder it does not check for a name already used by another
       // folder.
       SQLiteDatabase db = this.getWritableDatabase();
       ContentValues values = new ContentValues();
       values.put(KEY_FOLDERNAME,  folder.getfolderName());
       values.put(KEY_FOLDERIMAGE,  folder.getfolderImage());
       return db.update(TABLE_FOLDER, values, KEY_FOLDERID + " = ?",
               new String[] { String.valueOf(folder.getfolderID()) });
    }
    
  //Updating single image
    public int updateImage(Images image, int  folderimageId){
       // Files an image under folder folderimageId and rewrites its path. The execSQL sets the
       // folder id directly, then update writes the path and the same folder id again; only
       // update's changed-row count is returned, so 1 when the image id exists and 0 otherwise.
       SQLiteDatabase db = this.getWritableDatabase();
       ContentValues values = new ContentValues();
       values.put(KEY_IMAGE,  image.getImagepath());
       values.put(KEY_IMAGETYPEID, folderimageId);
       db.execSQL("Update " + TABLE_IMAGE + " set " + KEY_IMAGETYPEID + " = " + folderimageId + " where " + KEY_IMAGEID + "="  + image.getimageID());
       return db.update(TABLE_IMAGE, values, KEY_IMAGEID + " = ?",
               new String[] { String.valueOf(image.getimageID()) });
    }
    
    
    //Updating a single image by id
    public int updateImagebyId(int imageId,String timestamp,int  folderimageId){
       // Sets the folder id and timestamp of the image with imageId; putting imageId into the
       // values writes the key back with its own value, so the row keeps its id. Returns the
       // changed-row count from update.
       SQLiteDatabase db = this.getWritableDatabase();
       ContentValues values = new ContentValues();
       values.put(KEY_IMAGEID, imageId);
       values.put(KEY_TIME, timestamp);
       values.put(KEY_IMAGETYPEID, folderimageId);
       db.execSQL("Update " + TABLE_IMAGE + " set " + KEY_IMAGETYPEID + " = " + folderimageId + " where " + KEY_IMAGEID + "="  + imageId);
       return db.update(TABLE_IMAGE, values, KEY_IMAGEID + " = ?",
               new String[] { String.valueOf(imageId) });
    }
    
    
  //Deleting single folder
    public void deleteFolder(Folder folder){
        // Deletes the folder row and every image row whose imagetypeid equals its id; both
        // statements key on the same id, so neither depends on the other having run first.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FOLDER, KEY_FOLDERID + " = ?",
                new String[] { String.valueOf(folder.getfolderID()) });
        db.delete(TABLE_IMAGE, KEY_IMAGETYPEID + "=?",
                new String[] { String.valueOf(folder.getfolderID()) });
        db.close();
        
    }
    
    
  //Deleting single image
    public void deleteImages(Images image){
        // Removes one image row by its id; rows holding the same path in other folders remain.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_IMAGE, KEY_IMAGEID + " = ?",
                new String[] { String.valueOf(image.getimageID()) });
        db.close();
    }
    
    //Getting folders count
    public int getFolderCount() {
    // Row count of the folder table, taken from the size of a SELECT * cursor.
    String countQuery = "SELECT  * FROM " + TABLE_FOLDER;
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(countQuery, null);
    int cnt = cursor.getCount();
    cursor.close();
    return cnt;
    }
    
        //Getting images count of a folder
        public int getimageCount(int folderid) {
        // Number of images whose imagetypeid equals folderid; the table-qualified column name
        // refers to the same column as the bare name because only one table is queried.
        String countQuery = "SELECT  * FROM " +  "  " + TABLE_IMAGE + " " + " where " + "imagetable." + KEY_IMAGETYPEID + "=" + folderid ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
        }
    
    
     /**
      * Returns null for every argument and runs no query; the class's own methods call rawQuery on
      * the SQLiteDatabase object, not this method.
      */
     public Cursor rawQuery(String table, Object columns, String selection, String[] selectionArgs, Object groupBy, Object having, Object orderBy) {
		return null;
	}

    //****************************MAIN CREDENTIAL***************************************************
    
    //Adding a new main credential
    public int addMainCrediational(MainCrediational maincredential){
        // Same add-then-read-back pattern as addFolder, but the duplicate check compares headers
        // exactly, so "Bank" and "BANK" can both be stored; returns the new credentialid or -1.
        int maincredentialid = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String select = "SELECT  count(*)  FROM "+ TABLE_MAINCREDENTIAL + " where " + KEY_CREDENTIALHEADER + "=?";
    	Cursor headercursor = db.rawQuery(select, new String[] { String.valueOf(maincredential._credentialheader) });
		headercursor.moveToFirst();
		int count= headercursor.getInt(0);
        if (count==0){
            values.put(KEY_CREDENTIALHEADER, maincredential._credentialheader);
            values.put(KEY_CREDENTIALIMAGE, maincredential._credentialimage);
            db.insert(TABLE_MAINCREDENTIAL, null, values);
    	    // Since the count was 0 before the insert, this header now identifies only the row
    	    // just added.
    	    String selectQuery = "SELECT  "+ KEY_CREDENTIALID + " FROM "+ TABLE_MAINCREDENTIAL + " where " + KEY_CREDENTIALHEADER + "=?";
    	    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(maincredential._credentialheader) });
    	    if (cursor != null){
    	        try{
    	            if (cursor.moveToFirst()){
    	                maincredentialid = Integer.parseInt(cursor.getString(0));
    	            }
    	        }finally {
    	            cursor.close();
    	        }
    	    }
            db.close();
        }else{
        	maincredentialid = -1;
        }
		headercursor.close();
    	return maincredentialid;
    }
    
    
    //Getting a maincredential
    MainCrediational getMainCrediational(int id){
        // Loads one main credential by id into a MainCrediational built from positions 0 to 2;
        // like the other single-row getters it throws when the id is absent.
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_MAINCREDENTIAL, new String[] { KEY_CREDENTIALID,
                KEY_CREDENTIALHEADER, KEY_CREDENTIALIMAGE }, KEY_CREDENTIALID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null){
            cursor.moveToFirst();
        }
        MainCrediational maincrediational = new MainCrediational(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getBlob(2));
        cursor.close();
        return maincrediational;
    }  
    
    //Getting all credentialbook
    public List<MainCrediational> getAllMainCrediational(){
    // Returns all main credentials in ascending credentialid order; positions 0 to 2 follow the
    // table order id, header, image, and an empty table gives an empty list.
    List<MainCrediational> maincrediationallist = new ArrayList<MainCrediational>();
    //Select All Query
    String selectQuery = "SELECT  * FROM " + TABLE_MAINCREDENTIAL + " ORDER BY " + KEY_CREDENTIALID;
     
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
     
    //looping through all rows and adding to list
	    if(cursor.moveToFirst()){
	        do{
	            MainCrediational maincrediational = new MainCrediational();
	            maincrediational.setcredentialID(Integer.parseInt(cursor.getString(0)));
	            maincrediational.setcredentialheader(cursor.getString(1));
	            maincrediational.setcredentialImage(cursor.getBlob(2));
	            maincrediationallist.add(maincrediational);
	        }while(cursor.moveToNext());
	    }
	    db.close();
    return maincrediationallist;
    }
    
    //Updating single main credential
    public int updateContact(MainCrediational maincrediational){
        // Writes header and image of the main credential with the object's id and returns the
        // changed-row count; no duplicate-header check runs here.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CREDENTIALHEADER, maincrediational.getcredentialheader());
        values.put(KEY_CREDENTIALIMAGE, maincrediational.getcredentialImage());
        return db.update(TABLE_MAINCREDENTIAL, values, KEY_CREDENTIALID + " = ?",
                new String[] { String.valueOf(maincrediational.getcredentialID()) });
    }
    
    //Deleting single main credential with its sub credentials and their titles
    public void deleteMainCrediational(MainCrediational maincrediational){
        // Deletes a main credential and everything below it. The sub credential ids are collected
        // first because titles link only to them; deleting the sub credentials before this loop
        // would leave no way to find their titles. Example: main id 3 with subs 7 and 8 removes
        // titles with titletypeid 7 and 8, then subs with typeid 3, then main row 3.
        SQLiteDatabase db = this.getWritableDatabase();
        String  selectQuery = " SELECT " + KEY_SUBCREDENTIALID + " " + " FROM" + " " +  "" + TABLE_SUBCREDENTIAL + "" +  " where" +  " " + "subcredential" + "." + KEY_SUBCREDENTIALTYPEID + "="+  + maincrediational.getcredentialID()  ;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()){          
        	do{ 
        	int subcredential_id =  cursor.getInt(0);
        	db.delete(TABLE_TITLE, KEY_TITLETYPEID + " = ?", new String[] { String.valueOf(subcredential_id)});
        }while(cursor.moveToNext());
       }
        cursor.close();
        
        // Runs after the title loop has finished reading the sub credential ids; from here on
        // those ids no longer exist in the table.
        db.delete(TABLE_SUBCREDENTIAL,KEY_SUBCREDENTIALTYPEID + "=?",new String[] { String.valueOf(maincrediational.getcredentialID()) });
        db.delete(TABLE_MAINCREDENTIAL, KEY_CREDENTIALID + " = ?", new String[] { String.valueOf(maincrediational.getcredentialID())});
        
        db.close();
       
    }
    
    
    //Getting maincredential count
    public int getcrediationalCount(){
         // Number of main credential rows, taken from the cursor size.
         String countQuery = "SELECT  * FROM " + TABLE_MAINCREDENTIAL;
         SQLiteDatabase db = this.getReadableDatabase();
         Cursor cursor = db.rawQuery(countQuery, null);
         int count = cursor.getCount();
         cursor.close();
         return count;
    }
    
    //****************************SUB CREDENTIAL***************************************************
    
    //Adding a new sub credential
    public int addsubcredential(SubCredential subcredential){
        // Returns the new sub credential id, or -1 when any sub credential already has this exact
        // title. The check ignores subcredentialtypeid, so a title used under one main credential
        // also blocks it under every other.
        int subcredentialid = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String select = "SELECT  count(*)  FROM "+ TABLE_SUBCREDENTIAL + " where " + KEY_SUBCREDENTIALTITLE + "=?";
    	Cursor subcursor = db.rawQuery(select, new String[] { String.valueOf(subcredential._subcredentialtitle) });
		subcursor.moveToFirst();
		int count= subcursor.getInt(0);
        if (count==0){
            ContentValues subcredentialvalues = new ContentValues();
            subcredentialvalues.put(KEY_SUBCREDENTIALIMAGE,subcredential._subcredentialimage);
            subcredentialvalues.put( KEY_SUBCREDENTIALTITLE,subcredential._subcredentialtitle);
            subcredentialvalues.put(KEY_SUBCREDENTIALTYPEID, subcredential._subcredentialtypeid);
            db.insert(TABLE_SUBCREDENTIAL, null, subcredentialvalues);
    	    // The read-back by title finds only the new row because the count above was 0.
    	    String selectQuery = "SELECT  "+ KEY_SUBCREDENTIALID + " FROM "+ TABLE_SUBCREDENTIAL + " where " + KEY_SUBCREDENTIALTITLE + "=?";
    	    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(subcredential._subcredentialtitle) });
    	    if (cursor != null){
    	        try{
    	            if (cursor.moveToFirst()){
    	                subcredentialid = Integer.parseInt(cursor.getString(0));
    	            }
    	        }finally {
    	            cursor.close();
    	        }
    	    }
            db.close();
        }else{
        	subcredentialid = -1;
        }
		subcursor.close();
    	return subcredentialid ;
    	
    }
  //Getting a sub credential 
    SubCredential getsubcredential(int subcredentialid){
        // Requested column order is id, image, title, typeid; the constructor gets the blob from
        // position 1, the title from 2 and the parsed parent id from 3.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_SUBCREDENTIAL,new String[] { KEY_SUBCREDENTIALID,
                KEY_SUBCREDENTIALIMAGE, KEY_SUBCREDENTIALTITLE, KEY_SUBCREDENTIALTYPEID }, KEY_SUBCREDENTIALID + "=?",
                new String[] { String.valueOf(subcredentialid) }, null, null, null, null);
        if (cursor != null){
            cursor.moveToFirst();
        }
        SubCredential subcredential = new SubCredential(Integer.parseInt(cursor.getString(0)),cursor.getBlob(1),cursor.getString(2), Integer.parseInt(cursor.getString(3)));
       cursor.close();
       return subcredential;		
    }
    
    //Getting all sub credential 
    public List<SubCredential> getAllsubcredential(int maincredentialid){
    // Returns the sub credentials of one main credential in whatever order SQLite yields them,
    // since no ORDER BY is given; the parent id is concatenated into the SQL.
    List<SubCredential> subcredentialList = new ArrayList<SubCredential>();
    String selectQuery = " SELECT  * FROM " + TABLE_SUBCREDENTIAL + " where " + "subcredential" + "." + KEY_SUBCREDENTIALTYPEID + "="+  + maincredentialid  ;
     
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(selectQuery, null);
     
    //looping through all rows and adding to list
    if(cursor.moveToFirst()){
	    do{
            SubCredential subcredential = new SubCredential();
            subcredential.setsubcredentialID(Integer.parseInt(cursor.getString(0)));
            subcredential.setsubcredentialImage(cursor.getBlob(1));
            subcredential.setsubcredentialtitle(cursor.getString(2)) ;
            subcredential.setsubcredentialtypeID(Integer.parseInt(cursor.getString(3)));
	        subcredentialList.add(subcredential);
	    }while(cursor.moveToNext());
    }
    db.close();
    return subcredentialList;
    }
    
    //Deleting single sub credential
    public void deletesubcredential(SubCredential subcredential){
     // Removes the sub credential and every title whose titletypeid is its id; both deletes key on
     // the same id, so their order does not matter.
     SQLiteDatabase db = this.getWritableDatabase();
     db.delete(TABLE_SUBCREDENTIAL, KEY_SUBCREDENTIALID + " = ?",
         new String[] { String.valueOf(subcredential.getsubcredentialID()) });
     db.delete(TABLE_TITLE, KEY_TITLETYPEID + "=?",
                new String[] { String.valueOf(subcredential.getsubcredentialID()) });
     db.close();
        
    }
    
  //Getting subcredential count
    public int getsubcredentialCount(int credentialid) {
    // Number of sub credentials filed under the given main credential id.
    String countQuery = "SELECT  * FROM " +  "  " + TABLE_SUBCREDENTIAL + " where " + "subcredential" + "." + KEY_SUBCREDENTIALTYPEID + "=" + credentialid ;
    SQLiteDatabase db = this.getReadableDatabase();
    Cursor cursor = db.rawQuery(countQuery, null);
    int cnt = cursor.getCount();
    cursor.close();
    return cnt;
    }
    
  // change sub credential
  public int Update_subcredential(int subcredentialid,String title,byte[] subcredentialimage) {
     // Renames and re-images a sub credential. When no row anywhere has the new title, both
     // columns are written and the changed-row count is returned; otherwise only the image is
     // written and -1 comes back. Example: saving with the row's own unchanged title counts 1, so
     // only the image changes and the result is -1.
     SQLiteDatabase db = this.getWritableDatabase();
     String select = "SELECT  count(*)  FROM "+ TABLE_SUBCREDENTIAL + " where " + KEY_SUBCREDENTIALTITLE + "=?";
     ContentValues values = new ContentValues();
     Cursor subcursor = db.rawQuery(select, new String[] { String.valueOf(title) });
     subcursor.moveToFirst();
     int count= subcursor.getInt(0);
     // The count cursor is closed before either update runs, so it is not held open during the
     // write.
     subcursor.close();
     int update = 0;
     if(count==0){
     values.put(KEY_SUBCREDENTIALTITLE,title);
     values.put(KEY_SUBCREDENTIALIMAGE,subcredentialimage);
     update = db.update(TABLE_SUBCREDENTIAL, values, KEY_SUBCREDENTIALID + " = ?",
           new String[] { String.valueOf(subcredentialid) });
     }else{
       
       values.put(KEY_SUBCREDENTIALIMAGE,subcredentialimage);
       db.update(TABLE_SUBCREDENTIAL, values, KEY_SUBCREDENTIALID + " = ?",
               new String[] { String.valueOf(subcredentialid) });
       update = -1;
      }
    return update;
  }
  
  //****************************TITLE BY CREDENTIAL ***************************************************
  
  //Adding a new title
  public int addtitle(AddTitle addtitle){
   // Inserts a title with no duplicate check, then reads back the highest titleid carrying this
   // title text. Several rows may share the text, so the DESC order picks the largest id, which is
   // the row just inserted when SQLite assigns ids as the current maximum plus one.
   SQLiteDatabase db = this.getWritableDatabase();
   int titleid = 0;
   ContentValues titlevalue = new ContentValues();
   titlevalue.put(KEY_TITLE, addtitle._addtitle);
   titlevalue.put(KEY_DESCRIPTION, addtitle._adddescription);
   titlevalue.put(KEY_TITLETYPEID, addtitle._addtitletypeid);
   db.insert(TABLE_TITLE, null, titlevalue);
   String selectQuery = "SELECT  " + KEY_ADDTITLEID + " FROM " + TABLE_TITLE + " where " + KEY_TITLE + "=?" + " ORDER BY " + KEY_ADDTITLEID + " DESC";
   Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(addtitle._addtitle) });
   if (cursor != null){
       try{
           if (cursor.moveToFirst()){
               titleid = Integer.parseInt(cursor.getString(0));
           }
       }finally {
           cursor.close();
       }
   }
   db.close();
   return titleid;
  }
  
//Getting a title 
  AddTitle gettitle(int titleid){
      // Loads one title row by id; position 3 is parsed as the parent sub credential id, and an
      // unknown id makes the reads throw.
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.query(TABLE_TITLE,new String[] { KEY_ADDTITLEID,
      KEY_TITLE, KEY_DESCRIPTION, KEY_TITLETYPEID }, KEY_ADDTITLEID + "=?",
      new String[] { String.valueOf(titleid) }, null, null, null, null);
      if (cursor != null){
      cursor.moveToFirst();
      }
      AddTitle addtitle = new AddTitle(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2), Integer.parseInt(cursor.getString(3)));
      cursor.close();
      return addtitle;		
  }
      
      //Getting all title credential 
      public List<AddTitle> getAlltitle(int subcredentialid){
      // Returns the titles of one sub credential with no explicit order; positions follow the
      // table order titleid, title, description, titletypeid.
      List<AddTitle> titlelList = new ArrayList<AddTitle>();
      String selectQuery = " SELECT  * FROM " + TABLE_TITLE + " where " + "addtitletable" + "." + KEY_TITLETYPEID + "="+  + subcredentialid  ;
       
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(selectQuery, null);
       
     //looping through all rows and adding to list
      if(cursor.moveToFirst()){
      do{
      AddTitle addtitle = new AddTitle();
      addtitle.settitleID(Integer.parseInt(cursor.getString(0)));
      addtitle.settitle(cursor.getString(1));
      addtitle.setdescription(cursor.getString(2));
      addtitle.settitletypeID(Integer.parseInt(cursor.getString(3)));
      titlelList.add(addtitle);
      }while(cursor.moveToNext());
      }
      db.close();
      return titlelList;
      }
      
      //Updating single title
      public int Update_title(int id,String title,String description) {
         // Rewrites title and description of one title row, leaving its parent link alone; returns
         // 1 when the id exists and 0 otherwise.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_TITLE, title);
         values.put(KEY_DESCRIPTION,description);
         return db.update(TABLE_TITLE, values, KEY_ADDTITLEID + " = ?",
                 new String[] { String.valueOf(id) });
        
      }
      
      
      //Deleting single title 
      public void deletetitle(AddTitle addtitle){
           // Removes a single title row by its id; its sub credential is untouched.
           SQLiteDatabase db = this.getWritableDatabase();
           db.delete(TABLE_TITLE, KEY_ADDTITLEID + " = ?",
                   new String[] { String.valueOf(addtitle.gettitleID()) });
           db.close();
       }
      
      //Getting title  count
      public int gettitleCount(int subcredentialid) {
      // Number of titles filed under the given sub credential id.
      String countQuery = "SELECT  * FROM   " + TABLE_TITLE + "  where " + "addtitletable" + "." + KEY_TITLETYPEID + "="+  +subcredentialid ;
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(countQuery, null);
      int cnt = cursor.getCount();
      cursor.close();
      return cnt;
      }
      
      //****************************AUDIO FOLDER ***************************************************
      
    //Adding a new audio folder
       public int addaudiofolder(AudioFolder audiofolder){
      	// Same steps as addFolder against the audio folder table: case-insensitive name check,
      	// insert, exact-name read-back, -1 on a duplicate. Audio, image and video folders live in
      	// separate tables, so one name can exist in each.
      	int folderid = 0;
          SQLiteDatabase db = this.getWritableDatabase();
          ContentValues values = new ContentValues();
          String select = "SELECT  count(*) FROM "+ AUDIO_FOLDER_TABLE + " where upper(" + KEY_AUDIO_FOLDERNAME + ")=?";
      	Cursor foldercursor = db.rawQuery(select, new String[] { audiofolder._audiofoldername.toUpperCase() });
  		foldercursor.moveToFirst();
  		int count= foldercursor.getInt(0);
          if (count==0){
              values.put(KEY_AUDIO_FOLDERNAME, audiofolder._audiofoldername);
              values.put(KEY_AUDI_FOLDERIMAGE, audiofolder._audiofolderimage);
              db.insert(AUDIO_FOLDER_TABLE, null, values);
      	    String selectQuery = "SELECT  "+ KEY_AUDIO_FOLDERID + " FROM "+ AUDIO_FOLDER_TABLE + " where " + KEY_AUDIO_FOLDERNAME + "=?";
      	    Cursor cursor = db.rawQuery(selectQuery, new String[] { audiofolder._audiofoldername });
      	    if (cursor != null){
      	        try{
      	            if (cursor.moveToFirst()){
      	                folderid = Integer.parseInt(cursor.getString(0));
      	            }
      	        }finally {
      	            cursor.close();
      	        }
      	    }
              db.close();
          }else{
          	folderid = -1;
          }
          
  		foldercursor.close();
      	return folderid;
      }
       
       
      //Getting a audio folder
      AudioFolder getaudioFolder(int id){
          // Loads one audio folder by id from positions 0 to 2; an unknown id makes the reads
          // throw.
          SQLiteDatabase db = this.getReadableDatabase();
   
          Cursor cursor = db.query(AUDIO_FOLDER_TABLE, new String[] { KEY_AUDIO_FOLDERID,
                  KEY_AUDIO_FOLDERNAME, KEY_AUDI_FOLDERIMAGE }, KEY_AUDIO_FOLDERID + "=?",
                  new String[] { String.valueOf(id) }, null, null, null, null);
          if (cursor != null){
              cursor.moveToFirst();
          }
          AudioFolder audiofolder = new AudioFolder(Integer.parseInt(cursor.getString(0)),
                  cursor.getString(1), cursor.getBlob(2));
          cursor.close();
          return audiofolder;
      }  
      
      
      //Getting all audio folders
      public List<AudioFolder> getAllAudioFolders(){
      // Returns all audio folders in ascending id order, or an empty list when there are none.
      List<AudioFolder> audiofolderList = new ArrayList<AudioFolder>();
      //Select All Query
      String selectQuery = "SELECT  * FROM " + AUDIO_FOLDER_TABLE + " ORDER BY " + KEY_AUDIO_FOLDERID;
       
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(selectQuery, null);
       
      //looping through all rows and adding to list
  	    if(cursor.moveToFirst()){
  	        do{
  	            AudioFolder audiofolder = new AudioFolder();
  	          audiofolder.setaudiofolderID(Integer.parseInt(cursor.getString(0)));
  	          audiofolder.setaudiofolderName(cursor.getString(1));
  	          audiofolder.setaudiofolderImage(cursor.getBlob(2));
  	        audiofolderList.add(audiofolder);
  	        }while(cursor.moveToNext());
  	    }
  	    db.close();
      return audiofolderList;
      }
      //Updating single audio folder
      public int updateaudioFolder(AudioFolder audiofolder){
         // Rewrites name and image of the audio folder with the object's id, with no
         // duplicate-name check; returns the changed-row count.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_AUDIO_FOLDERNAME,  audiofolder.getaudiofolderName());
         values.put(KEY_AUDI_FOLDERIMAGE,  audiofolder.getaudiofolderImage());
         return db.update(AUDIO_FOLDER_TABLE, values, KEY_AUDIO_FOLDERID + " = ?",
                 new String[] { String.valueOf(audiofolder.getaudiofolderID()) });
      }
      
      
     //Deleting single audio folder
      public void deleteaudioFolder(AudioFolder audiofolder){
          // Deletes the audio folder and every audio row whose audiotypeid equals its id.
          SQLiteDatabase db = this.getWritableDatabase();
          db.delete(AUDIO_FOLDER_TABLE, KEY_AUDIO_FOLDERID + " = ?",
                  new String[] { String.valueOf(audiofolder.getaudiofolderID()) });
          db.delete(TABLE_AUDIO, KEY_AUDIOTYPEID + "=?",
                  new String[] { String.valueOf(audiofolder.getaudiofolderID()) });
          db.close();
          
      }
      
      //Getting folders count audiofolder
      public int getaudioFolderCount() {
      // Number of audio folder rows.
      String countQuery = "SELECT  * FROM " + AUDIO_FOLDER_TABLE;
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(countQuery, null);
      int cnt = cursor.getCount();
      cursor.close();
      return cnt;
      }
    
       //****************************AUDIO TABLE ***************************************************
      
      //Adding new audio
      public void addAudio(Audio audio){
          // Inserts the path and folder id only, since audio rows have no time column; no
          // duplicate check runs here, addfilteraudio does that separately.
          SQLiteDatabase db = this.getWritableDatabase();
          ContentValues audiovalues = new ContentValues();
          audiovalues.put(KEY_AUDIO,audio._audiopath);
          audiovalues.put(KEY_AUDIOTYPEID, audio._audiotypeid);
          db.insert(TABLE_AUDIO, null, audiovalues); 
      	  db.close(); 
      }
      
      //Adding a new filter audio
      public int addfilteraudio(Audio audio) {
      // Inserts nothing: returns 0 when this path is not yet filed in the given audio folder and
      // -1 when it is.
      int typeid = 0;  
      SQLiteDatabase db = this.getWritableDatabase();
          String select = "SELECT  count(*)  FROM "+ TABLE_AUDIO + " where " + KEY_AUDIO + "=?" + " and " + KEY_AUDIOTYPEID + " = " +  audio._audiotypeid + "";
      	Cursor filteraudiocursor = db.rawQuery(select, new String[] { String.valueOf(audio._audiopath) });
  		filteraudiocursor.moveToFirst();
  		int count= filteraudiocursor.getInt(0);
          if (count==0){
           typeid = 0;
          }else{
          	typeid = -1;
          }
  		filteraudiocursor.close();
          return typeid;
          
      }
      
      //Getting all audio for delete
      public int getallaudiofordelete(String audiopath) {
          // Counts rows holding this exact audio path across every audio folder.
          SQLiteDatabase db = this.getWritableDatabase();
          String select = "SELECT  count(*)  FROM "+ TABLE_AUDIO + " where " + KEY_AUDIO + "=?";
      	Cursor filteraudiocursor = db.rawQuery(select, new String[] { String.valueOf(audiopath) });
  		filteraudiocursor.moveToFirst();
  		int count= filteraudiocursor.getInt(0);
  		filteraudiocursor.close();
          return count;
      	}
      
      //Getting a audio
      Audio getAudio(int audioid){
          // Loads one audio row by id: position 1 is the path and position 2 is parsed as the
          // folder id.
          SQLiteDatabase db = this.getReadableDatabase();
          Cursor cursor = db.query(TABLE_AUDIO, new String[] { KEY_AUDIOID,
                  KEY_AUDIO, KEY_AUDIOTYPEID }, KEY_AUDIOID + "=?",
                  new String[] { String.valueOf(audioid) }, null, null, null, null);
          if (cursor != null){
              cursor.moveToFirst();
          }
          Audio audio = new Audio(Integer.parseInt(cursor.getString(0)),cursor.getString(1),Integer.parseInt(cursor.getString(2)));
         cursor.close();
         return audio;		
      }
      
    //Getting all audios
      public List<Audio> getAllAudio(int audiofolderid){
      // File("audio").getName() returns "audio", the same text as the path column name, so the
      // query ends in ORDER BY audio and lists the folder's entries sorted by path text. Example:
      // folder 4 gives "... audiotypeid=4 ORDER BY audio".
      List<Audio> audioList = new ArrayList<Audio>();
      File audio = new File("audio");
      String audioname = audio.getName();
      String selectQuery = " SELECT  * FROM " + TABLE_AUDIO + " where " + "audiotable" + "." + KEY_AUDIOTYPEID + "="+  + audiofolderid +" ORDER BY " + audioname ;
       
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(selectQuery, null);
       
      if(cursor.moveToFirst()){
  	    do{
  	    	Audio audioitems = new Audio();
  	    // Positions follow the table order: 0 audioid, 1 path, 2 folder id.
  	    audioitems.setaudioID(Integer.parseInt(cursor.getString(0)));
  	    audioitems.setAudiopath(cursor.getString(1));
  	    audioitems.setaudiotypeID(Integer.parseInt(cursor.getString(2)));
  	    audioList.add(audioitems);
  	        }while(cursor.moveToNext());
  	    }
  	    db.close(); 
      	return audioList;
      }
      
      
    //Updating single audio
      public int updateAudio(Audio audio, int  audiofolderimage){
         // The execSQL files the audio under folder audiofolderimage, then update rewrites its
         // path; only update's changed-row count is returned.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_AUDIO,  audio.getAudiopath());
         db.execSQL("Update " + TABLE_AUDIO + " set " + KEY_AUDIOTYPEID + " = " + audiofolderimage + " where " + KEY_AUDIOID + "="  + audio.getaudioID());
         return db.update(TABLE_AUDIO, values, KEY_AUDIOID + " = ?",
                 new String[] { String.valueOf(audio.getaudioID()) });
      }
      
      
      //Updating a single audio by id
      public int updateaudibyId(int audioId, int  audiofolderimageId){
         // Files audioId under folder audiofolderimageId; the execSQL and the update write the
         // same folder id, and audioId is written back onto itself, so the row keeps its id.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_AUDIOID, audioId);
         values.put(KEY_AUDIOTYPEID, audiofolderimageId);
         db.execSQL("Update " + TABLE_AUDIO + " set " + KEY_AUDIOTYPEID + " = " + audiofolderimageId + " where " + KEY_AUDIOID + "="  + audioId);
         return db.update(TABLE_AUDIO, values, KEY_AUDIOID + " = ?",
                 new String[] { String.valueOf(audioId) });
      }
      
      
    //Deleting single audio
      public void deleteaudio(Audio audio){
          // Removes one audio row by its id; the same path in other folders remains.
          SQLiteDatabase db = this.getWritableDatabase();
          db.delete(TABLE_AUDIO, KEY_AUDIOID + " = ?",
                  new String[] { String.valueOf(audio.getaudioID()) });
          db.close();
      }
      
      //Getting aduio count
      public int getAudioCount(int audiofolderid) {
      // Number of audio rows filed under the given audio folder id.
      String countQuery = "SELECT  * FROM " +  " "  + TABLE_AUDIO + " where " + "audiotable" + "." + KEY_AUDIOTYPEID + "=" + audiofolderid ;
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(countQuery, null);
      int cnt = cursor.getCount();
      cursor.close();
      return cnt;
      }
      
    //****************************VIDEO FOLDER ***************************************************
      
    //Adding a new video folder
       public int addvideofolder(VideoFolder videofolder){
      	// Same steps as addaudiofolder against the video folder table, returning the new id or -1
      	// when the name already exists ignoring case.
      	int folderid = 0;
          SQLiteDatabase db = this.getWritableDatabase();
          ContentValues values = new ContentValues();
          String select = "SELECT  count(*) FROM "+ VIDEO_FOLDER_TABLE + " where upper(" + KEY_VIDEO_FOLDERNAME + ")=?";
      	Cursor foldercursor = db.rawQuery(select, new String[] { videofolder._videofoldername.toUpperCase() });
  		foldercursor.moveToFirst();
  		int count= foldercursor.getInt(0);
          if (count==0){
              values.put(KEY_VIDEO_FOLDERNAME, videofolder._videofoldername);
              values.put(KEY_VIDEO_FOLDERIMAGE, videofolder._videofolderimage);
              db.insert(VIDEO_FOLDER_TABLE, null, values);
      	    String selectQuery = "SELECT  "+ KEY_VIDEO_FOLDERID + " FROM "+ VIDEO_FOLDER_TABLE + " where " + KEY_VIDEO_FOLDERNAME + "=?";
      	    Cursor cursor = db.rawQuery(selectQuery, new String[] { videofolder._videofoldername });
      	    if (cursor != null){
      	        try{
      	            if (cursor.moveToFirst()){
      	                folderid = Integer.parseInt(cursor.getString(0));
      	            }
      	        }finally {
      	            cursor.close();
      	        }
      	    }
              db.close();
          }else{
          	folderid = -1;
          }
          
  		foldercursor.close();
      	return folderid;
      }
       
       
      //Getting a video folder
      VideoFolder getvideoFolder(int id){
          // Loads one video folder by id from positions 0 to 2; an unknown id makes the reads
          // throw.
          SQLiteDatabase db = this.getReadableDatabase();
   
          Cursor cursor = db.query(VIDEO_FOLDER_TABLE, new String[] { KEY_VIDEO_FOLDERID,
                  KEY_VIDEO_FOLDERNAME, KEY_VIDEO_FOLDERIMAGE }, KEY_VIDEO_FOLDERID + "=?",
                  new String[] { String.valueOf(id) }, null, null, null, null);
          if (cursor != null){
              cursor.moveToFirst();
          }
          VideoFolder videofolder = new VideoFolder(Integer.parseInt(cursor.getString(0)),
                  cursor.getString(1), cursor.getBlob(2));
          cursor.close();
          return videofolder;
      }  
      
      
      //Getting all video folders
      public List<VideoFolder> getAllvideoFolders(){
      // Returns all video folders in ascending id order, or an empty list when there are none.
      List<VideoFolder> videofolderList = new ArrayList<VideoFolder>();
      //Select All Query
      String selectQuery = "SELECT  * FROM " + VIDEO_FOLDER_TABLE + " ORDER BY " + KEY_VIDEO_FOLDERID;
       
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(selectQuery, null);
       
      //looping through all rows and adding to list
  	    if(cursor.moveToFirst()){
  	        do{
  	            VideoFolder videofolder = new VideoFolder();
  	          videofolder.setvideofolderID(Integer.parseInt(cursor.getString(0)));
  	          videofolder.setvideofolderName(cursor.getString(1));
  	          videofolder.setvideofolderImage(cursor.getBlob(2));
  	        videofolderList.add(videofolder);
  	        }while(cursor.moveToNext());
  	    }
  	    db.close();
      return videofolderList;
      }
      //Updating single video folder
      public int updatevideoFolder(VideoFolder videofolder){
         // Rewrites name and image of the video folder with the object's id, with no
         // duplicate-name check; returns the changed-row count.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_VIDEO_FOLDERNAME,  videofolder.getvideofolderName());
         values.put(KEY_VIDEO_FOLDERIMAGE,  videofolder.getvideofolderImage());
         return db.update(VIDEO_FOLDER_TABLE, values, KEY_VIDEO_FOLDERID + " = ?",
                 new String[] { String.valueOf(videofolder.getvideofolderID()) });
      }
      
      
     //Deleting single video folder
      public void deletevideoFolder(VideoFolder videofolder){
          // Deletes the video folder and every video row whose videotypeid equals its id.
          SQLiteDatabase db = this.getWritableDatabase();
          db.delete(VIDEO_FOLDER_TABLE, KEY_VIDEO_FOLDERID + " = ?",
                  new String[] { String.valueOf(videofolder.getvideofolderID()) });
          db.delete(TABLE_VIDEO, KEY_VIDEOTYPEID + "=?",
                  new String[] { String.valueOf(videofolder.getvideofolderID()) });
          db.close();
      }
      
      //Getting folders count video folder
      public int getvideoFolderCount() {
      // Number of video folder rows.
      String countQuery = "SELECT  * FROM " + VIDEO_FOLDER_TABLE;
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(countQuery, null);
      int cnt = cursor.getCount();
      cursor.close();
      return cnt;
      }
      
      
    //****************************VIDEO TABLE ***************************************************
      
      //Adding new video
      public void addvideo(Video video){
          // Inserts path, folder id and time text for one video with no duplicate check;
          // addfiltervideo does that test separately.
          SQLiteDatabase db = this.getWritableDatabase();
          ContentValues videovalues = new ContentValues();
          videovalues.put(KEY_VIDEO,video._videopath);
          videovalues.put(KEY_VIDEOTYPEID, video._videotypeid);
          videovalues.put(KEY_VIDEOTIME, video._timestamp);
          db.insert(TABLE_VIDEO, null, videovalues); 
      	  db.close(); 
      }
      
      //Adding a new filter video
      public int addfiltervideo(Video video) {
      // Inserts nothing: returns 0 when this path is not yet filed in the given video folder and
      // -1 when it is.
      int typeid = 0;  
      SQLiteDatabase db = this.getWritableDatabase();
          String select = "SELECT  count(*)  FROM "+ TABLE_VIDEO + " where " + KEY_VIDEO + "=?" + " and " + KEY_VIDEOTYPEID + " = " +  video._videotypeid + "";
      	Cursor filterimagecursor = db.rawQuery(select, new String[] { String.valueOf(video._videopath) });
  		filterimagecursor.moveToFirst();
  		int count= filterimagecursor.getInt(0);
          if (count==0){
           typeid = 0;
          }else{
          	typeid = -1;
          }
  		filterimagecursor.close();
          return typeid;
          
      }
      
      
    //Getting all video for delete
      public int getallvideofordelete(String videopath) {
          // Counts rows holding this exact video path across every video folder.
          SQLiteDatabase db = this.getWritableDatabase();
          String select = "SELECT  count(*)  FROM "+ TABLE_VIDEO + " where " + KEY_VIDEO + "=?";
      	Cursor filterimagecursor = db.rawQuery(select, new String[] { String.valueOf(videopath) });
  		filterimagecursor.moveToFirst();
  		int count= filterimagecursor.getInt(0);
  		filterimagecursor.close();
          return count;
      	}
      
      //Getting a video
      Video getvideo(int videoid){
          // Requested column order is id, path, videotypeid, videotime, so position 2 is parsed as
          // the folder id and position 3 is the time text.
          SQLiteDatabase db = this.getReadableDatabase();
          Cursor cursor = db.query(TABLE_VIDEO, new String[] { KEY_VIDEOID,
                  KEY_VIDEO, KEY_VIDEOTYPEID, KEY_VIDEOTIME }, KEY_VIDEOID + "=?",
                  new String[] { String.valueOf(videoid) }, null, null, null, null);
          if (cursor != null){
              cursor.moveToFirst();
          }
          Video video = new Video(Integer.parseInt(cursor.getString(0)),cursor.getString(1),Integer.parseInt(cursor.getString(2)),cursor.getString(3));
         cursor.close();
         return video;		
      }
      
    //Getting all videos
      public List<Video> getAllvideo(int videofolderid){
      // Returns the videos of one folder with the greatest videotime string first; the folder id
      // is concatenated into the SQL.
      List<Video> videoList = new ArrayList<Video>();
      String selectQuery = " SELECT  * FROM " + TABLE_VIDEO + " where " + "videotable" + "." + KEY_VIDEOTYPEID + "="+  + videofolderid + " order by "  + " " + KEY_VIDEOTIME + " desc";
       
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(selectQuery, null);
       
      if(cursor.moveToFirst()){
  	    do{
  	    	Video videoitems = new Video();
  	    // Positions follow the table order: 0 videoid, 1 path, 2 videotime, 3 videotypeid.
  	    videoitems.setvideoID(Integer.parseInt(cursor.getString(0)));
  	    videoitems.setvideopath(cursor.getString(1));
  	    videoitems.settimestamp(cursor.getString(2));
  	    videoitems.setvideotypeID(Integer.parseInt(cursor.getString(3)));
  	    videoList.add(videoitems);
  	        }while(cursor.moveToNext());
  	    }
  	    db.close(); 
      	return videoList;
      }
      
      
    //Updating single video
      public int updatevideo(Video video, int  videofolderimage){
         // The execSQL files the video under folder videofolderimage, then update rewrites its
         // path; only update's changed-row count is returned.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_VIDEO,  video.getvideopath());
         db.execSQL("Update " + TABLE_VIDEO + " set " + KEY_VIDEOTYPEID + " = " + videofolderimage + " where " + KEY_VIDEOID + "="  + video.getvideoID());
         return db.update(TABLE_VIDEO, values, KEY_VIDEOID + " = ?",
                 new String[] { String.valueOf(video.getvideoID()) });
      }
      
      
      //Updating a single video by id
      public int updatevideobyId(int videoId, String timestamp, int  videofolderimageId){
         // Files videoId under folder videofolderimageId and sets its time text; videoId is
         // written back onto itself, so the row keeps its id, and update's changed-row count is
         // returned.
         SQLiteDatabase db = this.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put(KEY_VIDEOID, videoId);
         values.put(KEY_VIDEOTIME, timestamp);
         values.put(KEY_VIDEOTYPEID, videofolderimageId);
         db.execSQL("Update " + TABLE_VIDEO + " set " + KEY_VIDEOTYPEID + " = " + videofolderimageId + " where " + KEY_VIDEOID + "="  + videoId);
         return db.update(TABLE_VIDEO, values, KEY_VIDEOID + " = ?",
                 new String[] { String.valueOf(videoId) });
      }
      
      
    //Deleting single video
      public void deletevideo(Video video){
          // Removes one video row by its id; the same path in other folders remains.
          SQLiteDatabase db = this.getWritableDatabase();
          db.delete(TABLE_VIDEO, KEY_VIDEOID + " = ?",
                  new String[] { String.valueOf(video.getvideoID()) });
          db.close();
      }
      
      //Getting video count
      public int getvideoCount(int videofolderid) {
      // Number of video rows filed under the given video folder id.
      String countQuery = "SELECT  * FROM " +  " "  + TABLE_VIDEO + " where " + "videotable" + "." + KEY_VIDEOTYPEID + "=" + videofolderid ;
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(countQuery, null);
      int cnt = cursor.getCount();
      cursor.close();
      return cnt;
      }
}
