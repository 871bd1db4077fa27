/*
 * Shows each name in GiftcardGive1.imagesList as a row 300 pixels high, loaded by Picasso from the
 * gift card images URL. A tap stores that name as GiftcardGive1.selectedImageName, clears the
 * user's own image name and closes the screen.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.constants.Globals;
import com.squareup.picasso.Picasso;

/** The salon's gift card pictures; a tapped one becomes the card's picture. */
public class GiftcardImageList extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftcard_my_list);
		ListView list = findViewById(R.id.lv_reviews);
		// Resource id 0 is allowed because getView is overridden and never inflates a layout.
		list.setAdapter(new ArrayAdapter<String>(this, 0, GiftcardGive1.imagesList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled view is reused; Picasso cancels that ImageView's earlier request when
				// into is called again.
				ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
				image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
				Picasso.get().load(Globals.URL_GIFTCARD_IMAGES + getItem(position)).placeholder(R.drawable.loading_icon)
						.into(image);
				return image;
			}
		});
		list.setOnItemClickListener((parent, view, position, id) -> {
			GiftcardGive1.selectedImageName = GiftcardGive1.imagesList.get(position);
			// Clearing it means the chosen salon picture replaces any picture the user supplied.
			GiftcardGive1.userselectedImageName = "";
			finish();
		});
	}
}
