/*
 * Binds the item_load_order layout, whose root is a CardView, to a holder with one final field per
 * required child. inflate creates the view tree and hands its root to bind. bind resolves ten
 * children by ID in a fixed order, wraps the loadedLocationView child in its own nested binding,
 * and passes everything to the private constructor. A lookup that returns null ends the search at
 * once and leads to a NullPointerException naming the missing resource, so no holder is returned
 * with a null view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ItemLoadOrderBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView customerAddress;

    public final TextView customerName;

    public final TextView dropOffLabel;

    public final TextView dropOffTime;

    /**
     * Holds a nested binding for the included location section, not the included view itself. That
     * section's children are reached through the nested binding's own fields.
     */
    public final LoadedLocationLayoutBinding loadedLocationView;

    public final AmountOrderItemView orderAmount;

    /**
     * orderInfo and tripDetailOsn share the TripDetailsBaseItemView type and are told apart only
     * by their IDs, so swapping the IDs would swap what each field shows without any error.
     */
    public final TripDetailsBaseItemView orderInfo;

    public final TagsContainerView orderTagsContainer;

    public final PackageCountLabelView packageQtyLabelView;

    public final TripDetailsBaseItemView tripDetailOsn;

    public static ItemLoadOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLoadOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the card rather than the
        // parent. The parent, when given, still supplies layout params, and attaching happens by
        // hand just below.
        View root = inflater.inflate(R.layout.item_load_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    private ItemLoadOrderBinding(CardView rootView, TextView customerAddress,
            TextView customerName, TextView dropOffLabel,
            TextView dropOffTime, LoadedLocationLayoutBinding loadedLocationView,
            AmountOrderItemView orderAmount, TripDetailsBaseItemView orderInfo,
            TagsContainerView orderTagsContainer,
            PackageCountLabelView packageQtyLabelView,
            TripDetailsBaseItemView tripDetailOsn) {
        this.rootView = rootView;
        this.customerAddress = customerAddress;
        this.customerName = customerName;
        this.dropOffLabel = dropOffLabel;
        this.dropOffTime = dropOffTime;
        this.loadedLocationView = loadedLocationView;
        this.orderAmount = orderAmount;
        this.orderInfo = orderInfo;
        this.orderTagsContainer = orderTagsContainer;
        this.packageQtyLabelView = packageQtyLabelView;
        this.tripDetailOsn = tripDetailOsn;
    }

    public static ItemLoadOrderBinding bind(View rootView) {
        // Kept outside the labeled block so the failure path after it can still read which ID was
        // being looked up.
        int id;
        missingId:
        {
            id = R.id.customerAddress;
            TextView customerAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerAddress == null) {
                break missingId;
            }

            id = R.id.customerName;
            TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.dropOffLabel;
            TextView dropOffLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dropOffLabel == null) {
                break missingId;
            }

            id = R.id.dropOffTime;
            TextView dropOffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dropOffTime == null) {
                break missingId;
            }

            id = R.id.loadedLocationView;
            // Looked up as a plain View because this step only checks that it is present. Typed
            // access comes from the nested binding built next.
            View loadedLocationView = ViewBindings.findChildViewById(rootView, id);
            if (loadedLocationView == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. An exception
            // thrown by that call passes straight out of this method and skips the message built
            // below.
            LoadedLocationLayoutBinding binding_loadedLocationView = LoadedLocationLayoutBinding.
                    bind(loadedLocationView);

            id = R.id.orderAmount;
            AmountOrderItemView orderAmount = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
            if (orderAmount == null) {
                break missingId;
            }

            id = R.id.orderInfo;
            TripDetailsBaseItemView orderInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (orderInfo == null) {
                break missingId;
            }

            id = R.id.orderTagsContainer;
            TagsContainerView orderTagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
            if (orderTagsContainer == null) {
                break missingId;
            }

            id = R.id.packageQtyLabelView;
            PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, id);
            if (packageQtyLabelView == null) {
                break missingId;
            }

            id = R.id.tripDetailOsn;
            TripDetailsBaseItemView tripDetailOsn = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (tripDetailOsn == null) {
                break missingId;
            }

            // The root is cast to CardView here. A root of another type throws ClassCastException
            // only after every lookup has succeeded.
            return new ItemLoadOrderBinding((CardView) rootView, customerAddress, customerName,
                    dropOffLabel, dropOffTime, binding_loadedLocationView, orderAmount, orderInfo,
                    orderTagsContainer, packageQtyLabelView, tripDetailOsn);
        }
        // Reached only through a break, with id still set to the last ID tried. For example, if
        // every earlier lookup succeeded and orderInfo returned null, the message names the
        // orderInfo resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
