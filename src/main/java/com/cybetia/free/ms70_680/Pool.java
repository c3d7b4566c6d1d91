/*
 * Holds one pool's settings as a plain data object: each getter returns exactly what its setter
 * last stored, with no checks or conversion.
 */
package com.cybetia.free.ms70_680;

import java.sql.Date;

public class Pool {
	public String getId() {
		return id;
	}
	public void setId(String _id) {
		id = _id;
	}
	public String getExamId() {
		return examId;
	}
	public void setExamId(String _examId) {
		examId = _examId;
	}
	public String getName() {
		return name;
	}
	public void setName(String _name) {
		name = _name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String _description) {
		description = _description;
	}
	public int getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(int _timeLimit) {
		timeLimit = _timeLimit;
	}
	public int getPassingPercent() {
		return passingPercent;
	}
	public void setPassingPercent(int _passingPercent) {
		passingPercent = _passingPercent;
	}
	/**
	 * Returns false until setActive is called, the Java default for a boolean field.
	 */
	public boolean getActive() {
		return active;
	}
	public void setActive(boolean _active) {
		active = _active;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String _createdBy) {
		createdBy = _createdBy;
	}
	/**
	 * Typed as java.sql.Date, not java.util.Date, so any caller passing a value must build that
	 * type.
	 */
	public Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Date _createdDate) {
		createdDate = _createdDate;
	}
	private String id, examId, name, description;
	/**
	 * These int fields read as 0 until set, so an unset time limit or passing percent looks like
	 * zero.
	 */
	private int timeLimit, passingPercent;
	private boolean active;
	private String createdBy;
	private Date createdDate;
}
