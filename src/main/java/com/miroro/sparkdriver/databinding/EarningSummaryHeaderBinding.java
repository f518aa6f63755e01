/*
 * Binds earning_summary_header: a ConstraintLayout root with a chevron image, an AppCompat info
 * icon, three texts and a Barrier. The inflate overloads create the view and hand it to bind. bind
 * walks the six IDs in order and either builds the binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EarningSummaryHeaderBinding implements ViewBinding {
    public final ImageView chevronIcon;
    /**
     * A Barrier is a ConstraintLayout helper rather than drawn content, yet bind still requires it
     * to be present, just like the visible children.
     */
    public final Barrier headerLine;
    /**
     * The AppCompat types here and on subText make the casts in bind stricter than ImageView or
     * TextView would. The layout must produce these classes or their subclasses under these IDs.
     */
    public final AppCompatImageView infoIcon;
    public final TextView paymentsLabel;
    private final ConstraintLayout rootView;
    public final AppCompatTextView subText;
    public final TextView totalPaidValue;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EarningSummaryHeaderBinding(ConstraintLayout rootView, ImageView chevronIcon, Barrier headerLine, AppCompatImageView infoIcon, TextView paymentsLabel, AppCompatTextView subText, TextView totalPaidValue) {
        this.rootView = rootView;
        this.chevronIcon = chevronIcon;
        this.headerLine = headerLine;
        this.infoIcon = infoIcon;
        this.paymentsLabel = paymentsLabel;
        this.subText = subText;
        this.totalPaidValue = totalPaidValue;
    }

    public static EarningSummaryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is this layout's root. addView then
        // attaches it, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.earning_summary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EarningSummaryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static EarningSummaryHeaderBinding bind(View rootView) {
        // The order is chevronIcon, headerLine, infoIcon, paymentsLabel, subText, totalPaidValue.
        // With the first four present and subText absent, i is R.id.subText at the throw and
        // totalPaidValue is never searched.
        int i = R.id.chevronIcon;
        ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chevronIcon);
        if (chevronIcon != null) {
            i = R.id.headerLine;
            Barrier headerLine = (Barrier) ViewBindings.findChildViewById(rootView, R.id.headerLine);
            if (headerLine != null) {
                i = R.id.infoIcon;
                AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.infoIcon);
                if (infoIcon != null) {
                    i = R.id.paymentsLabel;
                    TextView paymentsLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentsLabel);
                    if (paymentsLabel != null) {
                        i = R.id.subText;
                        AppCompatTextView subText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subText);
                        if (subText != null) {
                            i = R.id.totalPaidValue;
                            TextView totalPaidValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalPaidValue);
                            if (totalPaidValue != null) {
                                // All six references and the cast root go into the private
                                // constructor, so bind and the inflate overloads that call it are
                                // the only ways to get an instance.
                                return new EarningSummaryHeaderBinding((ConstraintLayout) rootView, chevronIcon, headerLine, infoIcon, paymentsLabel, subText, totalPaidValue);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
