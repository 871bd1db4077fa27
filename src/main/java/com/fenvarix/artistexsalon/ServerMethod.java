/*
 * Wraps Utils.post: each method turns its arguments into an ordered field map, or passes no map in
 * getSourceCode, and posts it to the URL given. Only getSlcAppts needs an instance.
 */
package com.fenvarix.artistexsalon;

import com.fenvarix.utilslib.Utils;

import org.apache.http.NameValuePair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Calls to the salon server. Each returns the reply body, "" when the server cannot be reached. */
public class ServerMethod {

	public static String getSourceCode(String url) {
		// Passes null as the field map, so no form fields are built.
		return Utils.post(url, null);
	}

	public static String postParams(String url, List<NameValuePair> params) {
		// LinkedHashMap keeps the list's order; a repeated name keeps its first position but takes
		// its last value.
		Map<String, String> map = new LinkedHashMap<>();
		for (NameValuePair pair : params) {
			map.put(pair.getName(), pair.getValue());
		}
		return Utils.post(url, map);
	}

	public static String contactForm(String url, String name, String email, String phone, String subject,
			String message) {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("name", name);
		map.put("email", email);
		map.put("phone", phone);
		map.put("subject", subject);
		map.put("message", message);
		return Utils.post(url, map);
	}

	public String getSlcAppts(String url, String slcId) {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("slc_id", slcId);
		return Utils.post(url, map);
	}
}
