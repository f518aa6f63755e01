/*
 * Binds the detailed incentive card: a CardView with an image, title, subtitle and qualifying
 * text, plus a RecyclerView for detail rows. inflate creates the layout and hands the root to
 * bind. bind checks the five children in a fixed order, throws on the first that is absent, and
 * returns a holder whose fields all point into the one inflated tree.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemDetailedIncentiveBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * The binding hands out the RecyclerView as found and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final ImageView incentiveImage;

    @NonNull
    public final TextView incentiveQualifyText;

    @NonNull
    public final TextView incentiveSubtitle;

    @NonNull
    public final TextView incentiveTitle;

    private ItemDetailedIncentiveBinding(
            @NonNull CardView rootView,
            @NonNull RecyclerView detailList,
            @NonNull ImageView incentiveImage,
            @NonNull TextView incentiveQualifyText,
            @NonNull TextView incentiveSubtitle,
            @NonNull TextView incentiveTitle) {
        this.rootView = rootView;
        this.detailList = detailList;
        this.incentiveImage = incentiveImage;
        this.incentiveQualifyText = incentiveQualifyText;
        this.incentiveSubtitle = incentiveSubtitle;
        this.incentiveTitle = incentiveTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailedIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailedIncentiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detailed_incentive, parent, false);
        // The inflater was told not to attach, so the root is added to parent only here and only
        // on request; a true flag with a null parent throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailedIncentiveBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Lookups run in the order detailList, incentiveImage, incentiveQualifyText,
        // incentiveSubtitle, incentiveTitle. If the subtitle and title are both absent, id still
        // holds the subtitle's id when the block is left, and the title is never searched.
        missingId: {
            id = R.id.detailList;
            RecyclerView detailList = ((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.detailList));
            if (detailList == null) {
                break missingId;
            }

            id = R.id.incentiveImage;
            ImageView incentiveImage = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.incentiveImage));
            if (incentiveImage == null) {
                break missingId;
            }

            id = R.id.incentiveQualifyText;
            TextView incentiveQualifyText = ((TextView) ViewBindings.findChildViewById(rootView, R.id.incentiveQualifyText));
            if (incentiveQualifyText == null) {
                break missingId;
            }

            id = R.id.incentiveSubtitle;
            TextView incentiveSubtitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.incentiveSubtitle));
            if (incentiveSubtitle == null) {
                break missingId;
            }

            id = R.id.incentiveTitle;
            TextView incentiveTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.incentiveTitle));
            if (incentiveTitle == null) {
                break missingId;
            }

            return new ItemDetailedIncentiveBinding((CardView) rootView, detailList, incentiveImage,
                    incentiveQualifyText, incentiveSubtitle, incentiveTitle);
        }
        // Turns the failing id into its resource name, for example one ending in
        // :id/incentiveTitle, which is appended after Missing required view with ID:.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
