/*
 * Wraps one inflated scan_container_list_item layout and holds direct references to its named
 * views, so callers read and set them without repeated lookups. Both inflate overloads end in
 * bind, which finds each view by id under the inflated root and either returns a fully populated
 * binding or throws. The root ConstraintLayout is exposed twice, as containerListItem and through
 * getRoot. All fields are final and set once in the private constructor, so a binding only exists
 * once every required child view was found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanContainerListItemBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind casts the root itself instead of searching for it; the
     * child search only covers descendants and would not match the root.
     */
    public final ConstraintLayout containerListItem;

    public final TextView containerStatusView;

    public final TextView containerValueView1;

    public final TextView containerValueView2;

    public final View divider;

    public final Guideline guideline1;

    public final Guideline guideline2;

    public final Guideline guideline3;

    public final Guideline guideline4;

    public final TextView locationValueView;

    public final TextView serialNumberView;

    private final ConstraintLayout rootView;

    private ScanContainerListItemBinding(ConstraintLayout rootView, ConstraintLayout containerListItem,
            TextView containerStatusView, TextView containerValueView1, TextView containerValueView2, View divider,
            Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
            TextView locationValueView, TextView serialNumberView) {
        this.rootView = rootView;
        this.containerListItem = containerListItem;
        this.containerStatusView = containerStatusView;
        this.containerValueView1 = containerValueView1;
        this.containerValueView2 = containerValueView2;
        this.divider = divider;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.locationValueView = locationValueView;
        this.serialNumberView = serialNumberView;
    }

    /**
     * With no parent, the root gets no layout parameters built from a container and is left
     * detached, so the caller must add it somewhere.
     */
    public static ScanContainerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanContainerListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout parameters
        // from parent without adding the view; the add happens below only on request. With
        // attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.scan_container_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast on the next line throws ClassCastException
     * before any lookup runs. Children are then resolved in a fixed order, and the first null
     * skips all later lookups and falls through to the throw.
     */
    public static ScanContainerListItemBinding bind(View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id always holds the last id tried, which is the one reported if that view is absent.
        int id = R.id.containerStatusView;
        TextView containerStatusView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (containerStatusView != null) {
            id = R.id.containerValueView1;
            TextView containerValueView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (containerValueView1 != null) {
                id = R.id.containerValueView2;
                TextView containerValueView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (containerValueView2 != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.guideline1;
                        Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guideline1 != null) {
                            id = R.id.guideline2;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guideline2 != null) {
                                id = R.id.guideline3;
                                Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (guideline3 != null) {
                                    id = R.id.guideline4;
                                    Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guideline4 != null) {
                                        id = R.id.locationValueView;
                                        TextView locationValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (locationValueView != null) {
                                            id = R.id.serialNumberView;
                                            TextView serialNumberView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (serialNumberView != null) {
                                                return new ScanContainerListItemBinding((ConstraintLayout) rootView, constraintLayout, containerStatusView, containerValueView1, containerValueView2, divider, guideline1, guideline2, guideline3, guideline4, locationValueView, serialNumberView);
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
        // Example: if guideline3 is not in the layout, the chain stops right after guideline2 is
        // found, id still equals R.id.guideline3, and the message ends with its full resource name
        // in the package:id/guideline3 form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the ConstraintLayout that bind received, typed narrower than View so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
