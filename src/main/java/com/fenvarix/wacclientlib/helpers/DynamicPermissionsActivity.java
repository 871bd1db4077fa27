/*
 * requestDynamicPermissions lets the listener fill a LinkedHashSet, which drops duplicates and
 * keeps their order, then checks each entry. If none is missing, the listener is called at once.
 * Otherwise the missing permissions are requested, and the listener waits in pendingListener until
 * onRequestPermissionsResult sees every result granted.
 */
package com.fenvarix.wacclientlib.helpers;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** An activity that asks for a listener's runtime permissions and tells it once all are granted. */
public class DynamicPermissionsActivity extends AppCompatActivity {
	private static final int REQUEST_DYNAMIC_PERMISSIONS = 7001;
	/**
	 * Only one request is tracked, so a second call made before the result arrives replaces the
	 * first listener.
	 */
	private DynamicPermissionsListener pendingListener;

	public interface DynamicPermissionsListener {
		void addRequiredPermissions(LinkedHashSet<String> currentPermissions);

		void onRequestedPermissionsGranted();
	}

	public void requestDynamicPermissions(DynamicPermissionsListener listener) {
		LinkedHashSet<String> required = new LinkedHashSet<>();
		listener.addRequiredPermissions(required);
		ArrayList<String> missing = new ArrayList<>();
		for (String permission : required) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (missing.isEmpty()) {
			listener.onRequestedPermissionsGranted();
		} else {
			pendingListener = listener;
			requestPermissions(missing.toArray(new String[0]), REQUEST_DYNAMIC_PERMISSIONS);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != REQUEST_DYNAMIC_PERMISSIONS || pendingListener == null) {
			return;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				// A single denial returns with pendingListener still set, so it is not called for
				// this request.
				return;
			}
		}
		pendingListener.onRequestedPermissionsGranted();
		pendingListener = null;
	}
}
