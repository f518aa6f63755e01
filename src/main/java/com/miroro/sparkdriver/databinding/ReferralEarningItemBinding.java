/*
 * Binds the referral_earning_item layout, whose root is itself a ReferralEarningView. bind wraps
 * that root twice, as the binding root and as referralItem, so both fields refer to one object and
 * no child lookup is made.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.earning.referral.ui.view.ReferralEarningView;

public final class ReferralEarningItemBinding implements ViewBinding {
    private final ReferralEarningView rootView;

    public final ReferralEarningView referralItem;

    public static ReferralEarningItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent is used only when attachToParent is true, and must then be non-null for addView.
     */
    public static ReferralEarningItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.referral_earning_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ReferralEarningView getRoot() {
        return this.rootView;
    }

    private ReferralEarningItemBinding(ReferralEarningView rootView, ReferralEarningView referralItem) {
        this.rootView = rootView;
        this.referralItem = referralItem;
    }

    /**
     * The only check is for a null rootView, which throws NullPointerException with message
     * rootView; a root of another type fails the cast with ClassCastException.
     */
    public static ReferralEarningItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ReferralEarningView referralItem = (ReferralEarningView)rootView;
            return new ReferralEarningItemBinding((ReferralEarningView)rootView, referralItem);
        }
    }
}
