package com.miroro.sparkdriver.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program with Robolectric as its host (the README's start command): Robolectric creates the
 * Application that the manifest names, this launches the launcher activity, follows the activities it
 * starts, prints the one that shows and saves a screenshot of it to the file named by -Dscreenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(StartProgram.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + application.getClass().getName());
    Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    Activity activity = null;
    for (int step = 0; intent != null && intent.getComponent() != null && step < 5; step++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(type, intent).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      // A screen may move on only once its background work answers: wait a little for that.
      for (int wait = 0; wait < 100 && shadowOf(activity).peekNextStartedActivity() == null; wait++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      System.out.println("Started: " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
      intent = shadowOf(activity).getNextStartedActivity();
    }
    if (activity == null) {
      throw new IllegalStateException("The manifest names no launcher activity");
    }
    System.out.println("Showing: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String file = System.getProperty("screenshot", "screenshot.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
  }
}
