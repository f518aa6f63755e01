/*
 * Gives typed access to fragment_delivery_order_details, whose ConstraintLayout root holds a
 * header area, a product RecyclerView, a chip container, an item-count label, and included
 * sections for the customer header, a search header, an empty state and a progress indicator. Both
 * inflate overloads create the tree and hand it to bind. bind looks up nine children in a fixed
 * order, wraps four of them in their own bindings, and returns one object whose fields never
 * change. If any id has no matching view, it throws NullPointerException naming the first such id.
 * The root is also exposed as deliveryDetailsRoot.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.ClickableChipsContainerView;

public final class FragmentDeliveryOrderDetailsBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot and identical to deliveryDetailsRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout deliveryDetailsRoot;

    /**
     * Typed as a plain View: bind does not cast it, so any view class with id gradient_top is
     * accepted.
     */
    public final View gradientTop;

    public final ConstraintLayout headerContainer;

    /**
     * includedCustomerHeader and includedHeaderSearch are both required: bind throws if either is
     * absent, so every instance carries both headers.
     */
    public final DeliveryDetailsCustomerHeaderBinding includedCustomerHeader;

    public final DeliveryDetailsCustomerHeaderWithSearchBinding includedHeaderSearch;

    public final NoContentLayoutBinding noContentView;

    public final RecyclerView productList;

    /**
     * Named progressBar, but it holds a LoadingProgressBarBinding built from the view with that
     * id, not a ProgressBar.
     */
    public final LoadingProgressBarBinding progressBar;

    public final ClickableChipsContainerView storeNameSelectorViewContainer;

    public final TextView tvItemsFound;

    /**
     * Private; its only caller is bind, which passes non-null values for every view argument.
     */
    private FragmentDeliveryOrderDetailsBinding(ConstraintLayout rootView,
                                                ConstraintLayout deliveryDetailsRoot, View gradientTop,
                                                ConstraintLayout headerContainer,
                                                DeliveryDetailsCustomerHeaderBinding includedCustomerHeader,
                                                DeliveryDetailsCustomerHeaderWithSearchBinding includedHeaderSearch,
                                                NoContentLayoutBinding noContentView, RecyclerView productList,
                                                LoadingProgressBarBinding progressBar,
                                                ClickableChipsContainerView storeNameSelectorViewContainer,
                                                TextView tvItemsFound) {
        this.rootView = rootView;
        this.deliveryDetailsRoot = deliveryDetailsRoot;
        this.gradientTop = gradientTop;
        this.headerContainer = headerContainer;
        this.includedCustomerHeader = includedCustomerHeader;
        this.includedHeaderSearch = includedHeaderSearch;
        this.noContentView = noContentView;
        this.productList = productList;
        this.progressBar = progressBar;
        this.storeNameSelectorViewContainer = storeNameSelectorViewContainer;
        this.tvItemsFound = tvItemsFound;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the root is not attached and gets no container layout params.
     */
    public static FragmentDeliveryOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentDeliveryOrderDetailsBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from returning the parent instead of the inflated root; parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.fragment_delivery_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is gradient_top, header_container, includedCustomerHeader,
     * includedHeaderSearch, noContentView, productList, progressBar,
     * storeNameSelectorViewContainer, tvItemsFound. The exception names the earliest missing id in
     * this order, even when later ones are missing too.
     */
    public static FragmentDeliveryOrderDetailsBinding bind(View rootView) {
        // Updated before every lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a ConstraintLayout fails before any
            // id lookup.
            ConstraintLayout deliveryDetailsRoot = (ConstraintLayout) rootView;
            id = R.id.gradient_top;
            View gradientTop = ViewBindings.findChildViewById(rootView, id);
            if (gradientTop != null) {
                id = R.id.header_container;
                ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (headerContainer != null) {
                    id = R.id.includedCustomerHeader;
                    View includedCustomerHeader = ViewBindings.findChildViewById(rootView, id);
                    if (includedCustomerHeader != null) {
                        // Each included section is bound immediately after it is found, before the
                        // next lookup begins.
                        DeliveryDetailsCustomerHeaderBinding binding_includedCustomerHeader = DeliveryDetailsCustomerHeaderBinding.bind(includedCustomerHeader);
                        id = R.id.includedHeaderSearch;
                        View includedHeaderSearch = ViewBindings.findChildViewById(rootView, id);
                        if (includedHeaderSearch != null) {
                            DeliveryDetailsCustomerHeaderWithSearchBinding binding_includedHeaderSearch = DeliveryDetailsCustomerHeaderWithSearchBinding.bind(includedHeaderSearch);
                            id = R.id.noContentView;
                            View noContentView = ViewBindings.findChildViewById(rootView, id);
                            if (noContentView != null) {
                                NoContentLayoutBinding binding_noContentView = NoContentLayoutBinding.bind(noContentView);
                                id = R.id.productList;
                                RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (productList != null) {
                                    id = R.id.progressBar;
                                    View progressBar = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);
                                        id = R.id.storeNameSelectorViewContainer;
                                        // If the view with this id is of another class, a
                                        // ClassCastException is thrown here instead of the
                                        // missing-view exception.
                                        ClickableChipsContainerView storeNameSelectorViewContainer = (ClickableChipsContainerView) ViewBindings.findChildViewById(rootView, id);
                                        if (storeNameSelectorViewContainer != null) {
                                            id = R.id.tvItemsFound;
                                            TextView tvItemsFound = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvItemsFound != null) {
                                                // Reached only when all nine lookups succeed.
                                                return new FragmentDeliveryOrderDetailsBinding((ConstraintLayout) rootView, deliveryDetailsRoot, gradientTop, headerContainer, binding_includedCustomerHeader, binding_includedHeaderSearch, binding_noContentView, productList, binding_progressBar, storeNameSelectorViewContainer, tvItemsFound);
                                            }
                                            // Each break jumps out of the labelled block to the
                                            // throw, leaving id unchanged.
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Example: if everything through productList is found but progressBar is missing, id is
        // R.id.progressBar and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
