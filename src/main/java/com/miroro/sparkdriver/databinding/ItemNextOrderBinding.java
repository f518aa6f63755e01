/*
 * Binds the item_next_order layout, a CardView root holding customer, drop-off, order and action
 * views, to a holder of final fields. inflate produces the tree and passes it to bind. bind
 * resolves each required child by ID in sequence, builds a nested binding for the included
 * location section, and reuses the root itself for itemTripFlowCardView. The first lookup that
 * returns null breaks out of the labeled block, and the method throws a NullPointerException
 * naming that resource, so none of the looked-up views in a returned holder is null.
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
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TopInstructionsView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ItemNextOrderBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView customerAddressText;

    public final TextView customerNameText;

    public final TextView dropOffLabel;

    public final TextView dropOffTime;

    /**
     * The same object as rootView, so anything set through this field, such as click handling or
     * elevation, also applies to the view returned by getRoot.
     */
    public final CardView itemTripFlowCardView;

    /**
     * A nested binding built from the included location view; the view itself is not stored.
     */
    public final LoadedLocationLayoutBinding loadedLocationView;

    public final AmountOrderItemView orderAmountView;

    public final TripDetailsBaseItemView orderInfo;

    public final TagsContainerView orderTagsContainer;

    public final TripDetailsBaseItemView osnInfo;

    public final PackageCountLabelView packageQtyLabelView;

    /**
     * Typed TopInstructionsView and SwipeButton, so the layout must declare these exact classes
     * (or subclasses) for the casts in bind to pass.
     */
    public final TopInstructionsView rescheduleInstructionsView;

    public final SwipeButton startThisDeliveryButton;

    public static ItemNextOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNextOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the card itself comes back and is bound. The optional attach
        // to the parent happens separately just below.
        View root = inflater.inflate(R.layout.item_next_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    private ItemNextOrderBinding(CardView rootView, TextView customerAddressText,
            TextView customerNameText, TextView dropOffLabel,
            TextView dropOffTime, CardView itemTripFlowCardView,
            LoadedLocationLayoutBinding loadedLocationView,
            AmountOrderItemView orderAmountView, TripDetailsBaseItemView orderInfo,
            TagsContainerView orderTagsContainer,
            TripDetailsBaseItemView osnInfo,
            PackageCountLabelView packageQtyLabelView,
            TopInstructionsView rescheduleInstructionsView,
            SwipeButton startThisDeliveryButton) {
        this.rootView = rootView;
        this.customerAddressText = customerAddressText;
        this.customerNameText = customerNameText;
        this.dropOffLabel = dropOffLabel;
        this.dropOffTime = dropOffTime;
        this.itemTripFlowCardView = itemTripFlowCardView;
        this.loadedLocationView = loadedLocationView;
        this.orderAmountView = orderAmountView;
        this.orderInfo = orderInfo;
        this.orderTagsContainer = orderTagsContainer;
        this.osnInfo = osnInfo;
        this.packageQtyLabelView = packageQtyLabelView;
        this.rescheduleInstructionsView = rescheduleInstructionsView;
        this.startThisDeliveryButton = startThisDeliveryButton;
    }

    public static ItemNextOrderBinding bind(View rootView) {
        // Lives outside the labeled block so its last value survives a break and can be used for
        // the error message.
        int id;
        missingId:
        {
            // The ID is assigned before each lookup, so the order of these steps decides which
            // absent view is reported when more than one is missing.
            id = R.id.customerAddressText;
            TextView customerAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerAddressText == null) {
                break missingId;
            }

            id = R.id.customerNameText;
            TextView customerNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customerNameText == null) {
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

            // The root card doubles as the trip flow card.
            CardView itemTripFlowCardView = (CardView) rootView;

            // Fetched as a plain View and checked for null before it is handed to the nested
            // binding.
            id = R.id.loadedLocationView;
            View loadedLocationView = ViewBindings.findChildViewById(rootView, id);
            if (loadedLocationView == null) {
                break missingId;
            }
            // Called only with a non-null view. Any exception from this call leaves the method
            // directly instead of going through the labeled-block error path.
            LoadedLocationLayoutBinding binding_loadedLocationView = LoadedLocationLayoutBinding.
                    bind(loadedLocationView);

            id = R.id.orderAmountView;
            AmountOrderItemView orderAmountView = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
            if (orderAmountView == null) {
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

            id = R.id.osnInfo;
            TripDetailsBaseItemView osnInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (osnInfo == null) {
                break missingId;
            }

            id = R.id.packageQtyLabelView;
            PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, id);
            if (packageQtyLabelView == null) {
                break missingId;
            }

            id = R.id.rescheduleInstructionsView;
            TopInstructionsView rescheduleInstructionsView = (TopInstructionsView) ViewBindings.findChildViewById(rootView, id);
            if (rescheduleInstructionsView == null) {
                break missingId;
            }

            id = R.id.startThisDeliveryButton;
            SwipeButton startThisDeliveryButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
            if (startThisDeliveryButton == null) {
                break missingId;
            }

            // For a root that is not a CardView, the earlier itemTripFlowCardView cast already
            // throws ClassCastException after only the four text lookups. So a wrong root type is
            // reported before any later missing view would be.
            return new ItemNextOrderBinding((CardView) rootView, customerAddressText,
                    customerNameText, dropOffLabel, dropOffTime, itemTripFlowCardView,
                    binding_loadedLocationView, orderAmountView, orderInfo, orderTagsContainer,
                    osnInfo, packageQtyLabelView, rescheduleInstructionsView,
                    startThisDeliveryButton);
        }
        // The root reuse sets no ID, so id here is always one of the twelve looked-up IDs,
        // resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
