// Part of the host: Robolectric's own ShadowActivity answers getCurrentFocus() with a field that only a
// test sets; a device answers the window's focused view, and so does this shadow.
package salonstub;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class FocusShadowActivity extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	@Override
	protected View getCurrentFocus() {
		return activity.getWindow() == null ? null : activity.getWindow().getCurrentFocus();
	}
}
