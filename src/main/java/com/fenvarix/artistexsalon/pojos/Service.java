package com.fenvarix.artistexsalon.pojos;

import android.view.View;

import java.io.Serializable;

/** A service a gift card can be bought for, as the server lists it. */
public class Service implements Serializable {
	private String serviceName;
	private String servicePrice;
	private int checkImageVisibility = View.GONE;

	public String getServiceName() {
		return serviceName;
	}

	public String getServicePrice() {
		return servicePrice;
	}

	public int getCheckImageVisibility() {
		return checkImageVisibility;
	}

	public void setCheckImageVisibility(int checkImageVisibility) {
		this.checkImageVisibility = checkImageVisibility;
	}
}
