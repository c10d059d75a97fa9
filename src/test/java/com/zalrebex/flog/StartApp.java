package com.zalrebex.flog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's launcher activity, then
 * each activity it starts, pausing the one below as Android does. A picture of each screen is
 * saved to target/screen-N-Name.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zalrebex.flog");
		ActivityController<? extends Activity> below = null;
		// The loop follows each activity the last one started, and ends when one starts nothing.
		for (int screen = 1; intent != null; screen++) {
			if (below != null) {
				// The lower activity is paused before the next is created, in the order Android
				// uses.
				below.pause();
			}
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			// Posted work due within one second of looper time runs before the picture is taken.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			// FileOutputStream creates no directories, so target must already exist.
			save(controller.get(), "target/screen-" + screen + "-" + type.getSimpleName() + ".png");
			// getNextStartedActivity removes the intent it returns.
			intent = shadowOf(controller.get()).getNextStartedActivity();
			below = controller;
		}
	}

	private static void save(Activity activity, String path) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// Bitmap.createBitmap throws when the width or height is 0, so the decor view must already
		// be laid out. NATIVE graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + path);
	}
}
