/*
 * Gives typed access to the views of the item_listing_check_list_item layout, so callers need no
 * repeated ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID in a fixed order and creates the holder through the private
 * constructor. Every field is final and set once, so an instance stays tied to the single tree it
 * was bound from. If a required child is absent, bind stops at the first gap and throws a
 * NullPointerException that names that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;

public final class ItemListingCheckListItemBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
     * the given root to that class.
     */
    private final ConstraintLayout rootView;

    public final ImageView collapseButton;

    public final CardView detailsCard;

    public final ImageView icon;

    public final MaterialButton proceedButton;

    public final View secondDivider;

    public final StepStatusView statusIcon;

    public final TextView subItemSummaryText;

    public final RecyclerView subList;

    public final TextView title;

    public final View topDivider;

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument overload when the item will sit inside a ViewGroup.
     */
    public static ItemListingCheckListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemListingCheckListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToRoot false, so it returns the item's own root
        // rather than the parent, while a non-null parent still supplies layout params. Attaching
        // is done by hand below, so bind always receives the item root.
        View root = inflater.inflate(R.layout.item_listing_check_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemListingCheckListItemBinding(ConstraintLayout rootView,
            ImageView collapseButton, CardView detailsCard,
            ImageView icon, MaterialButton proceedButton,
            View secondDivider, StepStatusView statusIcon,
            TextView subItemSummaryText, RecyclerView subList,
            TextView title, View topDivider) {
        this.rootView = rootView;
        this.collapseButton = collapseButton;
        this.detailsCard = detailsCard;
        this.icon = icon;
        this.proceedButton = proceedButton;
        this.secondDivider = secondDivider;
        this.statusIcon = statusIcon;
        this.subItemSummaryText = subItemSummaryText;
        this.subList = subList;
        this.title = title;
        this.topDivider = topDivider;
    }

    public static ItemListingCheckListItemBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        missingId:
        {
            // Each step stores the ID before its lookup. Because of this order, when several views
            // are absent, only the first in this sequence is reported.
            id = R.id.collapseButton;
            ImageView collapseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (collapseButton == null) {
                break missingId;
            }

            id = R.id.detailsCard;
            CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (detailsCard == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.proceedButton;
            MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            StepStatusView statusIcon = (StepStatusView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.sub_item_summary_text;
            TextView subItemSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subItemSummaryText == null) {
                break missingId;
            }

            id = R.id.sub_list;
            RecyclerView subList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (subList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ItemListingCheckListItemBinding((ConstraintLayout) rootView, collapseButton,
                    detailsCard, icon, proceedButton, secondDivider, statusIcon, subItemSummaryText,
                    subList, title, topDivider);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, an
        // absent title view is reported by its id/title resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
