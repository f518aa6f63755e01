/*
 * Binds the chat action item layout, a ConstraintLayout holding an image, a badge text view and
 * two Guideline helpers. inflate produces the tree and calls bind. bind looks up all four children
 * by id in a fixed order and throws NullPointerException naming the first absent one. The
 * guidelines are required like the visible views, so removing either from the layout makes bind
 * fail.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CustomChatActionItemBinding implements ViewBinding {
    /**
     * The same object as the view given to bind, cast to ConstraintLayout, and returned by
     * getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView chatNotificationBadge;

    public final Guideline guideline;

    public final Guideline guidelineVertical;

    public final ImageView imageChat;

    public static CustomChatActionItemBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root is neither attached nor given layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    public static CustomChatActionItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done by addView rather than the inflater. Passing attachToParent true with a null
        // viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.custom_chat_action_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomChatActionItemBinding(ConstraintLayout constraintLayout,
            TextView textView, Guideline guideline, Guideline guideline2,
            ImageView imageView) {
        this.rootView = constraintLayout;
        this.chatNotificationBadge = textView;
        this.guideline = guideline;
        this.guidelineVertical = guideline2;
        this.imageChat = imageView;
    }

    public static CustomChatActionItemBinding bind(View view) {
        // The order is chatNotificationBadge, guideline, guidelineVertical, imageChat, and i is
        // reassigned before each so the failing id is reported.
        int i = R.id.chatNotificationBadge;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.chatNotificationBadge);
        if (textView != null) {
            i = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
            if (guideline != null) {
                i = R.id.guidelineVertical;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineVertical);
                if (guideline2 != null) {
                    i = R.id.imageChat;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageChat);
                    if (imageView != null) {
                        // The root cast comes after all four lookups, so a wrong root type shows
                        // up as ClassCastException only when the children exist.
                        return new CustomChatActionItemBinding((ConstraintLayout) view, textView, guideline,
                                guideline2, imageView);
                    }
                }
            }
        }
        // For example, with the badge and first guideline present but guidelineVertical missing, i
        // was last set to R.id.guidelineVertical and the message names
        // com.miroro.sparkdriver:id/guidelineVertical.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
