/*
 * Holds one question type record: an id, the type's text and an active flag. Each is read and
 * written through capitalized Get and Set accessors that do no checking.
 */
package com.cybetia.free.ms70_680;

public class QuestionTypes {
	
	private String id;
	private String questionType;
	private boolean active;

	public String GetId() {
		return id;
	}
	public String GetQuestionType() {
		return questionType;
	}
	public boolean GetActive() {
		return active;
	}
	public void SetId(String _id) {
		 id = _id;
	}
	public void SetQuestionType(String _questionType) {
		 questionType = _questionType;
	}
	public void SetActive(boolean _active) {
		 active = _active;
	}
	
}
