/*
 * Shows one gift card passed by GiftcardMy in the "giftcard" extra: its code, value, sender name
 * and message, plus a service line that appears only when the card names a service.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.constants.Globals;

public class GiftcardMyDetails extends Activity{

	TextView tvcontent, tvtitle;
	private TextView service;
	Button email;
	/**
	 * Static, so it outlives this screen and is overwritten by each onCreate.
	 */
	static GiftcardObj giftcardObj;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftcard_cell_details);
		// getSerializableExtra returns null when the extra is absent, and the next calls would
		// then throw.
		giftcardObj = (GiftcardObj) getIntent().getSerializableExtra("giftcard");

		TextView tvdate = findViewById(R.id.voucher);

		tvdate.setText(giftcardObj.getVoucherCode());

		TextView tvorderNum = findViewById(R.id.value);
		tvorderNum.setText("Value: $ "+giftcardObj.getVoucherValue());

		TextView tvfrom = findViewById(R.id.from);
		tvfrom.setText("From: "+giftcardObj.getFromName());

		TextView tvmessage = findViewById(R.id.message);
		tvmessage.setText("Message: "+giftcardObj.getMessage());
		
		service = findViewById(R.id.service);
		
		service.setText("Service : "+giftcardObj.getService());
		
		Globals.log(null, " service :: "+service.getText().toString());
        Globals.log(null, " giftcardObj.getService() :: "+giftcardObj.getService());
        
        // TextUtils.isEmpty is true for null as well as "", and either hides the row, whose text
        // was already set to "Service : " plus that value.
        if(TextUtils.isEmpty(giftcardObj.getService()))
        	service.setVisibility(View.GONE);
        else
        	service.setVisibility(View.VISIBLE);
	}

}
