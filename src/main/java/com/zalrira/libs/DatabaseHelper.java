/*
 * Wraps SQLiteOpenHelper for one named database file and a prepacked copy of it in the assets.
 * createDataBase must run before the helper first opens the database: once SQLiteOpenHelper has
 * made an empty file and run onCreate, the existence check finds a file and skips the copy.
 */
package com.zalrira.libs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database file named at construction. A new, empty database gets the Quotes and Config
 * tables; createDataBase instead copies a shipped asset database into place, once.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context myContext;
	private final String databaseName;
	private final String assetName;

	public DatabaseHelper(Context context, String name, int version) {
		// Without an asset name, the library's default asset is used.
		this(context, name, version, DBVals.MAIN_DATABASE_INPUT_FILE_NAME);
	}

	/**
	 * name is both the file SQLiteOpenHelper opens and the file createDataBase checks and writes.
	 */
	protected DatabaseHelper(Context context, String name, int version, String assetFileName) {
		super(context, name, null, version);
		myContext = context;
		databaseName = name;
		assetName = assetFileName;
	}

	public boolean isDataBaseExist(Context cx) {
		return cx.getDatabasePath(databaseName).exists();
	}

	/**
	 * Copies the asset to the database file where the host opens it. An existing database is
	 * kept as it is.
	 */
	public void createDataBase() throws IOException {
		if (isDataBaseExist(myContext)) {
			return;
		}
		File target = myContext.getDatabasePath(databaseName);
		// The databases directory may not exist until some database has been opened, and
		// FileOutputStream fails without it.
		target.getParentFile().mkdirs();

		InputStream in = myContext.getAssets().open(assetName);
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buffer = new byte[4096];
			int length;
			// read returns -1 at the end of the asset; chunks of up to 4096 bytes are written as
			// they arrive.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DBVals.DATABASE_CREATE_TABLE_QUOTES);
		db.execSQL(DBVals.DATABASE_CREATE_TABLE_CONFIG);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
