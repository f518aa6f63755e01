/*
 * Binds the views of the fragment_chaining_pickup layout to typed fields so callers avoid repeated
 * lookups by id. A caller either inflates the layout through one of the inflate overloads, which
 * hand the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * each required child in a fixed order and wraps the two included sub-layouts in their own binding
 * objects. It calls the private constructor only once all eight are found; the first lookup that
 * returns null ends the search with a NullPointerException naming that id. Every field is final,
 * so a binding instance always refers to the same view tree.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.StopDetailsView;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.ChainingTripPickReadyStatusView;
import com.miroro.sparkdriver.ui.view.GuidedDeliveryInstructionView;
import com.miroro.sparkdriver.ui.view.TopInstructionsBlackBgView;

public final class FragmentChainingPickupBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view
     * it is given to CoordinatorLayout, so the layout root must be of that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final GuidedDeliveryInstructionView guidedDeliveryInstruction;

    /**
     * Binding for an included layout rather than a View. Its own fields reach the bottom sheet's
     * children, and its getRoot returns the included view.
     */
    @NonNull
    public final ChainingOrdersToPickupBottomSheetBinding moreOptionsBtmSheet;

    @NonNull
    public final TopInstructionsBlackBgView navigationInstructionView;

    @NonNull
    public final RecyclerView pickupInfoList;

    /**
     * Also a binding of an included layout, not the progress bar view itself.
     */
    @NonNull
    public final LoadingProgressBarBinding progressBarLayout;

    @NonNull
    public final StopDetailsView stopDetails;

    @NonNull
    public final TagsContainerView tagsContainer;

    @NonNull
    public final ChainingTripPickReadyStatusView tripPickReadyView;

    /**
     * Private so that instances come only from bind, which passes every reference only after its
     * lookup returned non-null.
     */
    private FragmentChainingPickupBinding(@NonNull CoordinatorLayout rootView,
            @NonNull GuidedDeliveryInstructionView guidedDeliveryInstruction,
            @NonNull ChainingOrdersToPickupBottomSheetBinding moreOptionsBtmSheet,
            @NonNull TopInstructionsBlackBgView navigationInstructionView,
            @NonNull RecyclerView pickupInfoList,
            @NonNull LoadingProgressBarBinding progressBarLayout,
            @NonNull StopDetailsView stopDetails,
            @NonNull TagsContainerView tagsContainer,
            @NonNull ChainingTripPickReadyStatusView tripPickReadyView) {
        this.rootView = rootView;
        this.guidedDeliveryInstruction = guidedDeliveryInstruction;
        this.moreOptionsBtmSheet = moreOptionsBtmSheet;
        this.navigationInstructionView = navigationInstructionView;
        this.pickupInfoList = pickupInfoList;
        this.progressBarLayout = progressBarLayout;
        this.stopDetails = stopDetails;
        this.tagsContainer = tagsContainer;
        this.tripPickReadyView = tripPickReadyView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentChainingPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChainingPickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root instead of parent,
        // which is the view bind searches beneath; passing parent still lets the inflater create
        // layout params suited to it. parent must be non-null whenever attachToParent is true,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_chaining_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChainingPickupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it holds the id
        // that failed. For example, if both stopDetails and tagsContainer are absent, stopDetails
        // is checked first and is the one reported.
        missingId: {
            id = R.id.guidedDeliveryInstruction;
            GuidedDeliveryInstructionView guidedDeliveryInstruction = (GuidedDeliveryInstructionView) ViewBindings.findChildViewById(rootView, R.id.guidedDeliveryInstruction);
            if (guidedDeliveryInstruction == null) {
                break missingId;
            }
            id = R.id.moreOptionsBtmSheet;
            View moreOptionsBtmSheet = ViewBindings.findChildViewById(rootView, R.id.moreOptionsBtmSheet);
            if (moreOptionsBtmSheet == null) {
                break missingId;
            }
            // The included layout's own bind runs here, before the later lookups. If a view inside
            // it is missing, its exception propagates and the remaining ids of this layout are
            // never checked.
            ChainingOrdersToPickupBottomSheetBinding binMoreOptionsBtmSheet = ChainingOrdersToPickupBottomSheetBinding.bind(moreOptionsBtmSheet);
            id = R.id.navigationInstructionView;
            TopInstructionsBlackBgView navigationInstructionView = (TopInstructionsBlackBgView) ViewBindings.findChildViewById(rootView, R.id.navigationInstructionView);
            if (navigationInstructionView == null) {
                break missingId;
            }
            id = R.id.pickupInfoList;
            RecyclerView pickupInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.pickupInfoList);
            if (pickupInfoList == null) {
                break missingId;
            }
            id = R.id.progressBarLayout;
            View progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.progressBarLayout);
            if (progressBarLayout == null) {
                break missingId;
            }
            LoadingProgressBarBinding binProgressBarLayout = LoadingProgressBarBinding.bind(progressBarLayout);
            id = R.id.stopDetails;
            StopDetailsView stopDetails = (StopDetailsView) ViewBindings.findChildViewById(rootView, R.id.stopDetails);
            if (stopDetails == null) {
                break missingId;
            }
            id = R.id.tagsContainer;
            TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, R.id.tagsContainer);
            if (tagsContainer == null) {
                break missingId;
            }
            id = R.id.tripPickReadyView;
            ChainingTripPickReadyStatusView tripPickReadyView = (ChainingTripPickReadyStatusView) ViewBindings.findChildViewById(rootView, R.id.tripPickReadyView);
            if (tripPickReadyView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind is given something other than a
            // CoordinatorLayout; each child cast above does the same if a found view has a
            // different class.
            return new FragmentChainingPickupBinding((CoordinatorLayout) rootView, guidedDeliveryInstruction, binMoreOptionsBtmSheet, navigationInstructionView, pickupInfoList, binProgressBarLayout, stopDetails, tagsContainer, tripPickReadyView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, in package:id/entry form, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
