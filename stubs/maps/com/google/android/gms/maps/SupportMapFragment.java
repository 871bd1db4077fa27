// Stand-in for Google Play services' map fragment (a renderer that needs Play services, absent here).
// It draws a plain panel and hands its GoogleMap, which keeps what it is given, to callbacks once it is up.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();
	private final List<OnMapReadyCallback> pending = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View panel = new View(inflater.getContext());
		panel.setBackgroundColor(Color.rgb(200, 230, 200));
		return panel;
	}

	public void getMapAsync(OnMapReadyCallback callback) {
		if (isResumed()) {
			callback.onMapReady(map);
		} else {
			pending.add(callback);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (OnMapReadyCallback callback : pending) {
			callback.onMapReady(map);
		}
		pending.clear();
	}
}
