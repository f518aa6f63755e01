/*
 * Wraps the item_survey_title layout, whose root is itself the only TextView. inflate builds that
 * view and hands it to bind, which casts it and stores the same object as both the root and the
 * title field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemSurveyTitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    public static ItemSurveyTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation and only on request, so parent must be
     * non-null when attachToParent is true.
     */
    public static ItemSurveyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private ItemSurveyTitleBinding(TextView rootView2, TextView title2) {
        this.rootView = rootView2;
        this.title = title2;
    }

    /**
     * No child lookup is made, so title and getRoot are one view. A null root throws
     * NullPointerException with the message rootView; a non-TextView root fails the cast with
     * ClassCastException.
     */
    public static ItemSurveyTitleBinding bind(View rootView2) {
        if (rootView2 != null) {
            TextView textView = (TextView) rootView2;
            return new ItemSurveyTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
