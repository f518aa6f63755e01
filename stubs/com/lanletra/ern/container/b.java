package com.lanletra.ern.container;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Electrode Native container that hosts the React Native mini apps (a host program, not in the tree; its JS engine cannot run here). b() starts the container once: it makes the React context, takes the React packages the app
 * hands to React Native, marks the container ready (a) and runs the callbacks waiting for that (f).
 * No JS bundle is loaded and nothing is rendered.
 */
public class b {
    /** True once the container is ready. */
    public static boolean a;
    /** The container's React context, null until it starts. */
    public static ReactApplicationContext c;
    /** Run once, when the container becomes ready. */
    public static final List<Runnable> f = new ArrayList<>();
    /** The package name React Native resolves the app's resources under. */
    public static String packageName;

    /** The React packages of the app's native plugins, by class name. */
    private static final String[] PLUGIN_PACKAGES = {"com.miroro.wmbarcode.react.WMBarcodePackage"};

    private static List<ReactPackage> packages = Collections.emptyList();

    /** Container settings; a is React Native's developer support. */
    public static class a_2 {
        public boolean a = true;
    }

    public static ReactApplicationContext a() {
        return c;
    }

    /** The React packages the app hands to React Native. */
    public static List<ReactPackage> getPackages() {
        return packages;
    }

    public static synchronized void b(Application application, a_2 config) {
        if (c != null) {
            return;
        }
        c = new ReactApplicationContext(application);
        List<ReactPackage> list = new ArrayList<>();
        for (String name : PLUGIN_PACKAGES) {
            try {
                list.add((ReactPackage) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("React package " + name + " is missing", e);
            }
        }
        packages = Collections.unmodifiableList(list);
        a = true;
        List<Runnable> waiting = new ArrayList<>(f);
        f.clear();
        for (Runnable callback : waiting) {
            callback.run();
        }
    }
}
