/*
 * Plain holder for one answer row. Each field has a matching getter and setter that store and
 * return the value with no checks. The fields mirror the Answers columns that DBAdapter reads,
 * such as IsCorrect, IsSelected and Explanation.
 */
package com.cybetia.free.ms70_680;

import java.sql.Date;

public class Answer {

	private String id;
	private String questionId;
	private String answer;
	private boolean isCorrect;
	private String explanation;
	/**
	 * Matches the IsSelected column that DBAdapter.updateSelectedAnswer and
	 * updateResetAllRadioByQuestionId write.
	 */
	private boolean isSelected;
	private boolean active;
	private String createdBy;
	/**
	 * This is java.sql.Date, from the import, not java.util.Date.
	 */
	private Date createdDate;

	public String getId() {
		return id;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getAnswer() {
		return answer;
	}

	public boolean getIsCorrect() {
		return isCorrect;
	}
	
	public String getExplanation() {
		return explanation;
	}	
	
	public boolean getIsSelected() {
		return isSelected;
	}
	
	public boolean getActive() {
		return active;
	}

	public String getCreatedBy() {
		return createdBy;
	}
	
	public Date getCreatedDate() {
		return createdDate;
	}
	
	public void setId(String _id) {
		id = _id;
	}

	public void setQuestionId(String _questionId) {
		questionId = _questionId;
	}

	public void setAnswer(String _answer) {
		answer = _answer;
	}

	public void setIsCorrect(boolean _isCorrect) {
		isCorrect = _isCorrect;
	}
	
	public void setExplanation(String _explanation) {
		explanation = _explanation;
	}
	
	public void setIsSelected(boolean _isSelected) {
		isSelected = _isSelected;
	}
	
	public void setActive(boolean _active) {
		active = _active;
	}

	public void setCreatedBy(String _createdBy) {
		createdBy = _createdBy;
	}
	
	public void setCreatedDate(Date _createdDate) {
		createdDate = _createdDate;
	}
}
