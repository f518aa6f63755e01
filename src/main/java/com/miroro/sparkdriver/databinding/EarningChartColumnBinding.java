/*
 * Binds earning_chart_column, a LinearLayout root holding two plain views (bar and todayLine) and
 * three TextViews. Either inflate overload or a direct call to bind produces the binding. bind
 * checks the five children in order and throws on the first absent one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EarningChartColumnBinding implements ViewBinding {
    /**
     * Kept as a plain View with no cast, as todayLine is, so any view type under this ID is
     * accepted.
     */
    public final View bar;
    public final TextView labelExtraText;
    public final TextView labelText;
    private final LinearLayout rootView;
    public final View todayLine;
    public final TextView valueTxt;

    public static EarningChartColumnBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and no attaching, so the column view starts detached and without
        // parent-derived layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private EarningChartColumnBinding(LinearLayout rootView, View bar, TextView labelExtraText, TextView labelText, View todayLine, TextView valueTxt) {
        this.rootView = rootView;
        this.bar = bar;
        this.labelExtraText = labelExtraText;
        this.labelText = labelText;
        this.todayLine = todayLine;
        this.valueTxt = valueTxt;
    }

    public static EarningChartColumnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the layout root, not the parent, reaches bind.
        // Attaching is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.earning_chart_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EarningChartColumnBinding bind(View rootView) {
        // For example, if bar, labelExtraText and labelText resolve but todayLine does not, i is
        // R.id.todayLine at the throw and valueTxt is skipped.
        int i = R.id.bar;
        View bar = ViewBindings.findChildViewById(rootView, R.id.bar);
        if (bar != null) {
            i = R.id.labelExtraText;
            TextView labelExtraText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelExtraText);
            if (labelExtraText != null) {
                i = R.id.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText);
                if (labelText != null) {
                    i = R.id.todayLine;
                    View todayLine = ViewBindings.findChildViewById(rootView, R.id.todayLine);
                    if (todayLine != null) {
                        i = R.id.valueTxt;
                        TextView valueTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.valueTxt);
                        if (valueTxt != null) {
                            // The root is cast to LinearLayout only here, after all five lookups
                            // succeed, so a root of another type fails with ClassCastException at
                            // this point.
                            return new EarningChartColumnBinding((LinearLayout) rootView, bar, labelExtraText, labelText, todayLine, valueTxt);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
