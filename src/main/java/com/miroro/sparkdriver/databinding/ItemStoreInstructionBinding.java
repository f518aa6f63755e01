/*
 * Wraps the item_store_instruction layout, whose ConstraintLayout root holds one required
 * TextView, inviteCode. inflate builds the tree and hands it to bind, which finds the text view
 * and creates the binding, or throws when it is absent.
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

public final class ItemStoreInstructionBinding implements ViewBinding {
    public final TextView inviteCode;
    /**
     * Exposed through getRoot; bind casts the given root to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public static ItemStoreInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never inflates attached; the root is added to parent afterwards only on request, and parent
     * must then be non-null.
     */
    public static ItemStoreInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemStoreInstructionBinding(ConstraintLayout rootView2, TextView inviteCode2) {
        this.rootView = rootView2;
        this.inviteCode = inviteCode2;
    }

    public static ItemStoreInstructionBinding bind(View rootView2) {
        // Searches beneath the root by id. A null result means the layout lacks the view and leads
        // to the exception below, whose message carries the id's resource name.
        TextView findViewById = (TextView) ViewBindings.findChildViewById(rootView2, R.id.inviteCode);
        if (findViewById != null) {
            return new ItemStoreInstructionBinding((ConstraintLayout) rootView2, findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.inviteCode)));
    }
}
