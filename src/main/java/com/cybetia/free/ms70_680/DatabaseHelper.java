/*
 * Binds the library database helper to this app's question asset, so createDataBase copies that
 * file instead of the library's default asset.
 */
package com.cybetia.free.ms70_680;

import android.content.Context;

/**
 * Opens the question database, which createDataBase copies from the shipped asset
 * DBValues.Database_Filename the first time.
 */
public class DatabaseHelper extends com.zalrira.libs.DatabaseHelper {

	public DatabaseHelper(Context context, String name, int version) {
		super(context, name, version, DBValues.Database_Filename);
	}
}
