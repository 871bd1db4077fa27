/*
 * Stores only the Context it is given and defines no other behaviour.
 */
package com.fenvarix.artistexsalon.imagegallery;

import android.content.Context;

public class ImageLoader {
	final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}
