/*
 * Callers start it with navigateForResult, which puts the services list in the intent under the
 * list class's canonical name; onCreate reads it back under the same key and shows its categories.
 * The services adapter sets this activity's result and finishes it, so the caller gets the chosen
 * Service in onActivityResult with its request code.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.adapters.GiftCardCategoriesRvAdapter;
import com.fenvarix.artistexsalon.databinding.ChooseGiftCardServiceBinding;
import com.fenvarix.artistexsalon.pojos.GiftCardServicesListVo;

/** Lists the server's service categories; the service tapped comes back as the result. */
public class ChooseGiftCardService extends Activity {

	public static void navigateForResult(Activity activity, int requestCode, GiftCardServicesListVo servicesListVo) {
		activity.startActivityForResult(new Intent(activity, ChooseGiftCardService.class)
				.putExtra(GiftCardServicesListVo.class.getCanonicalName(), servicesListVo), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChooseGiftCardServiceBinding binding = DataBindingUtil.setContentView(this, R.layout.choose_gift_card_service);
		binding.header.setActivityAndTitle(this, getString(R.string.select_a_service));
		// Without this extra the value is null and the getCategories call below throws, so the
		// screen has to be opened through navigateForResult.
		GiftCardServicesListVo servicesListVo = (GiftCardServicesListVo) getIntent()
				.getSerializableExtra(GiftCardServicesListVo.class.getCanonicalName());
		binding.rvCategories.setLayoutManager(new LinearLayoutManager(this));
		binding.rvCategories.setAdapter(new GiftCardCategoriesRvAdapter(this, servicesListVo.getCategories()));
	}
}
