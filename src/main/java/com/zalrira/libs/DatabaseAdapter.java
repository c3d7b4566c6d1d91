/*
 * Wraps the Quotes table of a SQLite database. The constructor builds a DatabaseHelper for the
 * main file and version, open() stores the writable database in db, and the insert, update and
 * query methods all work on that handle, so open() must come first. Quote models are turned into
 * column values field by field, leaving null strings out and writing a null Active or Premium as
 * 0. The three batch writers differ in strategy: InsertOrUpdate looks each row up by ServerId,
 * InsertInitial always inserts, and HelperInsertInitial reuses one InsertHelper; each returns true
 * only when every model was written.
 */
package com.zalrira.libs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseAdapter {

	private final String TAG = "DatabaseAdapter";
	/**
	 * Null until open() runs; it is assigned only there.
	 */
	private SQLiteDatabase db;
	private DatabaseHelper DBHelper;
	private final Context context;

	public DatabaseAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context, DBVals.MAIN_DATABASE_FILE_NAME, DBVals.MAIN_DATABASE_VERSION);
	}

	/**
	 * Returns this so a caller can chain open() onto the constructor; a SQLException from getting
	 * the database propagates to the caller.
	 */
	public DatabaseAdapter open() throws SQLException
	{
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public boolean DoesDBExist(Context cx){
		return DBHelper.isDataBaseExist(cx);
	}

	/**
	 * Any exception from createDataBase is only logged, so the caller gets no sign of failure.
	 */
	public void setupFirstDB(){
		try {
			DBHelper.createDataBase();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	public void close()
	{
		DBHelper.close();
	}

	/**
	 * Upserts each model keyed on ServerId and returns true only when inserts plus updates equal
	 * the list size; a null or empty list returns false. Favorite, Rating and ViewDate are never
	 * written here, so an update keeps their stored values and an insert leaves them null.
	 * Example: three models where two insert and one update matches no row give 2 + 0, which is
	 * not 3, so the result is false.
	 */
	public boolean InsertOrUpdate(ArrayList<QuoteModel> al){
		boolean isValid = false;
		int inserts = 0, updates = 0, errors = 0;

		if(al != null && al.size() > 0){

			for(int i = 0 ; i < al.size(); i++){
				QuoteModel qm = al.get(i);

				// A null string field is left out of args, so on update it keeps the stored value
				// instead of being cleared.
				ContentValues args = new ContentValues();
				if(qm.ServerId != null){
					args.put(DBVals.KEY_QUOTES_SERVERID, qm.ServerId);
				}
				if(qm.DisplayId != null){
					args.put(DBVals.KEY_QUOTES_DISPLAYID, qm.DisplayId);
				}
				if(qm.Quote != null){
					args.put(DBVals.KEY_QUOTES_QUOTE, qm.Quote);
				}
				if(qm.Reference != null){
					args.put(DBVals.KEY_QUOTES_REFERENCE, qm.Reference);
				}
				if(qm.ImageName != null){
					args.put(DBVals.KEY_QUOTES_IMAGENAME, qm.ImageName);
				}
				if(qm.Url != null){
					args.put(DBVals.KEY_QUOTES_URL, qm.Url);
				}
				if(qm.CreatedBy != null){
					args.put(DBVals.KEY_QUOTES_CREATEDBY, qm.CreatedBy);
				}
				if(qm.CreatedDate != null){
					args.put(DBVals.KEY_QUOTES_CREATEDDATE, qm.CreatedDate);
				}
				// Active and Premium are always written, as 1 for true and 0 for false or null.
				if(qm.Active != null){
					if(qm.Active){
						args.put(DBVals.KEY_QUOTES_ACTIVE, 1);
					}else{
						args.put(DBVals.KEY_QUOTES_ACTIVE, 0);
					}
				}else{
					args.put(DBVals.KEY_QUOTES_ACTIVE, 0);
				}
				if(qm.Premium != null){
					if(qm.Premium){
						args.put(DBVals.KEY_QUOTES_PREMIUM, 1);
					}else{
						args.put(DBVals.KEY_QUOTES_PREMIUM, 0);
					}
				}else{
					args.put(DBVals.KEY_QUOTES_PREMIUM, 0);
				}

				// Check if the entry already exists; If Yes Update, if No Insert
				boolean hasRecords = false;
				try{
					// String.valueOf turns a null ServerId into the text "null", which is what the
					// lookup then matches.
					Cursor c = db.query(DBVals.DATABASE_TABLE_QUOTES, new String[]{DBVals.KEY_QUOTES_ID, DBVals.KEY_QUOTES_SERVERID}, DBVals.KEY_QUOTES_SERVERID + "=?", new String[]{String.valueOf(qm.ServerId)}, null, null, null, null);
					if(c != null && c.getCount() > 0)
						hasRecords = true;

					c.close();
				}catch(SQLException e){
					// If the lookup throws, hasRecords stays false and the model falls through to
					// an insert.
					Log.e(TAG, "There was a SQLException: " + e.getMessage());
					Log.e(TAG, "SQLExcpetion: " + e.getStackTrace());
				}catch(Exception se){
					Log.e(TAG, "There was a SQLException: " + se.getMessage());
					Log.e(TAG, "SQLExcpetion: " + se.getStackTrace());
				}

				if(hasRecords){
					try{
						// Updates every row sharing this ServerId but counts one update; zero
						// matched rows count neither as an update nor as an error, which still
						// makes the batch result false.
						int rowsAffected = db.update(DBVals.DATABASE_TABLE_QUOTES, args, DBVals.KEY_QUOTES_SERVERID + "= ?", new String[]{String.valueOf(qm.ServerId)});
						if(rowsAffected > 0){
							updates++;
						}
					}catch(Exception ex){
						errors++;
						Log.e(TAG, "There was an error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ex.getMessage());
						Log.e(TAG, "Detailed error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ex.getStackTrace());
					}
				}else{
					try{
						long id = db.insert(DBVals.DATABASE_TABLE_QUOTES, null, args);
						// insert returns -1 on failure without throwing; that is not counted as an
						// error but still leaves inserts short of the list size.
						if(id > 0){
							inserts++;
						}
					}catch(Exception ee){
						errors++;
						Log.e(TAG, "There was an error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ee.getMessage());
						Log.e(TAG, "Detailed error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ee.getStackTrace());
					}
				}

			}
			isValid = (inserts + updates == al.size());
		}

		if(Cons.RELEASE_MODE == Enums.ReleaseMode.DEBUG_MODE){
			Log.d(TAG, "InsertOrUpdate: Inserts: " + inserts + "; Updates: " + updates + "; Errors: " + errors);
		}

		return isValid;
	}

	/**
	 * Bulk insert through an InsertHelper, with database locking disabled
	 * while the rows are written.
	 */
	public boolean HelperInsertInitial(ArrayList<QuoteModel> al){
		boolean isValid = false;
		int inserts = 0, updates = 0, errors = 0;
		// The helper is built and closed even for a null or empty list; each column index is
		// resolved once here and reused for every row.
		final DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(db, DBVals.DATABASE_TABLE_QUOTES);

		final int _serverid = ih.getColumnIndex(DBVals.KEY_QUOTES_SERVERID);
		final int _displayid = ih.getColumnIndex(DBVals.KEY_QUOTES_DISPLAYID);
		final int _quote = ih.getColumnIndex(DBVals.KEY_QUOTES_QUOTE);
		final int _reference = ih.getColumnIndex(DBVals.KEY_QUOTES_REFERENCE);
		final int _imagename = ih.getColumnIndex(DBVals.KEY_QUOTES_IMAGENAME);
		final int _url = ih.getColumnIndex(DBVals.KEY_QUOTES_URL);
		final int _createdby = ih.getColumnIndex(DBVals.KEY_QUOTES_CREATEDBY);
		final int _createddate = ih.getColumnIndex(DBVals.KEY_QUOTES_CREATEDDATE);
		final int _active = ih.getColumnIndex(DBVals.KEY_QUOTES_ACTIVE);
		final int _premium = ih.getColumnIndex(DBVals.KEY_QUOTES_PREMIUM);

		if(al != null && al.size() > 0){
			try{
				db.setLockingEnabled(false);
				for(int i = 0 ; i < al.size(); i++){
					// Each row must begin with prepareForInsert before its values are bound and
					// execute runs.
					ih.prepareForInsert();
					QuoteModel qm = al.get(i);

					if(qm.ServerId != null){
						ih.bind(_serverid, qm.ServerId);
					}
					if(qm.DisplayId != null){
						ih.bind(_displayid, qm.DisplayId);
					}
					if(qm.Quote != null){
						ih.bind(_quote, qm.Quote);
					}
					if(qm.Reference != null){
						ih.bind(_reference, qm.Reference);
					}
					if(qm.ImageName != null){
						ih.bind(_imagename, qm.ImageName);
					}
					if(qm.Url != null){
						ih.bind(_url, qm.Url);
					}
					if(qm.CreatedBy != null){
						ih.bind(_createdby, qm.CreatedBy);
					}
					if(qm.CreatedDate != null){
						ih.bind(_createddate, qm.CreatedDate);
					}
					// Active and Premium are always bound, 1 for true and 0 for false or null, as
					// in InsertOrUpdate.
					if(qm.Active != null){
						if(qm.Active){
							ih.bind(_active, 1);
						}else{
							ih.bind(_active, 0);
						}
					}else{
						ih.bind(_active, 0);
					}
					if(qm.Premium != null){
						if(qm.Premium){
							ih.bind(_premium, 1);
						}else{
							ih.bind(_premium, 0);
						}
					}else{
						ih.bind(_premium, 0);
					}

					try{
						// A throwing execute is counted as an error; a returned id of 0 or less
						// just leaves inserts short.
						long id = ih.execute();
						if(id > 0){
							inserts++;
						}
					}catch(Exception ex){
						errors++;
						Log.e(TAG, "There was an error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ex.getMessage());
						Log.e(TAG, "Detailed error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ex.getStackTrace());
					}
				}
			}catch(Exception e0){
				// An exception from binding or reading the list lands here and stops the loop, so
				// later models are skipped and the result is false.
				Log.e(TAG, "There was an error: InsertOrUpdate(ArrayList<QuoteModel> al) " + e0.getMessage());
				Log.e(TAG, "Detailed error: InsertOrUpdate(ArrayList<QuoteModel> al) " + e0.getStackTrace());
			}finally{
				// Locking is turned back on whether or not the loop finished.
				db.setLockingEnabled(true);
			}
			// updates is never incremented in this method, so true means every model was inserted.
			isValid = (inserts + updates == al.size());
		}
		ih.close();

		if(Cons.RELEASE_MODE == Enums.ReleaseMode.DEBUG_MODE){
			Log.d(TAG, "InsertOrUpdate: Inserts: " + inserts + "; Updates: " + updates + "; Errors: " + errors);
		}

		return isValid;
	}

	/**
	 * Inserts every model with no ServerId lookup, so repeated calls with the same models add
	 * duplicate rows. Returns true only when every insert returned a positive id, and false for a
	 * null or empty list.
	 */
	public boolean InsertInitial(ArrayList<QuoteModel> al){
		boolean isValid = false;
		int inserts = 0, updates = 0, errors = 0;

		if(al != null && al.size() > 0){

			for(int i = 0 ; i < al.size(); i++){
				QuoteModel qm = al.get(i);

				ContentValues args = new ContentValues();
				if(qm.ServerId != null){
					args.put(DBVals.KEY_QUOTES_SERVERID, qm.ServerId);
				}
				if(qm.DisplayId != null){
					args.put(DBVals.KEY_QUOTES_DISPLAYID, qm.DisplayId);
				}
				if(qm.Quote != null){
					args.put(DBVals.KEY_QUOTES_QUOTE, qm.Quote);
				}
				if(qm.Reference != null){
					args.put(DBVals.KEY_QUOTES_REFERENCE, qm.Reference);
				}
				if(qm.ImageName != null){
					args.put(DBVals.KEY_QUOTES_IMAGENAME, qm.ImageName);
				}
				if(qm.Url != null){
					args.put(DBVals.KEY_QUOTES_URL, qm.Url);
				}
				if(qm.CreatedBy != null){
					args.put(DBVals.KEY_QUOTES_CREATEDBY, qm.CreatedBy);
				}
				if(qm.CreatedDate != null){
					args.put(DBVals.KEY_QUOTES_CREATEDDATE, qm.CreatedDate);
				}
				if(qm.Active != null){
					if(qm.Active){
						args.put(DBVals.KEY_QUOTES_ACTIVE, 1);
					}else{
						args.put(DBVals.KEY_QUOTES_ACTIVE, 0);
					}
				}else{
					args.put(DBVals.KEY_QUOTES_ACTIVE, 0);
				}
				if(qm.Premium != null){
					if(qm.Premium){
						args.put(DBVals.KEY_QUOTES_PREMIUM, 1);
					}else{
						args.put(DBVals.KEY_QUOTES_PREMIUM, 0);
					}
				}else{
					args.put(DBVals.KEY_QUOTES_PREMIUM, 0);
				}

				// No lookup for existing rows here; every entry is inserted
				boolean hasRecords = false;

				if(hasRecords){
					try{
						int rowsAffected = db.update(DBVals.DATABASE_TABLE_QUOTES, args, DBVals.KEY_QUOTES_SERVERID + "= ?", new String[]{String.valueOf(qm.ServerId)});
						if(rowsAffected > 0){
							updates++;
						}
					}catch(Exception ex){
						errors++;
						Log.e(TAG, "There was an error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ex.getMessage());
						Log.e(TAG, "Detailed error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ex.getStackTrace());
					}
				}else{
					try{
						long id = db.insert(DBVals.DATABASE_TABLE_QUOTES, null, args);
						if(id > 0){
							inserts++;
						}
					}catch(Exception ee){
						errors++;
						Log.e(TAG, "There was an error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ee.getMessage());
						Log.e(TAG, "Detailed error: InsertOrUpdate(ArrayList<QuoteModel> al) " + ee.getStackTrace());
					}
				}

			}
			isValid = (inserts + updates == al.size());
		}

		if(Cons.RELEASE_MODE == Enums.ReleaseMode.DEBUG_MODE){
			Log.d(TAG, "InsertOrUpdate: Inserts: " + inserts + "; Updates: " + updates + "; Errors: " + errors);
		}

		return isValid;
	}

	/**
	 * Sets Favorite to 1 or 0 on the row whose Id equals rowId and returns true when at least one
	 * row changed; an unknown rowId returns false.
	 */
	public boolean updateFavorite(long rowId, boolean favorite){
		int fav = 0; // False
		if(favorite)
			fav = 1; // True

		ContentValues args = new ContentValues();
		args.put(DBVals.KEY_QUOTES_FAVORITE, fav);

		return db.update(DBVals.DATABASE_TABLE_QUOTES, args, DBVals.KEY_QUOTES_ID + "=" + rowId, null) > 0;
	}

	/**
	 * Inserts one model with every column but ServerId set: null or empty strings become ""
	 * through CheckString, and Favorite starts false. Failures are logged, never thrown, and the
	 * new row id is logged only in debug mode.
	 */
	public void InsertQuote(QuoteModel quoteModel)
	{
		// Make sure that the model passed in is not null
		if(quoteModel!= null){
			try{
				ContentValues initialValues = new ContentValues();
				initialValues.put(DBVals.KEY_QUOTES_DISPLAYID, CheckString(quoteModel.DisplayId));
				initialValues.put(DBVals.KEY_QUOTES_QUOTE, CheckString(quoteModel.Quote));
				initialValues.put(DBVals.KEY_QUOTES_REFERENCE, CheckString(quoteModel.Reference));
				initialValues.put(DBVals.KEY_QUOTES_IMAGENAME, CheckString(quoteModel.ImageName));
				initialValues.put(DBVals.KEY_QUOTES_URL, CheckString(quoteModel.Url));
				initialValues.put(DBVals.KEY_QUOTES_FAVORITE, false); // A new record should always be inserted as false
				initialValues.put(DBVals.KEY_QUOTES_RATING, quoteModel.Rating);
				initialValues.put(DBVals.KEY_QUOTES_VIEWDATE, CheckString(quoteModel.ViewDate));
				initialValues.put(DBVals.KEY_QUOTES_CREATEDDATE, CheckString(quoteModel.CreatedDate));
				initialValues.put(DBVals.KEY_QUOTES_CREATEDBY, CheckString(quoteModel.CreatedBy));
				initialValues.put(DBVals.KEY_QUOTES_PREMIUM, quoteModel.Premium);
				initialValues.put(DBVals.KEY_QUOTES_ACTIVE, quoteModel.Active);

				// insert returns the new row id, or -1 if the row could not be written.
				long returnValue = db.insert(DBVals.DATABASE_TABLE_QUOTES, null, initialValues);

				if(Cons.RELEASE_MODE == Enums.ReleaseMode.DEBUG_MODE){
					if(returnValue == -1){
						Log.i(TAG, "There was an attempt to enter a record in the Quotes table, however, it failed. Error number: " + Long.toString(returnValue));
					}else{
						Log.i(TAG, "Record number '" + Long.toString(returnValue) + "' was successfully entered into the Quotes table.");
					}
				}
			}catch(SQLException e){
				Log.e(TAG, "There was an unexpected SQL Error (InsertQuote(QuoteModel quoteModel)): " + e.getMessage());
				Log.e(TAG, "Stack Trace: " + e.getStackTrace());
			}catch(Exception e){
				Log.e(TAG, "There was an unexpected Error (InsertQuote(QuoteModel quoteModel)): " + e.getMessage());
				Log.e(TAG, "Stack Trace: " + e.getStackTrace());
			}
		}else{
			Log.e(TAG, "The passed object (quoteModel) was null in function InsertQuote(QuoteModel quoteModel). The insert was not performed.");
		}
	}

	/**
	 * Runs a distinct select of every Quotes column with no filter or order. Returns null if the
	 * query throws, and the caller owns closing the returned cursor.
	 */
	public Cursor getAllQuotes()
	{
		Cursor cursor = null;
		try{
			cursor = db.query(true, DBVals.DATABASE_TABLE_QUOTES, new String[] {DBVals.KEY_QUOTES_ID,
					DBVals.KEY_QUOTES_SERVERID,
					DBVals.KEY_QUOTES_DISPLAYID,
					DBVals.KEY_QUOTES_QUOTE,
					DBVals.KEY_QUOTES_REFERENCE,
					DBVals.KEY_QUOTES_IMAGENAME,
					DBVals.KEY_QUOTES_URL,
					DBVals.KEY_QUOTES_RATING,
					DBVals.KEY_QUOTES_FAVORITE,
					DBVals.KEY_QUOTES_VIEWDATE,
					DBVals.KEY_QUOTES_CREATEDBY,
					DBVals.KEY_QUOTES_CREATEDDATE,
					DBVals.KEY_QUOTES_PREMIUM,
					DBVals.KEY_QUOTES_ACTIVE
			}, null, null, null, null, null, null);
		}catch(SQLException e){
			Log.e(TAG, "There was an unexpected SQL Error (getAllQuotes()): " + e.getMessage());
			Log.e(TAG, "Stack Trace: " + e.getStackTrace());
		}catch(Exception e){
			Log.e(TAG, "There was an unexpected Error (getAllQuotes()): " + e.getMessage());
			Log.e(TAG, "Stack Trace: " + e.getStackTrace());
		}

		return cursor;
	}

	/**
	 * Returns the input unchanged when it has at least one character and "" for null or empty
	 * input, so string columns written through it are never null.
	 */
	private String CheckString(String inString){
		String outString = "";
		if(inString != null){
			if(inString.length() > 0)
				outString = inString;
		}

		return outString;
	}
}
