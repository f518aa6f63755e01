/*
 * Binds the quantity_picker layout, whose CardView root contains down and up arrow images, an
 * editable value field and a divider view. inflate produces the tree and passes the root to bind,
 * which resolves the four children in order arrowDown, arrowUp, etValue, verticalDivider. The
 * returned holder keeps references to these views plus the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class QuantityPickerBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView arrowDown;

    public final ImageView arrowUp;

    public final EditText etValue;

    public final View verticalDivider;

    public static QuantityPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Attaching is done by addView after inflation and only if attachToParent is true; parent must
     * be non-null in that case.
     */
    public static QuantityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quantity_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    private QuantityPickerBinding(CardView rootView, ImageView arrowDown, ImageView arrowUp, EditText etValue, View verticalDivider) {
        this.rootView = rootView;
        this.arrowDown = arrowDown;
        this.arrowUp = arrowUp;
        this.etValue = etValue;
        this.verticalDivider = verticalDivider;
    }

    public static QuantityPickerBinding bind(View rootView) {
        // id follows the lookup chain so the message names the first missing view: with both
        // arrows present but no etValue, it names etValue and verticalDivider is never searched.
        int id = R.id.arrowDown;
        ImageView arrowDown = (ImageView)ViewBindings.findChildViewById(rootView, R.id.arrowDown);
        if (arrowDown != null) {
            id = R.id.arrowUp;
            ImageView arrowUp = (ImageView)ViewBindings.findChildViewById(rootView, R.id.arrowUp);
            if (arrowUp != null) {
                id = R.id.etValue;
                EditText etValue = (EditText)ViewBindings.findChildViewById(rootView, R.id.etValue);
                if (etValue != null) {
                    id = R.id.verticalDivider;
                    // verticalDivider is kept as a plain View, so no cast is made and any view
                    // type with this ID is accepted.
                    View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.verticalDivider);
                    if (verticalDivider != null) {
                        // The root must be a CardView; the cast comes after all four lookups
                        // succeed.
                        return new QuantityPickerBinding((CardView)rootView, arrowDown, arrowUp, etValue, verticalDivider);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
