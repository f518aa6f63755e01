/*
 * Gives typed access to the refer-and-earn layout: a TabLayout and a SparkViewPager under a
 * ConstraintLayout root. inflate inflates the XML unattached, adds it to the parent when asked,
 * and calls bind. bind finds both views by ID and throws NullPointerException naming the first one
 * missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SparkViewPager;

/** Typed view references for activity_refer_and_earn.xml. */
public final class ActivityReferAndEarnBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final SparkViewPager viewPager;

    private ActivityReferAndEarnBinding(ConstraintLayout rootView, TabLayout tabLayout, SparkViewPager viewPager)  {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityReferAndEarnBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no layout params come from the root's XML attributes.
        return inflate(inflater, null, false);
    }

    public static ActivityReferAndEarnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReferAndEarnBinding bind(View rootView) {
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tabLayout)));
        }
        // Checked after tabLayout, so a layout missing both reports tabLayout.
        SparkViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewPager)));
        }
        // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
        return new ActivityReferAndEarnBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
}
