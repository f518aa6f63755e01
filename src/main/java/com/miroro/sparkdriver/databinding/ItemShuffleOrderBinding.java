/*
 * Holds typed references to the views of the item_shuffle_order layout so callers can fill one
 * order card without repeated id lookups. An instance comes either from inflate, which builds the
 * view tree and then delegates to bind, or from bind on an existing root. bind looks up fifteen
 * required views in a fixed order and fails on the first absent one. Two of those views are
 * included sub-layouts, which are wrapped in their own binding classes. Every field is final and
 * set once by the private constructor.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;
import com.miroro.sparkdriver.ui.view.WarningView;

public final class ItemShuffleOrderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the given root to LinearLayout, so
     * any other root type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final WarningView contactLessView;
    public final TextView customerAddressText;
    public final TextView customerNameText;
    public final TextView dropOffLabel;
    public final TextView dropOffTime;
    public final CardView itemTripFlowCardView;
    /**
     * Binding of an included sub-layout rather than a plain view; its inner views are reached
     * through this object, which LoadedLocationLayoutBinding.bind builds from the found container
     * view.
     */
    public final LoadedLocationLayoutBinding loadedLocationView;
    public final SwipeButton makeCurrentOrderButton;
    public final AmountOrderItemView orderAmountView;
    public final TextView orderDistanceLabel;
    public final TripDetailsBaseItemView orderInfo;
    public final TextView orderStatusLabel;
    public final TripDetailsBaseItemView osnInfo;
    public final WarningView shuffleInstructionsView;
    /**
     * Also a nested binding, built by ItemAlcoholInstructionsBinding.bind from its container view,
     * which is found last of all the lookups.
     */
    public final ItemAlcoholInstructionsBinding shuffleInstructionsViewAlcohol;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static ItemShuffleOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root afterwards when asked, so the
     * returned binding wraps the layout root rather than the parent view. parent may be null only
     * when attachToParent is false; otherwise addView throws NullPointerException.
     */
    public static ItemShuffleOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shuffle_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that instances come only from bind, after every required view has been found
     * non-null.
     */
    private ItemShuffleOrderBinding(LinearLayout rootView2, WarningView contactLessView2, TextView customerAddressText2, TextView customerNameText2, TextView dropOffLabel2, TextView dropOffTime2, CardView itemTripFlowCardView2, LoadedLocationLayoutBinding loadedLocationView2, SwipeButton makeCurrentOrderButton2, AmountOrderItemView orderAmountView2, TextView orderDistanceLabel2, TripDetailsBaseItemView orderInfo2, TextView orderStatusLabel2, TripDetailsBaseItemView osnInfo2, WarningView shuffleInstructionsView2, ItemAlcoholInstructionsBinding shuffleInstructionsViewAlcohol2) {
        this.rootView = rootView2;
        this.contactLessView = contactLessView2;
        this.customerAddressText = customerAddressText2;
        this.customerNameText = customerNameText2;
        this.dropOffLabel = dropOffLabel2;
        this.dropOffTime = dropOffTime2;
        this.itemTripFlowCardView = itemTripFlowCardView2;
        this.loadedLocationView = loadedLocationView2;
        this.makeCurrentOrderButton = makeCurrentOrderButton2;
        this.orderAmountView = orderAmountView2;
        this.orderDistanceLabel = orderDistanceLabel2;
        this.orderInfo = orderInfo2;
        this.orderStatusLabel = orderStatusLabel2;
        this.osnInfo = osnInfo2;
        this.shuffleInstructionsView = shuffleInstructionsView2;
        this.shuffleInstructionsViewAlcohol = shuffleInstructionsViewAlcohol2;
    }

    /**
     * Returns a binding only when all fifteen views are found beneath rootView2, and otherwise
     * throws NullPointerException. A found view whose class differs from the expected one fails
     * its cast with ClassCastException.
     */
    public static ItemShuffleOrderBinding bind(View rootView2) {
        // Reused for the two included layouts, whose containers are looked up as plain View and
        // then passed to their own bind methods.
        View findViewById;
        // id always holds the id of the latest lookup, so when the nesting falls through, the
        // throw at the end names the first view that was null. For example, if dropOffTime is
        // absent, the lookups stop there and the message ends with that id's resource name.
        int id = R.id.contactLessView;
        WarningView contactLessView2 = (WarningView) ViewBindings.findChildViewById(rootView2, id);
        if (contactLessView2 != null) {
            id = R.id.customerAddressText;
            TextView customerAddressText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (customerAddressText2 != null) {
                id = R.id.customerNameText;
                TextView customerNameText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (customerNameText2 != null) {
                    id = R.id.dropOffLabel;
                    TextView dropOffLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (dropOffLabel2 != null) {
                        id = R.id.dropOffTime;
                        TextView dropOffTime2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (dropOffTime2 != null) {
                            id = R.id.itemTripFlowCardView;
                            CardView itemTripFlowCardView2 = (CardView) ViewBindings.findChildViewById(rootView2, id);
                            // The id assignment sits inside the condition after the card-view
                            // check. When itemTripFlowCardView is null, short-circuiting leaves id
                            // at the card view's id, so the message still names the right view.
                            if (itemTripFlowCardView2 != null && (findViewById = ViewBindings.findChildViewById(rootView2, (id = R.id.loadedLocationView))) != null) {
                                // The child binding is built before the remaining lookups, and any
                                // exception it throws propagates out of this method instead of the
                                // message below.
                                LoadedLocationLayoutBinding loadedLocationView2 = LoadedLocationLayoutBinding.bind(findViewById);
                                id = R.id.makeCurrentOrderButton;
                                SwipeButton makeCurrentOrderButton2 = (SwipeButton) ViewBindings.findChildViewById(rootView2, id);
                                if (makeCurrentOrderButton2 != null) {
                                    id = R.id.orderAmountView;
                                    AmountOrderItemView orderAmountView2 = (AmountOrderItemView) ViewBindings.findChildViewById(rootView2, id);
                                    if (orderAmountView2 != null) {
                                        id = R.id.orderDistanceLabel;
                                        TextView orderDistanceLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (orderDistanceLabel2 != null) {
                                            id = R.id.orderInfo;
                                            TripDetailsBaseItemView orderInfo2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView2, id);
                                            if (orderInfo2 != null) {
                                                id = R.id.orderStatusLabel;
                                                TextView orderStatusLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (orderStatusLabel2 != null) {
                                                    id = R.id.osnInfo;
                                                    TripDetailsBaseItemView osnInfo2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (osnInfo2 != null) {
                                                        id = R.id.shuffleInstructionsView;
                                                        WarningView shuffleInstructionsView2 = (WarningView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (shuffleInstructionsView2 != null && (findViewById = ViewBindings.findChildViewById(rootView2, (id = R.id.shuffleInstructionsViewAlcohol))) != null) {
                                                            // The alcohol-instructions binding is created inline
                                                            // as the last constructor argument, only after every
                                                            // other lookup has succeeded.
                                                            return new ItemShuffleOrderBinding((LinearLayout) rootView2, contactLessView2, customerAddressText2, customerNameText2, dropOffLabel2, dropOffTime2, itemTripFlowCardView2, loadedLocationView2, makeCurrentOrderButton2, orderAmountView2, orderDistanceLabel2, orderInfo2, orderStatusLabel2, osnInfo2, shuffleInstructionsView2, ItemAlcoholInstructionsBinding.bind(findViewById));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
