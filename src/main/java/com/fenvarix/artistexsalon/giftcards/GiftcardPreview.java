/*
 * Shows a preview of the chosen gift card image. When the static whichImage is 0 it loads the file
 * named by GiftcardGive1.selectedImageName from the giftcard image URL with Picasso. Otherwise it
 * shows the static bmp. Callers must set these statics before starting the screen.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.header.Header;

public class GiftcardPreview extends Activity {

	ImageView preview_gc_image;

	/**
	 * 0 selects the remote image; any other value shows bmp.
	 */
	public static int whichImage = 0;
	public static Bitmap bmp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftcard_preview);
		((Header) findViewById(R.id.header))
				.setActivityAndTitle(this, "Preview of Giftcard");

		preview_gc_image = findViewById(R.id.gc_image);

		// Any exception is only printed, leaving the image view empty.
		try {
			if (whichImage == 0)
				Picasso.get().load(Globals.URL_GIFTCARD_IMAGES + GiftcardGive1.selectedImageName).into(preview_gc_image);
			else
				preview_gc_image.setImageBitmap(bmp);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
