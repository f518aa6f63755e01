/*
 * Gives typed access to the daily-earning layout, whose root is a SwipeRefreshLayout. inflate
 * inflates it unattached, adds it to the parent only when asked, and calls bind. bind finds the
 * included progress bar, the statement RecyclerView and the WeeklyEarningHeader by ID, throwing
 * NullPointerException for the first absent one. It returns a binding in which swipeRefreshLayout
 * and rootView are the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeader;

/** Typed view references for activity_daily_earning.xml. */
public final class ActivityDailyEarningBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final LoadingProgressBarBinding loadingProgressBar;
    public final RecyclerView statementList;
    /**
     * Same instance as rootView, so the refresh state can be set through either field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WeeklyEarningHeader weeklyHeader;

    private ActivityDailyEarningBinding(SwipeRefreshLayout rootView, LoadingProgressBarBinding loadingProgressBar, RecyclerView statementList, SwipeRefreshLayout swipeRefreshLayout, WeeklyEarningHeader weeklyHeader)  {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
        this.statementList = statementList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.weeklyHeader = weeklyHeader;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ActivityDailyEarningBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityDailyEarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the explicit addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_daily_earning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDailyEarningBinding bind(View rootView) {
        View loadingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
        if (loadingProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadingProgressBar)));
        }
        // The include's root is wrapped in a LoadingProgressBarBinding rather than stored as a
        // bare View.
        LoadingProgressBarBinding loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBarView);
        RecyclerView statementList = ViewBindings.findChildViewById(rootView, R.id.statementList);
        if (statementList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statementList)));
        }
        // A view found under this ID that is not a WeeklyEarningHeader makes this assignment throw
        // ClassCastException.
        WeeklyEarningHeader weeklyHeader = ViewBindings.findChildViewById(rootView, R.id.weeklyHeader);
        if (weeklyHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.weeklyHeader)));
        }
        // The root is cast twice to SwipeRefreshLayout, and any other root type throws
        // ClassCastException.
        return new ActivityDailyEarningBinding((SwipeRefreshLayout) rootView, loadingProgressBar, statementList, (SwipeRefreshLayout) rootView, weeklyHeader);
    }
}
