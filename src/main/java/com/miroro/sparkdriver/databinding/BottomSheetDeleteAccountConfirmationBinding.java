package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * A {@link ViewBinding} for the {@code bottom_sheet_delete_account_confirmation} layout.
 */
public final class BottomSheetDeleteAccountConfirmationBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot returns this object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDeleteAccount;

    @NonNull
    public final ImageView closeButton;

    /** The text view displaying the description */
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;

    /** The included progress bar layout */
    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    /** The text of privacy statement */
    @NonNull
    public final TextView privacyStatement;

    /**
     * Same object as rootView, exposed under the layout's root id name.
     */
    @NonNull
    public final ConstraintLayout root;

    /** The text view displaying the title */
    @NonNull
    public final TextView title;

    /**
     * @param rootView            the root view this view binding references
     * @param btnDeleteAccount    the viewbinding field for the btnDeleteAccount Button
     * @param closeButton         the viewbinding field for the closeButton ImageView
     * @param description         the viewbinding field for the description TextView
     * @param icon                the viewbinding field for the icon ImageView
     * @param includedProgressBar the viewbinding field for the includedProgressBar LoadingProgressBarBinding
     * @param privacyStatement    the viewbinding field for the privacyStatement TextView
     * @param root                the viewbinding field for the root ConstraintLayout
     * @param title               the viewbinding field for the title TextView
     */
    private BottomSheetDeleteAccountConfirmationBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull Button btnDeleteAccount,
                                                        @NonNull ImageView closeButton, @NonNull TextView description,
                                                        @NonNull ImageView icon,
                                                        @NonNull LoadingProgressBarBinding includedProgressBar,
                                                        @NonNull TextView privacyStatement,
                                                        @NonNull ConstraintLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnDeleteAccount = btnDeleteAccount;
        this.closeButton = closeButton;
        this.description = description;
        this.icon = icon;
        // Stores the nested binding for the include, not the included view.
        this.includedProgressBar = includedProgressBar;
        this.privacyStatement = privacyStatement;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent is used only for the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_delete_account_confirmation, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id holds the id of the current lookup, so a break reports the first child in this order
        // that came back null.
        missingId: {
            id = R.id.btnDeleteAccount;
            Button btnDeleteAccount = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAccount == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.includedProgressBar;
            // Taken as a plain View with no cast; LoadingProgressBarBinding.bind handles the
            // included root's type.
            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includedProgressBar == null) {
                break missingId;
            }
            // Built before the later lookups, so it is simply dropped if privacyStatement or title
            // is then missing.
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

            id = R.id.privacyStatement;
            TextView privacyStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyStatement == null) {
                break missingId;
            }

            // Only a cast of rootView; it never breaks out and does not touch id.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // description, privacyStatement and title are all TextViews, and closeButton and icon
            // are both ImageViews. Swapped arguments would compile, so order must match the
            // constructor.
            return new BottomSheetDeleteAccountConfirmationBinding((ConstraintLayout) rootView, btnDeleteAccount,
                    closeButton, description, icon, binding_includedProgressBar, privacyStatement, root, title);
        }
        // For example, a null title after all other lookups succeed leaves id at R.id.title, and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
