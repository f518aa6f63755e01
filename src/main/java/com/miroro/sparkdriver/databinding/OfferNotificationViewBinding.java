/*
 * Binds the offer notification view: an icon and a text under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes it to bind, which finds the icon first and
 * then the text. The root is stored both as rootView and as the public offersNotificationLayout,
 * so both names give the same object, and getRoot returns it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class OfferNotificationViewBinding implements ViewBinding {

    @NonNull
    public final ImageView offersNotificationIcon;

    /**
     * Not looked up by ID: bind passes the root view itself, so this field is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout offersNotificationLayout;

    @NonNull
    public final TextView offersNotificationText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static OfferNotificationViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferNotificationViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.offer_notification_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Receives the root twice, for rootView and for offersNotificationLayout. The constructor is
     * private, so bind is the only way to create an instance.
     */
    private OfferNotificationViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.offersNotificationIcon = imageView;
        this.offersNotificationLayout = constraintLayout2;
        this.offersNotificationText = textView;
    }

    @NonNull
    public static OfferNotificationViewBinding bind(@NonNull View view) {
        // id starts as the icon's ID. If the icon is missing, the text is never searched and the
        // message names offersNotificationIcon.
        int id = R.id.offersNotificationIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The root is cast before the text lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even when the text view is missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The text ID is kept in textId and copied into id only on failure. The exception
            // therefore names offersNotificationText when that view is missing, and
            // offersNotificationIcon otherwise.
            int textId = R.id.offersNotificationText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, textId);
            if (textView != null) {
                return new OfferNotificationViewBinding(constraintLayout, imageView, constraintLayout, textView);
            }
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
