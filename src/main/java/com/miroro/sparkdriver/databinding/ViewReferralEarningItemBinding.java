/*
 * Binds a referral earning item under a FrameLayout root: a separator, four text views and a
 * progress bar. A caller gets an instance from inflate, which builds the layout and passes it on,
 * or from bind on an existing view. bind requires six children in a fixed order and constructs the
 * binding only when every one is found. Otherwise it throws, naming the first missing child.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewReferralEarningItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final View separator;

    /**
     * Fields take camel-case names from IDs that contain underscores; for example,
     * textView_description becomes textViewDescription.
     */
    public final TextView textViewDescription;

    public final TextView textViewDriverName;

    public final TextView textViewIncentiveAmount;

    public final TextView textViewProgress;

    public final ProgressBar viewProgressBar;

    private ViewReferralEarningItemBinding(FrameLayout rootView, View separator, TextView textViewDescription, TextView textViewDriverName, TextView textViewIncentiveAmount, TextView textViewProgress, ProgressBar viewProgressBar) {
        this.rootView = rootView;
        this.separator = separator;
        this.textViewDescription = textViewDescription;
        this.textViewDriverName = textViewDriverName;
        this.textViewIncentiveAmount = textViewIncentiveAmount;
        this.textViewProgress = textViewProgress;
        this.viewProgressBar = viewProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewReferralEarningItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shared path for both overloads: the layout is inflated unattached, added to parent only when
     * attachToParent is true, and then bound.
     */
    public static ViewReferralEarningItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_referral_earning_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewReferralEarningItemBinding bind(View rootView) {
        // id is set before every lookup, so the exception below reports the first missing ID. For
        // example, if textView_progress is absent, view_progressBar is never looked up and the
        // message names textView_progress.
        int id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator != null) {
            id = R.id.textView_description;
            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription != null) {
                id = R.id.textView_driverName;
                TextView textViewDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textViewDriverName != null) {
                    id = R.id.textView_incentiveAmount;
                    TextView textViewIncentiveAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textViewIncentiveAmount != null) {
                        id = R.id.textView_progress;
                        TextView textViewProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textViewProgress != null) {
                            id = R.id.view_progressBar;
                            ProgressBar viewProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (viewProgressBar != null) {
                                // Casting the root to FrameLayout here throws ClassCastException
                                // if the layout root is a different class. The child casts happen
                                // at each lookup above.
                                return new ViewReferralEarningItemBinding((FrameLayout) rootView, separator, textViewDescription, textViewDriverName, textViewIncentiveAmount, textViewProgress, viewProgressBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
