/*
 * Builds a typed holder over the notification details layout. Its root is a NestedScrollView
 * wrapping a ConstraintLayout with title, body and created-date text views. inflate creates the
 * view tree, optionally adds it to a parent, then hands it to bind. bind finds the four required
 * children by id and throws if any is absent, so a holder never carries a null field. The root
 * view is stored twice, as rootView for getRoot and as the public scrollView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ContentNotificationDetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final ConstraintLayout constrainLayout;

    public final TextView notificationBody;

    public final TextView notificationCreatedDate;

    public final TextView notificationTitle;

    public final NestedScrollView scrollView;

    public static ContentNotificationDetailsBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent, so the inflated root carries no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    public static ContentNotificationDetailsBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, and attaching happens only through the addView below.
        // Passing attachToParent true with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.content_notification_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private ContentNotificationDetailsBinding(NestedScrollView nestedScrollView,
            ConstraintLayout constraintLayout, TextView textView, TextView textView2,
            TextView textView3, NestedScrollView nestedScrollView2) {
        this.rootView = nestedScrollView;
        this.constrainLayout = constraintLayout;
        this.notificationBody = textView;
        this.notificationCreatedDate = textView2;
        this.notificationTitle = textView3;
        this.scrollView = nestedScrollView2;
    }

    /**
     * Lookups run in the order constrain_layout, notificationBody, notificationCreatedDate,
     * notificationTitle and stop at the first null, and i holds the id that failed.
     */
    public static ContentNotificationDetailsBinding bind(View view) {
        int i = R.id.constrain_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constrain_layout);
        if (constraintLayout != null) {
            i = R.id.notificationBody;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.notificationBody);
            if (textView != null) {
                i = R.id.notificationCreatedDate;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.notificationCreatedDate);
                if (textView2 != null) {
                    i = R.id.notificationTitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.notificationTitle);
                    if (textView3 != null) {
                        // The root is cast only once all four children exist, so a root that is
                        // not a NestedScrollView fails here with ClassCastException instead of the
                        // missing-view exception.
                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                        return new ContentNotificationDetailsBinding(nestedScrollView, constraintLayout, textView,
                                textView2, textView3, nestedScrollView);
                    }
                }
            }
        }
        // For example, if only notificationTitle is absent, the message ends with
        // com.miroro.sparkdriver:id/notificationTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
