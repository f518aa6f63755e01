/*
 * Binds the tier_two_carousel_bottom_sheet_list_item layout to its single CardCarousel child. Both
 * inflate overloads defer to bind, which requires that child to be present before an instance is
 * built.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.CardCarousel;

/** Typed view references for tier_two_carousel_bottom_sheet_list_item.xml. */
public final class TierTwoCarouselBottomSheetListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardCarousel cardCarousel;

    private TierTwoCarouselBottomSheetListItemBinding(ConstraintLayout rootView, CardCarousel cardCarousel)  {
        this.rootView = rootView;
        this.cardCarousel = cardCarousel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TierTwoCarouselBottomSheetListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only to resolve layout parameters; attachment, when requested,
     * is done by addView and needs parent to be non-null.
     */
    public static TierTwoCarouselBottomSheetListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tier_two_carousel_bottom_sheet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TierTwoCarouselBottomSheetListItemBinding bind(View rootView) {
        // The lookup result is assigned straight to a CardCarousel, so the view under cardCarousel
        // must be of that type. A missing id throws NullPointerException naming the resource.
        CardCarousel cardCarousel = ViewBindings.findChildViewById(rootView, R.id.cardCarousel);
        if (cardCarousel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardCarousel)));
        }
        // The root must be a ConstraintLayout for this cast to succeed.
        return new TierTwoCarouselBottomSheetListItemBinding((ConstraintLayout) rootView, cardCarousel);
    }
}
