/*
 * Turns the inflated delivery_details_order_header layout, rooted at a CardView, into one object
 * that holds a typed reference to each of its seven required child views. Both inflate overloads
 * end in bind, which looks the children up by ID in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws, so no instance ever holds a null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DeliveryDetailsOrderHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot with its CardView type, so callers need no cast.
     */
    private final CardView rootView;

    public final TextView activityType;

    public final TextView dropOffTime;

    public final TextView items;

    public final TableLayout orderHeaderTable;

    public final TextView osnTextView;

    public final TableRow tableRow1;

    public final TableRow tableRowHeader;

    public static DeliveryDetailsOrderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeliveryDetailsOrderHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed at false here, so inflate returns the layout root rather than
        // the parent while still taking layout parameters from the parent. Attaching is done by
        // hand below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.delivery_details_order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    private DeliveryDetailsOrderHeaderBinding(CardView rootView,
            TextView activityType, TextView dropOffTime, TextView items,
            TableLayout orderHeaderTable, TextView osnTextView,
            TableRow tableRow1, TableRow tableRowHeader) {
        this.rootView = rootView;
        this.activityType = activityType;
        this.dropOffTime = dropOffTime;
        this.items = items;
        this.orderHeaderTable = orderHeaderTable;
        this.osnTextView = osnTextView;
        this.tableRow1 = tableRow1;
        this.tableRowHeader = tableRowHeader;
    }

    public static DeliveryDetailsOrderHeaderBinding bind(View rootView) {
        // Set before each lookup, so after a break it still names the ID whose search came back
        // null.
        int id;
        // Breaking out of this block skips the return and reaches the throw. If activityType and
        // dropOffTime are found but items is not, id equals R.id.items at the break.
        missingId: {
            id = R.id.activityType;
            TextView activityType = (TextView) ViewBindings.findChildViewById(rootView, R.id.activityType);
            if (activityType == null) {
                break missingId;
            }

            id = R.id.dropOffTime;
            TextView dropOffTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.dropOffTime);
            if (dropOffTime == null) {
                break missingId;
            }

            id = R.id.items;
            TextView items = (TextView) ViewBindings.findChildViewById(rootView, R.id.items);
            if (items == null) {
                break missingId;
            }

            id = R.id.orderHeaderTable;
            TableLayout orderHeaderTable = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.orderHeaderTable);
            if (orderHeaderTable == null) {
                break missingId;
            }

            id = R.id.osnTextView;
            TextView osnTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.osnTextView);
            if (osnTextView == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRow1);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tableRowHeader;
            TableRow tableRowHeader = (TableRow) ViewBindings.findChildViewById(rootView, R.id.tableRowHeader);
            if (tableRowHeader == null) {
                break missingId;
            }

            // The cast assumes the bound root is a CardView; any other root type throws
            // ClassCastException here.
            return new DeliveryDetailsOrderHeaderBinding((CardView) rootView, activityType,
                    dropOffTime, items, orderHeaderTable, osnTextView, tableRow1, tableRowHeader);
        }
        // getResourceName turns the integer ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
