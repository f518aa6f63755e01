/*
 * Gives typed access to the delete-account layout. bind resolves seven children by ID. Three
 * included layouts are wrapped in ViewDeleteAccountAcknowledgeVerificationCodeBinding,
 * ViewDeleteReasonCodesBinding and ViewDeleteAccountSendEmailVerificationBinding. The included
 * progress bar and toolbar are wrapped in LoadingProgressBarBinding and ToolbarBinding, and a
 * SomethingWentWrongView and a ViewFlipper are held as views. inflate inflates the XML unattached,
 * adds it to the parent when asked, then calls bind, which throws NullPointerException for the
 * first missing ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.SomethingWentWrongView;

/** Typed view references for activity_delete_account.xml. */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Nested binding over an included layout; its own views are reached as fields of this object.
     */
    public final ViewDeleteAccountAcknowledgeVerificationCodeBinding enterVerificationViewContainer;
    public final LoadingProgressBarBinding loadingProgressBar;
    public final ViewDeleteReasonCodesBinding reasonCodeListViewContainer;
    public final ViewDeleteAccountSendEmailVerificationBinding sendVerificationViewContainer;
    public final SomethingWentWrongView somethingWentWrongLayout;
    public final ToolbarBinding toolbar;
    /**
     * ViewFlipper displays one child at a time, switched with its showNext, showPrevious or
     * setDisplayedChild methods.
     */
    public final ViewFlipper viewFlipper;

    private ActivityDeleteAccountBinding(ConstraintLayout rootView, ViewDeleteAccountAcknowledgeVerificationCodeBinding enterVerificationViewContainer, LoadingProgressBarBinding loadingProgressBar, ViewDeleteReasonCodesBinding reasonCodeListViewContainer, ViewDeleteAccountSendEmailVerificationBinding sendVerificationViewContainer, SomethingWentWrongView somethingWentWrongLayout, ToolbarBinding toolbar, ViewFlipper viewFlipper)  {
        this.rootView = rootView;
        this.enterVerificationViewContainer = enterVerificationViewContainer;
        this.loadingProgressBar = loadingProgressBar;
        this.reasonCodeListViewContainer = reasonCodeListViewContainer;
        this.sendVerificationViewContainer = sendVerificationViewContainer;
        this.somethingWentWrongLayout = somethingWentWrongLayout;
        this.toolbar = toolbar;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes produce no layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so when attachToParent is true, the addView below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeleteAccountBinding bind(View rootView) {
        // Each include is found as a plain View and bound into its nested binding straight after
        // its null check. Nested bindings for earlier includes therefore exist before a later
        // missing ID throws, and no binding is returned.
        View enterVerificationViewContainerView = ViewBindings.findChildViewById(rootView, R.id.enterVerificationViewContainer);
        if (enterVerificationViewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.enterVerificationViewContainer)));
        }
        ViewDeleteAccountAcknowledgeVerificationCodeBinding enterVerificationViewContainer = ViewDeleteAccountAcknowledgeVerificationCodeBinding.bind(enterVerificationViewContainerView);
        View loadingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
        if (loadingProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadingProgressBar)));
        }
        LoadingProgressBarBinding loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBarView);
        View reasonCodeListViewContainerView = ViewBindings.findChildViewById(rootView, R.id.reasonCodeListViewContainer);
        if (reasonCodeListViewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reasonCodeListViewContainer)));
        }
        ViewDeleteReasonCodesBinding reasonCodeListViewContainer = ViewDeleteReasonCodesBinding.bind(reasonCodeListViewContainerView);
        View sendVerificationViewContainerView = ViewBindings.findChildViewById(rootView, R.id.sendVerificationViewContainer);
        if (sendVerificationViewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sendVerificationViewContainer)));
        }
        ViewDeleteAccountSendEmailVerificationBinding sendVerificationViewContainer = ViewDeleteAccountSendEmailVerificationBinding.bind(sendVerificationViewContainerView);
        // This is a direct view, so findChildViewById's generic result is cast to
        // SomethingWentWrongView here, and a view of another class throws ClassCastException.
        SomethingWentWrongView somethingWentWrongLayout = ViewBindings.findChildViewById(rootView, R.id.somethingWentWrongLayout);
        if (somethingWentWrongLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.somethingWentWrongLayout)));
        }
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // The toolbar include is bound like the other includes, by passing its found root view to
        // ToolbarBinding.bind.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        // Lookup order follows field order, so with both toolbar and viewFlipper missing, the
        // error names toolbar.
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
        if (viewFlipper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewFlipper)));
        }
        // Takes the seven looked-up parts plus the root cast to ConstraintLayout; a root of
        // another type throws ClassCastException.
        return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, enterVerificationViewContainer, loadingProgressBar, reasonCodeListViewContainer, sendVerificationViewContainer, somethingWentWrongLayout, toolbar, viewFlipper);
    }
}
