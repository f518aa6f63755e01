/*
 * Wraps layout_unconfirmed_tip_header_item, whose only named child is an included layout handled
 * by StatementValueLayoutBinding. bind first confirms that the include's root exists and then
 * passes it to that nested binding. The inflate overloads route through bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_unconfirmed_tip_header_item.xml. */
public final class LayoutUnconfirmedTipHeaderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A nested binding rather than a view; its root is the view found under the
     * statementValueLayout id.
     */
    public final StatementValueLayoutBinding statementValueLayout;

    private LayoutUnconfirmedTipHeaderItemBinding(ConstraintLayout rootView, StatementValueLayoutBinding statementValueLayout)  {
        this.rootView = rootView;
        this.statementValueLayout = statementValueLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutUnconfirmedTipHeaderItemBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutUnconfirmedTipHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. addView attaches the root when requested and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_unconfirmed_tip_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutUnconfirmedTipHeaderItemBinding bind(View rootView) {
        // Checked before the nested bind, so a missing include is reported here under its own
        // resource name.
        View statementValueLayout = ViewBindings.findChildViewById(rootView, R.id.statementValueLayout);
        if (statementValueLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statementValueLayout)));
        }
        // The included layout's own views (label, value, info) are reached through statementValueLayout.
        return new LayoutUnconfirmedTipHeaderItemBinding((ConstraintLayout) rootView, StatementValueLayoutBinding.bind(statementValueLayout));
    }
}
