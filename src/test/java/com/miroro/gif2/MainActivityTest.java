/*
 * Checks that the manifest declares MainActivity, so the package manager resolves an explicit
 * intent for it. It also checks that, once the activity is created, started and resumed under
 * Robolectric, its content view binds as the picking layout with a ConstraintLayout root.
 */
package com.miroro.gif2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.miroro.gif2.databinding.PickingSdkBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startsFromTheManifestAndShowsThePickingLayout() {
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
    // resolveActivity returns null when no manifest entry matches, so a missing declaration fails
    // here before any activity is built.
    assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

    ViewGroup content = activity.findViewById(android.R.id.content);
    // The first child of android.R.id.content is the view the activity set as its content, so
    // binding it checks the picking layout's views.
    PickingSdkBinding binding = PickingSdkBinding.bind(content.getChildAt(0));
    assertSame(ConstraintLayout.class, binding.getRoot().getClass());
  }
}
