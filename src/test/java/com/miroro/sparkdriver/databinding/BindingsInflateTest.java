package com.miroro.sparkdriver.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every compiled view binding of the app with the app theme: each layout must inflate and
 * hold every view its binding looks up, of the type the binding casts it to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

  @Test
  public void everyCompiledBindingInflatesItsLayout() throws Exception {
    LayoutInflater inflater = screen().getLayoutInflater();
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String name : bindingClassNames()) {
      Class<?> cls = Class.forName(name);
      if (!ViewBinding.class.isAssignableFrom(cls)) {
        continue;
      }
      try {
        ViewBinding binding;
        try {
          Method inflate = cls.getMethod("inflate", LayoutInflater.class);
          binding = (ViewBinding) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException merge) {
          // A <merge> layout inflates into the parent it is given.
          FrameLayout parent = new FrameLayout(inflater.getContext());
          Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          binding = (ViewBinding) inflate.invoke(null, inflater, parent);
          assertEquals(parent, binding.getRoot());
        }
        assertTrue(binding.getRoot() != null);
        inflated++;
      } catch (InvocationTargetException e) {
        failures.add(cls.getSimpleName() + ": " + e.getCause());
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
    // All 628 bindings compile; fewer means one fell out of the build.
    assertTrue("only " + inflated + " bindings inflated", inflated >= 628);
  }

  /**
   * Layouts inflate in a themed activity, as in the app: views such as DeliveryTypeView take the
   * screen's lifecycle, and a FragmentContainerView naming its fragment needs a FragmentActivity.
   * The fragment a layout names must exist, but it is placed as a plain fragment: the app's own
   * fragments need the screen that hosts them, which the job tests start.
   */
  private static AppCompatActivity screen() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    controller.get().setTheme(R.style.AppTheme);
    controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @NonNull
      @Override
      public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        loadFragmentClass(classLoader, className);
        return new PlainFragment();
      }
    });
    return controller.setup().get();
  }

  /** Stands where a layout names one of the app's fragments: an empty view. */
  public static class PlainFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
      return new FrameLayout(inflater.getContext());
    }
  }

  private static TreeSet<String> bindingClassNames() throws Exception {
    TreeSet<String> names = new TreeSet<>();
    String pkg = "com/miroro/sparkdriver/databinding";
    Enumeration<URL> dirs = BindingsInflateTest.class.getClassLoader().getResources(pkg);
    while (dirs.hasMoreElements()) {
      URL url = dirs.nextElement();
      File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
      for (File f : files == null ? new File[0] : files) {
        String n = f.getName();
        if (n.endsWith("Binding.class")) {
          names.add(pkg.replace('/', '.') + "." + n.substring(0, n.length() - ".class".length()));
        }
      }
    }
    return names;
  }
}
