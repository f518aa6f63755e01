/*
 * Binds the arrival confirmation bottom sheet layout, holding its two IconButtons and its
 * instruction text. bind requires the arrival instructions button, the contact customer button and
 * the instruction text, looked up in that order, and throws naming the first absent id. The
 * LinearLayout root is exposed both through getRoot and through the public
 * ordersBottomSheetRootView field, which point to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class ConfirmArrivalButtonBottomSheetBinding implements ViewBinding {
    public final IconButton btnArrivalInstructions;

    public final IconButton btnContactCustomer;

    /**
     * Never a separate child view: bind passes the cast root here as well as to rootView.
     */
    public final LinearLayout ordersBottomSheetRootView;

    private final LinearLayout rootView;

    public final TextView txtBottomSheetInstruction;

    private ConfirmArrivalButtonBottomSheetBinding(LinearLayout linearLayout, IconButton iconButton,
            IconButton contactCustomerButton, LinearLayout ordersBottomSheetRootView, TextView textView) {
        this.rootView = linearLayout;
        this.btnArrivalInstructions = iconButton;
        this.btnContactCustomer = contactCustomerButton;
        this.ordersBottomSheetRootView = ordersBottomSheetRootView;
        this.txtBottomSheetInstruction = textView;
    }

    public static ConfirmArrivalButtonBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ConfirmArrivalButtonBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.confirm_arrival_button_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ConfirmArrivalButtonBottomSheetBinding bind(View view) {
        // i records the id being searched so that the thrown message names the first missing
        // child. For example, if only the contact button is absent, the message names
        // R.id.btnContactCustomer.
        int i = R.id.btnArrivalInstructions;
        IconButton iconButton = (IconButton) ViewBindings.findChildViewById(view, R.id.btnArrivalInstructions);
        if (iconButton != null) {
            i = R.id.btnContactCustomer;
            IconButton contactCustomerButton = (IconButton) ViewBindings.findChildViewById(view, R.id.btnContactCustomer);
            if (contactCustomerButton != null) {
                // The root cast comes before the instruction text lookup. A root that is not a
                // LinearLayout throws ClassCastException at this point.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.txtBottomSheetInstruction;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtBottomSheetInstruction);
                if (textView != null) {
                    // linearLayout is supplied as both rootView and ordersBottomSheetRootView.
                    return  new ConfirmArrivalButtonBottomSheetBinding(linearLayout, iconButton, contactCustomerButton, linearLayout, textView);
                }
            }
        }
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return  this.rootView;
    }
}
