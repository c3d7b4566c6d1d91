/*
 * Holds one quiz question as plain mutable fields: its ids, a display id, links to a pool, a
 * question type, a category and an exhibit, the question text with its explanation, reference and
 * comment, a marked flag, and active, approval and creation details. Fields are set and read only
 * through the paired setters and getters. None of these checks its input, so a field stays null or
 * false until its setter runs.
 */
package com.cybetia.free.ms70_680;

import java.sql.Date;

public class Question {
	
	private String id;
	private String displayId;
	/**
	 * Read and written through getPoolId and setPoolId, whose names differ in case from this
	 * field.
	 */
	private String poolid;
	private String questionTypeId;
	private String categoryid;
	private String exhibitId;
	private String question;
	private String explanation;
	private String reference;
	private String comment;
	private boolean marked;
	private boolean active;
	private String createdBy;
	/**
	 * Uses java.sql.Date, the Date subclass meant for SQL DATE values, so callers must pass that
	 * type rather than a plain java.util.Date.
	 */
	private Date createdDate;
	private boolean approved;
	
	public String getId() {
		return id;
	}
	
	public String getDisplayId() {
		return displayId;
	}
	
	public String getPoolId() {
		return poolid;		
	}
    
	public String getQuestionTypeId() {
		return questionTypeId;		
	}
	
	public String getCategoryId() {
		return categoryid;		
	}
	
	public String getExhibitId() {
		return exhibitId;		
	}
	
	public String getQuestion() {
		return question;		
	}
	
	public String getExplanation() {
		return explanation;		
	}
	
	public String getReference() {
		return reference;		
	}
	
	public String getComment() {
		return comment;		
	}
	
	/**
	 * Boolean getters use a get prefix, not is. From GetActive onward the getter names start with
	 * a capital G, so callers must use those exact names.
	 */
	public boolean getMarked() {
		return marked;		
	}
	
	public boolean GetActive() {
		return active;
	}
	
	public String GetCreatedBy() {
		return createdBy;
	}
	
	public Date GetCreatedDate() {
		return createdDate;
	}
	
	public boolean GetApproved() {
		return approved;
	}
	
	/**
	 * Each setter stores the given reference as is, so null or empty values are kept without
	 * complaint.
	 */
	public void setId(String _id) {
		 id = _id;		
	}
	
	public void setDisplayId(String _displayId) {
		 displayId = _displayId;		
	}
	
	public void setPoolId(String _poolid) {
		 poolid = _poolid;		
	}
	
	public void setQuestion(String _question) {
		 question = _question;		
	}
	
	public void setQuestionTypeId(String _questionTypeId) {
		 questionTypeId = _questionTypeId;		
	}
	
	public void setCategoryId(String _categoryid) {
		 categoryid = _categoryid;		
	}
	
	public void setExplanation(String _explanation) {
		 explanation = _explanation;		
	}
	
	public void setExhibitId(String _exhibitId) {
		 exhibitId = _exhibitId;		
	}
	
	public void setReference(String _reference) {
		 reference = _reference;		
	}
	
	public void setComment(String _comment) {
		 comment = _comment;		
	}
	
	public void setMarked(boolean _marked) {
		 marked = _marked;		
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
	
	public void setApproved(boolean _approved) {
		 approved = _approved;		
	}
}
