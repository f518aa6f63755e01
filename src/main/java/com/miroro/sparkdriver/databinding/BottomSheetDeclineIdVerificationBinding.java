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
 * A {@link ViewBinding} for the {@code bottom_sheet_decline_id_verification} layout.
 */
public final class BottomSheetDeclineIdVerificationBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot returns this exact object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    /** The text view displaying the description */
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView, exposed as a public field under the layout's own id name.
     */
    @NonNull
    public final ConstraintLayout root;

    /** The text view displaying the title */
    @NonNull
    public final TextView title;

    @NonNull
    public final Button verifyLater;

    /**
     * @param rootView    the root view this view binding references
     * @param closeButton the viewbinding field for the closeButton ImageView
     * @param description the viewbinding field for the description TextView
     * @param icon        the viewbinding field for the icon ImageView
     * @param root        the viewbinding field for the root ConstraintLayout
     * @param title       the viewbinding field for the title TextView
     * @param verifyLater the viewbinding field for the verifyLater Button
     */
    private BottomSheetDeclineIdVerificationBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView closeButton, @NonNull TextView description,
                                                    @NonNull ImageView icon, @NonNull ConstraintLayout root,
                                                    @NonNull TextView title, @NonNull Button verifyLater) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.description = description;
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.verifyLater = verifyLater;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeclineIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeclineIdVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that the attach step below stays under this
        // method's control.
        View root = inflater.inflate(R.layout.bottom_sheet_decline_id_verification, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeclineIdVerificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id is reassigned before each lookup, so on a break it names the first child in this
        // order that came back null.
        missingId: {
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

            // Not a lookup, so it can never take the missing-id exit and it leaves id unchanged. A
            // non-ConstraintLayout root throws ClassCastException instead.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.verifyLater;
            Button verifyLater = (Button) ViewBindings.findChildViewById(rootView, id);
            if (verifyLater == null) {
                break missingId;
            }

            // The two ImageView and two TextView arguments would still compile if swapped, so
            // their order must match the constructor's.
            return new BottomSheetDeclineIdVerificationBinding((ConstraintLayout) rootView, closeButton, description,
                    icon, root, title, verifyLater);
        }
        // For example, a null verifyLater leaves id at R.id.verifyLater, and the message ends with
        // that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
