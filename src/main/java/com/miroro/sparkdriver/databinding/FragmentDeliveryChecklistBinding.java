/*
 * Binds the fragment_delivery_checklist layout: a checklist RecyclerView plus three included
 * layouts (customer header, other options and loading bar), each exposed through its own binding
 * object. inflate creates the tree and hands the root to bind. bind finds each child by id in
 * order and runs the nested binding's bind right after each include is found. The first missing id
 * stops the process with a NullPointerException; otherwise the private constructor gets all four
 * references.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentDeliveryChecklistBinding implements ViewBinding {
    /**
     * Private root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding of an included header layout; its getRoot returns the include's root view.
     */
    @NonNull
    public final CustomerDetailsHeaderviewBinding customerDetailsHeaderView;

    @NonNull
    public final RecyclerView deliveryChecklist;

    /**
     * Binding of the included options layout, found by the otherOptionsLayout id.
     */
    @NonNull
    public final DeliveryChecklistOptionsBinding otherOptionsLayout;

    @NonNull
    public final LoadingProgressBarBinding progressBarLayout;

    /**
     * Private, so a binding exists only after bind has found every view and built each nested
     * binding.
     */
    private FragmentDeliveryChecklistBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomerDetailsHeaderviewBinding customerDetailsHeaderView,
            @NonNull RecyclerView deliveryChecklist,
            @NonNull DeliveryChecklistOptionsBinding otherOptionsLayout,
            @NonNull LoadingProgressBarBinding progressBarLayout) {
        this.rootView = rootView;
        this.customerDetailsHeaderView = customerDetailsHeaderView;
        this.deliveryChecklist = deliveryChecklist;
        this.otherOptionsLayout = otherOptionsLayout;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryChecklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind. Attaching by hand through addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delivery_checklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryChecklistBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // id is updated before each search, so a break reports it. If the header include is
        // missing, customerDetailsHeaderView is named and none of the later views are searched.
        missingId: {
            id = R.id.customerDetailsHeaderView;
            View customerDetailsHeaderView = ViewBindings.findChildViewById(rootView, R.id.customerDetailsHeaderView);
            if (customerDetailsHeaderView == null) {
                break missingId;
            }
            // Runs the header layout's own checks before deliveryChecklist is looked up; a missing
            // view inside the header throws from there instead.
            CustomerDetailsHeaderviewBinding binCustomerDetailsHeaderView = CustomerDetailsHeaderviewBinding.bind(customerDetailsHeaderView);
            id = R.id.deliveryChecklist;
            RecyclerView deliveryChecklist = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.deliveryChecklist);
            if (deliveryChecklist == null) {
                break missingId;
            }
            id = R.id.otherOptionsLayout;
            View otherOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.otherOptionsLayout);
            if (otherOptionsLayout == null) {
                break missingId;
            }
            // The options layout is validated here, before the progress bar include is searched.
            DeliveryChecklistOptionsBinding binOtherOptionsLayout = DeliveryChecklistOptionsBinding.bind(otherOptionsLayout);
            id = R.id.progressBarLayout;
            View progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.progressBarLayout);
            if (progressBarLayout == null) {
                break missingId;
            }
            LoadingProgressBarBinding binProgressBarLayout = LoadingProgressBarBinding.bind(progressBarLayout);
            // The root cast throws ClassCastException if bind gets a view that is not a
            // ConstraintLayout.
            return new FragmentDeliveryChecklistBinding((ConstraintLayout) rootView, binCustomerDetailsHeaderView, deliveryChecklist, binOtherOptionsLayout, binProgressBarLayout);
        }
        // Reached only through a break; the numeric id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
