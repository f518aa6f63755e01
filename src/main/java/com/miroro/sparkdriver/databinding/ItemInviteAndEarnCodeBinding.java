/*
 * Binds the invite-and-earn code item, which holds five text views: the code, its referral text,
 * two instruction texts and a copy label. Both inflate overloads end in bind, which resolves the
 * five children in field order and stops with a NullPointerException on the first one absent.
 * Beyond that, the class only hands the views out.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_invite_and_earn_code.xml. */
public final class ItemInviteAndEarnCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView code;
    public final TextView codeReferral;
    /**
     * myCodeInstructions and codeInstruction are two separate IDs and fields; renaming either in
     * the layout breaks only its own lookup.
     */
    public final TextView myCodeInstructions;
    public final TextView codeInstruction;
    public final TextView copy;

    /**
     * All five view arguments are TextView, so reordering them in a call still compiles and
     * silently binds fields to the wrong views.
     */
    private ItemInviteAndEarnCodeBinding(ConstraintLayout rootView, TextView code, TextView codeReferral, TextView myCodeInstructions, TextView codeInstruction, TextView copy)  {
        this.rootView = rootView;
        this.code = code;
        this.codeReferral = codeReferral;
        this.myCodeInstructions = myCodeInstructions;
        this.codeInstruction = codeInstruction;
        this.copy = copy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemInviteAndEarnCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemInviteAndEarnCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root rather than the
        // parent, before bind casts it.
        View root = inflater.inflate(R.layout.item_invite_and_earn_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInviteAndEarnCodeBinding bind(View rootView) {
        // If code is missing, the NullPointerException names code even when later IDs are missing
        // too, since checks stop at the first failure.
        TextView code = ViewBindings.findChildViewById(rootView, R.id.code);
        if (code == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.code)));
        }
        TextView codeReferral = ViewBindings.findChildViewById(rootView, R.id.codeReferral);
        if (codeReferral == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.codeReferral)));
        }
        TextView myCodeInstructions = ViewBindings.findChildViewById(rootView, R.id.myCodeInstructions);
        if (myCodeInstructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.myCodeInstructions)));
        }
        TextView codeInstruction = ViewBindings.findChildViewById(rootView, R.id.codeInstruction);
        if (codeInstruction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.codeInstruction)));
        }
        TextView copy = ViewBindings.findChildViewById(rootView, R.id.copy);
        if (copy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.copy)));
        }
        // Argument order here matches the constructor's parameter order exactly; that match is the
        // only guard against mixing up the TextViews.
        return new ItemInviteAndEarnCodeBinding((ConstraintLayout) rootView, code, codeReferral, myCodeInstructions, codeInstruction, copy);
    }
}
