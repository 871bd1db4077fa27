/*
 * Decodes the file, cuts the largest centred region of the requested ratio and shows it. The
 * region is kept in cropped until save() overwrites the original file with it as a JPEG at quality
 * 90. A file that cannot be decoded ends the activity at once with RESULT_CANCELED, before either
 * button is wired.
 */
package com.fenvarix.artistexsalon.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.utilslib.Utils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at the "image-path" extra to aspectX:aspectY about its centre. Save writes it
 * back to that path and returns the path; Cancel returns RESULT_CANCELED.
 */
public class CropImage extends Activity {
	String path;
	Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		path = getIntent().getStringExtra("image-path");
		int aspectX = getIntent().getIntExtra("aspectX", 1);
		int aspectY = getIntent().getIntExtra("aspectY", 1);
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		// Compares width/height with aspectX/aspectY by cross-multiplying in long, which avoids
		// overflow and integer division. For example, 4000x3000 at 1:1 is too wide, so width
		// becomes 3000 and the crop starts (4000-3000)/2 = 500 pixels in.
		if ((long) width * aspectY > (long) height * aspectX) {
			width = height * aspectX / aspectY;
		} else {
			height = width * aspectY / aspectX;
		}
		cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
				width, height);
		((ImageView) findViewById(R.id.image)).setImageBitmap(cropped);
		findViewById(R.id.save).setOnClickListener(v -> save());
		findViewById(R.id.discard).setOnClickListener(v -> {
			setResult(RESULT_CANCELED);
			finish();
		});
	}

	void save() {
		try (FileOutputStream out = new FileOutputStream(path)) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			// On a write failure the activity stays open, so the user can press Save again or
			// Cancel.
			Utils.showIosAlert(this, "", "The picture could not be saved.");
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("image-path", path));
		finish();
	}
}
