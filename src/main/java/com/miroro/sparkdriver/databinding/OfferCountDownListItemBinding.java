/*
 * Wraps a layout whose root is itself an OfferCountDownView, so there are no children to look up.
 * Both inflate overloads end in bind, which casts the given view and stores it twice. Callers
 * reach the countdown through either countDown or getRoot and get the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView;

public final class OfferCountDownListItemBinding implements ViewBinding {

    @NonNull
    public final OfferCountDownView countDown;

    @NonNull
    private final OfferCountDownView rootView;

    @NonNull
    public static OfferCountDownListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public OfferCountDownView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferCountDownListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the view is attached by
        // addView, so attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.offer_count_down_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * bind passes the same view for both parameters, so rootView and countDown always refer to one
     * object.
     */
    private OfferCountDownListItemBinding(@NonNull OfferCountDownView offerCountDownView, @NonNull OfferCountDownView offerCountDownView2) {
        this.rootView = offerCountDownView;
        this.countDown = offerCountDownView2;
    }

    @NonNull
    public static OfferCountDownListItemBinding bind(@NonNull View view) {
        // A null view skips the cast and throws NullPointerException naming rootView. A non-null
        // view that is not an OfferCountDownView throws ClassCastException at the cast instead.
        if (view != null) {
            OfferCountDownView offerCountDownView = (OfferCountDownView) view;
            return new OfferCountDownListItemBinding(offerCountDownView, offerCountDownView);
        }
        throw new NullPointerException("rootView");
    }
}
