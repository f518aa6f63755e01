/*
 * Binds the activity_sortation_home layout, whose root is a DrawerLayout holding a NavigationView.
 * inflate resolves to bind, which requires the NavigationView by ID and then casts the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_sortation_home.xml. */
public final class ActivitySortationHomeBinding implements ViewBinding {
    private final DrawerLayout rootView;
    /**
     * The same DrawerLayout as rootView, offered under a public name; getRoot returns the same
     * object.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    private ActivitySortationHomeBinding(DrawerLayout rootView, DrawerLayout drawerLayout, NavigationView navigationView)  {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivitySortationHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySortationHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; addView below is the only attach path.
        View root = inflater.inflate(R.layout.activity_sortation_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySortationHomeBinding bind(View rootView) {
        // The only ID lookup. If the view is absent, it throws before any cast of the root.
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, R.id.navigationView);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.navigationView)));
        }
        // The root is cast twice, once for each DrawerLayout field; a root of any other type
        // throws ClassCastException.
        return new ActivitySortationHomeBinding((DrawerLayout) rootView, (DrawerLayout) rootView, navigationView);
    }
}
