/*
 * Gives typed access to fragment_delivery_details_summary, whose ScrollView root holds three child
 * sections, each wrapped in its own binding. Both inflate overloads create the view tree and
 * delegate to bind. bind finds the address, card and price sections in that order, builds a
 * binding for each and returns them together, or throws naming the first section it could not
 * find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentDeliveryDetailsSummaryBinding implements ViewBinding {

    /**
     * The ScrollView root passed to bind, exposed through getRoot.
     */
    private final ScrollView rootView;

    public final SummaryAddressCellBinding summaryAddressCell;

    public final SummaryCardCellBinding summaryCardCell;

    public final SummaryPriceCellBinding summaryPriceCell;

    /**
     * Only bind calls this, after confirming that every section was found.
     */
    private FragmentDeliveryDetailsSummaryBinding(ScrollView rootView,
                                                  SummaryAddressCellBinding summaryAddressCell,
                                                  SummaryCardCellBinding summaryCardCell,
                                                  SummaryPriceCellBinding summaryPriceCell) {
        this.rootView = rootView;
        this.summaryAddressCell = summaryAddressCell;
        this.summaryCardCell = summaryCardCell;
        this.summaryPriceCell = summaryPriceCell;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentDeliveryDetailsSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentDeliveryDetailsSummaryBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root rather than the parent, while still
        // letting parent supply layout params; attachment is done separately below.
        View root = inflater.inflate(R.layout.fragment_delivery_details_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each sub-binding is created as soon as its section is found, so if a later section is
     * missing, the bindings already built are discarded when the exception is thrown.
     */
    public static FragmentDeliveryDetailsSummaryBinding bind(View rootView) {
        // Tracks the id of the lookup in progress so the exception message can name it.
        int id;
        missingId: {
            id = R.id.summaryAddressCell;
            View summaryAddressCell = ViewBindings.findChildViewById(rootView, id);
            if (summaryAddressCell != null) {
                SummaryAddressCellBinding binding_summaryAddressCell = SummaryAddressCellBinding.bind(summaryAddressCell);
                id = R.id.summaryCardCell;
                View summaryCardCell = ViewBindings.findChildViewById(rootView, id);
                if (summaryCardCell != null) {
                    SummaryCardCellBinding binding_summaryCardCell = SummaryCardCellBinding.bind(summaryCardCell);
                    id = R.id.summaryPriceCell;
                    View summaryPriceCell = ViewBindings.findChildViewById(rootView, id);
                    if (summaryPriceCell != null) {
                        SummaryPriceCellBinding binding_summaryPriceCell = SummaryPriceCellBinding.bind(summaryPriceCell);
                        // The cast requires the root to be a ScrollView; any other root type
                        // throws ClassCastException here.
                        return new FragmentDeliveryDetailsSummaryBinding((ScrollView) rootView,
                                binding_summaryAddressCell, binding_summaryCardCell, binding_summaryPriceCell);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Example: with the address and card sections present but no summaryPriceCell, id holds
        // R.id.summaryPriceCell when the break reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
