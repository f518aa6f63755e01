/*
 * Binds the offer countdown card layout. inflate builds the view tree from the layout resource and
 * hands it to bind, which finds the progress view and the title under the CardView root and keeps
 * them as final fields. The binding holds only references into that one inflated tree, and getRoot
 * returns the card.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.CountDownProgressView;

public final class OfferCountdownViewBinding implements ViewBinding {

    @NonNull
    public final CountDownProgressView progressView;

    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public static OfferCountdownViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferCountdownViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached below only when attachToParent is
        // true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.offer_countdown_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private OfferCountdownViewBinding(@NonNull CardView cardView, @NonNull CountDownProgressView countDownProgressView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = cardView;
        this.progressView = countDownProgressView;
        this.title = appCompatTextView;
    }

    @NonNull
    public static OfferCountdownViewBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that ID. For example, a found progressView with a missing title reports title.
        int i = R.id.progressView;
        CountDownProgressView countDownProgressView = (CountDownProgressView) ViewBindings.findChildViewById(view, i);
        if (countDownProgressView != null) {
            i = R.id.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                // The root cast assumes the layout's top element is a CardView; any other root
                // type throws ClassCastException here.
                return new OfferCountdownViewBinding((CardView) view, countDownProgressView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
