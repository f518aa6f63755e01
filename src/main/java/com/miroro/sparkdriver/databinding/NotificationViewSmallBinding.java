/*
 * Binds the notification_view_small layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, exposing one ImageView and two TextViews. inflate creates the tree and
 * delegates to bind. bind finds each child in turn and throws at the first one missing. getRoot
 * returns the RelativeLayout type, so callers that need the root get it without a cast.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class NotificationViewSmallBinding implements ViewBinding {
    public final ImageView imgCar;
    public final TextView notificationDescription;
    public final TextView notificationTitle;
    /**
     * Typed RelativeLayout. bind casts the given view to it, so it must be the root type of this
     * layout.
     */
    private final RelativeLayout rootView;

    public static NotificationViewSmallBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, leaving the root unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root that bind casts.
     */
    public static NotificationViewSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.notification_view_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private NotificationViewSmallBinding(RelativeLayout rootView, ImageView imgCar, TextView notificationDescription, TextView notificationTitle) {
        this.rootView = rootView;
        this.imgCar = imgCar;
        this.notificationDescription = notificationDescription;
        this.notificationTitle = notificationTitle;
    }

    public static NotificationViewSmallBinding bind(View view) {
        // The order is img_car, notification_description, notification_title, and i is advanced
        // before each lookup. For example, a missing notification_title is reported only after the
        // first two were found.
        int i = R.id.img_car;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_car);
        if (imageView != null) {
            i = R.id.notification_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.notification_description);
            if (textView != null) {
                i = R.id.notification_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.notification_title);
                if (textView2 != null) {
                    // Throws ClassCastException if the view passed in is not a RelativeLayout,
                    // even though all three children were found.
                    return new NotificationViewSmallBinding((RelativeLayout) view, imageView, textView, textView2);
                }
            }
        }
        // Reached only when one lookup returned null. It names the ID held in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
