/*
 * Holds the fixed names the app uses for its SQLite store: the versioned database name, the file
 * name and its folder, and each table and column name. These are kept as private constants and
 * republished through public fields. Code elsewhere, such as EndActivity, reads the public fields
 * to look up cursor columns and to key intent bundles, so changing a string here changes every
 * query and bundle key that uses it. The class keeps no instance state.
 */
package com.cybetia.free.ms70_680;

public class DBValues {
	
	//static variables
	private static final int _DATABASE_VERSION = StaticValues.DBVersion;
	/**
	 * This is plain string concatenation, not zero padding: a version of 5 gives exammaindb_05 and
	 * a version of 12 gives exammaindb_012.
	 */
	private static final String _DATABASE_NAME = "exammaindb_0" + _DATABASE_VERSION;
	/**
	 * The folder is built from the app package name as /data/data/<package>/databases/, and the
	 * trailing slash lets a file name be appended directly.
	 */
	private static final String DB_PATH = "/data/data/" + StaticValues.AppPackageName + "/databases/" ;
	/**
	 * This and DB_NAME hold the same file name and are exposed separately as Database_Filename and
	 * DatabaseName, so changing one without the other makes those two public names disagree.
	 */
	private static final String DATABASE_FILE_NAME = "exammaindb.s3db";
	private static final String DB_NAME = "exammaindb.s3db";
	/**
	 * Every query that names a table through the public fields below depends on these strings
	 * matching the table names in the database file.
	 */
	private static final String _DATABASE_QUESTION_TABLE = "Questions" ;
	private static final String _DATABASE_ANSWER_TABLE = "Answers" ;
	private static final String _DATABASE_HISTORY_TABLE = "History";
	private static final String _DATABASE_POOLS_TABLE = "Pools";
	private static final String _DATABASE_QUESTIONTYPES_TABLE = "QuestionTypes";
	private static final String _DATABASE_CATEGORIES_TABLE = "Categories";
	private static final String _DATABASE_EXHIBITS_TABLE = "Exhibits";	
	private static final String _DATABASE_MAINSTATE_TABLE = "MainState";	
	
	
	//Questions columns
	private static final String _QUESTION_ID = "Id";
	/**
	 * A column name only means something together with its table: Id, Active, CreatedDate,
	 * CreatedBy and Explanation recur with the same string in several tables.
	 */
	private static final String _QUESTION_POOLID = "PoolId";
	private static final String _QUESTION_QUESTIONTYPEID = "QuestionTypeId";
	private static final String _QUESTION_CATEGORYID = "CategoryId";
	private static final String _QUESTION_EXHIBITID = "ExhibitId";
	private static final String _QUESTION_QUESTION = "Question";
	private static final String _QUESTION_EXPLANATION = "Explanation";
	private static final String _QUESTION_REFERENCE = "Reference";
	private static final String _QUESTION_COMMENT = "Comment";
	private static final String _QUESTION_ACTIVE = "Active";
	private static final String _QUESTION_CREATEDDATE = "CreatedDate";
	private static final String _QUESTION_CREATEDBY = "CreatedBy";
	private static final String _QUESTION_APPROVED = "Approved";
	private static final String _QUESTION_MARKED = "Marked";
	private static final String _QUESTION_DISPLAYID = "DisplayId";

	//answer columns
	private static final String _ANSWER_ID = "Id";
	private static final String _ANSWER_ANSWER = "Answer";
	private static final String _ANSWER_QUESTIONID = "QuestionId";
	private static final String _ANSWER_EXPLANATION = "Explanation";
	private static final String _ANSWER_ACTIVE = "Active";
	private static final String _ANSWER_CREATEDDATE = "CreatedDate";
	private static final String _ANSWER_CREATEDBY = "CreatedBy";
	/**
	 * Both flags are read back as text and turned into booleans by EndActivity.convertBool, which
	 * accepts only true, True or 1.
	 */
	private static final String _ANSWER_ISCORRECT = "IsCorrect";
	private static final String _ANSWER_ISSELECTED = "IsSelected";
	
	//history columns
	private static final String _HISTORY_ID = "Id";
	private static final String _HISTORY_DATETAKEN = "DateTaken";
	private static final String _HISTORY_FORMATID = "FormatId";
	/**
	 * These hold whole counts for one attempt, matching the int count fields of the History class.
	 */
	private static final String _HISTORY_NUMBERANSWERED = "NumberAnswered";
	private static final String _HISTORY_NUMBERCORRECT = "NumberCorrect";
	private static final String _HISTORY_NUMBERQUESTIONS = "NumberQuestions";
	private static final String _HISTORY_POOLID = "PoolId";
	
	//pools columns
	private static final String _POOLS_ID = "Id";
	private static final String _POOLS_NAME = "Name";
	private static final String _POOLS_DESCRIPTION = "Description";
	private static final String _POOLS_ACTIVE = "Active";
	private static final String _POOLS_TIMELIMIT = "TimeLimit";
	private static final String _POOLS_PASSINGPERCENT = "PassingPercent";
	private static final String _POOLS_EXAMID = "ExamId";
	private static final String _POOLS_CREATEDDATE = "CreatedDate";
	private static final String _POOLS_CREATEDBY = "CreatedBy";
	
	//question types columns
	private static final String _QUESTIONTYPES_ID = "Id";
	private static final String _QUESTIONTYPES_QUESTIONTYPE = "QuestionType";
	private static final String _QUESTIONTYPES_ACTIVE = "Active";
	
	//categories columns
	private static final String _CATEGORIES_ID = "Id";
	private static final String _CATEGORIES_CATEGORYNAME = "CategoryName";
	private static final String _CATEGORIES_EXAMID = "ExamId";
	private static final String _CATEGORIES_ACTIVE = "Active";
	
	//format columns
	private static final String _FORMAT_ID = "Id";
	private static final String _FORMAT_FORMAT = "Format";
	private static final String _FORMAT_ACTIVE = "Active";
	
	//mainstate columns
	private static final String _MAINSTATE_POOLID = "PoolId";
	/**
	 * MainState's PoolId shares the string PoolId with the Questions and History pool columns, so
	 * one key name serves all three.
	 */
	private static final String _MAINSTATE_CURRENTINDEX = "CurrentIndex";
	private static final String _MAINSTATE_CURRENTTIMELIMIT = "CurrentTimeLimit";
	
	//Public access variables
	public static final String DatabasePath = DB_PATH;
	/**
	 * These final copies of the folder and file name let callers join DatabasePath and
	 * DatabaseName into the full file path.
	 */
	public static final String DatabaseName = DB_NAME;
	
	/**
	 * The fields from here down are not final, so any code can reassign them at run time. The
	 * private constants they were copied from keep their values, so a reassigned field and its
	 * constant would then differ.
	 */
	public static String Database_Name = _DATABASE_NAME;
	public static String Database_Table_Questions = _DATABASE_QUESTION_TABLE;
	public static String Database_Table_Answers = _DATABASE_ANSWER_TABLE;
	public static String Database_History_Table = _DATABASE_HISTORY_TABLE;
	public static String Database_Pools_Table = _DATABASE_POOLS_TABLE;
	public static String Database_QuestionTypes_Table = _DATABASE_QUESTIONTYPES_TABLE;
	public static String Database_Categories_Table = _DATABASE_CATEGORIES_TABLE;
	public static String Database_Exhibits_Table = _DATABASE_EXHIBITS_TABLE;
	public static String Database_MainState_Table = _DATABASE_MAINSTATE_TABLE;

	/**
	 * Like the table fields above, this field is mutable. It starts equal to the version used in
	 * the database name.
	 */
	public static int Database_Version = _DATABASE_VERSION;
	public static String Database_Filename = DATABASE_FILE_NAME;
	
	//public variables
	
	//question columns
	public static final String Question_Id = _QUESTION_ID;
	/**
	 * EndActivity also uses this value as the intent extra key for the pool id, both when reading
	 * its own extras and when passing the pool on for review.
	 */
	public static final String Question_PoolId = _QUESTION_POOLID;
	public static final String Question_QuestionTypeId = _QUESTION_QUESTIONTYPEID;
	public static final String Question_CategoryId = _QUESTION_CATEGORYID;
	public static final String Question_ExhibitId = _QUESTION_EXHIBITID;
	public static final String Question_Question = _QUESTION_QUESTION;
	public static final String Question_Explanation = _QUESTION_EXPLANATION;
	public static final String Question_Reference = _QUESTION_REFERENCE;
	public static final String Question_Comment = _QUESTION_COMMENT;
	public static final String Question_Active = _QUESTION_ACTIVE;
	public static final String Question_CreatedDate = _QUESTION_CREATEDDATE;
	public static final String Question_CreatedBy = _QUESTION_CREATEDBY;
	public static final String Question_Approved = _QUESTION_APPROVED;
	public static final String Question_Marked = _QUESTION_MARKED;
	public static final String Question_DisplayId = _QUESTION_DISPLAYID;
	
	//answer columns
	public static final String Answer_Id = _ANSWER_ID;
	/**
	 * These final fields are compile-time constants, so their text is copied into calling classes
	 * when those are compiled, and a change here needs those classes rebuilt.
	 */
	public static final String Answer_Answer = _ANSWER_ANSWER;
	public static final String Answer_QuestionId = _ANSWER_QUESTIONID;
	public static final String Answer_Explanation = _ANSWER_EXPLANATION;
	public static final String Answer_Active = _ANSWER_ACTIVE;
	public static final String Answer_CreatedDate = _ANSWER_CREATEDDATE;
	public static final String Answer_CreatedBy = _ANSWER_CREATEDBY;
	public static final String Answer_IsCorrect = _ANSWER_ISCORRECT;
	public static final String Answer_IsSelected = _ANSWER_ISSELECTED;
	
	//history columns
	public static final String History_Id = _HISTORY_ID;
	public static final String History_DateTaken = _HISTORY_DATETAKEN;
	public static final String History_FormatId = _HISTORY_FORMATID;
	public static final String History_NumberAnswered = _HISTORY_NUMBERANSWERED;
	public static final String History_NumberCorrect = _HISTORY_NUMBERCORRECT;
	public static final String History_NumberQuestions = _HISTORY_NUMBERQUESTIONS;
	public static final String History_PoolId = _HISTORY_POOLID;
	
	//pools columns
	public static final String Pools_Id = _POOLS_ID;
	public static final String Pools_Name = _POOLS_NAME;
	public static final String Pools_Description = _POOLS_DESCRIPTION;
	public static final String Pools_Active = _POOLS_ACTIVE;
	public static final String Pools_TimeLimit = _POOLS_TIMELIMIT;
	public static final String Pools_PassingPercent = _POOLS_PASSINGPERCENT;
	public static final String Pools_ExamId = _POOLS_EXAMID;
	public static final String Pools_CreatedDate = _POOLS_CREATEDDATE;
	public static final String Pools_CreatedBy = _POOLS_CREATEDBY;
	
	//question type columns
	public static final String QuestionTypes_Id = _QUESTIONTYPES_ID;
	public static final String QuestionTypes_QuestionType = _QUESTIONTYPES_QUESTIONTYPE;
	public static final String QuestionTypes_Active = _QUESTIONTYPES_ACTIVE;
	
	//categories columns
	public static final String Categories_Id = _CATEGORIES_ID;
	public static final String Categories_CategoryName = _CATEGORIES_CATEGORYNAME;
	public static final String Categories_ExamId = _CATEGORIES_EXAMID;
	public static final String Categories_Active = _CATEGORIES_ACTIVE;
	
	//format columns
	public static final String Format_Id = _FORMAT_ID;
	public static final String Format_Format = _FORMAT_FORMAT;
	public static final String Format_Active = _FORMAT_ACTIVE;
	
	//mainstate columns
	public static final String MainState_PoolId = _MAINSTATE_POOLID;
	public static final String MainState_CurrentIndex = _MAINSTATE_CURRENTINDEX;
	public static final String MainState_CurrentTimeLimit = _MAINSTATE_CURRENTTIMELIMIT;
	
	/**
	 * The constructor does nothing: every member is static, so an instance adds no state and
	 * callers read the fields through the class.
	 */
	public DBValues()
	{

	}

}
