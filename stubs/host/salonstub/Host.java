// The app's host here: Robolectric runs the app as a device would, against the salon stand-in server.
// Each run starts the server, registers Picasso's provider (Robolectric starts no manifest provider)
// and pumps the main looper while the app's background work finishes.
package salonstub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenvarix.artistexsalon.CorporateOfficeActivity;
import com.fenvarix.artistexsalon.SpaHome;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	protected SalonServer server;

	@Before
	public void startHost() throws Exception {
		server = SalonServer.start();
		Robolectric.setupContentProvider(PicassoProvider.class);
	}

	@After
	public void stopHost() {
		server.stop();
	}

	/** Runs the main looper until done() holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10_000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The intent of the next activity that from started, once it has started one. */
	public static Intent nextStarted(Activity from) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Creates, starts and resumes the activity that intent names. */
	public static <T extends Activity> T open(Intent intent) {
		return Host.<T>control(intent).get();
	}

	/** Like open, with the controller that moves the activity through its lifecycle. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> control(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the app from its launcher activity and returns the landing it opens. */
	public static CorporateOfficeActivity launch() {
		SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
		return open(nextStarted(home));
	}
}
