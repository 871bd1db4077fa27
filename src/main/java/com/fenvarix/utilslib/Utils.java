package com.fenvarix.utilslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Utils {

	/** A two-button dialog whose buttons are drawn in colourRes; the caller shows it. */
	public static AlertDialog generateIosDialog(Activity activity, String title, String message, String positive,
			String negative, final CustomDialogButtonClicksListener listener, final int colourRes) {
		final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positive, (d, which) -> listener.positiveButtonClick())
				.setNegativeButton(negative, (d, which) -> listener.negativeButtonClick()).create();
		dialog.setOnShowListener(d -> {
			int colour = activity.getResources().getColor(colourRes);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colour);
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colour);
		});
		return dialog;
	}

	public static void showIosAlert(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	/** Shows the alert and finishes the activity once it is dismissed. */
	public static void showIosAlertAndGoBack(final Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null)
				.setOnDismissListener(d -> activity.finish()).show();
	}

	/**
	 * Posts params to url off the main thread behind a progress dialog, then hands the reply ("" when
	 * the server cannot be reached) to the listener on the main thread.
	 */
	public static void makeServiceCall(Context context, final String url, final HashMap<String, String> params,
			final ServiceResponseListener listener) {
		final ProgressDialog pd = ProgressDialog.show(context, "", "Loading..");
		new Thread(() -> {
			final String reply = post(url, params);
			new Handler(Looper.getMainLooper()).post(() -> {
				pd.dismiss();
				listener.onServiceResponse(reply);
			});
		}).start();
	}

	/** The reply body of a form POST to url, or of a GET when params is null; "" on any failure. */
	public static String post(String url, Map<String, String> params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (params != null) {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> e : params.entrySet()) {
					body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
				}
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.toString().getBytes("UTF-8"));
				}
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					reply.write(buffer, 0, n);
				}
				return reply.toString("UTF-8");
			}
		} catch (Exception e) {
			return "";
		}
	}

	/** Parses json into a cls, or null when it cannot. */
	public static <T> T getSpecificVo(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (Exception e) {
			return null;
		}
	}
}
