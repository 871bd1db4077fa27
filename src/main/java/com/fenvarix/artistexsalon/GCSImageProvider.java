/*
 * Opens one fixed file for any URI: openFile ignores the URI and the mode, and opens the temp
 * photo file in the app's files directory for reading and writing, creating it if it is missing.
 * Query and insert return null, delete and update return 0, and getType reports JPEG for every
 * URI.
 */
package com.fenvarix.artistexsalon;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.fenvarix.artistexsalon.giftcards.GiftcardGive1;

import java.io.File;
import java.io.FileNotFoundException;

/** Lets a camera app write the gift card photo into the app's temp photo file. */
public class GCSImageProvider extends ContentProvider {
	/**
	 * The path names the temp photo file, but openFile never reads the URI, so any path reaches
	 * the same file.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.fenvarix.artistexsalon.GCSImageProvider/" + GiftcardGive1.TEMP_PHOTO_FILE_NAME);

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(getContext().getFilesDir(), GiftcardGive1.TEMP_PHOTO_FILE_NAME);
		// MODE_CREATE lets the first write succeed before the file exists; the caller owns the
		// descriptor and must close it.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
