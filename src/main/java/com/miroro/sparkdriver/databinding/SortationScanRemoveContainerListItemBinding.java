/*
 * Binds one row of a container-removal list to typed references. inflate builds the row from its
 * layout resource. bind first casts the root to ConstraintLayout, then resolves each required
 * descendant in order, throwing with the name of the first missing id. The root doubles as the
 * public containerListItem, so both refer to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SortationScanRemoveContainerListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the cast root for both; the root's own id
     * cannot be found by a search of its descendants.
     */
    @NonNull
    public final ConstraintLayout containerListItem;
    @NonNull
    public final TextView containerRemoveView;
    @NonNull
    public final TextView containerValueView1;
    @NonNull
    public final TextView containerValueView2;
    /**
     * Typed as plain View, so bind applies no cast to whatever class the layout declares under
     * this id.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final TextView serialNumberView;

    /**
     * Arguments are assigned by position; the two ConstraintLayout parameters both receive the
     * root, and the text views must keep the order bind passes them in.
     */
    private SortationScanRemoveContainerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerListItem, @NonNull TextView containerRemoveView, @NonNull TextView containerValueView1, @NonNull TextView containerValueView2, @NonNull View divider, @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull TextView serialNumberView) {
        this.rootView = rootView;
        this.containerListItem = containerListItem;
        this.containerRemoveView = containerRemoveView;
        this.containerValueView1 = containerValueView1;
        this.containerValueView2 = containerValueView2;
        this.divider = divider;
        this.guideline1 = guideline1;
        this.guideline3 = guideline3;
        this.serialNumberView = serialNumberView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SortationScanRemoveContainerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortationScanRemoveContainerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the row's root for bind; parent only shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.sortation_scan_remove_container_list_item, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortationScanRemoveContainerListItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException at once, before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id of the view being looked up, reported if it is missing
        int id = R.id.containerRemoveView;
        // A null from any lookup skips the remaining ones and reaches the throw, with id naming
        // the view that was not found.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerRemoveView);
        if (textView != null) {
            id = R.id.containerValueView1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerValueView1);
            if (textView2 != null) {
                id = R.id.containerValueView2;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerValueView2);
                if (textView3 != null) {
                    id = R.id.divider;
                    View view = ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (view != null) {
                        id = R.id.guideline1;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
                        if (guideline != null) {
                            id = R.id.guideline3;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);
                            if (guideline2 != null) {
                                id = R.id.serialNumberView;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.serialNumberView);
                                if (textView4 != null) {
                                    // constraintLayout fills both rootView and containerListItem;
                                    // guideline and guideline2 carry the guideline1 and guideline3
                                    // views.
                                    return new SortationScanRemoveContainerListItemBinding(constraintLayout, constraintLayout, textView, textView2, textView3, view, guideline, guideline2, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the three text views are found but divider is absent, id holds
        // R.id.divider, and its resource name completes the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
