package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.d;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Binding for user_profile: seven required text views and a nested ToolbarBinding. The toolbar is
 * exposed as a binding, not as a raw view.
 */
public final class UserProfileBinding implements ViewBinding {
    public final TextView appVersion;
    public final TextView chosenNavigationApp;
    public final TextView defaultNavigationHeader;
    public final TextView logout;
    public final TextView nda;
    public final TextView privacyPolicy;
    private final ConstraintLayout rootView;
    public final TextView termsOfUse;
    public final ToolbarBinding toolbar;

    public static UserProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached and added by hand when attachToParent is true, which then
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

    /**
     * Eight IDs are checked in a fixed order and i follows the current one, so the exception names
     * the first missing view. ToolbarBinding.bind is reached only after every text view was found.
     */
    public static UserProfileBinding bind(View view) {
        int i = R.id.appVersion;
        TextView appVersion = (TextView) d.h(R.id.appVersion, view);
        if (appVersion != null) {
            i = R.id.chosenNavigationApp;
            TextView chosenNavigationApp = (TextView) d.h(R.id.chosenNavigationApp, view);
            if (chosenNavigationApp != null) {
                i = R.id.defaultNavigationHeader;
                TextView defaultNavigationHeader = (TextView) d.h(R.id.defaultNavigationHeader, view);
                if (defaultNavigationHeader != null) {
                    i = R.id.logout;
                    TextView logout = (TextView) d.h(R.id.logout, view);
                    if (logout != null) {
                        i = R.id.nda;
                        TextView nda = (TextView) d.h(R.id.nda, view);
                        if (nda != null) {
                            i = R.id.privacyPolicy;
                            TextView privacyPolicy = (TextView) d.h(R.id.privacyPolicy, view);
                            if (privacyPolicy != null) {
                                i = R.id.termsOfUse;
                                TextView termsOfUse = (TextView) d.h(R.id.termsOfUse, view);
                                if (termsOfUse != null) {
                                    i = R.id.toolbar;
                                    // Only the toolbar's root is checked here. Whatever it
                                    // contains is left to ToolbarBinding.bind.
                                    View toolbarView = d.h(R.id.toolbar, view);
                                    if (toolbarView != null) {
                                        return new UserProfileBinding((ConstraintLayout) view, appVersion, chosenNavigationApp, defaultNavigationHeader, logout, nda, privacyPolicy, termsOfUse, ToolbarBinding.bind(toolbarView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
