/*
 * Binds the views of the captured-side review layout into typed fields. inflate builds the layout,
 * attaches it only on request and passes the root to bind, which hands it to the private
 * constructor. The constructor casts the root and looks up every child by id itself. Fields are
 * public and final, so callers read and change the views directly but cannot replace them.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.governmentid.view.SpotlightView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;
import com.miroro.sparkdriver.R;

/**
 * The views of pi2_governmentid_review, the review page of a captured ID side.
 */
public final class Pi2GovernmentidReviewBinding implements ViewBinding {
    /**
     * Cast to FrameLayout in the constructor; a layout with another root type fails with
     * ClassCastException at bind time.
     */
    public final FrameLayout rootView;
    /**
     * Children are found with findViewById on the root, which searches the whole subtree, so a
     * view nested inside any container is still found. A missing id leaves its field null.
     */
    public final Button acceptButton;
    public final CheckBox animationsPlayed;
    public final Flow buttonsFlow;
    public final ConstraintLayout cameraScreenContent;
    public final TextView disclaimer;
    public final ImageView disclaimerIcon;
    public final LinearLayout disclaimerView;
    public final Pi2NavigationBar navigationBar;
    public final View overlay;
    public final ImageView overlayGuide;
    public final LinearLayout overlayHint;
    public final ThemeableLottieAnimationView overlayIcon;
    public final FrameLayout overlayIconContainer;
    public final TextView overlayText;
    public final LinearLayout processing;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final ImageView reviewImage;
    public final SpotlightView spotlightView;
    public final TextView title;
    public final View trailingView;

    /**
     * Takes only the root and resolves every child itself, so adding a view needs one new field
     * and one lookup here.
     */
    private Pi2GovernmentidReviewBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.acceptButton = root.findViewById(R.id.accept_button);
        this.animationsPlayed = root.findViewById(R.id.animations_played);
        this.buttonsFlow = root.findViewById(R.id.buttons_flow);
        this.cameraScreenContent = root.findViewById(R.id.camera_screen_content);
        this.disclaimer = root.findViewById(R.id.disclaimer);
        this.disclaimerIcon = root.findViewById(R.id.disclaimer_icon);
        this.disclaimerView = root.findViewById(R.id.disclaimer_view);
        this.navigationBar = root.findViewById(R.id.navigation_bar);
        this.overlay = root.findViewById(R.id.overlay);
        this.overlayGuide = root.findViewById(R.id.overlay_guide);
        this.overlayHint = root.findViewById(R.id.overlay_hint);
        this.overlayIcon = root.findViewById(R.id.overlay_icon);
        this.overlayIconContainer = root.findViewById(R.id.overlay_icon_container);
        this.overlayText = root.findViewById(R.id.overlay_text);
        this.processing = root.findViewById(R.id.processing);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.retryButton = root.findViewById(R.id.retry_button);
        this.reviewImage = root.findViewById(R.id.review_image);
        this.spotlightView = root.findViewById(R.id.spotlight_view);
        this.title = root.findViewById(R.id.title);
        this.trailingView = root.findViewById(R.id.trailing_view);
    }

    /**
     * Required by ViewBinding; returns the root cast in the constructor.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent for its layout params without letting the inflater attach, then
     * calls addView itself when attachToParent is true, which needs a non-null parent.
     */
    public static Pi2GovernmentidReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pi2_governmentid_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates no views; any already-inflated root of this layout can be bound.
     */
    public static Pi2GovernmentidReviewBinding bind(View root) {
        return new Pi2GovernmentidReviewBinding(root);
    }
}
