/*
 * Binds the views of the trip amend bottom sheet layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by ID, casts it, and throws naming the first ID that is
 * absent. A caller that already holds an inflated view may call bind directly. The root also
 * serves as newTripNotificationLayout, so that field and getRoot refer to one ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripAmendEstimateCardView;

public final class TripAmendBottomSheetBinding implements ViewBinding {
    public final Button gotItButton;
    public final ProgressBar loadingProgressBar;
    public final TripAmendEstimateCardView newEstimateLayout;
    /**
     * Holds the same object as rootView, since bind passes the root for both constructor
     * arguments.
     */
    public final ConstraintLayout newTripNotificationLayout;
    private final ConstraintLayout rootView;
    public final ImageView tripCanceledImage;
    public final TextView tripCanceledMessage;
    public final TextView tripCanceledTitle;
    public final MaterialButton tripDetailsBtn;

    /**
     * With a null parent, the layout's root has no parent to build layout params from, and the
     * view is never attached.
     */
    public static TripAmendBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout params.
     * It is attached separately, and only when attachToParent is true. Passing attachToParent true with a null viewGroup
     * throws on addView.
     */
    public static TripAmendBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_amend_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private TripAmendBottomSheetBinding(ConstraintLayout constraintLayout, Button button, ProgressBar progressBar, TripAmendEstimateCardView tripAmendEstimateCardView, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.gotItButton = button;
        this.loadingProgressBar = progressBar;
        this.newEstimateLayout = tripAmendEstimateCardView;
        this.newTripNotificationLayout = constraintLayout2;
        this.tripCanceledImage = imageView;
        this.tripCanceledMessage = textView;
        this.tripCanceledTitle = textView2;
        this.tripDetailsBtn = materialButton;
    }

    /**
     * Lookups run in a fixed order and stop at the first null, and i is updated before each lookup
     * so that on failure it holds the missing ID. For example, if gotItButton and
     * loadingProgressBar are found but newEstimateLayout is not, the nested ifs fall through with
     * i equal to R.id.newEstimateLayout, and the message ends with that resource name.
     */
    public static TripAmendBottomSheetBinding bind(View view) {
        int i = R.id.gotItButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.gotItButton);
        if (button != null) {
            i = R.id.loadingProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
            if (progressBar != null) {
                i = R.id.newEstimateLayout;
                TripAmendEstimateCardView tripAmendEstimateCardView = (TripAmendEstimateCardView) ViewBindings.findChildViewById(view, R.id.newEstimateLayout);
                if (tripAmendEstimateCardView != null) {
                    // The root is cast only after three children have been found, so a root that
                    // is not a ConstraintLayout fails here with ClassCastException rather than the
                    // missing-view exception.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.trip_canceled_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.trip_canceled_image);
                    if (imageView != null) {
                        i = R.id.tripCanceledMessage;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tripCanceledMessage);
                        if (textView != null) {
                            i = R.id.tripCanceledTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tripCanceledTitle);
                            if (textView2 != null) {
                                i = R.id.tripDetailsBtn;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tripDetailsBtn);
                                if (materialButton != null) {
                                    return new TripAmendBottomSheetBinding(constraintLayout, button, progressBar, tripAmendEstimateCardView, constraintLayout, imageView, textView, textView2, materialButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // ID without relying on its numeric value.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
