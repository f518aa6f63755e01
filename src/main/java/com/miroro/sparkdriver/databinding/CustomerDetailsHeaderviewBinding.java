/*
 * Binds the customer details header layout, a ConstraintLayout holding a TagView, a Barrier, a
 * LabeledIconButton, three MaterialTextViews and an included drop-off banner. inflate creates the
 * tree and hands it to bind, which looks up every required child in a fixed nested order and stops
 * at the first one missing. The banner child is not stored as a plain view. It is passed to
 * DropoffBannerListViewBinding.bind, so this holder exposes a nested binding for that sub-tree.
 * All fields are final and set once by the private constructor.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagView;
import com.miroro.sparkdriver.ui.view.LabeledIconButton;

public final class CustomerDetailsHeaderviewBinding implements ViewBinding {
    /**
     * Returned by getRoot, and it is the view given to bind after the ConstraintLayout cast.
     */
    private final ConstraintLayout rootView;

    public final TagView addressType;

    public final Barrier barrier;

    public final LabeledIconButton contactCustomerButton;

    public final MaterialTextView customerAddress;

    public final MaterialTextView customerName;

    public final MaterialTextView dropOffByText;

    /**
     * A nested binding rather than a view, built from the child found under
     * R.id.dropoff_banner_view.
     */
    public final DropoffBannerListViewBinding dropoffBannerView;

    public static CustomerDetailsHeaderviewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static CustomerDetailsHeaderviewBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, and addView attaches only when attachToParent is true. viewGroup must be
        // non-null then.
        View inflate = layoutInflater.inflate(R.layout.customer_details_headerview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CustomerDetailsHeaderviewBinding(ConstraintLayout constraintLayout,
            TagView tagView, Barrier barrier, LabeledIconButton labeledIconButton,
            MaterialTextView materialTextView, MaterialTextView materialTextView2,
            MaterialTextView materialTextView3, DropoffBannerListViewBinding dropoffBannerListViewBinding) {
        this.rootView = constraintLayout;
        this.addressType = tagView;
        this.barrier = barrier;
        this.contactCustomerButton = labeledIconButton;
        this.customerAddress = materialTextView;
        this.customerName = materialTextView2;
        this.dropOffByText = materialTextView3;
        this.dropoffBannerView = dropoffBannerListViewBinding;
    }

    /**
     * Seven ids are checked in the order of the fields, and i is set before each. The exception
     * names the first one absent, for example "com.miroro.sparkdriver:id/customerName".
     */
    public static CustomerDetailsHeaderviewBinding bind(View view) {
        // The nested ifs mean a later child is never looked up once an earlier one is missing.
        int i = R.id.addressType;
        TagView tagView = (TagView) ViewBindings.findChildViewById(view, R.id.addressType);
        if (tagView != null) {
            i = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
            if (barrier != null) {
                i = R.id.contactCustomerButton;
                LabeledIconButton labeledIconButton = (LabeledIconButton) ViewBindings.findChildViewById(view, R.id.contactCustomerButton);
                if (labeledIconButton != null) {
                    i = R.id.customerAddress;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.customerAddress);
                    if (materialTextView != null) {
                        i = R.id.customerName;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.customerName);
                        if (materialTextView2 != null) {
                            i = R.id.dropOffByText;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dropOffByText);
                            if (materialTextView3 != null) {
                                i = R.id.dropoff_banner_view;
                                // This lookup is kept as a plain View because it is handed to
                                // another binding's bind method instead of being cast.
                                View requireView = ViewBindings.findChildViewById(view, R.id.dropoff_banner_view);
                                if (requireView != null) {
                                    // If the nested bind throws, that exception passes straight
                                    // out of this method, since nothing here catches it.
                                    DropoffBannerListViewBinding bind = DropoffBannerListViewBinding.bind(requireView);
                                    // The root is cast to ConstraintLayout only here, after all
                                    // seven lookups and the nested bind, so a root of another type
                                    // throws ClassCastException at this step.
                                    return new CustomerDetailsHeaderviewBinding((ConstraintLayout) view, tagView,
                                            barrier, labeledIconButton, materialTextView, materialTextView2,
                                            materialTextView3, bind);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the first three children present but customerAddress missing, i holds
        // R.id.customerAddress and the message ends with
        // com.miroro.sparkdriver:id/customerAddress.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
