/*
 * Binds the missing_order_confirmation_bottom_sheet layout, whose ConstraintLayout root holds a
 * Button and two TextViews. inflate creates the view and passes it to bind, and bind checks the
 * three children before it builds the binding. The root is stored twice, as the private rootView
 * returned by getRoot and as the public field root. Both always refer to the same object.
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

public final class MissingOrderConfirmationBottomSheetBinding implements ViewBinding {
    public final Button confirmButton;
    public final TextView description;
    /**
     * Set by bind to the same ConstraintLayout as rootView, so changes made through root also
     * affect getRoot.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static MissingOrderConfirmationBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Creates the layout with no parent and does not attach it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. The inflater never attaches, so bind receives the
     * layout root and not the parent.
     */
    public static MissingOrderConfirmationBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.missing_order_confirmation_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MissingOrderConfirmationBottomSheetBinding(ConstraintLayout rootView, Button confirmButton, TextView description, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.description = description;
        this.root = root;
        this.title = title;
    }

    public static MissingOrderConfirmationBottomSheetBinding bind(View view) {
        // i is advanced before each of the three lookups so the final exception names the first ID
        // that was not found.
        int i = R.id.confirmButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.confirmButton);
        if (button != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (textView != null) {
                // This cast comes before the title lookup, so a root that is not a
                // ConstraintLayout throws ClassCastException even when title is also missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView2 != null) {
                    // constraintLayout is passed both as rootView and as root, which is why the
                    // two fields always match.
                    return new MissingOrderConfirmationBottomSheetBinding(constraintLayout, button, textView, constraintLayout, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
