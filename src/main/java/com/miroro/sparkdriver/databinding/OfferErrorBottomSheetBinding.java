/*
 * Binds the offer error bottom sheet layout. inflate creates the tree from the layout resource and
 * passes it to bind, which looks up the description, icon, OK button and title under the
 * ConstraintLayout root. The root is held twice: as the private rootView returned by getRoot, and
 * as the public root field, both the same object. Every lookup must succeed before a binding
 * exists, so a caller never sees a partly filled instance.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class OfferErrorBottomSheetBinding implements ViewBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button okButton;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public static OfferErrorBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferErrorBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so a
        // null viewGroup then throws.
        View inflate = layoutInflater.inflate(R.layout.offer_error_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private OfferErrorBottomSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull Button button, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.description = textView;
        this.icon = imageView;
        this.okButton = button;
        this.root = constraintLayout2;
        this.title = textView2;
    }

    @NonNull
    public static OfferErrorBottomSheetBinding bind(@NonNull View view) {
        // Lookups run in the order description, icon, okButton, title, and i is updated before
        // each one, so the thrown message names the first missing ID. With description, icon and
        // button present but title absent, it names title.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.okButton;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    // The root is cast after three children are found and before the title lookup.
                    // A root that is not a ConstraintLayout therefore throws ClassCastException
                    // even if title is also missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new OfferErrorBottomSheetBinding(constraintLayout, textView, imageView, button, constraintLayout, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
