/*
 * Binds the contact customer bottom sheet, holding its auto message text, call and message
 * IconButtons, close button, limit0 view, scroll view, template RecyclerView, title and title
 * icon. bind looks up these nine children in a fixed nested order and builds the holder only when
 * every one is found. Otherwise it throws, naming the first absent id. The ConstraintLayout root
 * backs both getRoot and the public root field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class ContactCustomerBottomSheetBinding implements ViewBinding {
    public final TextView autoMessage;

    public final IconButton callButton;

    public final ImageView closeButton;

    /**
     * Typed as a plain View and required by bind under the id limit0.
     */
    public final View limit0;

    public final IconButton msgButton;

    /**
     * Always the same instance as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout root;

    private final ConstraintLayout rootView;

    public final ScrollView scrollView;

    public final RecyclerView templateListView;

    public final TextView title;

    public final ImageView titleIcon;

    private ContactCustomerBottomSheetBinding(ConstraintLayout constraintLayout, TextView textView,
            IconButton iconButton, ImageView imageView, View view, IconButton msgButton, ConstraintLayout root,
            ScrollView scrollView, RecyclerView recyclerView, TextView title, ImageView titleIcon) {
        this.rootView = constraintLayout;
        this.autoMessage = textView;
        this.callButton = iconButton;
        this.closeButton = imageView;
        this.limit0 = view;
        this.msgButton = msgButton;
        this.root = root;
        this.scrollView = scrollView;
        this.templateListView = recyclerView;
        this.title = title;
        this.titleIcon = titleIcon;
    }

    public static ContactCustomerBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ContactCustomerBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.contact_customer_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ContactCustomerBottomSheetBinding bind(View view) {
        // i tracks the id under lookup so that the exception names the first missing child. For
        // example, with the first six children present and templateListView absent, i is
        // R.id.templateListView when the checks fall through.
        int i = R.id.autoMessage;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.autoMessage);
        if (textView != null) {
            i = R.id.callButton;
            IconButton iconButton = (IconButton) ViewBindings.findChildViewById(view, R.id.callButton);
            if (iconButton != null) {
                i = R.id.closeButton;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeButton);
                if (imageView != null) {
                    i = R.id.limit0;
                    View limit = ViewBindings.findChildViewById(view, R.id.limit0);
                    if (limit != null) {
                        i = R.id.msgButton;
                        IconButton msgButton = (IconButton) ViewBindings.findChildViewById(view, R.id.msgButton);
                        if (msgButton != null) {
                            // The root cast sits between the msgButton and scrollView lookups. A
                            // non-ConstraintLayout root throws ClassCastException before the last
                            // four children are checked.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                            if (scrollView != null) {
                                i = R.id.templateListView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.templateListView);
                                if (recyclerView != null) {
                                    i = R.id.title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (titleView != null) {
                                        i = R.id.titleIcon;
                                        ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.titleIcon);
                                        if (titleIcon != null) {
                                            // constraintLayout appears as the first and seventh
                                            // argument, filling rootView and root.
                                            return  new ContactCustomerBottomSheetBinding(constraintLayout, textView, iconButton, imageView, limit, msgButton, constraintLayout, scrollView, recyclerView, titleView, titleIcon);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. The remaining children are not searched, so
        // only one missing id is reported per call.
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return  this.rootView;
    }
}
