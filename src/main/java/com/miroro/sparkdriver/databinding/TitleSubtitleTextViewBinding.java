/*
 * Binds the title_subtitle_text_view layout to three TextViews: title, subtitle and editTextView.
 * Inflation through either overload ends in bind, which resolves the three ids in order and throws
 * on the first missing one, so a returned instance holds only non-null views.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for title_subtitle_text_view.xml. */
public final class TitleSubtitleTextViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Declared and looked up as a TextView, so the view with this id only needs to be a TextView
     * or a subclass of it.
     */
    public final TextView editTextView;
    public final TextView subTitleTextView;
    public final TextView titleTextView;

    private TitleSubtitleTextViewBinding(ConstraintLayout rootView, TextView editTextView, TextView subTitleTextView, TextView titleTextView)  {
        this.rootView = rootView;
        this.editTextView = editTextView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleSubtitleTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the root is returned unattached even though parent was used
     * during inflation.
     */
    public static TitleSubtitleTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_subtitle_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is editTextView, subTitleTextView, titleTextView. If two are absent, only the
     * earlier one appears in the "Missing required view with ID: " message.
     */
    public static TitleSubtitleTextViewBinding bind(View rootView) {
        TextView editTextView = ViewBindings.findChildViewById(rootView, R.id.editTextView);
        if (editTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editTextView)));
        }
        TextView subTitleTextView = ViewBindings.findChildViewById(rootView, R.id.subTitleTextView);
        if (subTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subTitleTextView)));
        }
        TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
        }
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new TitleSubtitleTextViewBinding((ConstraintLayout) rootView, editTextView, subTitleTextView, titleTextView);
    }
}
