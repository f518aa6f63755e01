/*
 * Binds the fragment_confirm_arrival layout to typed fields: a ConstraintLayout root holding the
 * confirm-arrival swipe button, store and pickup-time texts, header, navigation button and several
 * included sub-layouts. Callers go through inflate, which creates the tree and passes its root to
 * bind, or call bind on an existing root. bind looks up seventeen children in a fixed order. For
 * the four included layouts it finds the include's root and at once runs that layout's own bind,
 * so their checks interleave with this one's. The first null lookup ends the search with a
 * NullPointerException naming the id; otherwise the private constructor receives every reference.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.LabeledIconButton;
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TripPickReadyStatusView;

public final class FragmentConfirmArrivalBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. The public rootLayout field holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the include whose resource id is bottom_sheet_include; the field name is
     * camel-cased while the id keeps underscores, so the two do not match textually.
     */
    @NonNull
    public final ConfirmArrivalButtonBottomSheetBinding bottomSheetInclude;

    @NonNull
    public final SwipeButton btnConfirmArrival;

    @NonNull
    public final CoordinatorLayout coordinatorLayout2;

    /**
     * A plain View with no narrower type, so only generic View operations are available on it.
     */
    @NonNull
    public final View gradient;

    /**
     * Guideline is a ConstraintLayout helper; it is found and cast like any other child.
     */
    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView imgHeader;

    /**
     * A custom view found directly by id, unlike the included layouts, which are held as bindings.
     */
    @NonNull
    public final LabeledIconButton includedBtnNavigate;

    /**
     * Binding of an included loading layout, not the bar itself; its views are reached through its
     * own fields.
     */
    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    /**
     * Binding of an included layout found by the instructionsView id.
     */
    @NonNull
    public final ViewCustomerNoteBinding instructionsView;

    @NonNull
    public final TextView pickTime;

    @NonNull
    public final TextView pickUpStore;

    @NonNull
    public final TextView pickUpTimeLabel;

    /**
     * Refers to the same object as rootView: bind assigns it from the cast root without any
     * lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView storeAddress;

    @NonNull
    public final TextView storeName;

    /**
     * Binding of an included layout, while tripPickReadyViewV2 below is a custom view; despite the
     * similar names, the two are unrelated types.
     */
    @NonNull
    public final TripPickupReadyStatusConfirmArrivalBinding tripPickReadyView;

    @NonNull
    public final TripPickReadyStatusView tripPickReadyViewV2;

    /**
     * Private, and bind is its only caller. It takes nineteen references in the same order as the
     * fields, so adding a view means updating the parameters, the assignments and the call in bind
     * together.
     */
    private FragmentConfirmArrivalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConfirmArrivalButtonBottomSheetBinding bottomSheetInclude,
            @NonNull SwipeButton btnConfirmArrival,
            @NonNull CoordinatorLayout coordinatorLayout2, @NonNull View gradient,
            @NonNull Guideline guideline6, @NonNull TextView headerTitle,
            @NonNull ImageView imgHeader, @NonNull LabeledIconButton includedBtnNavigate,
            @NonNull LoadingProgressBarBinding includedProgressBar,
            @NonNull ViewCustomerNoteBinding instructionsView, @NonNull TextView pickTime,
            @NonNull TextView pickUpStore, @NonNull TextView pickUpTimeLabel,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView storeAddress,
            @NonNull TextView storeName,
            @NonNull TripPickupReadyStatusConfirmArrivalBinding tripPickReadyView,
            @NonNull TripPickReadyStatusView tripPickReadyViewV2) {
        this.rootView = rootView;
        this.bottomSheetInclude = bottomSheetInclude;
        this.btnConfirmArrival = btnConfirmArrival;
        this.coordinatorLayout2 = coordinatorLayout2;
        this.gradient = gradient;
        this.guideline6 = guideline6;
        this.headerTitle = headerTitle;
        this.imgHeader = imgHeader;
        this.includedBtnNavigate = includedBtnNavigate;
        this.includedProgressBar = includedProgressBar;
        this.instructionsView = instructionsView;
        this.pickTime = pickTime;
        this.pickUpStore = pickUpStore;
        this.pickUpTimeLabel = pickUpTimeLabel;
        this.rootLayout = rootLayout;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.tripPickReadyView = tripPickReadyView;
        this.tripPickReadyViewV2 = tripPickReadyViewV2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmArrivalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmArrivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root, so bind can search beneath
        // it; parent, if given, still supplies layout params. When attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_confirm_arrival, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmArrivalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // Each step sets id before its lookup, so the id left after a break is the one that
        // failed. For example, if instructionsView and storeName are both missing,
        // instructionsView comes first in the order and is reported.
        missingId: {
            id = R.id.bottom_sheet_include;
            View bottomSheetInclude = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_include);
            if (bottomSheetInclude == null) {
                break missingId;
            }
            // The nested bind runs before btnConfirmArrival is searched. A missing view inside the
            // bottom sheet throws from that bind, naming the nested id rather than any later id of
            // this layout.
            ConfirmArrivalButtonBottomSheetBinding binBottomSheetInclude = ConfirmArrivalButtonBottomSheetBinding.bind(bottomSheetInclude);
            id = R.id.btnConfirmArrival;
            SwipeButton btnConfirmArrival = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.btnConfirmArrival);
            if (btnConfirmArrival == null) {
                break missingId;
            }
            id = R.id.coordinatorLayout2;
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout2);
            if (coordinatorLayout2 == null) {
                break missingId;
            }
            id = R.id.gradient;
            View gradient = ViewBindings.findChildViewById(rootView, R.id.gradient);
            if (gradient == null) {
                break missingId;
            }
            id = R.id.guideline6;
            Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
            if (guideline6 == null) {
                break missingId;
            }
            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerTitle);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.imgHeader;
            ImageView imgHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgHeader);
            if (imgHeader == null) {
                break missingId;
            }
            id = R.id.includedBtnNavigate;
            LabeledIconButton includedBtnNavigate = (LabeledIconButton) ViewBindings.findChildViewById(rootView, R.id.includedBtnNavigate);
            if (includedBtnNavigate == null) {
                break missingId;
            }
            id = R.id.includedProgressBar;
            View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
            if (includedProgressBar == null) {
                break missingId;
            }
            // Checks the views inside the included progress layout before instructionsView is
            // looked up.
            LoadingProgressBarBinding binIncludedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
            id = R.id.instructionsView;
            View instructionsView = ViewBindings.findChildViewById(rootView, R.id.instructionsView);
            if (instructionsView == null) {
                break missingId;
            }
            ViewCustomerNoteBinding binInstructionsView = ViewCustomerNoteBinding.bind(instructionsView);
            id = R.id.pickTime;
            TextView pickTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickTime);
            if (pickTime == null) {
                break missingId;
            }
            id = R.id.pickUpStore;
            TextView pickUpStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickUpStore);
            if (pickUpStore == null) {
                break missingId;
            }
            id = R.id.pickUpTimeLabel;
            TextView pickUpTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickUpTimeLabel);
            if (pickUpTimeLabel == null) {
                break missingId;
            }
            // No lookup here: rootLayout is the root itself. id still holds pickUpTimeLabel, which
            // does not matter because nothing on this step can break.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.storeAddress;
            TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.storeAddress);
            if (storeAddress == null) {
                break missingId;
            }
            id = R.id.storeName;
            TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.storeName);
            if (storeName == null) {
                break missingId;
            }
            id = R.id.tripPickReadyView;
            View tripPickReadyView = ViewBindings.findChildViewById(rootView, R.id.tripPickReadyView);
            if (tripPickReadyView == null) {
                break missingId;
            }
            // Follows the same pattern as the other includes: the include's root is found by id,
            // then its own binding checks the views inside it.
            TripPickupReadyStatusConfirmArrivalBinding binTripPickReadyView = TripPickupReadyStatusConfirmArrivalBinding.bind(tripPickReadyView);
            id = R.id.tripPickReadyViewV2;
            TripPickReadyStatusView tripPickReadyViewV2 = (TripPickReadyStatusView) ViewBindings.findChildViewById(rootView, R.id.tripPickReadyViewV2);
            if (tripPickReadyViewV2 == null) {
                break missingId;
            }
            // The root is cast here a second time. A root that is not a ConstraintLayout would
            // already have thrown ClassCastException at the rootLayout assignment.
            return new FragmentConfirmArrivalBinding((ConstraintLayout) rootView, binBottomSheetInclude, btnConfirmArrival, coordinatorLayout2, gradient, guideline6, headerTitle, imgHeader, includedBtnNavigate, binIncludedProgressBar, binInstructionsView, pickTime, pickUpStore, pickUpTimeLabel, rootLayout, storeAddress, storeName, binTripPickReadyView, tripPickReadyViewV2);
        }
        // Only a break reaches here; getResourceName converts the numeric id into its full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
