/*
 * Binds one tier_one_bottom_sheet_list_item layout to its arrow and warning images and its title
 * and description texts. Every instance comes out of bind, reached directly or through an inflate
 * overload. bind requires all four ids to be present before calling the private constructor, so
 * none of the fields is ever null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for tier_one_bottom_sheet_list_item.xml. */
public final class TierOneBottomSheetListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView arrowIcon;
    public final TextView tvDescription;
    public final TextView tvTitle;
    public final ImageView warningIcon;

    private TierOneBottomSheetListItemBinding(ConstraintLayout rootView, ImageView arrowIcon, TextView tvDescription, TextView tvTitle, ImageView warningIcon)  {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.warningIcon = warningIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TierOneBottomSheetListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws at addView; with false, the root is
     * returned detached for the caller to place.
     */
    public static TierOneBottomSheetListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tier_one_bottom_sheet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both icons are required, so a layout that omits either image throws. The check order is
     * arrowIcon, tvDescription, tvTitle, warningIcon, and only the first absent one is named in
     * the exception.
     */
    public static TierOneBottomSheetListItemBinding bind(View rootView) {
        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrowIcon);
        if (arrowIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arrowIcon)));
        }
        TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDescription)));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        ImageView warningIcon = ViewBindings.findChildViewById(rootView, R.id.warningIcon);
        if (warningIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.warningIcon)));
        }
        // The root is cast to ConstraintLayout only after all four lookups pass; the cast throws
        // ClassCastException for any other root type.
        return new TierOneBottomSheetListItemBinding((ConstraintLayout) rootView, arrowIcon, tvDescription, tvTitle, warningIcon);
    }
}
