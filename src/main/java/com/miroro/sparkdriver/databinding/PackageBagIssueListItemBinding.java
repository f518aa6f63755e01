/*
 * Binds a package or bag issue list row: a RadioButton and a slot TextView under a
 * ConstraintLayout root, which is also exposed as slotItem. bind looks up the two children by id
 * and reuses the root for the row field. The inflate overloads inflate package_bag_issue_list_item
 * and then call bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for package_bag_issue_list_item.xml. */
public final class PackageBagIssueListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton radioButton;
    public final TextView slot;
    /**
     * Always the same view object as rootView, not a separate child.
     */
    public final ConstraintLayout slotItem;

    private PackageBagIssueListItemBinding(ConstraintLayout rootView, RadioButton radioButton, TextView slot, ConstraintLayout slotItem)  {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.slot = slot;
        this.slotItem = slotItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PackageBagIssueListItemBinding inflate(LayoutInflater inflater) {
        // Without a parent the row has no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static PackageBagIssueListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the row take that parent's layout params.
        // addView attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.package_bag_issue_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PackageBagIssueListItemBinding bind(View rootView) {
        // radioButton is checked before slot, and the first one missing throws a
        // NullPointerException naming its id.
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioButton)));
        }
        TextView slot = ViewBindings.findChildViewById(rootView, R.id.slot);
        if (slot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.slot)));
        }
        // The same cast root fills both rootView and slotItem; a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new PackageBagIssueListItemBinding((ConstraintLayout) rootView, radioButton, slot, (ConstraintLayout) rootView);
    }
}
