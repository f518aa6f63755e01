/*
 * Binds the trip report header layout, a ConstraintLayout root with three TextViews. inflate
 * builds the view, attaches it if asked, and passes it to bind. bind looks up numberOfStopsHeader,
 * numberOfStopsValue and overviewHeadingView in that order and throws with the name of the first
 * absent id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripReportHeaderViewBinding implements ViewBinding {
    public final TextView numberOfStopsHeader;
    public final TextView numberOfStopsValue;
    public final TextView overviewHeadingView;
    /**
     * The root is exposed only through getRoot; no second field refers to it.
     */
    private final ConstraintLayout rootView;

    public static TripReportHeaderViewBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attaching, so the caller places getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null unless attachToParent is true, in which case addView needs it.
     */
    public static TripReportHeaderViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_report_header_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * All three text parameters are TextView, so their order must match the call in bind exactly
     * or the wrong view lands in each field.
     */
    private TripReportHeaderViewBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.numberOfStopsHeader = textView;
        this.numberOfStopsValue = textView2;
        this.overviewHeadingView = textView3;
    }

    public static TripReportHeaderViewBinding bind(View view) {
        // i follows each lookup so that the thrown message can name the child that is missing.
        int i = R.id.numberOfStopsHeader;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.numberOfStopsHeader);
        if (textView != null) {
            i = R.id.numberOfStopsValue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.numberOfStopsValue);
            if (textView2 != null) {
                i = R.id.overviewHeadingView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.overviewHeadingView);
                if (textView3 != null) {
                    // The root is cast only after all three lookups succeed, so a missing child is
                    // reported before a wrong root type would be.
                    return new TripReportHeaderViewBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        // If numberOfStopsValue is absent, i is R.id.numberOfStopsValue here, and getResourceName
        // gives its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
