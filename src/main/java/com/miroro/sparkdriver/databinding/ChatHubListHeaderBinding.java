/*
 * Binds the chat hub list header layout, whose ConstraintLayout root holds a single required
 * TextView. inflate creates the view, and bind checks that the text view is present before
 * wrapping both.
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

public final class ChatHubListHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView listHeader;

    public static ChatHubListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatHubListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the header root itself. Any attach happens on
        // the next lines with a non-null parent.
        View view = inflater.inflate(R.layout.chat_hub_list_header, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ChatHubListHeaderBinding(ConstraintLayout rootView, TextView listHeader) {
        this.rootView = rootView;
        this.listHeader = listHeader;
    }

    /**
     * With only one lookup, the missing ID is known without a tracking variable and goes straight
     * to getResourceName.
     */
    public static ChatHubListHeaderBinding bind(View view) {
        TextView listHeader = (TextView) ViewBindings.findChildViewById(view, R.id.listHeader);
        // The root is cast to ConstraintLayout only after the lookup succeeds, so a missing header
        // is reported before any cast can fail.
        if (listHeader != null)
            return new ChatHubListHeaderBinding((ConstraintLayout)view, listHeader);
        String resourceName = view.getResources().getResourceName(R.id.listHeader);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
