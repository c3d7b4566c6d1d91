/*
 * Shows the result of a finished exam or practice run and lets the user save it, discard it or
 * review it. onCreate wires the buttons and reads the pool id and exam type from the intent. It
 * then loads the pool's questions and every stored answer, tallies them and writes the figures to
 * the screen; the later steps use fields filled by the earlier ones. Saving writes a history row
 * before clearing the pool's saved state, and both save paths then return to the main menu.
 */
package com.cybetia.free.ms70_680;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class EndActivity extends Activity implements View.OnClickListener {
	
	
	/**
	 * These lists are filled by initializeData and initializeAnswers and read only by processData.
	 */
	ArrayList<Question> myQuestions = new ArrayList<Question>();
	ArrayList<Answer> myAnswers = new ArrayList<Answer>();
	
	String CurrentPoolId = "";
	/**
	 * processData recomputes these tallies from zero, and insertHistory later passes them on.
	 */
	int answered = 0;
	int total = 0;
	int correct  = 0;
	String ExamType = "Exam";
	
	@Override
	public void onCreate(Bundle savedInstanceState)  
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endexam);
		
		// An exception at any step is logged and the remaining steps are skipped, leaving whatever
		// labels were set so far.
		try {
			setListeners();
			GetBundleInfo();
			initializeData();
			initializeAnswers();
			processData();
			DisplayResults();

			
		} catch (Exception e) {
			Log.d("EndActivity",  "Unexpected Error: " + e.getMessage());
		}
	}
	
	private void processData()
	{

		boolean isTotal = false;
		boolean isAnswered = false;
		boolean isCorrect = false;
		Question myItem;
		Answer myAnswer;
		
		Iterator<Question> myq = myQuestions.iterator();
		answered = 0;
		total = 0;
		correct  = 0;
		
		while (myq.hasNext()) { 
			myItem = myq.next();
			isAnswered = false;
			isTotal = false;
			// A question starts as correct and is marked wrong by any of its answers whose
			// selected state differs from its correct state. With answers A (correct, selected)
			// and B (correct, not selected), the question counts as answered but not correct.
			isCorrect = true;
			if(myItem.getPoolId().equals(CurrentPoolId))
			{
				isTotal = true;
				isAnswered = false;

					Iterator<Answer> mya = myAnswers.iterator();

					while(mya.hasNext())
					{
						myAnswer = mya.next();
						
						if (myItem.getId().equals(myAnswer.getQuestionId()))
						{
							if (myAnswer.getIsSelected()==true)
							{
								isAnswered = true;
							}
							
							if (myAnswer.getIsCorrect() != myAnswer.getIsSelected())
							{
								isCorrect = false;
							}
						}
					}
				
			}
			
			if (isTotal == true)
			{
				total++;
			}
			
			if (isAnswered == true)
			{
				answered++;
			}
			
			if (isCorrect == true)
			{
				correct++;
			}
		}
		
	}
	
	private void DisplayResults()
	{
		TextView myOverall = (TextView) findViewById(R.id.lblOverall);
		TextView myTotal = (TextView) findViewById(R.id.lblTotal);
		TextView myAnswered = (TextView) findViewById(R.id.lblAnswered);
		TextView myCorrect = (TextView) findViewById(R.id.lblCorrect);
		TextView myMessage = (TextView) findViewById(R.id.textView4);
		
		
		myTotal.setText(Integer.toString(total));
		myAnswered.setText(Integer.toString(answered));
		myCorrect.setText(Integer.toString(correct));
		if (total > 0)
		{
			// Float division after scaling: 7 correct of 10 gives 70.0, shown as 70.0% because
			// Math.floor returns a double.
			float myPercent = ((correct * 100.0F) / total);
			
			myOverall.setText(Double.toString(Math.floor(myPercent)) + "%");
			
			// The test uses the unfloored value, so 69.5 passes while the label reads 69.0%. When
			// total is 0, the overall and message labels keep their layout text.
			if (myPercent > 69)
			{
				myMessage.setText("Congratulations! You have passed.");
				myMessage.setTextColor(Color.GREEN);
				
			} else {
				myMessage.setText("Unfortunately, you did not pass.");
				myMessage.setTextColor(Color.RED);
			}
			
			
			
		}
		

		
	}
	
	private boolean convertBool(String myVal) {
		
		boolean isTrue = false;
		
		// Only true, True and 1 count as true and any other text is false. A null value throws,
		// which onCreate catches.
		if (myVal.equals("true") || (myVal.equals("True") || (myVal.equals("1")))) {
			isTrue = true;
		}
		
		return isTrue;
	}
	
	private void GetBundleInfo()
	{
		//Bundle to load according to where we came from.
		Bundle bundle = this.getIntent().getExtras();
		 
		// Without extras the defaults stay: an empty pool id and the Exam type.
		if(bundle != null)
		{
			CurrentPoolId = bundle.getString(DBValues.Question_PoolId);
			ExamType = bundle.getString("ExamType");
		}
		
	}
	
	private void initializeData()
	{
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();

		myQuestions = myDB.getQuestionList(CurrentPoolId);

		myDB.close();

	}
	
	private void setListeners()
	{
		View saveButton = findViewById(R.id.btnNoSave);
		saveButton.setOnClickListener(this);
		saveButton = findViewById(R.id.btnSave);
		saveButton.setOnClickListener(this);
		saveButton = findViewById(R.id.btnShare);
		saveButton.setOnClickListener(this);
	}
	
	private void initializeAnswers() {
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();
		myAnswers = new ArrayList<Answer>();
		
		// This loads every stored answer, not just this pool's; processData pairs them with
		// questions by question id.
		Cursor cursor = myDB.getAllAnswers();
		
		
		cursor.moveToFirst();

		do  {
			
			Answer answer = new Answer();
			answer.setId(cursor.getString(cursor.getColumnIndex(DBValues.Answer_Id)));
			answer.setAnswer(cursor.getString(cursor.getColumnIndex(DBValues.Answer_Answer)));
			answer.setQuestionId(cursor.getString(cursor.getColumnIndex(DBValues.Answer_QuestionId)));
			answer.setIsCorrect(convertBool(cursor.getString(cursor.getColumnIndex(DBValues.Answer_IsCorrect))));
			answer.setIsSelected(convertBool(cursor.getString(cursor.getColumnIndex(DBValues.Answer_IsSelected))));
			myAnswers.add(answer);
		}
		while (cursor.moveToNext());
		
		cursor.close();

		myDB.close();
	
	}
	
	private void DeleteStateData() {
		
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();

		// Both the save and discard paths run this removal of the pool's saved state and exam
		// details.
		myDB.deletePoolState(CurrentPoolId);
		myDB.deleteExamDetails(CurrentPoolId);
	
		myDB.close();
		
	}
	
	private void goMainMenu() {
		
		Intent newIntent = new Intent(this, IntentValues.mainMenuActivityClass);
		
		// CLEAR_TOP finishes every activity above the main menu if it is already in the task, this
		// one included.
		newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(newIntent);
		
	
	}
	

	private void insertHistory() {
		
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();

		try
		{
			UUID uuid = UUID.randomUUID();
			
			myDB.insertHistory(uuid.toString(), CurrentPoolId, ExamType, total, answered, correct, DateUtils.now());
		}
		catch (Exception e)
		{
			Log.d("EndActivity", "insertHistory Error: " + e.getMessage());
		}
		finally
		{
			myDB.close();
		}
	}
	
	private void doSave() {
		
		// insertHistory swallows its own errors, so the state is still deleted and the menu shown
		// even when no history row was written.
		insertHistory();
		DeleteStateData();
		
		goMainMenu();
		
		
	}
	
	private void doNoSave() {
		DeleteStateData();
		goMainMenu();
		
		
	}
	
	private void doReview() {
		
		Intent newIntent = new Intent(this, IntentValues.mainMenuActivityClass);
		Bundle bundle;
		
		// Only a Practice type, in any letter case, goes to the practice screen; every other type
		// goes to the main menu class.
		if (ExamType.equalsIgnoreCase("Practice"))
		{
			newIntent = new Intent(this, IntentValues.practiceActivityClass);
		}
		
		bundle = new Bundle();  
		bundle.putString(DBValues.Question_PoolId, CurrentPoolId);
		bundle.putString("IsMarked", "true");
		
		newIntent.putExtras(bundle);
		startActivity(newIntent);
		
	
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSave:
				doSave();
			break;
		case R.id.btnNoSave:
			doNoSave();
			break;
		case R.id.btnShare:
			// There is no break here, so control falls into default, which only breaks.
			doReview();
		default:
			break;
		}
	}

}
