/*
 * Holds typed references to the views of the activity_trip_details_common layout so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each required child by id, wraps the four included sub-layouts in their own
 * binding objects, and throws a NullPointerException naming the first id it cannot find. All
 * fields are final and set once in the private constructor, so an instance comes only from inflate
 * or bind. The root ConstraintLayout is stored both as the private root returned by getRoot and as
 * the public rootLayout field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView;

public final class ActivityTripDetailsCommonBinding implements ViewBinding {
    /**
     * Root of the bound layout. It is the same object as rootLayout, since bind casts the passed
     * view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final OfferCountDownView countDown;

    @NonNull
    public final FragmentContainerView frameLayoutMap;

    /**
     * Binding of an included sub-layout. Its own views are reached through this object rather than
     * directly from this class.
     */
    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    @NonNull
    public final TripDetailsAvailableOtherOptionsViewBinding offerOptionsLayout;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot
     * return one instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView tripDetailsListView;

    @NonNull
    public final TripDetailsHomeButtonBottomSheetBinding tripOptionsLayout;

    @NonNull
    public final TripDetailsHeaderLayoutBinding tripSummaryView;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private ActivityTripDetailsCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton backButton,
            @NonNull MaterialCardView cardView, @NonNull OfferCountDownView countDown,
            @NonNull FragmentContainerView frameLayoutMap,
            @NonNull LoadingProgressBarBinding includedProgressBar,
            @NonNull TripDetailsAvailableOtherOptionsViewBinding offerOptionsLayout,
            @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull RecyclerView tripDetailsListView,
            @NonNull TripDetailsHomeButtonBottomSheetBinding tripOptionsLayout,
            @NonNull TripDetailsHeaderLayoutBinding tripSummaryView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.cardView = cardView;
        this.countDown = countDown;
        this.frameLayoutMap = frameLayoutMap;
        this.includedProgressBar = includedProgressBar;
        this.offerOptionsLayout = offerOptionsLayout;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tripDetailsListView = tripDetailsListView;
        this.tripOptionsLayout = tripOptionsLayout;
        this.tripSummaryView = tripSummaryView;
    }

    @NonNull
    public static ActivityTripDetailsCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout parameters for the root, and
        // the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripDetailsCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout
        // parameters for the root and attachment is done separately below. parent must be non-null
        // whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_trip_details_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripDetailsCommonBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, when a lookup fails and the block is left, it still
        // holds the id that was not found.
        int id;
        // Leaving this labeled block by break is the only path to the exception below; reaching
        // its end returns a complete binding. Lookups run in a fixed order and stop at the first
        // absent view. For example, if appBarLayout is found but back_button is not, id equals
        // R.id.back_button and the message names that resource.
        missingId: {
            id = R.id.appBarLayout;
            // If a view with this id exists but is not an AppBarLayout, the cast throws
            // ClassCastException rather than the missing-view error.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.back_button;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.countDown;
            OfferCountDownView countDown = (OfferCountDownView) ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }
            id = R.id.frameLayoutMap;
            FragmentContainerView frameLayoutMap = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutMap == null) {
                break missingId;
            }
            id = R.id.includedProgressBar;
            // Included layouts are looked up as a plain View and then handed to their own
            // binding's bind, which checks that sub-layout's required children in turn.
            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includedProgressBar == null) {
                break missingId;
            }
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

            id = R.id.offerOptionsLayout;
            View offerOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (offerOptionsLayout == null) {
                break missingId;
            }
            TripDetailsAvailableOtherOptionsViewBinding binding_offerOptionsLayout = TripDetailsAvailableOtherOptionsViewBinding.bind(offerOptionsLayout);

            // Cast without a lookup: the root itself fills rootLayout, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tripDetailsListView;
            RecyclerView tripDetailsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tripDetailsListView == null) {
                break missingId;
            }
            id = R.id.tripOptionsLayout;
            View tripOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tripOptionsLayout == null) {
                break missingId;
            }
            TripDetailsHomeButtonBottomSheetBinding binding_tripOptionsLayout = TripDetailsHomeButtonBottomSheetBinding.bind(tripOptionsLayout);

            id = R.id.tripSummaryView;
            View tripSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (tripSummaryView == null) {
                break missingId;
            }
            TripDetailsHeaderLayoutBinding binding_tripSummaryView = TripDetailsHeaderLayoutBinding.bind(tripSummaryView);

            // The root is passed twice, as rootView and as rootLayout, giving both fields the same
            // instance.
            return new ActivityTripDetailsCommonBinding((ConstraintLayout) rootView, appBarLayout,
                    backButton, cardView, countDown, frameLayoutMap, binding_includedProgressBar,
                    binding_offerOptionsLayout, rootLayout, toolbar, tripDetailsListView, binding_tripOptionsLayout,
                    binding_tripSummaryView);
        }
        // Turns the numeric id into its resource name (package, type and entry) so the error shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, which is the same view that was passed to bind
        // or produced by inflate.
        return rootView;
    }
}
