/*
 * Wraps the sort_center_authorization layout, whose root must be a SwipeRefreshLayout, and exposes
 * nine of its descendants as final typed fields. Either inflate overload inflates the resource
 * without attaching it, optionally adds it to the parent, and then calls bind. bind looks the
 * children up one by one in a fixed order and constructs the object only when every lookup
 * succeeded, so a caller holding an instance can use each field without null checks.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class SortCenterAuthorizationBinding implements ViewBinding {
    public final ImageView accessCodeCircleView;
    public final TextView accessInstructionView;
    public final TextView authorizeInstructionView;
    /**
     * Typed as SwipeButton, so the view under R.id.btnProceed must be that class or a subclass, or
     * bind fails with a ClassCastException.
     */
    public final SwipeButton btnProceed;
    /**
     * Both guideline fields are required like the visible views: a layout without either one makes
     * bind throw.
     */
    public final Guideline leftGuideline;
    public final ProgressBar loadingProgressBar;
    public final Guideline rightGuideline;
    private final SwipeRefreshLayout rootView;
    public final TextView securityCodeHeadingView;
    public final TextView securityCodeValueView;

    public static SortCenterAuthorizationBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment: the root is created with no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    public static SortCenterAuthorizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters; the root is
        // added by hand afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sort_center_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so the only way to obtain an instance is through bind after all lookups have
     * passed.
     */
    private SortCenterAuthorizationBinding(SwipeRefreshLayout rootView, ImageView accessCodeCircleView, TextView accessInstructionView, TextView authorizeInstructionView, SwipeButton btnProceed, Guideline leftGuideline, ProgressBar loadingProgressBar, Guideline rightGuideline, TextView securityCodeHeadingView, TextView securityCodeValueView) {
        this.rootView = rootView;
        this.accessCodeCircleView = accessCodeCircleView;
        this.accessInstructionView = accessInstructionView;
        this.authorizeInstructionView = authorizeInstructionView;
        this.btnProceed = btnProceed;
        this.leftGuideline = leftGuideline;
        this.loadingProgressBar = loadingProgressBar;
        this.rightGuideline = rightGuideline;
        this.securityCodeHeadingView = securityCodeHeadingView;
        this.securityCodeValueView = securityCodeValueView;
    }

    public static SortCenterAuthorizationBinding bind(View rootView) {
        // Each of the nine lookups overwrites id before searching, and each nested if only
        // continues on a non-null result, so the first missing view ends the chain and its id is
        // what reaches the exception.
        int id = R.id.accessCodeCircleView;
        ImageView accessCodeCircleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (accessCodeCircleView != null) {
            id = R.id.accessInstructionView;
            TextView accessInstructionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accessInstructionView != null) {
                id = R.id.authorizeInstructionView;
                TextView authorizeInstructionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (authorizeInstructionView != null) {
                    id = R.id.btnProceed;
                    SwipeButton btnProceed = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnProceed != null) {
                        id = R.id.leftGuideline;
                        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (leftGuideline != null) {
                            id = R.id.loadingProgressBar;
                            ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (loadingProgressBar != null) {
                                id = R.id.rightGuideline;
                                Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (rightGuideline != null) {
                                    id = R.id.securityCodeHeadingView;
                                    TextView securityCodeHeadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (securityCodeHeadingView != null) {
                                        id = R.id.securityCodeValueView;
                                        TextView securityCodeValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (securityCodeValueView != null) {
                                            // Reached only when all nine views were found; the
                                            // cast requires the passed root itself to be a
                                            // SwipeRefreshLayout.
                                            return new SortCenterAuthorizationBinding((SwipeRefreshLayout) rootView, accessCodeCircleView, accessInstructionView, authorizeInstructionView, btnProceed, leftGuideline, loadingProgressBar, rightGuideline, securityCodeHeadingView, securityCodeValueView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four views exist but leftGuideline does not, id holds
        // R.id.leftGuideline and the message is the prefix followed by that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
