/*
 * Holds the root, animation view and card of a processing card layout; getRoot returns the root
 * constraint layout.
 */
package com.jalrador.sdk2.inquiry.document.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

public final class ProcessingCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ThemeableLottieAnimationView animation;
    public final MaterialCardView card;

    /**
     * The parameters follow the field order: root, animation, card.
     */
    public ProcessingCardBinding(ConstraintLayout root, ThemeableLottieAnimationView animation, MaterialCardView card) {
        this.root = root;
        this.animation = animation;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
