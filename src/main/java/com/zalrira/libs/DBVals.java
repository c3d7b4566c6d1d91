/*
 * Holds the SQLite schema as string constants: file names and schema version, table names,
 * per-table column keys, and the create-table statements built from those keys. A column renamed
 * here changes both the DDL and every query in DatabaseAdapter that uses the key. The Quotes table
 * keeps booleans as integer columns and dates as text.
 */
package com.zalrira.libs;

public class DBVals {

    public static final String DATABASE_PATH = "/data/data/com.cybetia.free.ms70_680/databases/";
    public static final String MAIN_DATABASE_FILE_NAME = "quoteshoutdb.s3db";
    public static final String MAIN_DATABASE_INPUT_FILE_NAME = "quoteshoutdb2.s3db";
    /**
     * Passed with MAIN_DATABASE_FILE_NAME to the DatabaseHelper built in the DatabaseAdapter
     * constructor.
     */
    public static final Integer MAIN_DATABASE_VERSION = 2;

    /* Table Names */
    public static final String DATABASE_TABLE_QUOTES = "Quotes";
    public static final String DATABASE_TABLE_CONFIG = "Config";

    /* Field Keys */
	// Config Table
	public static final String KEY_CONFIG_ID = "Id";
	public static final String KEY_CONFIG_NAME = "Name";
	public static final String KEY_CONFIG_VALUE = "Value";

    // Quotes Table
    public static final String KEY_QUOTES_ID = "Id";
    /**
     * Not declared unique in the DDL; InsertOrUpdate matches existing rows on this column.
     */
    public static final String KEY_QUOTES_SERVERID = "ServerId";
    public static final String KEY_QUOTES_DISPLAYID = "DisplayId";
    public static final String KEY_QUOTES_QUOTE = "Quote";
    public static final String KEY_QUOTES_REFERENCE = "Reference";
    public static final String KEY_QUOTES_IMAGENAME = "ImageName";
    public static final String KEY_QUOTES_URL = "Url";
    /**
     * Favorite, Premium and Active hold 0 or 1; DatabaseAdapter converts booleans to these
     * integers.
     */
    public static final String KEY_QUOTES_FAVORITE = "Favorite";
    public static final String KEY_QUOTES_RATING = "Rating";
    public static final String KEY_QUOTES_VIEWDATE = "ViewDate";
    public static final String KEY_QUOTES_CREATEDBY = "CreatedBy";
    public static final String KEY_QUOTES_CREATEDDATE = "CreatedDate";
    public static final String KEY_QUOTES_PREMIUM = "Premium";
    public static final String KEY_QUOTES_ACTIVE = "Active";

    /* Table Creation Statements */
    public static final String DATABASE_CREATE_TABLE_QUOTES =
    		"create table " + DATABASE_TABLE_QUOTES + " ("
    		+ KEY_QUOTES_ID + " integer primary key autoincrement, "
    		+ KEY_QUOTES_SERVERID + " text,"
    		+ KEY_QUOTES_DISPLAYID + " text, "
    		+ KEY_QUOTES_QUOTE + " text, "
    		+ KEY_QUOTES_REFERENCE + " text, "
    		+ KEY_QUOTES_IMAGENAME + " text, "
    		+ KEY_QUOTES_URL + " text, "
    		+ KEY_QUOTES_FAVORITE + " integer, "
    		+ KEY_QUOTES_RATING + " integer, "
    		+ KEY_QUOTES_VIEWDATE + " text, "
    		+ KEY_QUOTES_CREATEDBY + " text, "
    		+ KEY_QUOTES_CREATEDDATE + " text, "
    		+ KEY_QUOTES_PREMIUM + " integer,"
    		+ KEY_QUOTES_ACTIVE + " integer);";

	/**
	 * Config rows are free-form Name/Value text pairs with no uniqueness constraint on Name.
	 */
	public static final String DATABASE_CREATE_TABLE_CONFIG =
			"create table " + DATABASE_TABLE_CONFIG + " ("
					+ KEY_CONFIG_ID + " integer primary key autoincrement, "
					+ KEY_CONFIG_NAME + " text, "
					+ KEY_CONFIG_VALUE + " text);";


}
