/*
 * Keeps a local SQLite copy of the dialing list: contacts in CallDialertable, extra numbers per
 * contact in extranumber, and received notifications in notifications. Each public method calls
 * openDatabase, runs its queries or one transaction on the shared database field, then calls
 * closeDatabase, so the handle lives only for that call. The status text of a row decides its
 * group: '0' and 'skip' rows are pending and feed getNextContact, getCallsByType("list") and
 * countPendingCalls, while '1' and 'unintrupt' rows are history. getCallsByType,
 * getCallRecordByNumber and updateCallRecord answer any exception by clearing all of the app's
 * data on API 19 and above and showing a toast.
 */
package com.solderel.calleyvoip.calley;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.widget.Toast;

import com.solderel.calleyvoip.calley.model.ContactDetail;
import com.solderel.calleyvoip.calley.model.ContactEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class CallDialerDatabase 
{
	 
	 /**
	  * Opens or creates dialer_master.db; the file is only touched when openDatabase asks it for a
	  * writable handle.
	  */
	 private DatabaseHelper dbHelper;
	 
	 /**
	  * Reassigned by every openDatabase and closed by closeDatabase, so calls on one instance must
	  * not overlap, or one would close the other's handle.
	  */
	 private SQLiteDatabase database;
	 
	 /**
	  * Used only on failure paths, to reach ActivityManager and to show a toast.
	  */
	 private Context context;
	
	    
	 public CallDialerDatabase(Context context) 
	 {
	    	this.context = context;
		    dbHelper = new DatabaseHelper(context);
	 }

	    
	 
	    /**
	     * Requires a prior openDatabase; before that the field is null.
	     */
	    private void closeDatabase() 
	    {
	        database.close();
	    }
	    
	    
	    /**
	     * getWritableDatabase creates the file and runs DatabaseHelper.onCreate the first time it
	     * is called on a device.
	     */
	    private CallDialerDatabase openDatabase() throws SQLException 
	    {
	        database = dbHelper.getWritableDatabase();
	        return this;
	    }
	    
	    
	    

	    
	    /**
	     * Adds one new row per ContactDetail inside a single transaction, so either every row
	     * commits or, if an exception escapes the loop, none do. A row whose phone_id already
	     * exists is rejected by the primary key, and SQLiteDatabase.insert reports that by
	     * returning -1 rather than throwing, so the loop goes on with the rest. A null phone_id
	     * lets SQLite assign the next id.
	     */
	    public void insertCallRecords(ArrayList<ContactDetail> mData)throws SQLException 
		 {
			 this.openDatabase();
			
			 // Grouping the inserts in one transaction also avoids a separate commit per row.
			 database.beginTransaction();
		        try {
		        	
		        	
		            
		            // One ContentValues is reused; every key is put again for each item, so no
		            // value from an earlier row carries into the next.
		            ContentValues values = new ContentValues();
		            
		            for (ContactDetail item : mData) {
		            	
		            		values.put("address", item.getAddress());
				            values.put("age", item.getAge());
				            values.put("company", item.getCompany());
				            values.put("feedback_id", item.getFeedbackId());
				            values.put("call_feedback_heading", item.getFeedbackHeading());
				            values.put("feedback_desc", item.getFeedbackDesc());
				            values.put("phone_id", item.getPhoneId());
				            values.put("notes", item.getNotes());
				            values.put("input_notes", item.getInputNotes());
				            values.put("isSchduled", item.getIsScheduled());
				            values.put("marital", item.getMarital());
				            values.put("name", item.getName());
				            values.put("number", item.getNumber());
				            values.put("reason", item.getReason());
				            // The stored status decides which queries see the row; for example,
				            // '0' makes it pending for getNextContact.
				            values.put("status", item.getStatus());
				            values.put("title", item.getTitle());
				            values.put("email", item.getEmail());
				            values.put("zip", item.getZip());
				            values.put("pitched", item.getAcademyProductPitched());
				            values.put("campaginname", item.getCampaignName());
				            values.put("collge", item.getCollege());
				            values.put("education", item.getEducationBackground());
				            values.put("intrstjob",item.getInterestedJobIn());
				            values.put("linkedInProfileLink", item.getLinkedInProfileLink());
				            values.put("MemberName", item.getMemberName());
				            values.put("OrganisationName", item.getOrganisationName());
				            values.put("Timestamp", item.getTimestamp());
				            
				            
				            database.insert("CallDialertable", null, values);
			            
					}
		            
		            // Without this mark, endTransaction in the finally block rolls every insert
		            // back.
		            database.setTransactionSuccessful();
		        } 
		        finally {
		            database.endTransaction();
		        }
		        
		        
		        // Skipped if an exception escapes the try, since the finally block only ends the
		        // transaction.
		        this.closeDatabase();
				 
		}
	    
	    
	    /**
	     * Each entry is stored with an empty comment and extrastatus '0'; getExtraNumbers later
	     * finds these rows by the same phone_id.
	     */
	    public void insertExtraNumbers(ArrayList<ContactEntry> mData)throws SQLException 
		 {
			 this.openDatabase();
			
			 database.beginTransaction();
		        try {
		        	
		        	
		            
		            ContentValues values = new ContentValues();
		            
		            for (ContactEntry item : mData) {
		            	
		            	
				            values.put("phone_id", item.getPhoneId());
				            values.put("extravalue", item.getExtraValue());
				            values.put("extracmmnt", "");
				            values.put("extrastatus", "0");
				            
				            
				            database.insert("extranumber", null, values);
				            
			            
					}
		            
		            database.setTransactionSuccessful();
		        } 
		        finally {
		            database.endTransaction();
		        }
		        
		        
		        this.closeDatabase();
				 
		}
	    
	    
	    /**
	     * Counts only status '1' rows, so 'unintrupt' rows that getCallsByType("history") lists
	     * are not included. Returns 0 when nothing matches.
	     */
	    public int countHistoryCalls() throws SQLException {
			
			int mCount = 0;
			 this.openDatabase();
			 
			 Cursor c =  database.rawQuery("SELECT * FROM CallDialertable WHERE status= '1' ", null);
			 
			    if (c != null && c.getCount() > 0) {
			    	
			    	 c.moveToFirst();
			    	 mCount = c.getCount();
			    }
			    
			    c.close();
				
		      closeDatabase();
		      
		      return mCount;
			
		}

	    
	    
	    /**
	     * Deleting with a null where clause removes every row, but SQLite keeps the AUTOINCREMENT
	     * counters, so ids assigned afterwards continue above the old ones. Only a failure on the
	     * main table reaches the caller.
	     */
	    public void deleteAllData() throws SQLException {
	        
	    	this.openDatabase();
	    	
	    	database.delete("CallDialertable", null, null);
	    	
	        try{
	        	// If clearing notifications fails, the extranumber delete is skipped as well and
	        	// the error is dropped.
	        	database.delete("notifications", null, null);
		    	database.delete("extranumber", null, null);
	        }catch(Exception e){}

	        this.closeDatabase();
	        
	    }
	    
	    
	    /**
	     * Counts every row, whatever its status.
	     */
	    public int countAllCalls() throws SQLException {
			
			int mCount = 0;
			 this.openDatabase();
			 
			 Cursor c =  database.rawQuery("SELECT * FROM CallDialertable", null);
			 
			    if (c != null && c.getCount() > 0) {
			    	
			    	 c.moveToFirst();
			    	 mCount = c.getCount();
			    }
			    
			    c.close();
				
		      closeDatabase();
		      
		      return mCount;
			
		}
	

	    /**
	     * Maps dataType to a status filter: "history" gives '1' or 'unintrupt', "list" gives '0'
	     * or 'skip', and "temp" and "unintrupt" each give that one status. ORDER BY status
	     * compares text, so '0' rows come before 'skip' rows and '1' before 'unintrupt', because
	     * digits sort below letters.
	     */
	    public ArrayList<CallRecord> getCallsByType(String dataType) throws SQLException {

	    	this.openDatabase();
	    	ArrayList<CallRecord> callRecords = new ArrayList<CallRecord>();

	    	try{

	    		String query = "";

	    		// A null dataType throws here, inside the try, and so takes the catch path below.
	    		if(dataType.equals("history")){
	    			query = "SELECT * FROM CallDialertable WHERE status= '1' OR status= 'unintrupt' ORDER BY status";
	    		}else if(dataType.equals("list")){
	    			query = "SELECT * FROM CallDialertable WHERE status= '0' OR status= 'skip' ORDER BY status";
	    		}else if(dataType.equals("temp")){
	    			query = "SELECT * FROM CallDialertable WHERE status= 'temp' ORDER BY status";
	    		}else if(dataType.equals("unintrupt")){
	    			query = "SELECT * FROM CallDialertable WHERE status= 'unintrupt' ORDER BY status";
	    		}

	    		Cursor cursor =  database.rawQuery(query, null);

	    		if ((cursor != null) && (cursor.getCount() > 0) && (cursor.isAfterLast() == false)) {
	    			// A fresh cursor sits before the first row, so the first moveToNext lands on
	    			// row one.
	    			while (cursor.moveToNext()) {

	    				// getColumnIndex gives -1 for a column that is absent, and getString(-1)
	    				// throws, which also leads to the catch below.
	    				callRecords.add(new CallRecord(

	    						cursor.getString(cursor.getColumnIndex("phone_id")),
	    						cursor.getString(cursor.getColumnIndex("number")),
	    						cursor.getString(cursor.getColumnIndex("name")),
	    						cursor.getString(cursor.getColumnIndex("status")),
	    						cursor.getString(cursor.getColumnIndex("feedback_id")),
	    						cursor.getString(cursor.getColumnIndex("call_feedback_heading")),
	    						cursor.getString(cursor.getColumnIndex("feedback_desc")),
	    						cursor.getString(cursor.getColumnIndex("notes")),
	    						cursor.getString(cursor.getColumnIndex("input_notes")),
	    						cursor.getString(cursor.getColumnIndex("endtime")),
	    						cursor.getString(cursor.getColumnIndex("strtime")),
	    						cursor.getString(cursor.getColumnIndex("endtime")),
	    						cursor.getString(cursor.getColumnIndex("duation_")),
	    						cursor.getString(cursor.getColumnIndex("sch_head")),
	    						cursor.getString(cursor.getColumnIndex("sch_time")),
	    						cursor.getString(cursor.getColumnIndex("isSchduled")),
	    						cursor.getString(cursor.getColumnIndex("dndvalue")),
	    						cursor.getString(cursor.getColumnIndex("email")),
	    						cursor.getString(cursor.getColumnIndex("pitched")),
	    						cursor.getString(cursor.getColumnIndex("campaginname")),
	    						cursor.getString(cursor.getColumnIndex("collge")),
	    						cursor.getString(cursor.getColumnIndex("education")),
	    						cursor.getString(cursor.getColumnIndex("intrstjob")),
	    						cursor.getString(cursor.getColumnIndex("linkedInProfileLink")),
	    						cursor.getString(cursor.getColumnIndex("MemberName")),
	    						cursor.getString(cursor.getColumnIndex("OrganisationName")),
	    						cursor.getString(cursor.getColumnIndex("Timestamp"))

	    						));


	    			}
	    		}

	    		cursor.close();

	    	} catch(Exception ex){

	    		// On API 19 and above, clearApplicationUserData erases all of the app's stored
	    		// data, this database included, before the toast; on older versions the exception
	    		// is dropped without a trace.
	    		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    		if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
	    			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();

	    			Toast.makeText(context, "Database not initialized, Launch your app again", Toast.LENGTH_SHORT).show();
	    		}
	    	}

	    	// Runs after the catch too, and the method returns whatever rows were added before the
	    	// failure.
	    	this.closeDatabase();

	    	return callRecords;

	    }
	    
	    
		/**
		 * Returns the first pending row as a raw map whose keys differ from the column names in
		 * places, such as number_id for phone_id and isRescheduled for isSchduled. LIMIT 1 means
		 * the loop runs at most once; '0' rows sort before 'skip' rows, and which of several
		 * equal-status rows comes first is left to SQLite. An empty map means nothing is pending.
		 */
		public HashMap getNextContact() throws SQLException 
		{
			
			this.openDatabase();
			
			HashMap contactItem = new HashMap();
			
			String query = "SELECT * FROM CallDialertable WHERE status= '0' OR status= 'skip' ORDER BY status LIMIT 1 ";
			
			Cursor cursor =  database.rawQuery(query, null);
			
			if ((cursor != null) && (cursor.getCount() > 0) ) {
	                while (cursor.moveToNext()) 
	                {
	                	
	                	contactItem.put("number", cursor.getString(cursor.getColumnIndex("number")));
	                	contactItem.put("name", cursor.getString(cursor.getColumnIndex("name")));
		                contactItem.put("number_id", cursor.getString(cursor.getColumnIndex("phone_id")));
		                contactItem.put("address", cursor.getString(cursor.getColumnIndex("address")));
		                contactItem.put("age", cursor.getString(cursor.getColumnIndex("age")));
		                contactItem.put("company", cursor.getString(cursor.getColumnIndex("company")));
		                contactItem.put("email", cursor.getString(cursor.getColumnIndex("email")));
		                contactItem.put("feedback_id", cursor.getString(cursor.getColumnIndex("feedback_id")));
		                contactItem.put("feedback_head", cursor.getString(cursor.getColumnIndex("call_feedback_heading")));
		                contactItem.put("feedback_desc", cursor.getString(cursor.getColumnIndex("feedback_desc")));
		                contactItem.put("inputNotes", cursor.getString(cursor.getColumnIndex("input_notes")));
		                contactItem.put("isRescheduled", cursor.getString(cursor.getColumnIndex("isSchduled")));
		                contactItem.put("maritalStatus", cursor.getString(cursor.getColumnIndex("marital")));
		                contactItem.put("notes", cursor.getString(cursor.getColumnIndex("notes")));
		                contactItem.put("reason", cursor.getString(cursor.getColumnIndex("reason")));
		                contactItem.put("status", cursor.getString(cursor.getColumnIndex("status")));
		                contactItem.put("title", cursor.getString(cursor.getColumnIndex("title")));
		                contactItem.put("zip", cursor.getString(cursor.getColumnIndex("zip")));
		                
		               
	                }
	        }
			
			
			
			cursor.close();
			
	      closeDatabase();
	      
	      return contactItem;
			
		}
		
		
		/**
		 * Reads every notification in the order SQLite returns them; the id argument here is
		 * always "" and noti_id is not read.
		 */
		public ArrayList<NotificationItem> getNotifications() throws SQLException 
		{
			
			this.openDatabase();
			
			ArrayList<NotificationItem> notificationArray = new ArrayList<NotificationItem>();
			
			String query = "SELECT * FROM notifications";
			
			Cursor cursor =  database.rawQuery(query, null);
			
			if ((cursor != null) && (cursor.getCount() > 0) ) {
	                while (cursor.moveToNext()) 
	                {
	                	
	                	notificationArray.add(new NotificationItem("",
	                			
	                			
		                		cursor.getString(cursor.getColumnIndex("noti_title")),
		                		cursor.getString(cursor.getColumnIndex("noti_desc")),
		                		cursor.getString(cursor.getColumnIndex("noti_img")),
		                		cursor.getString(cursor.getColumnIndex("noti_link")),
		                		cursor.getString(cursor.getColumnIndex("noti_date"))
	                			));
	                	
		               
	                }
	        }
			
			cursor.close();
			
	      closeDatabase();
	      
	      return notificationArray;
			
		}
		
		
		
	
		
		
		 /**
		  * Builds a ContactDetail from a row whose number column equals the argument, or returns
		  * null when none matches or the lookup fails. If several rows share the number, the loop
		  * overwrites contact each time, so the last one read is returned. String.valueOf turns a
		  * null number into the text "null", which matches only a row storing that text.
		  */
		 public ContactDetail getCallRecordByNumber(String number) throws SQLException 
		 {
			 
			 this.openDatabase();
			 ContactDetail contact = null;

				try{

					String recTable = "CallDialertable";

					// Bound as a parameter so the number cannot alter the query
					Cursor wallResult = database.rawQuery("SELECT * FROM " + recTable
							+ " WHERE number= ?", new String[]{String.valueOf(number)});

					if ((wallResult != null) && (wallResult.getCount() > 0)) {

						while (wallResult.moveToNext()) {

							contact = new ContactDetail(

									wallResult.getString(wallResult.getColumnIndex("address")),
									wallResult.getString(wallResult.getColumnIndex("age")),
									wallResult.getString(wallResult.getColumnIndex("company")),
									wallResult.getString(wallResult.getColumnIndex("email")),
									wallResult.getString(wallResult.getColumnIndex("feedback_id")),
									wallResult.getString(wallResult.getColumnIndex("feedback_desc")),
									wallResult.getString(wallResult.getColumnIndex("call_feedback_heading")),
									wallResult.getString(wallResult.getColumnIndex("phone_id")),
									wallResult.getString(wallResult.getColumnIndex("input_notes")),
									wallResult.getString(wallResult.getColumnIndex("isSchduled")),
									wallResult.getString(wallResult.getColumnIndex("marital")),
									wallResult.getString(wallResult.getColumnIndex("name")),
									wallResult.getString(wallResult.getColumnIndex("notes")),
									wallResult.getString(wallResult.getColumnIndex("number")),
									wallResult.getString(wallResult.getColumnIndex("reason")),
									wallResult.getString(wallResult.getColumnIndex("status")),
									wallResult.getString(wallResult.getColumnIndex("title")),
									wallResult.getString(wallResult.getColumnIndex("zip")),
									null,
									wallResult.getString(wallResult.getColumnIndex("pitched")),
									wallResult.getString(wallResult.getColumnIndex("campaginname")),
									wallResult.getString(wallResult.getColumnIndex("collge")),
									wallResult.getString(wallResult.getColumnIndex("education")),
									wallResult.getString(wallResult.getColumnIndex("intrstjob")),
									wallResult.getString(wallResult.getColumnIndex("linkedInProfileLink")),
									wallResult.getString(wallResult.getColumnIndex("MemberName")),
									wallResult.getString(wallResult.getColumnIndex("OrganisationName")),
									wallResult.getString(wallResult.getColumnIndex("Timestamp"))

									);

						}

					}
					
					wallResult.close();
					
				      // Sits inside the try, so it is skipped when an exception reaches the catch.
				      closeDatabase();
				}catch (Exception ex) {
					
					int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    		if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
		    			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();

		    			Toast.makeText(context, "Database not initialized, Launch your app again", Toast.LENGTH_SHORT).show();
		    		}
					
				}

	      
				return contact;

			
		}
		 
		 
		 
		 
		 
		 /**
		  * Lists the extra numbers stored under phoneID. An empty id returns an empty list without
		  * opening the database, and a null id throws at equals so the catch returns the same
		  * empty list. Any other failure is swallowed, returning the entries read so far.
		  */
		 public ArrayList<ContactEntry> getExtraNumbers(String phoneID) throws SQLException 
		 {
			 
			 
			 
			 ArrayList<ContactEntry> othernumbers = new ArrayList<ContactEntry>();
			 
			 try{

					if(phoneID.equals("")){
						
						return othernumbers;
						
					}
					
					this.openDatabase();
					
					String query = "SELECT * FROM extranumber WHERE phone_id= ?";
					
					Cursor cursor =  database.rawQuery(query, new String[]{phoneID});
					
					if ((cursor != null) && (cursor.getCount() > 0) ) {
			                while (cursor.moveToNext()) 
			                {
				                
			                	othernumbers.add(new ContactEntry(
			                			
			                			
			                			cursor.getString(cursor.getColumnIndex("phone_id")),
				                		cursor.getString(cursor.getColumnIndex("extravalue")),
				                		cursor.getString(cursor.getColumnIndex("extrastatus")),
				                		cursor.getString(cursor.getColumnIndex("extracmmnt"))
			                			));
			                	
		                	
				               
			                }
			        }
					
					
					
					cursor.close();
					
			      closeDatabase();
			      
			  
					
				}catch (Exception ex) {
					
				}
			 
			 return othernumbers;
			 
		 }
		 
		 
		 

		/**
		 * Uses the same '0' or 'skip' filter as getNextContact and getCallsByType("list"), so a
		 * result of 0 matches an empty map from getNextContact.
		 */
		public int countPendingCalls() throws SQLException {
			
			int mCount = 0;
			 this.openDatabase();
			 
			 Cursor c =  database.rawQuery("SELECT * FROM CallDialertable WHERE status= '0' OR status= 'skip' ", null);
			 
			    if (c != null && c.getCount()> 0) {
			    	
			    	 c.moveToFirst();
			    	 mCount = c.getCount();
			    
			    }
			    
			    c.close();
				
		      closeDatabase();
		      
		      return mCount;
			
		}
		
		
		/**
		 * Counts rows with isSchduled '1' regardless of status, so a row can be both scheduled and
		 * in history.
		 */
		public int countScheduledCalls() throws SQLException {
			
			int mCount = 0;
			 this.openDatabase();
			 
			 Cursor c =  database.rawQuery("SELECT * FROM CallDialertable WHERE isSchduled= '1'", null);
			 
			    if (c != null && c.getCount()> 0) {
			    	
			    	 c.moveToFirst();
			    	 mCount = c.getCount();
			    	 
			    
			    }
			    
			    c.close();
				
		      closeDatabase();
		      
		      return mCount;
			
		}
		

		 
		 
		 
		 /**
		  * Stores one notification; failures are printed or swallowed, so the caller cannot tell
		  * whether the row was written.
		  */
		 public void insertNotification(String title, String description, String image, String link, String date) 
		 {
			 
			 
			 try{
				 
				 this.openDatabase();
			 
			 ContentValues values = new ContentValues();
			 
			 values.put("noti_title", title);
			 values.put("noti_desc", description);
			 values.put("noti_img", image);
			 values.put("noti_link", link);
			 values.put("noti_date", date);
			 
			 
			 try{
				 
				 // insertOrThrow, unlike insert, raises on a failed insert, and the inner catch
				 // prints it before the database is closed.
				 database.insertOrThrow("notifications", null, values);
				 
			 }catch (Exception e) {
				 
				 e.printStackTrace();
			}
			 
			 this.closeDatabase();
			 
			 }catch(Exception ex){}
			 
		 }
		 
		 
		    
		    /**
		     * Overwrites the listed columns of the row whose phone_id equals pid, and a null
		     * argument stores NULL in its column. pid is bound as text, but phone_id has INTEGER
		     * affinity, so SQLite converts "42" to 42 before comparing and the row with id 42
		     * matches. No matching row means zero rows change, and nothing signals it.
		     */
		    public void updateCallRecord(String pid, String mStatus, String startTime, String endTime, String timeOfCall, 
		    		String feedBackID, String feedBackHead, String feedbackDesc, String inputNotes, String isReschedule, 
		    		
		    		String reschedTime, String rescheduleHead, String dndValue, String pitched, String campaignName, String college, 
		    		String education, String interestedJobIn, String linkedInProfileLink, String memberName, String organisationName, String timeStamp  ){




		    	try{

		    		this.openDatabase();




		    		ContentValues values = new ContentValues();
		    		// Writes the id back unchanged, since it is also the row being matched.
		    		values.put("phone_id", pid);
		    		values.put("status", mStatus);
		    		values.put("strtime", startTime);
		    		values.put("endtime", endTime);
		    		values.put("duation_", timeOfCall);
		    		values.put("call_feedback_heading", feedBackHead);
		    		values.put("feedback_desc", feedbackDesc);
		    		values.put("feedback_id", feedBackID);
		    		values.put("input_notes", inputNotes);
		    		values.put("isSchduled", isReschedule);
		    		values.put("sch_time", reschedTime);
		    		values.put("sch_head", rescheduleHead);
		    		values.put("dndvalue", dndValue);
		    		values.put("pitched", pitched);
		    		values.put("campaginname", campaignName);
		    		values.put("collge", college);
		    		values.put("education",education);
		    		values.put("intrstjob",interestedJobIn);
		    		values.put("linkedInProfileLink", linkedInProfileLink);
		    		values.put("MemberName", memberName);
		    		values.put("OrganisationName", organisationName);
		    		values.put("Timestamp", timeStamp);




		    		database.update("CallDialertable", values, "phone_id = ?",
		    				new String[]{pid});

		    		this.closeDatabase();

		    	}catch (Exception e) {
		    		
		    		// Same failure path as getCallsByType: on API 19 and above all app data is
		    		// cleared.
		    		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		    		if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
		    		     ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();

		    		     Toast.makeText(context, "Database not initialized, Launch your app again", Toast.LENGTH_SHORT).show();
		    		}
				}

		    }
		
		
		


	 
	 
	 
	 // ============================Database Helper==================================================
	
	 private class DatabaseHelper extends SQLiteOpenHelper 
	    {
	        
	 	   /**
	 	    * Version 1; raising it would call onUpgrade, which is empty, so existing installs
	 	    * would keep their current tables.
	 	    */
	 	   public DatabaseHelper(Context context) {
	 	       super(context, "dialer_master.db", null, 1);
	 	   }
	 	   
	 	   /**
	 	    * Runs once, when getWritableDatabase finds no file. All data columns are TEXT, so
	 	    * status and isSchduled hold strings such as '0', '1' and 'skip'.
	 	    */
	 	   @Override
	 	    public void onCreate(SQLiteDatabase db) {

	 	        // Create the Main Table
	 	        db.execSQL("CREATE TABLE CallDialertable( "+
	 	        		"phone_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
	 	        		"number TEXT , "+
	 	        		"name TEXT , "+
	 	        		"notes TEXT , "+
	 	        		"status TEXT, "+
	 	        		"strtime TEXT, "+
	 	        		"endtime TEXT, "+
	 	        		"duation_ TEXT, "+
	 	        		"feedback_id TEXT, "+
	 	        		"call_feedback_heading TEXT, "+
	 	        		"feedback_desc TEXT, "+
	 	        		"reason TEXT, "+
	 	        		
	 	        		"address TEXT, "+
	 	        		"age TEXT, "+
	 	        		"company TEXT, "+
	 	        		"email TEXT, "+
	 	        		"marital TEXT, "+
	 	        		"title TEXT, "+
	 	        		"zip TEXT, "+
	 	        		"input_notes TEXT, "+
	 	        		
	 	        		"dndvalue TEXT, "+
	 	                "sch_time TEXT, "+
	 	        		"sch_head TEXT, "+
	 	        		"pitched TEXT, "+
	 	        		"campaginname TEXT, "+
	 	        		"collge TEXT, "+
	 	        		"education TEXT, "+
	 	        		"intrstjob TEXT, "+
	 	        		"linkedInProfileLink TEXT, "+
	 	        		"MemberName TEXT, "+
	 	        		"OrganisationName TEXT, "+
	 	        		"Timestamp TEXT, "+
	 	        		
	 	        		"isSchduled TEXT  );");
	 	        
	 	        
	 	       db.execSQL("CREATE TABLE notifications( "+
	 	    		  
	 	    		  "noti_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
	 	    		  "noti_desc TEXT, "+
	 	    		  "noti_img TEXT, "+
	 	    		  "noti_link TEXT, "+
	 	    		  "noti_date TEXT, "+
	 	    		  "noti_read TEXT, "+
	 	    		  "noti_title TEXT  );");
	

	 	       // phone_id carries no foreign key; the link to CallDialertable exists only through
	 	       // the queries that match on it.
	 	       db.execSQL("CREATE TABLE extranumber( "+
	  	    		  "othr_id INTEGER PRIMARY KEY AUTOINCREMENT, "+

	  	    		  "phone_id INTEGER, "+
	  	    		  "extravalue TEXT, "+
	  	    		  "extrastatus TEXT, "+
	  	    		  "extracmmnt TEXT  );");

	 	       
	 	    }
	 	   
	 	   /**
	 	    * Left empty, so any version change leaves the schema as onCreate made it.
	 	    */
	 	   @Override
	        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	        {
	        } 
	        
	       
	    }
}
