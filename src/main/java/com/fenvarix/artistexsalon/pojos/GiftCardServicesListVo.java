/*
 * Wraps a categories list that is filled only by reflective parsing such as Gson's.
 */
package com.fenvarix.artistexsalon.pojos;

import java.io.Serializable;
import java.util.List;

public class GiftCardServicesListVo implements Serializable {
	private List<Category> categories;

	public List<Category> getCategories() {
		return categories;
	}
}
