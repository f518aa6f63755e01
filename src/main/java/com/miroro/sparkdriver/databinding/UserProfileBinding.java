/*
 * Binds the user_profile layout: seven TextView children plus a nested ToolbarBinding for the
 * included toolbar, all under a ConstraintLayout root. Both inflate overloads finish in bind,
 * which checks the eight children in a fixed order. Bind builds the binding only after each is
 * found, creating the nested toolbar binding last, from the toolbar view it located.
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

public final class UserProfileBinding implements ViewBinding {
    public final TextView appVersion;
    public final TextView chosenNavigationApp;
    public final TextView defaultNavigationHeader;
    public final TextView logout;
    public final TextView nda;
    public final TextView privacyPolicy;
    private final ConstraintLayout rootView;
    public final TextView termsOfUse;
    /**
     * Unlike the other fields, this holds a binding object rather than a view. It is produced by
     * ToolbarBinding.bind from the view found under R.id.toolbar.
     */
    public final ToolbarBinding toolbar;

    public static UserProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only provides layout params. Attaching afterwards
     * requires a non-null viewGroup.
     */
    public static UserProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.user_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private UserProfileBinding(ConstraintLayout rootView, TextView appVersion, TextView chosenNavigationApp, TextView defaultNavigationHeader, TextView logout, TextView nda, TextView privacyPolicy, TextView termsOfUse, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.chosenNavigationApp = chosenNavigationApp;
        this.defaultNavigationHeader = defaultNavigationHeader;
        this.logout = logout;
        this.nda = nda;
        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
        this.toolbar = toolbar;
    }

    public static UserProfileBinding bind(View view) {
        // Updated before every lookup so the exception names the first absent child. If logout is
        // missing, the checks for appVersion, chosenNavigationApp and defaultNavigationHeader pass
        // first, and i is R.id.logout at the throw.
        int i = R.id.appVersion;
        TextView appVersion = (TextView) ViewBindings.findChildViewById(view, R.id.appVersion);
        if (appVersion != null) {
            i = R.id.chosenNavigationApp;
            TextView chosenNavigationApp = (TextView) ViewBindings.findChildViewById(view, R.id.chosenNavigationApp);
            if (chosenNavigationApp != null) {
                i = R.id.defaultNavigationHeader;
                TextView defaultNavigationHeader = (TextView) ViewBindings.findChildViewById(view, R.id.defaultNavigationHeader);
                if (defaultNavigationHeader != null) {
                    i = R.id.logout;
                    TextView logout = (TextView) ViewBindings.findChildViewById(view, R.id.logout);
                    if (logout != null) {
                        i = R.id.nda;
                        TextView nda = (TextView) ViewBindings.findChildViewById(view, R.id.nda);
                        if (nda != null) {
                            i = R.id.privacyPolicy;
                            TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.privacyPolicy);
                            if (privacyPolicy != null) {
                                i = R.id.termsOfUse;
                                TextView termsOfUse = (TextView) ViewBindings.findChildViewById(view, R.id.termsOfUse);
                                if (termsOfUse != null) {
                                    i = R.id.toolbar;
                                    // The toolbar is fetched as a plain View because it is handed
                                    // to ToolbarBinding.bind rather than stored directly.
                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbarView != null) {
                                        // ToolbarBinding.bind runs only after all seven text views
                                        // are found. Any exception it throws propagates out of
                                        // this bind unchanged.
                                        return new UserProfileBinding((ConstraintLayout) view, appVersion, chosenNavigationApp, defaultNavigationHeader, logout, nda, privacyPolicy, termsOfUse, ToolbarBinding.bind(toolbarView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returned null. The message ends with the resource name
        // of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
