/*
 * Holds one notification as fourteen strings, each with a plain getter and setter; nothing is
 * parsed, validated or defaulted, so ids, dates and statuses stay exactly as supplied, null
 * included.
 */
package com.pelretia.cbmall.bean;

public class Notification {
	/**
	 * Under Gson's default naming a JSON key must match a field name exactly, capital first letter
	 * included, so renaming a field changes which key fills it.
	 */
	private String ActionId;
	private String HistoryId;
	/**
	 * CreationDate is unparsed text, so sorting by it as a string is only correct if its format
	 * sorts lexically.
	 */
	private String CreationDate;
	private String UserId;
	private String NotificationContent;
	private String NotificationTitle;
	/**
	 * Arg1 to Arg5 are declared out of numeric order; no code here relies on field order.
	 */
	private String Arg1;
	/**
	 * Status and StatusName are separate fields, and setting one never updates the other.
	 */
	private String Status;
	private String Arg5;
	private String NotificationType;
	private String Arg4;
	private String Arg3;
	private String Arg2;
	private String StatusName;

	public String getActionId() {
		return ActionId;
	}

	public void setActionId(String actionId) {
		ActionId = actionId;
	}

	public String getHistoryId() {
		return HistoryId;
	}

	public void setHistoryId(String historyId) {
		HistoryId = historyId;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getNotificationContent() {
		return NotificationContent;
	}

	public void setNotificationContent(String notificationContent) {
		NotificationContent = notificationContent;
	}

	public String getNotificationTitle() {
		return NotificationTitle;
	}

	public void setNotificationTitle(String notificationTitle) {
		NotificationTitle = notificationTitle;
	}

	public String getArg1() {
		return Arg1;
	}

	public void setArg1(String arg1) {
		Arg1 = arg1;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getArg5() {
		return Arg5;
	}

	public void setArg5(String arg5) {
		Arg5 = arg5;
	}

	public String getNotificationType() {
		return NotificationType;
	}

	public void setNotificationType(String notificationType) {
		NotificationType = notificationType;
	}

	public String getArg4() {
		return Arg4;
	}

	public void setArg4(String arg4) {
		Arg4 = arg4;
	}

	public String getArg3() {
		return Arg3;
	}

	public void setArg3(String arg3) {
		Arg3 = arg3;
	}

	public String getArg2() {
		return Arg2;
	}

	public void setArg2(String arg2) {
		Arg2 = arg2;
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

}
