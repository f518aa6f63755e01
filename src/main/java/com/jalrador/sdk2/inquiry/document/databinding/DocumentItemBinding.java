/*
 * Holds direct references to the views of a document item layout: a root constraint layout, card,
 * title text, icon, content layout, circular progress indicator and animation view. getRoot
 * returns the root.
 */
package com.jalrador.sdk2.inquiry.document.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class DocumentItemBinding implements ViewBinding {
    public final ThemeableLottieAnimationView animationView;

    public final MaterialCardView card;

    public final LinearLayout contentLayout;

    public final ImageView icon;

    public final CircularProgressIndicator progressIndicator;

    public final TextView titleText;

    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order, so callers must follow the parameter list.
     * The titleTextView argument is stored as titleText.
     */
    public DocumentItemBinding(ConstraintLayout root, MaterialCardView card, TextView titleTextView, ImageView icon, LinearLayout contentLayout, CircularProgressIndicator progressIndicator, ThemeableLottieAnimationView animationView) {
        this.root = root;
        this.card = card;
        this.titleText = titleTextView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        // Returns the constraint layout that this binding exposes as the top of its layout.
        return root;
    }
}
