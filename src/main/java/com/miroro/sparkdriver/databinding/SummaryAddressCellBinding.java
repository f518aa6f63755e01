/*
 * Wraps the summary_address_cell layout, a ConstraintLayout root with two TextViews for an address
 * and its complement and a plain View used as a separator. The inflate methods produce the root
 * and pass it to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first missing id, so a returned binding has all fields set.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SummaryAddressCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView customerAddress;

    @NonNull
    public final TextView customerAddressComplement;

    /**
     * Plain View because bind applies no cast to it, so any view type under the separator id is
     * accepted.
     */
    @NonNull
    public final View separator;

    private SummaryAddressCellBinding(@NonNull final ConstraintLayout rootView,
                                     @NonNull final TextView customerAddress,
                                     @NonNull final TextView customerAddressComplement,
                                     @NonNull final View separator) {
        this.rootView = rootView;
        this.customerAddress = customerAddress;
        this.customerAddressComplement = customerAddressComplement;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryAddressCellBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout params and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryAddressCellBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // The parent only shapes layout params here; addView below does the attaching and throws
        // on a null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.summary_address_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryAddressCellBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Lookups go customerAddress, then customerAddressComplement, then separator; the first
        // null skips the rest, so with the complement missing, separator is never searched.
        missingId:
        {
            id = R.id.customerAddress;
            final TextView customerAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerAddress != null) {
                id = R.id.customerAddressComplement;
                final TextView customerAddressComplement = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (customerAddressComplement != null) {
                    id = R.id.separator;
                    final View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        // The root cast comes last, so a root that is not a ConstraintLayout
                        // throws ClassCastException only after all three children were found.
                        return new SummaryAddressCellBinding((ConstraintLayout) rootView, customerAddress,
                                customerAddressComplement, separator);
                    }
                } }
        }
        // id names the failed lookup; with separator absent, the message ends in id/separator.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
