/*
 * The fields have no setters, so they are filled only by reflective JSON parsing such as
 * Utils.getSpecificVo's Gson call.
 */
package com.fenvarix.artistexsalon.pojos;

/** A payment server's answer. */
public class DoPaymentForPaypalVo {
	private boolean status;
	private String transactionId;
	private String message;

	public boolean getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getMessage() {
		return message;
	}
}
