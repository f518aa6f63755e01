/*
 * Inflates or wraps the contactless delivery bottom sheet layout and holds typed references to its
 * icon, description, OK button and title. Both inflate overloads end in bind. bind looks up each
 * required child by id, casts the passed root to ConstraintLayout and builds the holder through
 * the private constructor. bind can also be called on its own with a view inflated elsewhere. The
 * references are final and set once, so a holder stays tied to the one view tree it was built
 * from.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ContactlessDeliveryBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as the public root field, because bind passes the
     * one cast view for both.
     */
    private final ConstraintLayout rootView;

    public final ImageView bagsIcon;

    public final TextView description;

    public final Button okButton;

    public final ConstraintLayout root;

    public final TextView title;

    public static ContactlessDeliveryBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left detached.
        return inflate(layoutInflater, null, false);
    }

    public static ContactlessDeliveryBottomSheetBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attachToRoot stays false. The
        // addView below decides whether to attach, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.contactless_delivery_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ContactlessDeliveryBottomSheetBinding(ConstraintLayout constraintLayout,
            ImageView imageView, TextView textView, Button button,
            ConstraintLayout constraintLayout2, TextView textView2) {
        this.rootView = constraintLayout;
        this.bagsIcon = imageView;
        this.description = textView;
        this.okButton = button;
        this.root = constraintLayout2;
        this.title = textView2;
    }

    public static ContactlessDeliveryBottomSheetBinding bind(View view) {
        // i tracks the id being looked up, so that when a lookup returns null the exception names
        // that id rather than an earlier one.
        int i = R.id.bagsIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bagsIcon);
        if (imageView != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (textView != null) {
                i = R.id.okButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.okButton);
                if (button != null) {
                    // The cast comes only after three children are found, and it throws
                    // ClassCastException if the passed root is not a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView2 != null) {
                        return new ContactlessDeliveryBottomSheetBinding(constraintLayout, imageView, textView,
                                button, constraintLayout, textView2);
                    }
                }
            }
        }
        // For example, a missing title gives "Missing required view with ID:
        // com.miroro.sparkdriver:id/title".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
