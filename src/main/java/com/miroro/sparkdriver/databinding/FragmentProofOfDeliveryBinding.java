/*
 * Binds the proof-of-delivery layout and exposes a signature button plus fourteen text views for
 * business, customer, order, payment, date and authorization details and their headings. bind
 * looks up each child by ID in alphabetical order, nesting each step under the previous null
 * check, and constructs the holder only when all fifteen views are found. Any miss falls through
 * to a single throw that names the view being sought. The inflate overloads inflate the layout
 * unattached, optionally attach it, and pass the result to bind, whose final cast requires the
 * root to be a ConstraintLayout.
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

public final class FragmentProofOfDeliveryBinding implements ViewBinding {
    public final TextView authorizationNo;

    public final TextView bankAuthorizationHeading;

    public final TextView businessName;

    public final TextView businessNameHeading;

    public final TextView customerAddress;

    public final TextView customerName;

    /**
     * Typed as Button, unlike the other fields, so a view with this ID must be a Button or bind
     * fails its cast.
     */
    public final Button customerSignatureButton;

    public final TextView deliveryDate;

    public final TextView deliveryDateHeading;

    public final TextView orderHeading;

    public final TextView orderId;

    public final TextView orderTotal;

    public final TextView orderTotalHeading;

    public final TextView paymentMode;

    public final TextView paymentModeHeading;

    /**
     * The root is exposed only through getRoot, with no public field for it.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so none
     * of the fields is null once an instance exists.
     */
    private FragmentProofOfDeliveryBinding(ConstraintLayout rootView, TextView authorizationNo, TextView bankAuthorizationHeading,
            TextView businessName, TextView businessNameHeading, TextView customerAddress, TextView customerName,
            Button customerSignatureButton, TextView deliveryDate, TextView deliveryDateHeading,
            TextView orderHeading, TextView orderId, TextView orderTotal, TextView orderTotalHeading,
            TextView paymentMode, TextView paymentModeHeading) {
        this.rootView = rootView;
        this.authorizationNo = authorizationNo;
        this.bankAuthorizationHeading = bankAuthorizationHeading;
        this.businessName = businessName;
        this.businessNameHeading = businessNameHeading;
        this.customerAddress = customerAddress;
        this.customerName = customerName;
        this.customerSignatureButton = customerSignatureButton;
        this.deliveryDate = deliveryDate;
        this.deliveryDateHeading = deliveryDateHeading;
        this.orderHeading = orderHeading;
        this.orderId = orderId;
        this.orderTotal = orderTotal;
        this.orderTotalHeading = orderTotalHeading;
        this.paymentMode = paymentMode;
        this.paymentModeHeading = paymentModeHeading;
    }

    /**
     * The order of lookups decides which view is reported when several are missing, because only
     * the first absent one in this sequence is named. For example, if both orderId and paymentMode
     * are absent, id stops at R.id.orderId and the message reports orderId.
     */
    public static FragmentProofOfDeliveryBinding bind(View rootView) {
        int id = R.id.authorizationNo;
        TextView authorizationNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.authorizationNo);
        if (authorizationNo != null) {
            id = R.id.bankAuthorizationHeading;
            TextView bankAuthorizationHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.bankAuthorizationHeading);
            if (bankAuthorizationHeading != null) {
                id = R.id.businessName;
                TextView businessName = (TextView) ViewBindings.findChildViewById(rootView, R.id.businessName);
                if (businessName != null) {
                    id = R.id.businessNameHeading;
                    TextView businessNameHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.businessNameHeading);
                    if (businessNameHeading != null) {
                        id = R.id.customerAddress;
                        TextView customerAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerAddress);
                        if (customerAddress != null) {
                            id = R.id.customerName;
                            TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerName);
                            if (customerName != null) {
                                // This is the only lookup cast to Button, so a view with this ID
                                // that is a plain TextView throws ClassCastException here.
                                id = R.id.customerSignatureButton;
                                Button customerSignatureButton = (Button) ViewBindings.findChildViewById(rootView, R.id.customerSignatureButton);
                                if (customerSignatureButton != null) {
                                    id = R.id.deliveryDate;
                                    TextView deliveryDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryDate);
                                    if (deliveryDate != null) {
                                        id = R.id.deliveryDateHeading;
                                        TextView deliveryDateHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryDateHeading);
                                        if (deliveryDateHeading != null) {
                                            id = R.id.orderHeading;
                                            TextView orderHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderHeading);
                                            if (orderHeading != null) {
                                                id = R.id.orderId;
                                                TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderId);
                                                if (orderId != null) {
                                                    id = R.id.orderTotal;
                                                    TextView orderTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderTotal);
                                                    if (orderTotal != null) {
                                                        id = R.id.orderTotalHeading;
                                                        TextView orderTotalHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderTotalHeading);
                                                        if (orderTotalHeading != null) {
                                                            id = R.id.paymentMode;
                                                            TextView paymentMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentMode);
                                                            if (paymentMode != null) {
                                                                id = R.id.paymentModeHeading;
                                                                TextView paymentModeHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentModeHeading);
                                                                if (paymentModeHeading != null) {
                                                                    // The root cast happens only here, after all
                                                                    // lookups, so a wrong root type shows up only once
                                                                    // every child check has passed.
                                                                    return new FragmentProofOfDeliveryBinding((ConstraintLayout) rootView, authorizationNo, bankAuthorizationHeading, businessName, businessNameHeading, customerAddress, customerName, customerSignatureButton, deliveryDate, deliveryDateHeading, orderHeading, orderId, orderTotal, orderTotalHeading, paymentMode, paymentModeHeading);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry form, so the message
        // reads like ...:id/orderId. It throws Resources.NotFoundException if the ID cannot be
        // resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentProofOfDeliveryBinding inflate(LayoutInflater layoutInflater) {
        // A convenience form with no parent, so the root is neither attached nor given layout
        // params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentProofOfDeliveryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root. When
        // attachToParent is true, the root is added to parent afterward, which requires parent to
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_proof_of_delivery, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
