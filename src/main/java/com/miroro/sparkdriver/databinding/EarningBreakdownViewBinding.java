/*
 * Holds the views of earning_breakdown_view: a header icon, title and value texts, a divider and a
 * LinearLayout named subtypeList, under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind checks the five children in sequence and throws on the first one missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EarningBreakdownViewBinding implements ViewBinding {
    /**
     * Typed as a plain View, so bind stores whatever view carries this ID without a cast.
     */
    public final View divider;
    public final ImageView headerIcon;
    /**
     * Typed as LinearLayout, so the cast in bind requires the element with this ID to be a
     * LinearLayout or a subclass.
     */
    public final LinearLayout subtypeList;
    public final TextView title;
    public final TextView value;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EarningBreakdownViewBinding(ConstraintLayout rootView, View divider, ImageView headerIcon, LinearLayout subtypeList, TextView title, TextView value) {
        this.rootView = rootView;
        this.divider = divider;
        this.headerIcon = headerIcon;
        this.subtypeList = subtypeList;
        this.title = title;
        this.value = value;
    }

    public static EarningBreakdownViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root that bind expects. A
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.earning_breakdown_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EarningBreakdownViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static EarningBreakdownViewBinding bind(View rootView) {
        // i tracks the ID under search. If divider, headerIcon and subtypeList exist but title
        // does not, the exception names title and value is never looked up.
        int i = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            i = R.id.headerIcon;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerIcon);
            if (headerIcon != null) {
                i = R.id.subtypeList;
                LinearLayout subtypeList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.subtypeList);
                if (subtypeList != null) {
                    i = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        i = R.id.value;
                        TextView value = (TextView) ViewBindings.findChildViewById(rootView, R.id.value);
                        if (value != null) {
                            return new EarningBreakdownViewBinding((ConstraintLayout) rootView, divider, headerIcon, subtypeList, title, value);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
