/*
 * A LinearLayout that inflates a quiz layout with a question header and ten fixed answer rows,
 * each a TableRow holding an ImageView marker and a TextView. setQuestion fills the header and
 * chooses radio-style or checkbox-style markers from the question type. processData then loads the
 * question's answers through DBAdapter, shuffles them and shows one row per answer. After the
 * shuffle, row k matches currentAnswers.get(k-1), and onClick, ShowAnswerRows and
 * updateBackgroundColor rely on that mapping. Row taps toggle the ans flags and save each
 * selection through DBAdapter, while the answer button toggles a grey highlight on the correct
 * rows.
 */
package com.cybetia.free.ms70_680;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class QAWidget extends LinearLayout implements View.OnClickListener { 

	/**
	 * Field initialisers run after the super constructor, so getContext already returns the
	 * inflating context here; the cast requires that context to be an Activity, and
	 * onFinishInflate relies on the same cast to get its layout inflater.
	 */
	private Context myContext=(Activity)this.getContext();
	
	/**
	 * Selection state of each row, ans1 for the first row through ans10 for the tenth;
	 * setupButtonRows loads them from the stored answers, onClick toggles them, and setHideAllRows
	 * and resetAllRadioSelections clear them.
	 */
	private boolean ans1 = false;
	private boolean ans2 = false;
	private boolean ans3 = false;
	private boolean ans4 = false;
	private boolean ans5 = false;
	private boolean ans6 = false;
	private boolean ans7 = false;
	private boolean ans8 = false;
	private boolean ans9 = false;
	private boolean ans10 = false;
	
	private boolean actualAns1=false;
	private boolean actualAns2=false;
	private boolean actualAns3=false;
	private boolean actualAns4=false;
	private boolean actualAns5=false;
	private boolean actualAns6=false;
	private boolean actualAns7=false;
	private boolean actualAns8=false;
	private boolean actualAns9=false;
	private boolean actualAns10=false;
	
	/**
	 * True when the current question's type is "Single Answer": rows then use the select drawables
	 * and a tap on an unselected row clears the other rows first; otherwise rows behave as
	 * independent checkboxes.
	 */
	private boolean isRadio = false;
	
	/**
	 * findAllControls reassigns each of these view fields to the matching inflated view, and those
	 * inflated views are the ones shown and wired to listeners.
	 */
	private ImageView myIv1=new ImageView(myContext);
	private ImageView myIv2=new ImageView(myContext);
	private ImageView myIv3=new ImageView(myContext);
	private ImageView myIv4=new ImageView(myContext);
	private ImageView myIv5=new ImageView(myContext);
	private ImageView myIv6=new ImageView(myContext);
	private ImageView myIv7=new ImageView(myContext);
	private ImageView myIv8=new ImageView(myContext);
	private ImageView myIv9=new ImageView(myContext);
	private ImageView myIv10=new ImageView(myContext);

	private TableRow myTr1=new TableRow(myContext);
	private TableRow myTr2=new TableRow(myContext);
	private TableRow myTr3=new TableRow(myContext);
	private TableRow myTr4=new TableRow(myContext);
	private TableRow myTr5=new TableRow(myContext);
	private TableRow myTr6=new TableRow(myContext);
	private TableRow myTr7=new TableRow(myContext);
	private TableRow myTr8=new TableRow(myContext);
	private TableRow myTr9=new TableRow(myContext);
	private TableRow myTr10=new TableRow(myContext);

	private TextView myTv1=new TextView(myContext);
	private TextView myTv2=new TextView(myContext);
	private TextView myTv3=new TextView(myContext);
	private TextView myTv4=new TextView(myContext);
	private TextView myTv5=new TextView(myContext);
	private TextView myTv6=new TextView(myContext);
	private TextView myTv7=new TextView(myContext);
	private TextView myTv8=new TextView(myContext);
	private TextView myTv9=new TextView(myContext);
	private TextView myTv10=new TextView(myContext);

	private TextView tvQuestionId=new TextView(myContext);
	private TextView tvQuestionText=new TextView(myContext);
	
	/**
	 * Answers of the current question; setupButtonRows shuffles this list in place, so its index
	 * order is the on-screen row order.
	 */
	private ArrayList<Answer> currentAnswers=new ArrayList<Answer>();
	private ArrayList<QuestionTypes> arQuestionTypes=new ArrayList<QuestionTypes>();

	/**
	 * Id of the question being shown; it stays null until setQuestion runs, so the processData
	 * call during inflation does nothing.
	 */
	private String questionId;
	/**
	 * Whether correct rows are highlighted; ShowAnswerDialog flips it before each repaint.
	 */
	private boolean isShowAnswer=false;
	
	public QAWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The order matters: the layout must be inflated into this view before any id lookup can
	 * succeed, the rows must be found before they are hidden or given listeners, and the question
	 * types must be loaded before setQuestion calls IsRadio.
	 */
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		((Activity)this.getContext()).getLayoutInflater().inflate(R.layout.quiz_component, this);
		findAllControls();
		setHideAllRows();
		setupViewItems();
		setListeners();
		SetupQuestionTypes();
		processData();
	}
	
	/**
	 * Loads every answer row for questionId into a fresh currentAnswers list, converting the text
	 * flags with convertBool, then calls setupButtonRows to show them. The finally block closes
	 * the cursor and the adapter whether or not the loop fails.
	 */
	private void processData(){
		if (questionId != null){
			
			DBAdapter dba=new DBAdapter(myContext);
			dba.open();
			Cursor c=dba.getAllAnswersByQuestionId(questionId);
			try
			{
				if (c != null)
				{
					currentAnswers = new ArrayList<Answer>();
					// On an empty result moveToFirst leaves no current row, so the first getString
					// throws; the catch logs it, currentAnswers stays empty and no rows are shown.
					c.moveToFirst();
					int _id = c.getColumnIndex("Id");
					int _questionId = c.getColumnIndex("QuestionId");
					int _answer = c.getColumnIndex("Answer");
					int _isCorrect = c.getColumnIndex("IsCorrect");
					int _isSelected = c.getColumnIndex("IsSelected");
					int _active = c.getColumnIndex("Active");
					int _createdBy = c.getColumnIndex("CreatedBy");
					
					do
					{
						Answer myA = new Answer();
						myA.setId(c.getString(_id));
						myA.setQuestionId(c.getString(_questionId));
						myA.setAnswer(c.getString(_answer));
						myA.setIsCorrect(convertBool(c.getString(_isCorrect)));
						myA.setIsSelected(convertBool(c.getString(_isSelected)));
						myA.setActive(convertBool(c.getString(_active)));
						myA.setCreatedBy(c.getString(_createdBy));
						
						currentAnswers.add(myA);
					} while (c.moveToNext());
					setupButtonRows();
				}
			}
			catch (Exception e)
			{
				Log.e("QAWidget:PROCESSDATA", e.getMessage());
			}
			finally
			{
				if (c != null) c.close();
                dba.close();
			}
		}
	}
	
	/**
	 * Caches all question types so that IsRadio can resolve a type id without another query; a
	 * failure is logged and keeps whatever entries were added before it.
	 */
	private void SetupQuestionTypes(){
		DBAdapter dba=new DBAdapter(myContext);
		dba.open();
		Cursor d=dba.getQuestionTypes();
		try
		{
			if (d != null)
			{
				arQuestionTypes = new ArrayList<QuestionTypes>();

				d.moveToFirst();
				int _id = d.getColumnIndex("Id");
				int _questionType = d.getColumnIndex("QuestionType");
				int _active = d.getColumnIndex("Active");

				do
				{
					QuestionTypes myQT = new QuestionTypes();
					myQT.SetId(d.getString(_id));
					myQT.SetQuestionType(d.getString(_questionType));
					myQT.SetActive(convertBool(d.getString(_active)));
					
					arQuestionTypes.add(myQT);
				} while (d.moveToNext());
			}
		}
		catch (Exception e)
		{
			Log.e("QAWidget:SETUPQUESTIONTYPES", e.getMessage());
		}
		finally
		{
			if (d != null) d.close();
            dba.close();
		}
	}
	
	/**
	 * Accepts "true", "True" or "1" as true and treats anything else, such as "TRUE" or "0", as
	 * false; a null value throws NullPointerException, which the loaders' catch blocks log.
	 */
	private boolean convertBool(String myVal){
		boolean isTrue=false;
		if (myVal.equals("true") || myVal.equals("True") || myVal.equals("1")){
			isTrue=true;
		}
		return isTrue;
	}
	
	private boolean convertBool(int myVal){
		boolean isTrue=false;
		if (myVal==1){
			isTrue=true;
		}
		return isTrue;
	}
	
	/**
	 * Binds the ten markers, rows and texts by id; number k in each group belongs to the same
	 * on-screen row.
	 */
	private void findAllControls(){
		myIv1 = (ImageView) findViewById(R.id.iv1);
		myIv2 = (ImageView) findViewById(R.id.iv2);
		myIv3 = (ImageView) findViewById(R.id.iv3);
		myIv4 = (ImageView) findViewById(R.id.iv4);
		myIv5 = (ImageView) findViewById(R.id.iv5);
		myIv6 = (ImageView) findViewById(R.id.iv6);
		myIv7 = (ImageView) findViewById(R.id.iv7);
		myIv8 = (ImageView) findViewById(R.id.iv8);
		myIv9 = (ImageView) findViewById(R.id.iv9);
		myIv10 = (ImageView) findViewById(R.id.iv10);

		myTr1 = (TableRow) findViewById(R.id.tr1);
		myTr2 = (TableRow) findViewById(R.id.tr2);
		myTr3 = (TableRow) findViewById(R.id.tr3);
		myTr4 = (TableRow) findViewById(R.id.tr4);
		myTr5 = (TableRow) findViewById(R.id.tr5);
		myTr6 = (TableRow) findViewById(R.id.tr6);
		myTr7 = (TableRow) findViewById(R.id.tr7);
		myTr8 = (TableRow) findViewById(R.id.tr8);
		myTr9 = (TableRow) findViewById(R.id.tr9);
		myTr10 = (TableRow) findViewById(R.id.tr10);

		myTv1 = (TextView) findViewById(R.id.tv1);
		myTv2 = (TextView) findViewById(R.id.tv2);
		myTv3 = (TextView) findViewById(R.id.tv3);
		myTv4 = (TextView) findViewById(R.id.tv4);
		myTv5 = (TextView) findViewById(R.id.tv5);
		myTv6 = (TextView) findViewById(R.id.tv6);
		myTv7 = (TextView) findViewById(R.id.tv7);
		myTv8 = (TextView) findViewById(R.id.tv8);
		myTv9 = (TextView) findViewById(R.id.tv9);
		myTv10 = (TextView) findViewById(R.id.tv10);
	}
	
	/**
	 * Saves one answer's selected flag straight away, opening and closing its own adapter on each
	 * tap.
	 */
	private void updateUserSelected(String _id, boolean _isSelected){
		
		DBAdapter dba=new DBAdapter(myContext);
		dba.open();
		dba.updateSelectedAnswer(_id, _isSelected);
		dba.close();
		
	}
	
	/**
	 * Fills rows in list order: the first answer goes to row 1, the second to row 2 and so on. For
	 * each row it shows the row, sets the marker from the stored selection and copies that
	 * selection into the matching ans flag.
	 */
	private void setupButtonRows()
	{
		int index=0;
		// myAnswers is the same list object as currentAnswers, so the shuffle reorders
		// currentAnswers itself; that keeps currentAnswers.get(i) matching row i+1 for onClick and
		// the highlight code.
		ArrayList<Answer> myAnswers=currentAnswers;
		Collections.shuffle(myAnswers);
		int _imgResource=0;
		Answer myItem;
		
		for (Iterator<Answer> iterator = myAnswers.iterator(); iterator.hasNext();)
		{
			myItem = iterator.next();
			
			// Example: a selected answer in a Single Answer question gets yellow_select_on, and an
			// unselected answer in a checkbox question gets yellow_check_off.
			if (isRadio){
				if (!myItem.getIsSelected())
				{
					_imgResource = R.drawable.yellow_select_off;
				}
				else
				{
					_imgResource = R.drawable.yellow_select_on;
				}
			}
			else{
				if (!myItem.getIsSelected())
				{
					_imgResource = R.drawable.yellow_check_off;
				}
				else
				{
					_imgResource = R.drawable.yellow_check_on;
				}
			}

			// From index 10 on no case matches, so the text is set on this detached TextView and
			// those answers stay off screen.
			TextView myTv = new TextView(myContext);
			
			switch (index)
			{
				case 0:
					myTv=myTv1;
					myTv.setVisibility(View.VISIBLE);
					myTr1.setVisibility(View.VISIBLE);
					myIv1.setImageResource(_imgResource);
					ans1=myItem.getIsSelected();
					break;
				case 1:
					myTv = myTv2;
					myTv.setVisibility(View.VISIBLE);
					myTr2.setVisibility(View.VISIBLE);
					myIv2.setImageResource(_imgResource);
					ans2=myItem.getIsSelected();
					break;
				case 2:
					myTv = myTv3; 
					myTv.setVisibility(View.VISIBLE);
					myTr3.setVisibility(View.VISIBLE);
					myIv3.setImageResource(_imgResource);
					ans3=myItem.getIsSelected();
					break;
				case 3:
					myTv = myTv4;
					myTv.setVisibility(View.VISIBLE);
					myTr4.setVisibility(View.VISIBLE);
					myIv4.setImageResource(_imgResource);
					ans4=myItem.getIsSelected();
					break;
				case 4:
					myTv = myTv5;
					myTv.setVisibility(View.VISIBLE);
					myTr5.setVisibility(View.VISIBLE);
					myIv5.setImageResource(_imgResource);
					ans5=myItem.getIsSelected();
					break;
				case 5:
					myTv = myTv6;
					myTv.setVisibility(View.VISIBLE);
					myTr6.setVisibility(View.VISIBLE);
					myIv6.setImageResource(_imgResource);
					ans6=myItem.getIsSelected();
					break;
				case 6:
					myTv = myTv7;
					myTv.setVisibility(View.VISIBLE);
					myTr7.setVisibility(View.VISIBLE);
					myIv7.setImageResource(_imgResource);
					ans7=myItem.getIsSelected();
					break;
				case 7:
					myTv = myTv8;
					myTv.setVisibility(View.VISIBLE);
					myTr8.setVisibility(View.VISIBLE);
					myIv8.setImageResource(_imgResource);
					ans8=myItem.getIsSelected();
					break;
				case 8:
					myTv = myTv9;
					myTv.setVisibility(View.VISIBLE);
					myTr9.setVisibility(View.VISIBLE);
					myIv9.setImageResource(_imgResource);
					ans9=myItem.getIsSelected();
					break;
				case 9:
					myTv = myTv10;
					myTv.setVisibility(View.VISIBLE);
					myTr10.setVisibility(View.VISIBLE);
					myIv10.setImageResource(_imgResource);
					ans10=myItem.getIsSelected();
					break;
			}
			
			// The answer text is parsed as HTML, so markup stored with the answer is shown
			// formatted.
			myTv.setText(Html.fromHtml(myItem.getAnswer()));
			index ++;
		}
	}
	
	private void setupViewItems(){
		tvQuestionId = (TextView) findViewById(R.id.tvQuestionId);
		tvQuestionText = (TextView) findViewById(R.id.tvQuestionText);
	}

	/**
	 * Shows a new question. The header and marked label are set first, and isRadio is resolved
	 * from the cached question types. setHideAllRows then clears the rows, the flags and the
	 * previous highlight before processData loads and shows the new answers.
	 */
	public void setQuestion(Question question, int number){
		tvQuestionId.setText("Question Id: " + question.getDisplayId());
		tvQuestionText.setText(Html.fromHtml(question.getQuestion()));
		questionId=question.getId();
		SetMarked(question.getMarked());
		isRadio=IsRadio(question.getQuestionTypeId());
		// This runs while currentAnswers still holds the previous question's list, so its repaint
		// turns those rows back to black before the new answers reuse them.
		setHideAllRows();
		processData();
	}
	
	/**
	 * Shows the marked label only for a marked question; GONE also frees the label's layout space.
	 */
	private void SetMarked(boolean isMarked){
		TextView _tvMarked = (TextView) findViewById(R.id.tvMarked);
		
		if (isMarked){
			_tvMarked.setVisibility(View.VISIBLE);
		}
		else{
			_tvMarked.setVisibility(View.GONE);
		}
	}
	
	private String WrapHTML(String myHtml){
		
		String output="<html><body bgcolor='#000000'>";
		output=output+myHtml+"</body></html>";
		return output;
		
	}
	
	/**
	 * Scans every cached type and returns true if one with this id is named "Single Answer". An
	 * unknown id yields false, so checkbox mode is the default. Example: id "2" against a cached
	 * entry with Id "2" and QuestionType "Single Answer" gives true. A null id throws
	 * NullPointerException if any types are cached.
	 */
	private boolean IsRadio(String _questionTypeId){
		boolean isRadioButton=false;
		QuestionTypes myItem;
		
		for (Iterator<QuestionTypes> iterator = arQuestionTypes.iterator(); iterator.hasNext();){
			myItem = iterator.next();
			if (_questionTypeId.equals(myItem.GetId()) && myItem.GetQuestionType().equals("Single Answer")){
				isRadioButton=true;
			}	
		}
		
		return isRadioButton;
	}
	
	/**
	 * Every answer row and the answer button share this view as their listener; onClick tells them
	 * apart by view id.
	 */
	private void setListeners(){

		myTr1.setOnClickListener(this);
		myTr2.setOnClickListener(this);
		myTr3.setOnClickListener(this);
		myTr4.setOnClickListener(this);
		myTr5.setOnClickListener(this);
		myTr6.setOnClickListener(this);
		myTr7.setOnClickListener(this);
		myTr8.setOnClickListener(this);
		myTr9.setOnClickListener(this);
		myTr10.setOnClickListener(this);

		Button showAnswers = (Button) findViewById(R.id.btnAnswer);
		showAnswers.setOnClickListener(this);
		
	}

	/**
	 * Resets the widget between questions: hides all rows and clears all ans flags. It sets
	 * isShowAnswer to true so that ShowAnswerDialog flips it to false and repaints the rows
	 * without highlight.
	 */
	private void setHideAllRows() {
		myTr1.setVisibility(View.GONE);
		myTr2.setVisibility(View.GONE);
		myTr3.setVisibility(View.GONE);
		myTr4.setVisibility(View.GONE);
		myTr5.setVisibility(View.GONE);
		myTr6.setVisibility(View.GONE);
		myTr7.setVisibility(View.GONE);
		myTr8.setVisibility(View.GONE);
		myTr9.setVisibility(View.GONE);
		myTr10.setVisibility(View.GONE);
		
		ans1=false;
		ans2=false;
		ans3=false;
		ans4=false;
		ans5=false;
		ans6=false;
		ans7=false;
		ans8=false;
		ans9=false;
		ans10=false;
		isShowAnswer=true;
		
		ShowAnswerDialog();
		
	}

	/**
	 * Acts only in radio mode. It turns all ten markers off, hidden rows included, then clears
	 * every selection of the question in memory and in the database. The question id comes from
	 * the first answer, since all loaded answers were queried by the same id.
	 */
	private void resetRadioOptions(){
		int ImgOff = R.drawable.yellow_select_off;
		
		if (isRadio){
			myIv1.setImageResource(ImgOff);
			myIv2.setImageResource(ImgOff);
			myIv3.setImageResource(ImgOff);
			myIv4.setImageResource(ImgOff);
			myIv5.setImageResource(ImgOff);
			myIv6.setImageResource(ImgOff);
			myIv7.setImageResource(ImgOff);
			myIv8.setImageResource(ImgOff);
			myIv9.setImageResource(ImgOff);
			myIv10.setImageResource(ImgOff);
			
			resetAllRadioSelections(currentAnswers.get(0).getQuestionId());
		}
	}
	
	/**
	 * Clears the in-memory flags first, then writes false for every answer of the question in one
	 * adapter call.
	 */
	private void resetAllRadioSelections(String _questionId){
		ans1=false;
		ans2=false;
		ans3=false;
		ans4=false;
		ans5=false;
		ans6=false;
		ans7=false;
		ans8=false;
		ans9=false;
		ans10=false;
		
		DBAdapter dba=new DBAdapter(myContext);
		dba.open();
		dba.updateResetAllRadioByQuestionId(_questionId,false);
		dba.close();
	}
	
	/**
	 * Picks the on and off drawables for the current mode, then handles the tapped view. In
	 * checkbox mode a row tap toggles that row. In radio mode, tapping the selected row keeps it
	 * on, and tapping another row clears all selections through resetRadioOptions before selecting
	 * this one. Each row tap then saves the row's new flag for the answer at the same index in
	 * currentAnswers.
	 */
	@Override
	public void onClick(View v)
	{
		ImageView myIv;
		int ImgOn = R.drawable.yellow_check_on;
		int ImgOff = R.drawable.yellow_check_off;
		int RadioOn = R.drawable.yellow_select_on;
		int RadioOff = R.drawable.yellow_select_off;
		
		if (isRadio){
			ImgOn=RadioOn;
		    ImgOff=RadioOff;
		}
		
		switch (v.getId())
		{
			case R.id.btnAnswer:
				ShowAnswerDialog();
				break;
				
			case R.id.tr1:
				myIv = myIv1;	
		
				if (!isRadio){
					if (!ans1){
						myIv.setImageResource(ImgOn);
						ans1=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans1=false;
					}
				}
				else{
					// Re-tapping the selected radio row only repaints it; no reset runs, so the
					// saved state stays selected.
					if (ans1 == true){
						myIv.setImageResource(ImgOn);
						ans1=true;
					}
					else{
						// The reset must run before this row's image and flag are set, because it
						// turns every marker off and clears every ans flag, this row's included.
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans1=true;
					}
				}
				// Row 1 maps to index 0 because setupButtonRows filled the rows in list order;
				// rows tr2 through tr10 use the same offset.
				updateUserSelected(currentAnswers.get(0).getId(), ans1);
				break;
			case R.id.tr2:
				myIv = myIv2;
		
				if (!isRadio){
					if (!ans2){
						myIv.setImageResource(ImgOn);
						ans2=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans2=false;
					}
				}
				else{
					if (ans2 == true){
						myIv.setImageResource(ImgOn);
						ans2=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans2=true;
					}
				}
				updateUserSelected(currentAnswers.get(1).getId(), ans2);
				break;
			case R.id.tr3:
				myIv = myIv3;
		
				if (!isRadio){
					if (!ans3){
						myIv.setImageResource(ImgOn);
						ans3=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans3=false;
					}
				}
				else{
					if (ans3 == true){
						myIv.setImageResource(ImgOn);
						ans3=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans3=true;
					}
				}
				updateUserSelected(currentAnswers.get(2).getId(), ans3);
				break;
			case R.id.tr4:
				myIv = myIv4;
		
				if (!isRadio){
					if (!ans4){
						myIv.setImageResource(ImgOn);
						ans4=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans4=false;
					}
				}
				else{
					if (ans4 == true){
						myIv.setImageResource(ImgOn);
						ans4=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans4=true;
					}
				}
				updateUserSelected(currentAnswers.get(3).getId(), ans4);
				break;
			case R.id.tr5:
				myIv = myIv5;
		
				if (!isRadio){
					if (!ans5){
						myIv.setImageResource(ImgOn);
						ans5=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans5=false;
					}
				}
				else{
					if (ans5 == true){
						myIv.setImageResource(ImgOn);
						ans5=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans5=true;
					}
				}
				updateUserSelected(currentAnswers.get(4).getId(), ans5);
				break;
			case R.id.tr6:
				myIv = myIv6;
		
				if (!isRadio){
					if (!ans6){
						myIv.setImageResource(ImgOn);
						ans6=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans6=false;
					}
				}
				else{
					if (ans6 == true){
						myIv.setImageResource(ImgOn);
						ans6=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans6=true;
					}
				}
				updateUserSelected(currentAnswers.get(5).getId(), ans6);
				break;
			case R.id.tr7:
				myIv = myIv7;
		
				if (!isRadio){
					if (!ans7){
						myIv.setImageResource(ImgOn);
						ans7=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans7=false;
					}
				}
				else{
					if (ans7 == true){
						myIv.setImageResource(ImgOn);
						ans7=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans7=true;
					}
				}
				updateUserSelected(currentAnswers.get(6).getId(), ans7);
				break;
			case R.id.tr8:
				myIv = myIv8;
		
				if (!isRadio){
					if (!ans8){
						myIv.setImageResource(ImgOn);
						ans8=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans8=false;
					}
				}
				else{
					if (ans8 == true){
						myIv.setImageResource(ImgOn);
						ans8=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans8=true;
					}
				}
				updateUserSelected(currentAnswers.get(7).getId(), ans8);
				break;
			case R.id.tr9:
				myIv = myIv9;
		
				if (!isRadio){
					if (!ans9){
						myIv.setImageResource(ImgOn);
						ans9=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans9=false;
					}
				}
				else{
					if (ans9 == true){
						myIv.setImageResource(ImgOn);
						ans9=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans9=true;
					}
				}
				
				updateUserSelected(currentAnswers.get(8).getId(), ans9);
				break;
			case R.id.tr10:
				myIv = myIv10;
		
				if (!isRadio){
					if (!ans10){
						myIv.setImageResource(ImgOn);
						ans10=true;
					}
					else{
						myIv.setImageResource(ImgOff);
						ans10=false;
					}
				}
				else{
					if (ans10 == true){
						myIv.setImageResource(ImgOn);
						ans10=true;
					}
					else{
						resetRadioOptions();
						myIv.setImageResource(ImgOn);
						ans10=true;
					}
				}
				
				updateUserSelected(currentAnswers.get(9).getId(), ans10);
				break;
		}
	}
	
	/**
	 * Flips isShowAnswer and repaints the highlight; the button label is the same in both states.
	 * Example: after setHideAllRows the flag ends false, so the first button press sets it true
	 * and turns correct rows slate grey, and a second press turns them black again.
	 */
	private void ShowAnswerDialog()
	{
		Button myAnswerButton = (Button) findViewById(R.id.btnAnswer);
		if (isShowAnswer)
		{
			myAnswerButton.setText("SELECT AN ANSWER BELOW");
			isShowAnswer = false;
		}
		else
		{
			myAnswerButton.setText("SELECT AN ANSWER BELOW");
			isShowAnswer = true;
		}

		ShowAnswerRows(isShowAnswer);
	}

	/**
	 * Walks only the loaded answers, so rows past currentAnswers.size() keep their last
	 * background. A row is highlighted only when its answer is correct and highlighting is on.
	 */
	private void ShowAnswerRows(boolean showAnswers)
	{
		for (int i = 0; i < currentAnswers.size(); i++ )
		{
			if(currentAnswers.get(i).getIsCorrect() && showAnswers)
			{
				updateBackgroundColor(i, true);
			}
			else
			{
				updateBackgroundColor(i, false);
			}
		}
	}

	/**
	 * Maps index 0 to 9 onto the matching row and text view; any other index leaves the fresh
	 * detached views in place, so the colour change has no visible effect.
	 */
	private void updateBackgroundColor(int rowNumber, boolean showHighlight)
	{
		TableRow myTr=new TableRow(myContext);
		TextView myTv=new TextView(myContext);

		switch(rowNumber) {
			case 0:
				myTr = myTr1;
				myTv = myTv1;
				break;
			case 1:
				myTr = myTr2;
				myTv = myTv2;
				break;
			case 2:
				myTr = myTr3;
				myTv = myTv3;
				break;
			case 3:
				myTr = myTr4;
				myTv = myTv4;
				break;
			case 4:
				myTr = myTr5;
				myTv = myTv5;
				break;
			case 5:
				myTr = myTr6;
				myTv = myTv6;
				break;
			case 6:
				myTr = myTr7;
				myTv = myTv7;
				break;
			case 7:
				myTr = myTr8;
				myTv = myTv8;
				break;
			case 8:
				myTr = myTr9;
				myTv = myTv9;
				break;
			case 9:
				myTr = myTr10;
				myTv = myTv10;
				break;
		}

		// Both the row and its text view get the colour, so the highlight covers the whole row.
		if (showHighlight)
		{
			myTr.setBackgroundResource(R.color.SlateGray);
			myTv.setBackgroundResource(R.color.SlateGray);
		}
		else
		{
			myTr.setBackgroundResource(R.color.Black);
			myTv.setBackgroundResource(R.color.Black);
		}
	}
}
