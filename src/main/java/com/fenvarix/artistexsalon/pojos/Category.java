/*
 * The name and the services list have no setters, so they are filled only by field-level
 * deserialization such as Gson's. Rotation and visibility are view state that the caller reads and
 * writes to remember whether the category is open.
 */
package com.fenvarix.artistexsalon.pojos;

import android.view.View;

import java.io.Serializable;
import java.util.List;

/** A category of services; closed (services hidden, arrow unrotated) until its header is tapped. */
public class Category implements Serializable {
	private String categoryName;
	private List<Service> services;
	private int rotation = 0;
	/**
	 * Holds a View visibility constant, starting at View.GONE.
	 */
	private int servicesRvVisibility = View.GONE;

	public String getCategoryName() {
		return categoryName;
	}

	public List<Service> getServices() {
		return services;
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getServicesRvVisibility() {
		return servicesRvVisibility;
	}

	public void setServicesRvVisibility(int servicesRvVisibility) {
		this.servicesRvVisibility = servicesRvVisibility;
	}
}
