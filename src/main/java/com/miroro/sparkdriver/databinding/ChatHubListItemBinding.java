/*
 * Binds a chat hub list row whose root is a CardView containing an avatar, title and description
 * texts, a notification badge, a chevron icon, an order label and a barrier. inflate creates the
 * tree and passes the root to bind. bind checks eight children in alphabetical order, stops at the
 * first missing one and names it in a NullPointerException. The root serves both as getRoot's
 * value and as rootCardView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.OrderLabelView;

public final class ChatHubListItemBinding implements ViewBinding {
    /**
     * Same reference as rootCardView, since both come from casting the view passed to bind.
     */
    private final CardView rootView;

    public final ImageView avatar;

    public final Barrier barrier;

    public final TextView chatNotificationBadge;

    /**
     * A separate ConstraintLayout found by ID inside the card, not the root.
     */
    public final ConstraintLayout container;

    public final ImageView ivChevron;

    public final OrderLabelView orderLabel;

    public final CardView rootCardView;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public static ChatHubListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatHubListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the card itself. When attachToParent is true,
        // the card is added to parent afterwards with the layout params inflate produced for it.
        View view = inflater.inflate(R.layout.chat_hub_list_item, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    private ChatHubListItemBinding(CardView rootView, ImageView avatar, Barrier barrier, TextView chatNotificationBadge,
            ConstraintLayout container, ImageView ivChevron, OrderLabelView orderLabel, CardView rootCardView,
            TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.barrier = barrier;
        this.chatNotificationBadge = chatNotificationBadge;
        this.container = container;
        this.ivChevron = ivChevron;
        this.orderLabel = orderLabel;
        this.rootCardView = rootCardView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Lookups run in a fixed order, each nested inside the previous success, and i holds the ID of
     * whichever failed first. With avatar, barrier and chatNotificationBadge present but container
     * absent, i ends as R.id.container and no later view is looked up.
     */
    public static ChatHubListItemBinding bind(View view) {
        // ID of the first required view that could not be found
        int i;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (avatar != null) {
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
            if (barrier != null) {
                TextView chatNotificationBadge = (TextView) ViewBindings.findChildViewById(view, R.id.chatNotificationBadge);
                if (chatNotificationBadge != null) {
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
                    if (container != null) {
                        ImageView ivChevron = (ImageView) ViewBindings.findChildViewById(view, R.id.ivChevron);
                        if (ivChevron != null) {
                            OrderLabelView orderLabel = (OrderLabelView) ViewBindings.findChildViewById(view, R.id.orderLabel);
                            if (orderLabel != null) {
                                // rootCardView needs no lookup because it is the root. The cast
                                // happens here, after orderLabel is found and before tvDescription
                                // is checked.
                                CardView cardView = (CardView)view;
                                TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                if (tvDescription != null) {
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    // The constructor call casts view again for rootView, so
                                    // rootView and rootCardView end up as the same object.
                                    if (tvTitle != null)
                                        return new ChatHubListItemBinding((CardView)view, avatar, barrier, chatNotificationBadge, container, ivChevron, orderLabel, cardView, tvDescription, tvTitle);
                                    i = R.id.tvTitle;
                                } else {
                                    i = R.id.tvDescription;
                                }
                            } else {
                                i = R.id.orderLabel;
                            }
                        } else {
                            i = R.id.ivChevron;
                        }
                    } else {
                        i = R.id.container;
                    }
                } else {
                    i = R.id.chatNotificationBadge;
                }
            } else {
                i = R.id.barrier;
            }
        } else {
            i = R.id.avatar;
        }
        // The message names the failing view by resource name, for example one ending in
        // id/container in the case above.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
