/*
 * Binds the help action item layout, which mirrors the chat action item: two Guideline helpers, a
 * badge text view and an image under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind finds each child by id in order and throws on the first one missing, so
 * every public field is set once and never null.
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

public final class CustomHelpActionItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, and it is the view passed to bind.
     */
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final Guideline guidelineVertical;

    public final TextView helpNotificationBadge;

    public final ImageView imageHelp;

    public static CustomHelpActionItemBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, giving a detached root without container
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static CustomHelpActionItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The view is attached only through addView when attachToParent is true. viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.custom_help_action_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomHelpActionItemBinding(ConstraintLayout constraintLayout,
            Guideline guideline, Guideline guideline2, TextView textView,
            ImageView imageView) {
        this.rootView = constraintLayout;
        this.guideline = guideline;
        this.guidelineVertical = guideline2;
        this.helpNotificationBadge = textView;
        this.imageHelp = imageView;
    }

    public static CustomHelpActionItemBinding bind(View view) {
        // This lookup order starts with the guidelines, unlike the chat item, which starts with
        // its badge: guideline, guidelineVertical, helpNotificationBadge, imageHelp.
        int i = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
        if (guideline != null) {
            i = R.id.guidelineVertical;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineVertical);
            if (guideline2 != null) {
                i = R.id.helpNotificationBadge;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.helpNotificationBadge);
                if (textView != null) {
                    i = R.id.imageHelp;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageHelp);
                    if (imageView != null) {
                        // Constructor arguments follow the field order. The root is cast to
                        // ConstraintLayout only at this point, which throws ClassCastException for
                        // any other root type.
                        return new CustomHelpActionItemBinding((ConstraintLayout) view, guideline, guideline2,
                                textView, imageView);
                    }
                }
            }
        }
        // If both guidelines exist but helpNotificationBadge does not, i holds
        // R.id.helpNotificationBadge and the message ends with
        // com.miroro.sparkdriver:id/helpNotificationBadge.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
