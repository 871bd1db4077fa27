/*
 * Holds one gift card record in either of two shapes. A discount rule starts empty from the
 * no-argument constructor and is filled through the amount, percentage and condition setters. A
 * bought card gets its voucher, sender, recipient, message and service strings from the
 * eight-argument constructor. Every value is stored as given, with no parsing or checking.
 */
package com.fenvarix.artistexsalon.giftcards;

/** Either a gift card discount rule (amount, percentage, condition) or a bought gift card. */
public class GiftcardObj implements java.io.Serializable {
	/**
	 * Only these two values exist, and the field stays null until setConditionType is called.
	 */
	public enum ConditionType {
		GREATER_THAN, EQUAL_TO
	}

	private String amount, percentage;
	private ConditionType conditionType;

	/**
	 * These fields are set only by the eight-argument constructor, and nothing in the class
	 * changes them afterwards.
	 */
	private String voucherCode, voucherValue, fromName, fromEmail, toName, toEmail, message, service;

	public GiftcardObj() {
	}

	public GiftcardObj(String voucherCode, String voucherValue, String fromName, String fromEmail, String toName,
			String toEmail, String message, String service) {
		this.voucherCode = voucherCode;
		this.voucherValue = voucherValue;
		this.fromName = fromName;
		this.fromEmail = fromEmail;
		this.toName = toName;
		this.toEmail = toEmail;
		this.message = message;
		this.service = service;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public ConditionType getConditionType() {
		return conditionType;
	}

	public void setConditionType(ConditionType conditionType) {
		this.conditionType = conditionType;
	}

	public String getVoucherCode() {
		return voucherCode;
	}

	public String getVoucherValue() {
		return voucherValue;
	}

	public String getFromName() {
		return fromName;
	}

	public String getMessage() {
		return message;
	}

	public String getService() {
		return service;
	}
}
