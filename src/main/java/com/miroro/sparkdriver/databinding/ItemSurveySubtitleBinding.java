/*
 * Wraps the item_survey_subtitle layout, whose root is itself the single TextView, so bind needs
 * no child lookup. inflate creates the view and passes it to bind, which casts the root and stores
 * it as both fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemSurveySubtitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView subtitle;

    public static ItemSurveySubtitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it after
     * inflation.
     */
    public static ItemSurveySubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private ItemSurveySubtitleBinding(TextView rootView2, TextView subtitle2) {
        this.rootView = rootView2;
        this.subtitle = subtitle2;
    }

    /**
     * Both constructor arguments are the same object, so subtitle and getRoot return one view. A
     * null root throws NullPointerException with the message rootView, and a root that is not a
     * TextView fails the cast with ClassCastException.
     */
    public static ItemSurveySubtitleBinding bind(View rootView2) {
        if (rootView2 != null) {
            TextView textView = (TextView) rootView2;
            return new ItemSurveySubtitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
