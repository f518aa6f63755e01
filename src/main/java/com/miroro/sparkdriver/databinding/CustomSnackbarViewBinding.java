/*
 * Binds the custom snackbar layout, exposing its action button and description text under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which requires both children and
 * throws naming the first one it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnAction;

    public final TextView descriptionText;

    public static CustomSnackbarViewBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the root stays detached and gets no container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static CustomSnackbarViewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView, which needs a
        // non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.custom_snackbar_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomSnackbarViewBinding(ConstraintLayout constraintLayout,
            Button button, TextView textView) {
        this.rootView = constraintLayout;
        this.btnAction = button;
        this.descriptionText = textView;
    }

    public static CustomSnackbarViewBinding bind(View view) {
        // Checked in the order btnAction, then descriptionText, and i holds whichever id is being
        // looked up.
        int i = R.id.btnAction;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnAction);
        if (button != null) {
            i = R.id.descriptionText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionText);
            if (textView != null) {
                // The root cast happens only after both children are found, and it throws
                // ClassCastException for a root of another type.
                return new CustomSnackbarViewBinding((ConstraintLayout) view, button, textView);
            }
        }
        // For example, a layout lacking descriptionText gives a message ending with
        // com.miroro.sparkdriver:id/descriptionText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
