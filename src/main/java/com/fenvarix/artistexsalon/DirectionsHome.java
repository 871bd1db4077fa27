/*
 * Shows the salon on a Google map and starts navigation to it. When the map fragment is ready, a
 * titled marker is placed at SpaHome.lat and SpaHome.lon and the camera moves there at zoom 17.
 * Only then does the navigation button get its listener, so taps before that do nothing.
 */
package com.fenvarix.artistexsalon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenvarix.artistexsalon.constants.Globals;
import com.fenvarix.artistexsalon.header.Header;

public class DirectionsHome extends AppCompatActivity {
	Button mNavigation;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_home);
		context = this;
		Header mHeader = findViewById(R.id.header);
		mHeader.setActivityAndTitle(this, "DIRECTIONS");

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		mapFragment.getMapAsync(new OnMapReadyCallback() {

			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Initializing
				mNavigation = findViewById(R.id.navigation);
				// lat and lon are strings parsed on each use. A null or non-numeric value throws
				// and is caught, which leaves the map without a marker while the button below is
				// still wired.
				try {

					Marker one = googleMap.addMarker(new MarkerOptions()
							.position(new LatLng(Double.parseDouble(SpaHome.lat), Double.parseDouble(SpaHome.lon)))
							.title(Globals.SALON_NAME));
					one.showInfoWindow();

					googleMap.moveCamera(
							CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(SpaHome.lat), Double.parseDouble(SpaHome.lon)), 17F));

				} catch (Exception e) {
					e.printStackTrace();
				}

				mNavigation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						directions();
					}
				});
			}
		});

	}

	void directions() {

		// For example, lat "12.5" and lon "-3.25" give "12.5,-3.25".
		String lonad = SpaHome.lat + "," + SpaHome.lon;

		// Amazon devices get a web maps URL, and every other device gets the google.navigation
		// scheme handled by the Maps app.
		String map = isKindleFire() ? ("http://maps.google.com/?q=" + lonad) : "google.navigation:q=" + lonad;
		// try google maps
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map)));
		} catch (Exception e) {
			// If no app handles the URI, startActivity throws and the general maps web page opens
			// instead.
			e.printStackTrace();
			// get google maps website
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/maps/preview")));
		}
	}

	public static boolean isKindleFire() {
		// An exact, case-sensitive match on the manufacturer string.
		if (Build.MANUFACTURER.equals("Amazon")) {
			return true;
		}

		return false;
	}
}
