/*
 * Binds dropoff_banner_list_view, whose ConstraintLayout root holds two custom views and two
 * included sub-layouts. bind looks up each child in a fixed order. The two included layouts are
 * found as plain views and then handed to the bind method of their own binding classes, which
 * yield the nested bindings stored here. Any absent child stops the chain with a
 * NullPointerException naming that ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.GuidedDeliveryInstructionView;
import com.miroro.sparkdriver.ui.view.LoadedLocationView;

public final class DropoffBannerListViewBinding implements ViewBinding {
    /**
     * This is the same instance as rootView: bind casts the root before any lookup and passes it
     * for both parameters.
     */
    public final ConstraintLayout bannerRoot;
    public final GuidedDeliveryInstructionView guidedDeliveryInstruction;
    /**
     * A nested binding built from the included view. It exposes that sub-layout's children through
     * its own fields, and instructionsViewPharmacy works the same way.
     */
    public final ItemAlcoholInstructionsBinding instructionsViewAlcohol;
    public final ItemPharmacyInstructionsBinding instructionsViewPharmacy;
    public final LoadedLocationView loadedLocationView;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DropoffBannerListViewBinding(ConstraintLayout rootView, ConstraintLayout bannerRoot, GuidedDeliveryInstructionView guidedDeliveryInstruction, ItemAlcoholInstructionsBinding instructionsViewAlcohol, ItemPharmacyInstructionsBinding instructionsViewPharmacy, LoadedLocationView loadedLocationView) {
        this.rootView = rootView;
        this.bannerRoot = bannerRoot;
        this.guidedDeliveryInstruction = guidedDeliveryInstruction;
        this.instructionsViewAlcohol = instructionsViewAlcohol;
        this.instructionsViewPharmacy = instructionsViewPharmacy;
        this.loadedLocationView = loadedLocationView;
    }

    public static DropoffBannerListViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root rather than the parent.
        // addView attaches it afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dropoff_banner_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropoffBannerListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DropoffBannerListViewBinding bind(View rootView) {
        // Because the cast comes before any lookup, a root of another type fails with
        // ClassCastException before a missing child could be reported.
        ConstraintLayout bannerRoot = (ConstraintLayout) rootView;
        int i = R.id.guidedDeliveryInstruction;
        GuidedDeliveryInstructionView guidedDeliveryInstruction = (GuidedDeliveryInstructionView) ViewBindings.findChildViewById(rootView, R.id.guidedDeliveryInstruction);
        if (guidedDeliveryInstruction != null) {
            i = R.id.instructionsViewAlcohol;
            // Located as a bare View and only then wrapped by ItemAlcoholInstructionsBinding.bind.
            // The null check here therefore covers only the include's own ID.
            View instructionsViewAlcoholView = ViewBindings.findChildViewById(rootView, R.id.instructionsViewAlcohol);
            if (instructionsViewAlcoholView != null) {
                ItemAlcoholInstructionsBinding instructionsViewAlcohol = ItemAlcoholInstructionsBinding.bind(instructionsViewAlcoholView);
                i = R.id.instructionsViewPharmacy;
                View instructionsViewPharmacyView = ViewBindings.findChildViewById(rootView, R.id.instructionsViewPharmacy);
                if (instructionsViewPharmacyView != null) {
                    ItemPharmacyInstructionsBinding instructionsViewPharmacy = ItemPharmacyInstructionsBinding.bind(instructionsViewPharmacyView);
                    // By this point i has moved through guidedDeliveryInstruction,
                    // instructionsViewAlcohol and instructionsViewPharmacy. If only
                    // loadedLocationView is absent, the message names loadedLocationView.
                    i = R.id.loadedLocationView;
                    LoadedLocationView loadedLocationView = (LoadedLocationView) ViewBindings.findChildViewById(rootView, R.id.loadedLocationView);
                    if (loadedLocationView != null) {
                        return new DropoffBannerListViewBinding(bannerRoot, bannerRoot, guidedDeliveryInstruction, instructionsViewAlcohol, instructionsViewPharmacy, loadedLocationView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
