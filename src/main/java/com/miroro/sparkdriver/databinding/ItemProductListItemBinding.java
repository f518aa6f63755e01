/*
 * Wraps one inflated product list row and exposes its child views as typed final fields, so
 * callers reach them without repeated ID lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a view inflated elsewhere. bind checks that every expected child
 * exists and then builds the instance through the private constructor. The root ConstraintLayout
 * is held twice, as rootView for getRoot and as deliveryDetailsRoot, and no reference changes
 * after construction.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.OrderLineSubstitutedItemView;

public final class ItemProductListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout deliveryDetailsRoot;
    public final TextView productAmount;
    public final ImageView productImage;
    public final CardView productInfoCard;
    public final TextView productName;
    public final OrderLineSubstitutedItemView substitutedItemView;
    public final TagsContainerView tagsContainer;

    public static ItemProductListItemBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no container supplies layout params, so the layout_ attributes on
        // the root element of the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the new view is added to viewGroup, so viewGroup must be non-null in that
     * case. Passing false to inflate and adding the view by hand still lets a non-null parent
     * supply layout params.
     */
    public static ItemProductListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching: with true, LayoutInflater would
        // return the parent instead of the new view, and bind would then search the wrong view.
        View inflate = layoutInflater.inflate(R.layout.item_product_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws, a view already added to viewGroup above stays there.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments must come in field order; bind passes the same root object first and second, so
     * deliveryDetailsRoot and rootView always refer to one view.
     */
    private ItemProductListItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView, CardView cardView, TextView textView2, OrderLineSubstitutedItemView orderLineSubstitutedItemView, TagsContainerView tagsContainerView) {
        this.rootView = constraintLayout;
        this.deliveryDetailsRoot = constraintLayout2;
        this.productAmount = textView;
        this.productImage = imageView;
        this.productInfoCard = cardView;
        this.productName = textView2;
        this.substitutedItemView = orderLineSubstitutedItemView;
        this.tagsContainer = tagsContainerView;
    }

    public static ItemProductListItemBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the ID of the lookup in progress, so a null result falls through the
        // nested ifs to the throw with that ID; e.g. if productImage is absent, i is
        // R.id.productImage and productName is never searched.
        int i = R.id.productAmount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.productAmount);
        if (textView != null) {
            i = R.id.productImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.productImage);
            if (imageView != null) {
                i = R.id.productInfoCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.productInfoCard);
                if (cardView != null) {
                    i = R.id.productName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.productName);
                    if (textView2 != null) {
                        i = R.id.substitutedItemView;
                        OrderLineSubstitutedItemView orderLineSubstitutedItemView = (OrderLineSubstitutedItemView) ViewBindings.findChildViewById(view, R.id.substitutedItemView);
                        if (orderLineSubstitutedItemView != null) {
                            i = R.id.tagsContainer;
                            TagsContainerView tagsContainerView = (TagsContainerView) ViewBindings.findChildViewById(view, R.id.tagsContainer);
                            if (tagsContainerView != null) {
                                return new ItemProductListItemBinding(constraintLayout, constraintLayout, textView, imageView, cardView, textView2, orderLineSubstitutedItemView, tagsContainerView);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "com.miroro.sparkdriver:id/productAmount".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
