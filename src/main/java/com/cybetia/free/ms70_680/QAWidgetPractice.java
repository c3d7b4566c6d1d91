/*
 * Shows one practice question with up to ten answer rows, lets the user tick them, records each
 * tick in the database, and can highlight the correct rows. After inflation, onFinishInflate binds
 * the ten row, icon and text views, loads the question types once and hides every row. setQuestion
 * then supplies a question, picks radio or checkbox mode from its type, and loads and shuffles its
 * answers into rows. The list currentAnswers and the ten ans flags share one index order with the
 * rows, and both onClick and the highlight code rely on it. Every database access opens its own
 * DBAdapter and closes it before returning.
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

public class QAWidgetPractice extends LinearLayout implements View.OnClickListener {

	/**
	 * Runs after the superclass constructor, so getContext() already returns the constructor's
	 * context. The cast means the view must be created in an Activity, which onFinishInflate also
	 * needs for its layout inflater.
	 */
	private Context myContext = (Activity) getContext();
	
	/**
	 * Selection state of rows 1 to 10 as the user sees it. setupButtonRows seeds it from each
	 * answer's stored IsSelected, and setHideAllRows and resetAllRadioSelections clear it.
	 */
	private boolean ans1 = false, ans2 = false, ans3 = false, ans4 = false, ans5 = false;
	private boolean ans6 = false, ans7 = false, ans8 = false, ans9 = false, ans10 = false;
	
	private boolean actualAns1 = false, actualAns2 = false, actualAns3 = false, actualAns4 = false, actualAns5 = false;
	private boolean actualAns6 = false, actualAns7 = false, actualAns8 = false, actualAns9 = false, actualAns10 = false;
	
	/**
	 * True when the current question's type is single answer. It decides both the icon set and
	 * whether a tap deselects the other rows.
	 */
	private boolean isRadio = false;
	private String questionId;
	
	
	/**
	 * These placeholder views are replaced with the inflated ones in findAllControls; until then
	 * they belong to no layout.
	 */
	private ImageView myIv1 = new ImageView(myContext); private ImageView myIv2 = new ImageView(myContext); private ImageView myIv3 = new ImageView(myContext); private ImageView myIv4 = new ImageView(myContext); private ImageView myIv5 = new ImageView(myContext);
	private ImageView myIv6 = new ImageView(myContext); private ImageView myIv7 = new ImageView(myContext); private ImageView myIv8 = new ImageView(myContext); private ImageView myIv9 = new ImageView(myContext); private ImageView myIv10 = new ImageView(myContext);
	
	private TableRow myTr1 = new TableRow(myContext); private TableRow myTr2 = new TableRow(myContext); private TableRow myTr3 = new TableRow(myContext); private TableRow myTr4 = new TableRow(myContext); private TableRow myTr5 = new TableRow(myContext);
	private TableRow myTr6 = new TableRow(myContext); private TableRow myTr7 = new TableRow(myContext); private TableRow myTr8 = new TableRow(myContext); private TableRow myTr9 = new TableRow(myContext); private TableRow myTr10 = new TableRow(myContext);

	private TextView myTv1 = new TextView(myContext); private TextView myTv2 = new TextView(myContext); private TextView myTv3 = new TextView(myContext); private TextView myTv4 = new TextView(myContext); private TextView myTv5 = new TextView(myContext);
	private TextView myTv6 = new TextView(myContext); private TextView myTv7 = new TextView(myContext); private TextView myTv8 = new TextView(myContext); private TextView myTv9 = new TextView(myContext); private TextView myTv10 = new TextView(myContext);
	private TextView tvQuestionId = new TextView(myContext); private TextView tvQuestionText = new TextView(myContext);

	/**
	 * Answers of the current question in shuffled display order: element i is shown in row i+1.
	 */
	private ArrayList<Answer> currentAnswers = new ArrayList<Answer>();
	/**
	 * Loaded once in onFinishInflate and searched by IsRadio for each question.
	 */
	private ArrayList<QuestionTypes> arQuestionTypes = new ArrayList<QuestionTypes>();
	
	/**
	 * Whether correct rows are highlighted. ShowAnswerDialog flips it before applying it.
	 */
	private boolean isShowAnswer = false; 
	
	public QAWidgetPractice(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The order matters. The controls must be found before rows are hidden or listeners attached,
	 * and the question types must be loaded before setQuestion asks IsRadio. processData does
	 * nothing here, since questionId is still null at inflation.
	 */
	@Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ((Activity) getContext()).getLayoutInflater().inflate(R.layout.practicequiz_component, this);
        this.findAllControls();
        this.setHideAllRows();
        this.setupViewItems();
        this.setListeners();
        this.SetupQuestionTypes();
        this.processData();
        
    }
 
	/**
	 * Reads all answers for questionId into a fresh currentAnswers list and lays them out in rows.
	 * With no question id it does nothing.
	 */
	private void processData() {
		if (questionId != null)
		{
			DBAdapter dba = new DBAdapter(myContext);
			dba.open();
			// A null cursor skips loading and only closes the adapter, so currentAnswers keeps the
			// previous question's answers while every row stays hidden.
			Cursor c = dba.getAllAnswersByQuestionId(questionId);
			if (c != null)
			{
				try {
					// Replaced before reading, so a read that fails midway leaves only the answers
					// read so far.
					currentAnswers = new ArrayList<Answer>();
					// The move result is not checked. On an empty cursor the first getString
					// throws, the catch logs it, and no rows are shown.
					c.moveToFirst();
					
					int _id = c.getColumnIndex("Id");
					int _questionId = c.getColumnIndex("QuestionId");
					int _answer = c.getColumnIndex("Answer");
					int _isCorrect = c.getColumnIndex("IsCorrect");
					int _isSelected = c.getColumnIndex("IsSelected");
					int _active= c.getColumnIndex("Active");
					int _createdBy= c.getColumnIndex("CreatedBy");
					
					// Column indexes were looked up once above. Each pass builds one Answer from
					// the current row, converting the text flags through convertBool.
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
					} while(c.moveToNext());
					
					// Runs only after all rows have been read. It sits inside the try, so a layout
					// failure is also logged and the cursor is still closed.
					this.setupButtonRows();
					
				} catch (Exception e) {
					Log.e("QAWidget:PROCESSDATA", e.getMessage());
				} finally {
					
					// Cursor and adapter are closed on success and on failure alike.
					c.close();
					dba.close();	
				}
			} else {
				//No answers found for current question
				
				dba.close();
				
			}
			
			
		}
		
		
	}
	
	
	/**
	 * Loads every question type into arQuestionTypes. Like processData, it reads the first row
	 * without checking it. An empty table is therefore logged and leaves an empty list, which
	 * makes every question use checkboxes.
	 */
	private void SetupQuestionTypes() {
		DBAdapter dba = new DBAdapter(myContext);
		dba.open();
		Cursor d = dba.getQuestionTypes();
		if (d != null)
		{
			try{
				arQuestionTypes = new ArrayList<QuestionTypes>();
				d.moveToFirst();
				
				int _id = d.getColumnIndex("Id");
				int _questionType = d.getColumnIndex("QuestionType");
				int _active = d.getColumnIndex("Active");
				// Each pass turns one row into a QuestionTypes entry, with Active converted
				// through convertBool.
				do
				{
					QuestionTypes myQT = new QuestionTypes();
					myQT.SetId(d.getString(_id));
					myQT.SetQuestionType(d.getString(_questionType));
					myQT.SetActive(convertBool(d.getString(_active)));
					arQuestionTypes.add(myQT);
					
				} while (d.moveToNext());

			} catch(Exception e) {
				Log.e("QAWidget:SETUPQUESTIONTYPES", e.getMessage());
			} finally {
				d.close();
				dba.close();				
			}
		} else {
			dba.close();
		}
		
	}
    
	/**
	 * Only "true", "True" and "1" give true. For example, "TRUE", "yes" or "0" give false, and a
	 * null value throws NullPointerException.
	 */
	private boolean convertBool(String myVal){
		boolean isTrue = false;
		if ((myVal.equals("true")) || (myVal.equals("True")) || (myVal.equals("1")))
		{
			isTrue = true;			
		} 
		return isTrue;
	}

	/**
	 * Only 1 gives true; 2 or -1 give false.
	 */
	private boolean convertBool(int myVal){
		boolean isTrue = false;
		if (myVal==1)
		{
			isTrue = true;			
		} 
		return isTrue;
	}
	
	/**
	 * Swaps the placeholder views for the ones inflated from the layout. The iv, tr and tv ids are
	 * paired by their digit, so row n has icon n and text n.
	 */
	private void findAllControls() {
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
	 * Writes one answer's selected flag through its own short-lived adapter, once per tap.
	 */
	private void updateUserSelected(String _id, boolean _isSelected) {
		DBAdapter dba = new DBAdapter(myContext);
		dba.open();
		dba.updateSelectedAnswer(_id, _isSelected);
		
		dba.close();
	}
	
	/**
	 * Shows each answer in the next free row with an icon from its stored selection, and copies
	 * that selection into the matching ans flag.
	 */
	private void setupButtonRows() {
		int myIndex = 0;
		
		// This is the same list as currentAnswers, so the shuffle below reorders the field itself.
		// That keeps row n and currentAnswers index n-1 pointing at the same answer for onClick
		// and the highlight code.
		ArrayList<Answer> myAnswers = currentAnswers;
		
		//Randomize
		Collections.shuffle(myAnswers);
		
		int imgResource = 0;
		
		for(Answer myItem: myAnswers)
		{
			// Radio questions use the select icons and others the check icons, each in an on or
			// off form chosen by IsSelected.
			if (isRadio){
				//Radio Button
				if (!myItem.getIsSelected())
				{
					imgResource = R.drawable.yellow_select_off;
				
				} else {
					imgResource = R.drawable.yellow_select_on;
				}
			} else {
				//Check Box
				if (!myItem.getIsSelected())
				{
					imgResource = R.drawable.yellow_check_off;
				
				} else {
					imgResource = R.drawable.yellow_check_on;
				}
			}
			// From the eleventh answer on, no case matches, so its text goes to this detached view
			// and the answer is not shown. Rows beyond the answer count stay hidden from
			// setHideAllRows; for example, four answers fill rows 1 to 4 and leave rows 5 to 10
			// gone.
			TextView textView = new TextView(myContext);
			
			switch(myIndex)
			{
			case 0:
				textView = myTv1;
				textView.setVisibility(View.VISIBLE);
				myTr1.setVisibility(View.VISIBLE);
				myIv1.setImageResource(imgResource);
				ans1 = myItem.getIsSelected();
				break;
			case 1:
				textView = myTv2;
				textView.setVisibility(View.VISIBLE);
				myTr2.setVisibility(View.VISIBLE);
				myIv2.setImageResource(imgResource);
				ans2 = myItem.getIsSelected();
				break;
			case 2:
				textView = myTv3;
				textView.setVisibility(View.VISIBLE);
				myTr3.setVisibility(View.VISIBLE);
				myIv3.setImageResource(imgResource);
				ans3 = myItem.getIsSelected();
				break;
			case 3:
				textView = myTv4;
				textView.setVisibility(View.VISIBLE);
				myTr4.setVisibility(View.VISIBLE);
				myIv4.setImageResource(imgResource);
				ans4 = myItem.getIsSelected();
				break;
			case 4:
				textView = myTv5;
				textView.setVisibility(View.VISIBLE);
				myTr5.setVisibility(View.VISIBLE);
				myIv5.setImageResource(imgResource);
				ans5 = myItem.getIsSelected();
				break;
			case 5:
				textView = myTv6;
				textView.setVisibility(View.VISIBLE);
				myTr6.setVisibility(View.VISIBLE);
				myIv6.setImageResource(imgResource);
				ans6 = myItem.getIsSelected();
				break;
			case 6:
				textView = myTv7;
				textView.setVisibility(View.VISIBLE);
				myTr7.setVisibility(View.VISIBLE);
				myIv7.setImageResource(imgResource);
				ans7 = myItem.getIsSelected();
				break;
			case 7:
				textView = myTv8;
				textView.setVisibility(View.VISIBLE);
				myTr8.setVisibility(View.VISIBLE);
				myIv8.setImageResource(imgResource);
				ans8 = myItem.getIsSelected();
				break;
			case 8:
				textView = myTv9;
				textView.setVisibility(View.VISIBLE);
				myTr9.setVisibility(View.VISIBLE);
				myIv9.setImageResource(imgResource);
				ans9 = myItem.getIsSelected();
				break;
			case 9:
				textView = myTv10;
				textView.setVisibility(View.VISIBLE);
				myTr10.setVisibility(View.VISIBLE);
				myIv10.setImageResource(imgResource);
				ans10 = myItem.getIsSelected();
				break;
			}

			// Answer text is parsed as HTML, so markup in the stored answer renders as formatting.
			textView.setText(Html.fromHtml(myItem.getAnswer()));
			myIndex++;
		}
	}

	private void setupViewItems() {
		tvQuestionId = (TextView) findViewById(R.id.tvQuestionId);
		tvQuestionText = (TextView) findViewById(R.id.tvQuestionText);
	}


	/**
	 * Loads a question into the view. isRadio must be set before processData, because
	 * setupButtonRows picks its icons from it.
	 */
	public void setQuestion(Question question, int number)
	{
		tvQuestionId.setText("Question Id: " + question.getDisplayId());
		tvQuestionText.setText(Html.fromHtml(question.getQuestion()));
		questionId = question.getId();
		this.SetMarked(question.getMarked());
		isRadio = IsRadio(question.getQuestionTypeId());
		// Hides rows left from the previous question. If that question had six answers and this
		// one has three, rows 4 to 6 would otherwise stay visible. The call also clears the ans
		// flags and turns highlighting off on the old answers' rows before the new answers load.
		setHideAllRows();
		processData();
	}
	
	public void setIsMarked(boolean isMarked) {
		this.SetMarked(isMarked);
	}
	
	/**
	 * Looks up tvMarked on each call. GONE rather than INVISIBLE means the hidden label takes no
	 * space.
	 */
	private void SetMarked(boolean isMarked) {
		TextView _tvMarked = (TextView) findViewById(R.id.tvMarked);
		if (isMarked)
		{
			_tvMarked.setVisibility(View.VISIBLE);
		} else {
			_tvMarked.setVisibility(View.GONE);
		}
		
	}
	
	
	
	/**
	 * Puts the fragment inside an html body with a black background; for example, "<b>x</b>"
	 * becomes "<html><body bgcolor='#000000'><b>x</b></body></html>".
	 */
	private String WrapHTML(String myHtml)
	{
		String output = "<html><body bgcolor='#000000'>";
		output += myHtml;
		output += "</body></html>";
		
		return output;
	}
	
	/**
	 * Finds the type whose id equals the question's type id and returns true only if its name is
	 * exactly "Single Answer". An unknown id or any other name gives false, which means
	 * checkboxes. A null type id throws NullPointerException.
	 */
	private boolean IsRadio(String _questionTypeId){
		
		boolean isRadioButton = false;
		for(QuestionTypes myItem: this.arQuestionTypes)
		{
			if (_questionTypeId.equals(myItem.GetId()))
			{
				if (myItem.GetQuestionType().equals("Single Answer"))
				{
					isRadioButton = true;
				}	
			}
			
		}
		
		return isRadioButton;
	}
	
	/**
	 * Every row and the answer button share this view as listener, and onClick tells them apart by
	 * view id.
	 */
	private void setListeners() {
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
	 * Resets the view for a new question: all ten rows hidden and all ans flags cleared.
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
		
		ans1 = false;
		ans2 = false;
		ans3 = false;
		ans4 = false;
		ans5 = false;
		ans6 = false;
		ans7 = false;
		ans8 = false;
		ans9 = false;
		ans10 = false;
		
		// Setting the flag to true and then calling ShowAnswerDialog, which flips it, leaves it
		// false. The button then reads "Show Answer" and every row of currentAnswers is back on
		// the black background.
		isShowAnswer = true;
		
		ShowAnswerDialog();
		
	}
	
	/**
	 * In radio mode, clears every icon, every ans flag and the stored selections of the question
	 * before onClick selects the tapped row. In checkbox mode it does nothing.
	 */
	private void resetRadioOptions(){
		int ImgOff = R.drawable.yellow_select_off;
		
		if (isRadio)
		{
	    	myIv1.setImageResource(ImgOff); myIv2.setImageResource(ImgOff); myIv3.setImageResource(ImgOff); myIv4.setImageResource(ImgOff); myIv5.setImageResource(ImgOff);
	    	myIv6.setImageResource(ImgOff); myIv7.setImageResource(ImgOff); myIv8.setImageResource(ImgOff); myIv9.setImageResource(ImgOff); myIv10.setImageResource(ImgOff);
	    	// The question id is taken from the first answer. A row can only be tapped once
	    	// setupButtonRows has shown it, so the list is not empty here.
	    	this.resetAllRadioSelections(currentAnswers.get(0).getQuestionId());
		}	
		
	}
	
	/**
	 * Clears the ten in-memory flags, then passes the question id and false to the adapter to
	 * reset the stored selections of that question.
	 */
	private void resetAllRadioSelections(String _questionId) {
		ans1 = false;
		ans2 = false;
		ans3 = false;
		ans4 = false;
		ans5 = false;
		ans6 = false;
		ans7 = false;
		ans8 = false;
		ans9 = false;
		ans10 = false;
		//Update DB Here
		
		DBAdapter dba = new DBAdapter(myContext);
		dba.open();
		dba.updateResetAllRadioByQuestionId(_questionId, false);

		dba.close();
		
	}

	/**
	 * Handles the answer button and the ten rows. Each row case updates its icon and ans flag,
	 * then stores the flag for the answer at the same index in currentAnswers.
	 */
	@Override
	public void onClick(View v) {
		
		ImageView iv;
		
		// Icon pair for the current mode; the row cases below only switch between these two.
		int imgOn = R.drawable.yellow_select_on;
		int imgOff = R.drawable.yellow_select_off;
		if (!isRadio)
		{
			imgOn = R.drawable.yellow_check_on;
			imgOff = R.drawable.yellow_check_off;
		}

	    switch(v.getId()) {
	    case R.id.btnAnswer:
	    	//do show answers here
	    	this.ShowAnswerDialog();
	    	break;
	    // Checkbox mode toggles this row alone. In radio mode an already selected row stays
	    // selected, and an unselected one first clears all rows and then turns on. For example,
	    // with row 2 selected, tapping row 4 turns every icon off, resets the stored selections,
	    // sets row 4 on and stores true for answer index 3. The same steps repeat for each row.
	    case R.id.tr1:
	    	iv = myIv1;
	        if (!isRadio){
	        	//CHECK BOX INSTRUCTIONS
		        if (!ans1)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans1 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans1 = false;
		        }
	        
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans1)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans1 = true;
	        	} else {
	        		// Must run before the icon below is set, since it turns every icon off, this
	        		// one included.
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans1 = true;
	        	}
	        }
	        // Row 1 maps to currentAnswers index 0, as setupButtonRows filled it. The flag is
	        // written even when it did not change, such as on a second tap of a selected radio
	        // row.
	        updateUserSelected(currentAnswers.get(0).getId(), ans1);
	        
	        break;
	    case R.id.tr2:
	    	iv = myIv2;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans2)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans2 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans2 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans2)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans2 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans2 = true;
	        	}
	        	
	        }
	        // Row 2 maps to index 1, and each later case follows the same pattern up to row 10 and
	        // index 9.
	        updateUserSelected(currentAnswers.get(1).getId(), ans2);
	        
	        break;
	    case R.id.tr3:
	    	iv = myIv3;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans3)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans3 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans3 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans3)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans3 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans3 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(2).getId(), ans3);
	        
	        break;
	    case R.id.tr4:
	    	iv = myIv4;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans4)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans4 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans4 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans4)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans4 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans4 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(3).getId(), ans4);
	        
	        break;
	    case R.id.tr5:
	    	iv = myIv5;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans5)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans5 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans5 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans5)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans5 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans5 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(4).getId(), ans5);
	        
	        break;
	    case R.id.tr6:
	    	iv = myIv6;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans6)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans6 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans6 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans6)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans6 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans6 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(5).getId(), ans6);
	        
	        break;
	    case R.id.tr7:
	    	iv = myIv7;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans7)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans7 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans7 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans7)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans7 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans7 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(6).getId(), ans7);
	        
	        break;
	    case R.id.tr8:
	    	iv = myIv8;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans8)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans8 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans8 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans8)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans8 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans8 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(7).getId(), ans8);
	        
	        break;
	    case R.id.tr9:
	    	iv = myIv9;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans9)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans9 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans9 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans9)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans9 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans9 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(8).getId(), ans9);
	        
	        break;
	    case R.id.tr10:
	    	iv = myIv10;
	        if (!isRadio){
		        //CHECK BOX INSTRUCTIONS
		        if (!ans10)
		        {
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans10 = true;
		        } else {
		        	iv.setImageResource(imgOff); //images are from xml
		        	ans10 = false;
		        }
	        } else {
	        	//RADIO BUTTON INSTRUCTIONS
	        	if (ans10)
	        	{
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans10 = true;
	        	} else {
	        		this.resetRadioOptions();
		        	iv.setImageResource(imgOn); //images are from xml
		        	ans10 = true;
	        	}
	        	
	        }
	        updateUserSelected(currentAnswers.get(9).getId(), ans10);
	        
	        break;

	    	
	    }
     }
	/**
	 * Toggles isShowAnswer and the button label, then applies the new state to every answer row.
	 * setHideAllRows relies on this toggle to force the off state.
	 */
	private void ShowAnswerDialog() {
		//Toggles the answer button text and the highlighting of the correct answer rows
	    Button myAnswerButton = (Button) findViewById(R.id.btnAnswer);
	    
	    if (isShowAnswer)
	    {
	    	myAnswerButton.setText("Show Answer");
	    	isShowAnswer = false;
	    } else {
    		myAnswerButton.setText("Hide Answer");
	    	isShowAnswer = true;
	    }
	    ShowAnswerRows(isShowAnswer);
	}
	
	/**
	 * Highlights row i+1 only when answers are shown and answer i is correct. Every other row is
	 * reset to black, so hiding clears all highlights.
	 */
	private void ShowAnswerRows(boolean showAnswers) {
		//Loop thru currentAnswers.. if currentAnswers.get(i).IsCorrect() and SHOW ANSWER == true .. highlight the row
		for(int i=0; i<currentAnswers.size(); i++)
		{
			if ((currentAnswers.get(i).getIsCorrect()) && (showAnswers)) 
			{
		        updateBackgroundColor(i, true);
			} else {
				updateBackgroundColor(i, false);				
			}
		}
		
	}
	
	/**
	 * Maps index 0 to 9 to rows 1 to 10 and paints both the row and its text with the highlight or
	 * plain color. An index of 10 or more matches no case, so the new detached views below are
	 * painted instead and nothing visible changes.
	 */
	private void updateBackgroundColor(int rowNumber, boolean showHighlight)
	{
		TableRow tr = new TableRow(myContext);
		TextView tv = new TextView(myContext);
		switch(rowNumber){
			case 0:
				tr = myTr1;
				tv = myTv1;
				break;
			case 1:
				tr = myTr2;
				tv = myTv2;
				break;
			case 2:
				tr = myTr3;
				tv = myTv3;
				break;
			case 3:
				tr = myTr4;
				tv = myTv4;
				break;
			case 4:
				tr = myTr5;
				tv = myTv5;
				break;
			case 5:
				tr = myTr6;
				tv = myTv6;
				break;
			case 6:
				tr = myTr7;
				tv = myTv7;
				break;
			case 7:
				tr = myTr8;
				tv = myTv8;
				break;
			case 8:
				tr = myTr9;
				tv = myTv9;
				break;
			case 9:
				tr = myTr10;
				tv = myTv10;
				break;
		}
		
		// Row and text view are always set together, so both carry the same background color.
		if (showHighlight)
		{
			tr.setBackgroundResource(R.color.SlateGray);
			tv.setBackgroundResource(R.color.SlateGray);
		} else {
			tr.setBackgroundResource(R.color.Black);
			tv.setBackgroundResource(R.color.Black);

		}
		
	}
}
