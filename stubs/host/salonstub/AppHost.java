// Runs the app as a user starts it: the salon stand-in server, then the launcher activity under
// Robolectric, and prints what the first screen shows.
package salonstub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.artistexsalon.CorporateOfficeActivity;

import org.junit.Test;

public class AppHost extends Host {
	@Test
	public void run() {
		CorporateOfficeActivity landing = launch();
		System.out.println("== " + landing.getClass().getSimpleName() + " ==");
		print(landing.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
