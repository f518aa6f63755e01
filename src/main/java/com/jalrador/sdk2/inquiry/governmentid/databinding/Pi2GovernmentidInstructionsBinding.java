/*
 * Binds the views of the ID-type selection layout into typed fields. inflate creates the layout,
 * attaches it only on request and hands the root to bind. bind looks up each child by id and
 * passes all of them to the private constructor in one call.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.miroro.sparkdriver.R;

/**
 * The views of pi2_governmentid_instructions, the ID-type selection page.
 */
public final class Pi2GovernmentidInstructionsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to LinearLayout, so a layout with another root
     * type throws ClassCastException there.
     */
    public final LinearLayout rootView;
    /**
     * Each child field holds what findViewById returned for its id, which is null when the layout
     * has no view with that id; nothing here checks for that.
     */
    public final ImageView imageviewGovernmentidHeaderImage;
    public final View listDivider;
    public final Pi2NavigationBar navigationBar;
    public final RecyclerView recyclerviewGovernmentidIdlist;
    public final TextView textviewGovernmentidInstructionsBody;
    public final TextView textviewGovernmentidInstructionsDisclaimer;
    public final TextView textviewGovernmentidInstructionsTitle;
    public final TextView textviewGovernmentidInstructionslistheader;

    /**
     * Private, so instances come only from bind, which supplies the views in parameter order.
     * Swapping two same-typed arguments, such as the TextViews, would still compile but bind the
     * wrong views.
     */
    private Pi2GovernmentidInstructionsBinding(LinearLayout rootView, ImageView imageviewGovernmentidHeaderImage,
            View listDivider, Pi2NavigationBar navigationBar, RecyclerView recyclerviewGovernmentidIdlist,
            TextView textviewGovernmentidInstructionsBody, TextView textviewGovernmentidInstructionsDisclaimer,
            TextView textviewGovernmentidInstructionsTitle, TextView textviewGovernmentidInstructionslistheader) {
        this.rootView = rootView;
        this.imageviewGovernmentidHeaderImage = imageviewGovernmentidHeaderImage;
        this.listDivider = listDivider;
        this.navigationBar = navigationBar;
        this.recyclerviewGovernmentidIdlist = recyclerviewGovernmentidIdlist;
        this.textviewGovernmentidInstructionsBody = textviewGovernmentidInstructionsBody;
        this.textviewGovernmentidInstructionsDisclaimer = textviewGovernmentidInstructionsDisclaimer;
        this.textviewGovernmentidInstructionsTitle = textviewGovernmentidInstructionsTitle;
        this.textviewGovernmentidInstructionslistheader = textviewGovernmentidInstructionslistheader;
    }

    /**
     * Required by ViewBinding; returns the same root that was passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent so the root gets its layout params from it, but never lets the
     * inflater attach it. Attaching is done here with addView when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static Pi2GovernmentidInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pi2_governmentid_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated root of this layout and creates no views, so it also serves
     * views inflated elsewhere.
     */
    public static Pi2GovernmentidInstructionsBinding bind(View root) {
        return new Pi2GovernmentidInstructionsBinding((LinearLayout) root,
                root.findViewById(R.id.imageview_governmentid_header_image),
                root.findViewById(R.id.list_divider),
                root.findViewById(R.id.navigation_bar),
                root.findViewById(R.id.recyclerview_governmentid_idlist),
                root.findViewById(R.id.textview_governmentid_instructions_body),
                root.findViewById(R.id.textview_governmentid_instructions_disclaimer),
                root.findViewById(R.id.textview_governmentid_instructions_title),
                root.findViewById(R.id.textview_governmentid_instructionslistheader));
    }
}
