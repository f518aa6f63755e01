/*
 * Binds the disclaimer_item_list layout, a ConstraintLayout with a disclaimer text, a nested link
 * container, a link text and an arrow image. Inflation and binding follow one path through bind,
 * which resolves four IDs in order. It returns a binding only when all four are present and
 * otherwise throws with the missing ID's name.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DisclaimerItemListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView disclaimer;

    /**
     * Found by a child search, which never returns the root, so this is a different view from the
     * one getRoot returns.
     */
    public final ConstraintLayout disclaimerBottomLink;

    public final TextView link;

    public final ImageView linkArrow;

    public static DisclaimerItemListBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static DisclaimerItemListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.disclaimer_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DisclaimerItemListBinding(ConstraintLayout rootView,
            TextView disclaimer, ConstraintLayout disclaimerBottomLink,
            TextView link, ImageView linkArrow) {
        this.rootView = rootView;
        this.disclaimer = disclaimer;
        this.disclaimerBottomLink = disclaimerBottomLink;
        this.link = link;
        this.linkArrow = linkArrow;
    }

    public static DisclaimerItemListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.disclaimer;
            TextView disclaimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.disclaimer);
            if (disclaimer == null) {
                break missingId;
            }

            // The field names are camel case, but the lookup uses the layout's underscore ID, as
            // link_arrow does below.
            id = R.id.disclaimer_bottom_link;
            ConstraintLayout disclaimerBottomLink = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.disclaimer_bottom_link);
            if (disclaimerBottomLink == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = (TextView) ViewBindings.findChildViewById(rootView, R.id.link);
            if (link == null) {
                break missingId;
            }

            id = R.id.link_arrow;
            ImageView linkArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.link_arrow);
            if (linkArrow == null) {
                break missingId;
            }

            // All four children were found by this point, so every public field of the new binding
            // is non-null.
            return new DisclaimerItemListBinding((ConstraintLayout) rootView, disclaimer,
                    disclaimerBottomLink, link, linkArrow);
        }
        // If link_arrow were absent, id would hold R.id.link_arrow and the message would name it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
