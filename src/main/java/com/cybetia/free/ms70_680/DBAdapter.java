/*
 * Wraps one SQLite database of questions, answers, pools, history and per-pool progress. The
 * constructor only builds the DatabaseHelper. open must run before any other method, because every
 * query uses the db field it sets, and close releases the database through the helper. Most reads
 * return a Cursor already moved to its first row and leave closing to the caller; getQuestionList
 * and isPoolActive close their own. Writes use ContentValues or SQL with ? placeholders, so values
 * are bound rather than spliced into the text.
 */
package com.cybetia.free.ms70_680;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBAdapter {

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	private final Context context;

	public DBAdapter(Context ctx) 
		{
		  this.context = ctx;
		  DBHelper = new DatabaseHelper(context,
				  DBValues.Database_Name, DBValues.Database_Version);
		}

	public DBAdapter open() throws SQLException 
		{
		  // Returns this so a caller can chain new DBAdapter(ctx).open().
		  db = DBHelper.getWritableDatabase();
		  return this;
	  }

	public void close() 
		{
		  // The db field still holds the closed database afterwards, so call open again before any
		  // further query.
		  DBHelper.close();
      }

	  public Cursor getAllQuestions() 
	   {
		  // The first argument true makes each query DISTINCT, so duplicate rows across the chosen
		  // columns collapse. The null selection returns every row.
		  return db.query(true, DBValues.Database_Table_Questions,
           new String[] {"Id", "DisplayId", 
			             "PoolId", "QuestionTypeId",
                         "CategoryId", "ExhibitId",
                         "Question", "Explanation",
                         "Reference", "Active", "Marked", 
                         "Comment", "Approved", 
                         "CreatedBy", "CreatedDate"},
                         null, null, null, null, null, null);
		 }
	  
	  public Cursor getAllAnswers() 
	   {
		  return db.query(true, DBValues.Database_Table_Answers,
           new String[] {"Id", "QuestionId", 
			             "Answer", "Explanation",
                         "IsSelected", "IsCorrect", 
                         "Active"},
                          null, null, null, null, null, null);
		 }

		  public Cursor getHistory() 
		   {
			  // Sorted by DateTaken ascending. insertHistory stores that value as a string, so the
			  // order is text order.
			  return db.query(true, DBValues.Database_History_Table,
	           new String[] {"Id", "PoolId", 
				             "FormatId", "NumberQuestions",
	                         "NumberAnswered", "NumberCorrect",
				             "DateTaken"},
	                          null, null, null, null, "DateTaken", null);
			 }
		  
	  public Cursor getAllQuestionsByPoolId(String poolsId) 
		   {
			  // Same rows as GetQuestionsByPoolId, but the cursor is not moved to its first row.
			  return db.query(true, DBValues.Database_Table_Questions,
	           new String[] {"Id", "DisplayId", 
				             "PoolId", "QuestionTypeId",
	                         "CategoryId", "ExhibitId",
	                         "Question", "Explanation",
	                         "Reference", "Active", "Marked", 
	                         "Comment", "Approved", 
	                         "CreatedBy"},
	                         "PoolId= ?"
	                         , new String[] {String.valueOf(poolsId)}, null, null, null, null);
		   }
	  
	  public Cursor GetQuestionsByPoolId(String poolId) throws SQLException {

		  Cursor mCursor = db.query(true, DBValues.Database_Table_Questions,
			         new String[] {
			                 "Id", "DisplayId", 
			                 "PoolId", "QuestionTypeId",
			                 "CategoryId", "ExhibitId",
			                 "Question", "Explanation",
			                 "Reference", "Active", "Marked", 
			                 "Comment", "Approved", 
			                 "CreatedBy"},
			                 "PoolId = ?",
			                 new String[] {String.valueOf(poolId)}, null, null, null, null);
			  // moveToFirst lets callers read the first row at once. On an empty result it returns
			  // false and there is no row to read, so check getCount first.
			  if (mCursor != null) {
			    	mCursor.moveToFirst();
			  }
			  return mCursor;

	  }
	  
	  /**
	   * The pool's questions in stored order. Marked and Active count as true only when they hold 1.
	   */
	  public ArrayList<Question> getQuestionList(String poolId)
	   {
		  ArrayList<Question> myQuestions = new ArrayList<Question>();
		  Cursor cursor = GetQuestionsByPoolId(poolId);

		  // The do-while relies on GetQuestionsByPoolId having already moved to the first row.
		  // With 3 rows: row 1 is read, moveToNext succeeds twice, and the third call returns
		  // false and ends the loop.
		  if (cursor.getCount()>0)
		  {
			  do  {
				  Question question = new Question();
				  question.setId(cursor.getString(cursor.getColumnIndex(DBValues.Question_Id)));
				  question.setDisplayId(cursor.getString(cursor.getColumnIndex(DBValues.Question_DisplayId)));
				  question.setPoolId(cursor.getString(cursor.getColumnIndex(DBValues.Question_PoolId)));
				  question.setQuestionTypeId(cursor.getString(cursor.getColumnIndex(DBValues.Question_QuestionTypeId)));
				  question.setCategoryId(cursor.getString(cursor.getColumnIndex(DBValues.Question_CategoryId)));
				  question.setExhibitId(cursor.getString(cursor.getColumnIndex(DBValues.Question_ExhibitId)));
				  question.setQuestion(cursor.getString(cursor.getColumnIndex(DBValues.Question_Question)));
				  question.setExplanation(cursor.getString(cursor.getColumnIndex(DBValues.Question_Explanation)));
				  question.setReference(cursor.getString(cursor.getColumnIndex(DBValues.Question_Reference)));
				  question.setComment(cursor.getString(cursor.getColumnIndex(DBValues.Question_Comment)));
				  // Only a stored integer 1 counts as true; any other value gives false.
				  question.setMarked(cursor.getInt(cursor.getColumnIndex(DBValues.Question_Marked)) == 1);
				  question.setActive(cursor.getInt(cursor.getColumnIndex(DBValues.Question_Active)) == 1);

				  myQuestions.add(question);
			  }
			  while (cursor.moveToNext());
		  }
		  cursor.close();
		  return myQuestions;
	   }

	  public Cursor getAllAnswersByQuestionId(String questionId) 
	   {
		
		  Cursor mCursor = db.query(true, DBValues.Database_Table_Answers,
           new String[] {"Id", "QuestionId", 
			             "Answer", "Explanation",
			             "IsCorrect", "IsSelected",  
                         "Active", "CreatedBy"},
                         "QuestionId = ?",
                          new String[] {String.valueOf(questionId)}, null, null, null, null);
		         if (mCursor != null) {
			              mCursor.moveToFirst();
			             }
			   return mCursor;
		
	   }

	  public boolean updateSelectedAnswer(String answerId, boolean isSelected) 
	   {
		  final ContentValues args = new ContentValues();
		  args.put("IsSelected", isSelected);
		  // True when at least one answer with that Id was updated.
		  return db.update(DBValues.Database_Table_Answers,args,"Id= ?", new String[] {String.valueOf(answerId)})>0;
	      }
	  
	  public void insertHistory(String Id, String poolId, String formatId, int Total, int Answered, int Correct, String DateTaken)
	  {
		  final ContentValues args = new ContentValues();
		  args.put("Id", Id);
		  args.put("PoolId", poolId);
		  args.put("FormatId", formatId);
		  args.put("NumberQuestions", Total);
		  args.put("NumberAnswered", Answered);
		  args.put("NumberCorrect", Correct);
		  // DateTaken is stored exactly as passed; getHistory sorts on this text.
		  args.put("DateTaken", DateTaken);
 
		  db.insert(DBValues.Database_History_Table, null, args);
	  }

	  public boolean updateMarkQuestion(String questionId, boolean isSelected) 
	   {
		  final ContentValues args = new ContentValues();
		  args.put("Marked", isSelected);
		  return db.update(DBValues.Database_Table_Questions,
		  args,"Id= ?", new String[] {String.valueOf(questionId)})>0;
	      }

	  /**
	   * Writes the same value to every answer of one question; passing false clears them all.
	   */
	  public boolean updateResetAllRadioByQuestionId(String _questionId, boolean isSelected) 
	   {
		  final ContentValues args = new ContentValues();
		  args.put("IsSelected", isSelected);
		  return db.update(DBValues.Database_Table_Answers,
		   args,"QuestionId = ?", new String[] {String.valueOf(_questionId)})>0;
	      }

	  public Cursor getQuestion(String questionId) throws SQLException 
	   {
		  Cursor mCursor = db.query(true, DBValues.Database_Table_Questions,
           new String[] {"Id", "DisplayId", 
			             "PoolId", "QuestionTypeId",
                         "CategoryId", "ExhibitId",
                         "Question", "Explanation",
                         "Reference", "Active", "Comment", "Marked", 
                         "Approved", "CreatedBy",  
                         "CreatedDate"},
                         "Id= ?", new String[] {String.valueOf(questionId)}, null, null, null, null);
		         if (mCursor != null) {
		             mCursor.moveToFirst();
		            }
		  return mCursor;

	   }
	  
	  public Cursor getPools(String examId) throws SQLException 
	   {
		  
		  Cursor mCursor = db.query(true, DBValues.Database_Pools_Table,
           new String[] {"Id", "ExamId", 
			             "Name", "Description",
                         "TimeLimit", "PassingPercent",
                         "Active", "CreatedBy", 
                         "CreatedDate"},
                         "ExamId= ?", new String[] {String.valueOf(examId)}, null, null, "Name", null);
		         if (mCursor != null) {
		            	mCursor.moveToFirst();
		            	}
		  return mCursor;

	   }

	  public Cursor getPoolByPoolId(String PoolId) throws SQLException 
	   {
		  Cursor mCursor = db.query(true, DBValues.Database_Pools_Table,
           new String[] {"Id", "ExamId", 
			             "Name", "Description",
                         "TimeLimit", "PassingPercent",
                         "Active", "CreatedBy", 
                         "CreatedDate"},
                         "Id = ?", new String[] {String.valueOf(PoolId)}, null, null, null, "1");
		         // Limit "1" returns at most one row even if Ids repeat.
		         if (mCursor != null) {
			              mCursor.moveToFirst();
			             }
			   return mCursor;

	   }
	  
	  public Cursor getPoolState(String poolId){
		  Cursor bCursor = db.query(true, DBValues.Database_MainState_Table, 
				  new String[] { "PoolId", "CurrentIndex", "CurrentTimeLimit" }, 
				  "PoolId = ?", new String[] {String.valueOf(poolId)},
                  null, null, null, null);
		if (bCursor != null) {
			bCursor.moveToFirst();
			}
		return bCursor;
	  }
	  
	  /**
	   * True only when a main-state row exists whose PoolId equals the argument exactly.
	   */
	  public boolean isPoolActive(String poolId){
		  boolean isActive = false;
		  Cursor myCursor = getPoolState(poolId);
		  if(myCursor!=null)
		  {
			  // Returns false for an empty cursor, which leaves isActive false.
			  if(myCursor.moveToFirst())
			  {
				   if(myCursor.getString(myCursor.getColumnIndex("PoolId")).contentEquals(poolId))
				   {
					   isActive = true;
				   }  
			  }
		  }
		  if(myCursor!=null) myCursor.close();
		  return isActive;
	  }
	  
	  /**
	   * Updates the pool's state row when one exists and otherwise inserts a new one. For example,
	   * the first call for pool "5" inserts, and later calls update that same row.
	   */
	  public void updatePoolState(String poolId, int currentIndex, int currentTimeLimit) {
		  if(isPoolActive(poolId))
		  {			
			final ContentValues args = new ContentValues();
			args.put("CurrentIndex", currentIndex);
			args.put("CurrentTimeLimit", currentTimeLimit);
			db.update(DBValues.Database_MainState_Table, args, "PoolId= ?", new String[] {String.valueOf(poolId)});
		  }
		  else
		  {
		    final ContentValues args = new ContentValues();
		    args.put("CurrentIndex", currentIndex);
		    args.put("CurrentTimeLimit", currentTimeLimit);
		    args.put("PoolId", poolId);
		    db.insert(DBValues.Database_MainState_Table, null, args);
		  }
	  }
	  
	  public void deletePoolState(String poolId){
		 // Removing the row makes isPoolActive false, so the next updatePoolState inserts afresh.
		 db.delete(DBValues.Database_MainState_Table,"PoolId = ?", new String[] {String.valueOf(poolId)});
	  }
	  
	  public void deletehistoryrecord(String historyId){
			 db.delete(DBValues.Database_History_Table,"Id = ?", new String[] {String.valueOf(historyId)});
		  }
	  
	  public void deleteallhistoryrecords() {
			 // A null where clause deletes every history row.
			 db.delete(DBValues.Database_History_Table,null, null);
	  }
	  
	public void deleteExamDetails(String PoolId)
	{
		// Clears the selected answers of every question in the pool
		String mySQL = "Update Answers SET IsSelected = 'false' WHERE EXISTS (SELECT * FROM " + 
							"Questions WHERE " +
							"Questions.Id = "+
							"Answers.QuestionId AND "+
							"Questions.PoolId = ?)";		
		// These raw statements name the Answers and Questions tables literally rather than through
		// DBValues, so the names must match the schema.
		db.execSQL(mySQL, new Object[] {String.valueOf(PoolId)});
		
		String mySQL2 = "Update Questions SET Marked='False' WHERE PoolId = ?";		
		// Also unmarks every question in the same pool; PoolId is bound as a parameter in both
		// statements.
		db.execSQL(mySQL2, new Object[] {String.valueOf(PoolId)});
		
	}
	
	public Cursor getQuestionTypes() throws SQLException 
	   {
	 	  // Returns only rows whose Active column holds the text 'True'.
	 	  Cursor bCursor =
		      db.query(true, DBValues.Database_QuestionTypes_Table, new String[] { "Id",
		      "QuestionType", "Active" }, "Active= 'True'",
		      null, null, null, null, null);
		  
		  if (bCursor != null) {
			  	 bCursor.moveToFirst();
			}	 
		  return bCursor;

	   }
	
	public Cursor getActiveQuestions(String poolId) throws SQLException 
	   {
	   // Returns the IsSelected value of each answer whose question belongs to the pool, one row
	   // per answer.
	   String mySQL = "SELECT Answers.IsSelected" +
		   	       " FROM ANSWERS" +
		   	       " WHERE EXISTS (SELECT * FROM Questions" + 
		   	       " WHERE Questions.Id = " + 
		   	       "Answers.QuestionId AND " + 
		   	       "Questions.PoolId =?)" ;
		   	
		   String[] myArgs = new String[] {poolId};
		   Cursor bCursor = db.rawQuery(mySQL, myArgs);
		  
		   if (bCursor != null) {
			  	 bCursor.moveToFirst();
		   }
		   return bCursor;

	   }
}
