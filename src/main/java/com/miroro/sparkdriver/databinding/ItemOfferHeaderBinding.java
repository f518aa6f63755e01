/*
 * Binds the item_offer_header layout, whose only required child is the offerTitle text view, to a
 * holder that bind builds after inflate creates the tree.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemOfferHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView offerTitle;

    public static ItemOfferHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the header root itself is returned and bound. Attaching to the
        // parent is done separately when requested.
        View root = inflater.inflate(R.layout.item_offer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemOfferHeaderBinding(ConstraintLayout rootView,
            TextView offerTitle) {
        this.rootView = rootView;
        this.offerTitle = offerTitle;
    }

    public static ItemOfferHeaderBinding bind(View rootView) {
        // With one required view, the lookup and its failure are handled inline without a labeled
        // block. A null result throws a NullPointerException naming the offerTitle resource.
        int id = R.id.offerTitle;
        TextView offerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (offerTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemOfferHeaderBinding((ConstraintLayout) rootView, offerTitle);
    }
}
