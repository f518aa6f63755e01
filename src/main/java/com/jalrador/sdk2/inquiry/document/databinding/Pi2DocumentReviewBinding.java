/*
 * Gives typed access to the views of the document review layout. inflate() builds the layout
 * without attaching it, adds it to the parent only when asked, and passes the new view to bind().
 * bind() casts that view to the root ConstraintLayout and looks up each child by its id.
 */
package com.jalrador.sdk2.inquiry.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.miroro.sparkdriver.R;

/**
 * A view binding for the document review layout (pi2_document_review).
 */
public final class Pi2DocumentReviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Pi2NavigationBar navigationBar;
    public final TextView title;
    public final TextView body;
    public final RecyclerView reviewItemList;
    public final TextView disclaimer;
    public final Button submitButton;

    public Pi2DocumentReviewBinding(ConstraintLayout root, Pi2NavigationBar navigationBar, TextView title, TextView body,
            RecyclerView reviewItemList, TextView disclaimer, Button submitButton) {
        this.root = root;
        this.navigationBar = navigationBar;
        this.title = title;
        this.body = body;
        this.reviewItemList = reviewItemList;
        this.disclaimer = disclaimer;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static Pi2DocumentReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate() return the layout's own top view rather than the parent,
        // and bind() needs that view as the root; the addView below does any attaching.
        View view = inflater.inflate(R.layout.pi2_document_review, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static Pi2DocumentReviewBinding bind(View view) {
        // Each findViewById result goes into a typed constructor parameter, so a view of another
        // type fails here with a ClassCastException. An id the view lacks passes null, and the
        // field stays null.
        return new Pi2DocumentReviewBinding((ConstraintLayout) view, view.findViewById(R.id.navigation_bar),
                view.findViewById(R.id.title), view.findViewById(R.id.body), view.findViewById(R.id.review_item_list),
                view.findViewById(R.id.disclaimer), view.findViewById(R.id.submit_button));
    }
}
