/*
 * Wraps the report-an-issue card layout, giving typed references to its LinearLayout root and four
 * descendant views. Both inflate overloads end in bind, and bind can also be called directly on a
 * view already inflated from this layout. bind either builds the instance with every view found or
 * throws, so a constructed binding never holds a null view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CardViewReportAnIssueBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView issueButton;
    public final TextView issueDescription;
    public final TextView issueTitle;
    private final LinearLayout rootView;

    public static CardViewReportAnIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardViewReportAnIssueBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // With attach false the inflater returns the layout's own root, which bind needs; with
        // true it would return the parent instead. The parent, when given, still supplies the
        // root's layout params. When attachToRoot is true, viewGroup must be non-null or addView
        // throws.
        View rootView = inflater.inflate(R.layout.card_view_report_an_issue, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CardViewReportAnIssueBinding(LinearLayout rootView, ConstraintLayout container, ImageView issueButton, TextView issueDescription, TextView issueTitle) {
        this.rootView = rootView;
        this.container = container;
        this.issueButton = issueButton;
        this.issueDescription = issueDescription;
        this.issueTitle = issueTitle;
    }

    public static CardViewReportAnIssueBinding bind(View rootView) {
        // i always holds the ID being looked up, so a null result falls through with the first
        // missing ID. For example, if container is found and issueButton is not, the message names
        // issueButton.
        int i = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            i = R.id.issueButton;
            ImageView issueButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.issueButton);
            if (issueButton != null) {
                i = R.id.issueDescription;
                TextView issueDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.issueDescription);
                if (issueDescription != null) {
                    i = R.id.issueTitle;
                    TextView issueTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.issueTitle);
                    if (issueTitle != null) {
                        // The root is cast only after all four views are found, so a root that is
                        // not a LinearLayout throws ClassCastException here.
                        return new CardViewReportAnIssueBinding((LinearLayout) rootView, container, issueButton, issueDescription, issueTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
