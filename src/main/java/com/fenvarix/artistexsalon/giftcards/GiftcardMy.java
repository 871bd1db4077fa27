/*
 * Lists the gift cards available to the current user. onCreate reads the stored user id and the
 * voucher codes kept on the device. If both are empty it alerts and goes back. Otherwise it joins
 * the codes into a bracketed, quoted list and calls NewGiftCards, which posts them with the salon
 * id (and the login email when a user id exists) to the giftcard details service. The "vouchers"
 * array in the response is turned into GiftcardObj entries in giftCardsList. MyAdapter renders
 * that list as rows showing the value and a button that opens GiftcardMyDetails for that entry.
 * ValidateGiftcards sends the same request with only the codes, on a background thread with a
 * progress dialog, and parses the reply the same way. The list, adapter and listView are shared by
 * onCreate, both response handlers and the adapter, so onCreate must create them before any
 * request runs.
 */
package com.fenvarix.artistexsalon.giftcards;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.customviews.CustomProgressDialog;
import com.fenvarix.artistexsalon.reviews.ReviewObj;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftcardMy extends Activity {
	private Context context;
	
	private ListView listView;
	private MyAdapter adapter;

	/**
	 * Backing list of the adapter; refilled from each service response and read by position in
	 * getView and in the row button's click handler.
	 */
	List<GiftcardObj> giftCardsList;
	/**
	 * Built once in onCreate from vouchersList; it starts empty so the loop can append to it.
	 */
	String vouchersCodes = "";

	List<ReviewObj> reviewsList;
	/**
	 * Codes stored on the device by GiftcardGlobals; whether it is empty decides what NewGiftCards
	 * sends as voucher_codes.
	 */
	List<String> vouchersList;

	private String slcidStr; // Logged in user id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftcard_my_list);
		context = this;
		
		// An empty value means no logged-in user; isEmpty is called on it directly below, so this
		// must not be null.
		slcidStr = Globals.loadPreferences(GiftcardMy.this, "slc_id");
		vouchersList = GiftcardGlobals.getGiftcards(GiftcardMy.this);
		// Only a visitor with neither a login nor stored codes is sent back; the return skips
		// creating the list, the adapter and the request.
		if(slcidStr.isEmpty() && vouchersList.size() == 0){
			Utils.showIosAlertAndGoBack(GiftcardMy.this, "Gift Cards", "No giftcards available");
        	return;
		}
		
		// Created before the request so the response callback has a list to fill and an adapter to
		// rebind.
		giftCardsList = new ArrayList<GiftcardObj>();
		adapter = new MyAdapter(context, R.layout.giftcard_my_cell, giftCardsList);

		listView = findViewById(R.id.lv_reviews);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);

		reviewsList = new ArrayList<ReviewObj>();

		// Each code is wrapped in double quotes and followed by a comma, e.g. codes X1 and X2 give
		// "X1","X2",
		for(int i = 0; i < vouchersList.size(); i++){
			vouchersCodes = vouchersCodes+"\""+vouchersList.get(i)+"\",";
		}

		// Drops the trailing comma; Math.max keeps the end index at 0 when no codes were added, so
		// the empty string stays empty instead of throwing.
		vouchersCodes = vouchersCodes.substring(0, Math.max(vouchersCodes.length()-1, 0));
		// Yields e.g. ["X1","X2"], or [] when there are no codes.
		vouchersCodes = "["+vouchersCodes+"]";

		// The call is asynchronous, so the list stays empty until the response arrives.
		NewGiftCards();
	}

	public void NewGiftCards(){
		HashMap<String, String> postParams = new HashMap<String, String>();
        // With no stored codes the server receives an empty string, not the "[]" built in
        // onCreate.
        if(vouchersList.size() == 0){
        	postParams.put("voucher_codes", ""); //NOTE: We're sending Empty for normal logged in users
        }else{
        	postParams.put("voucher_codes", vouchersCodes);
        }
		postParams.put("salon_id", Globals.getSalonId());

		Globals.log(context, " slcidStr :: "+slcidStr);
		// The email is attached only when a user id is stored; without one, the codes alone select
		// the vouchers.
		if(!TextUtils.isEmpty(slcidStr))
			postParams.put("email", Globals.getLoginEmail(context));

		Utils.makeServiceCall(context, Globals.URL_GIFTCARD_DETAILS, postParams, new ServiceResponseListener() {
            @Override
            public void onServiceResponse(String response) {
            	try {
                	// Cleared first so a repeated response replaces the rows instead of adding to
                	// them.
                	giftCardsList.clear();
                	
                	JSONObject jobj = new JSONObject(response);
            		boolean status = jobj.getBoolean("status");
                    // Needs a true status and the word "vouchers" somewhere in the raw text;
                    // otherwise the user is alerted and sent back.
                    if (status && response.contains("vouchers")) {
                    
                    JSONArray vouchersArray = jobj.getJSONArray("vouchers");
                    if (vouchersArray.length() > 0) {
                    	
                    	for (int i=0; i<vouchersArray.length(); i++){
                    		JSONObject vobj = vouchersArray.getJSONObject(i);
                    		// Each getString throws JSONException when its key is missing, which
                    		// ends in the catch below; service_name uses optString, so a missing
                    		// one becomes an empty string.
                    		String code = vobj.getString("voucherCode");
                    		String value = vobj.getString("voucher_value");
                    		String fromname = vobj.getString("customer_name");
                    		String fromemail = vobj.getString("customer_email");
                    		// The response carries no recipient, so the recipient fields are
                    		// stored empty.
                    		String toname = "";
                    		String toemail = "";
                    		String message = vobj.getString("message");
                    		String service = vobj.optString("service_name");
                    		
                    		GiftcardObj giftcardObj = new GiftcardObj(code, value, fromname, fromemail, toname, toemail, message, service);
                    		giftCardsList.add(giftcardObj);
                    	}
                    	Globals.log(context, " giftCardsList :: "+giftCardsList.size());
                    	Globals.log(context, "  vouchersArray :: "+vouchersArray.length());
                    	// Setting the adapter again makes the ListView redraw from the now filled
                    	// list.
                    	listView.setAdapter(adapter);
                    }else{
                    	// An empty vouchers array is handled like a missing one: alert, then go
                    	// back.
                    	Utils.showIosAlertAndGoBack(GiftcardMy.this, "Giftcards", "No giftcards available");
                    	return;
                    }
                    } else {
                    	Utils.showIosAlertAndGoBack(GiftcardMy.this, "Giftcards", "No giftcards available");
                    }
                } catch (JSONException e) {
                	e.printStackTrace();
                	Utils.showIosAlert(GiftcardMy.this, "Giftcards", "Error occured. Please try again later.");
                }
            }
        });
	}

	/**
	 * Fetches the giftcard details for the given voucher codes.
	 */
	class ValidateGiftcards extends AsyncTask<String, String, String>{
		String responseStr = null;
		ProgressDialog pd;

		/**
		 * Runs on the UI thread after doInBackground; a null result means the request threw.
		 */
		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			pd.dismiss();

			if(result == null){
				Utils.showIosAlert(GiftcardMy.this, "Error", "Error connecting to the server. Please try again later.");
				return;
			}

			try {
            	JSONObject jobj = new JSONObject(result);
        		boolean status = jobj.getBoolean("status");
                // Same parsing as NewGiftCards, but the list is not cleared first, so the entries
                // are added after any already shown.
                if (status && result.contains("vouchers")) {
                
                JSONArray vouchersArray = jobj.getJSONArray("vouchers");
                if (vouchersArray.length() > 0) {
                	
                	for (int i=0; i<vouchersArray.length(); i++){
                		JSONObject vobj = vouchersArray.getJSONObject(i);
                		String code = vobj.getString("voucherCode");
                		String value = vobj.getString("voucher_value");
                		String fromname = vobj.getString("customer_name");
                		String fromemail = vobj.getString("customer_email");
                		String toname = "";
                		String toemail = "";
                		String message = vobj.getString("message");
                		String service = vobj.optString("service_name");
                		
                		GiftcardObj giftcardObj = new GiftcardObj(code, value, fromname, fromemail, toname, toemail, message, service);
                		giftCardsList.add(giftcardObj);
                	}
                	
                	listView.setAdapter(adapter);
                }else{
                	Utils.showIosAlertAndGoBack(GiftcardMy.this, "Giftcards", "No giftcards available");
                	return;
                }
                } else {
                	Utils.showIosAlertAndGoBack(GiftcardMy.this, "Giftcards", "No giftcards available");
                }
            } catch (JSONException e) {
            	e.printStackTrace();
            	Utils.showIosAlert(GiftcardMy.this, "Giftcards", "Error occured. Please try again later.");
            }
		}

		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			pd = new CustomProgressDialog(GiftcardMy.this);
			pd.setMessage("Loading..please wait...");
			pd.setCancelable(false);
			pd.show();
		}

		@Override
		protected String doInBackground(String... params) {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(Globals.URL_GIFTCARD_DETAILS);

			try {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("voucher_codes", params[0]));
				
				httppost.setEntity(new UrlEncodedFormEntity(list));
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				responseStr = EntityUtils.toString(resEntity);

				return responseStr;
			}
			catch (Exception e){
				e.printStackTrace();
			}

			return null;
		}
	}
	
	/**
	 * Row clicks do nothing; opening a card goes through each row's moreInfo button.
	 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id){
			
		}
	};
	
	/**
	 * Gives 0 as the resource to the superclass because getView inflates layoutId itself.
	 */
	public class MyAdapter extends ArrayAdapter<GiftcardObj>{
		private LayoutInflater inflater;
		private int layoutId;

		public MyAdapter(Context context, int layoutId, List<GiftcardObj> objects){
            super(context, 0, objects);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.layoutId = layoutId;
        }
		@Override
        public View getView(final int position, View convertView, ViewGroup parent){
			// New rows are inflated and their views cached in a ViewHolder tag; recycled rows
			// reuse the cached holder instead of looking the views up again.
			ViewHolder holder = null;
			
			View view = convertView;
			if (view == null) {
				view = inflater.inflate(layoutId, parent, false);
				
				holder = new ViewHolder();
				holder.value = view.findViewById(R.id.value);
				holder.moreInfo = view.findViewById(R.id.moreInfo);
				
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			
			// Rebound on every call so recycled rows open their current item
			holder.moreInfo.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View clickedView){
					Intent intent = new Intent(context, GiftcardMyDetails.class);
					// Reads from the same list the adapter shows, so position matches the row;
					// GiftcardMyDetails reads this extra back with getSerializableExtra.
					intent.putExtra("giftcard", giftCardsList.get(position));
					startActivity(intent);
				}
			});
			
			// A voucher_value of "50" shows as "$50".
			holder.value.setText("$"+giftCardsList.get(position).getVoucherValue());
			
			return view;
        }
	}
    public class ViewHolder{
    	public TextView value;
    	public Button moreInfo;
    }
}
