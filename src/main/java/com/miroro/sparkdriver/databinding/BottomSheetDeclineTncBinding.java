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
 * A {@link ViewBinding} for the {@code bottom_sheet_decline_tnc} layout.
 */
public final class BottomSheetDeclineTncBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ImageView closeButton;

    /** The text view displaying the description */
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button logout;

    /**
     * Same object as rootView, offered as a named field; it is never looked up separately.
     */
    @NonNull
    public final ConstraintLayout root;

    /** The text view displaying the title */
    @NonNull
    public final TextView title;

    /**
     * @param rootView    the root view this view binding references
     * @param cancel      the viewbinding field for the cancel Button
     * @param closeButton the viewbinding field for the closeButton ImageView
     * @param description the viewbinding field for the description TextView
     * @param icon        the viewbinding field for the icon ImageView
     * @param logout      the viewbinding field for the logout Button
     * @param root        the viewbinding field for the root ConstraintLayout
     * @param title       the viewbinding field for the title TextView
     */
    private BottomSheetDeclineTncBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
                                         @NonNull ImageView closeButton, @NonNull TextView description,
                                         @NonNull ImageView icon, @NonNull Button logout,
                                         @NonNull ConstraintLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.closeButton = closeButton;
        this.description = description;
        this.icon = icon;
        this.logout = logout;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeclineTncBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeclineTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.bottom_sheet_decline_tnc, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, else NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeclineTncBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id tracks the current lookup, so a break reports the first null child in this order, not
        // every missing one.
        missingId: {
            id = R.id.cancel;
            Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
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

            id = R.id.logout;
            Button logout = (Button) ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            // A cast of rootView, not a lookup; it cannot break out and does not change id.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // cancel and logout are both Buttons, and closeButton and icon are both ImageViews.
            // Swapping either pair compiles but binds the wrong views, so argument order must
            // follow the constructor.
            return new BottomSheetDeclineTncBinding((ConstraintLayout) rootView, cancel, closeButton, description,
                    icon, logout, root, title);
        }
        // For example, with cancel through icon found and logout null, id is R.id.logout and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
