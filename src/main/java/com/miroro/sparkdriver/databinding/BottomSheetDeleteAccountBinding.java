package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.common.ui.BulletedTextView;

/**
 * A {@link ViewBinding} for the {@code bottom_sheet_delete_account} layout.
 */
public final class BottomSheetDeleteAccountBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnDeleteAcc;
    /**
     * The four bullet fields are cast to BulletedTextView in bind, so those ids must stay that
     * type in the layout or binding throws ClassCastException.
     */
    @NonNull
    public final BulletedTextView bulletBody1;
    @NonNull
    public final BulletedTextView bulletBody2;
    @NonNull
    public final BulletedTextView bulletBody3;
    @NonNull
    public final BulletedTextView bulletBody4;

    @NonNull
    public final ImageView closeButton;

    /** The text view displaying the description1 */
    @NonNull
    public final TextView description1;

    /** The text view displaying the description2 */
    @NonNull
    public final TextView description2;
    @NonNull
    public final ImageView icon;

    /** The included progress bar layout */
    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    /** The text of privacy statement */
    @NonNull
    public final TextView privacyStatement;

    /**
     * Same object as rootView; it is only cast, never looked up.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Cast to ScrollView in bind, so the id must stay on a ScrollView in the layout.
     */
    @NonNull
    public final ScrollView scroll;

    /** The text view displaying the title */
    @NonNull
    public final TextView title;

    /**
     * @param rootView              the root view this view binding references
     * @param btnBack               the viewbinding field for the btnBack Button
     * @param btnDeleteAcc          the viewbinding field for the btnDeleteAcc Button
     * @param bulletBody1           the viewbinding field for the bulletBody1 BulletedTextView
     * @param bulletBody2           the viewbinding field for the bulletBody2 BulletedTextView
     * @param bulletBody3           the viewbinding field for the bulletBody3 BulletedTextView
     * @param bulletBody4           the viewbinding field for the bulletBody4 BulletedTextView
     * @param closeButton           the viewbinding field for the closeButton ImageView
     * @param description1          the viewbinding field for the description1 TextView
     * @param description2          the viewbinding field for the description2 TextView
     * @param icon                  the viewbinding field for the icon ImageView
     * @param includedProgressBar   the viewbinding field for the includedProgressBar LoadingProgressBarBinding
     * @param privacyStatement      the viewbinding field for the privacyStatement TextView
     * @param root                  the viewbinding field for the root ConstraintLayout
     * @param scroll                the viewbinding field for the scroll ScrollView
     * @param title                 the viewbinding field for the title TextView
     */
    private BottomSheetDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
                                            @NonNull Button btnDeleteAcc, @NonNull BulletedTextView bulletBody1,
                                            @NonNull BulletedTextView bulletBody2,
                                            @NonNull BulletedTextView bulletBody3,
                                            @NonNull BulletedTextView bulletBody4, @NonNull ImageView closeButton,
                                            @NonNull TextView description1, @NonNull TextView description2,
                                            @NonNull ImageView icon,
                                            @NonNull LoadingProgressBarBinding includedProgressBar,
                                            @NonNull TextView privacyStatement, @NonNull ConstraintLayout root,
                                            @NonNull ScrollView scroll, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDeleteAcc = btnDeleteAcc;
        this.bulletBody1 = bulletBody1;
        this.bulletBody2 = bulletBody2;
        this.bulletBody3 = bulletBody3;
        this.bulletBody4 = bulletBody4;
        this.closeButton = closeButton;
        this.description1 = description1;
        this.description2 = description2;
        this.icon = icon;
        // Holds the nested binding, not the included view itself; its children are reached through
        // it.
        this.includedProgressBar = includedProgressBar;
        this.privacyStatement = privacyStatement;
        this.root = root;
        this.scroll = scroll;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied as layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here; the parent only supplies layout params, and
        // attaching is done below.
        View root = inflater.inflate(R.layout.bottom_sheet_delete_account, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeleteAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id is reassigned before every lookup. On a break it names the first null child in this
        // order, so later missing children go unreported until that one is present.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDeleteAcc;
            Button btnDeleteAcc = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAcc == null) {
                break missingId;
            }

            id = R.id.bulletBody1;
            BulletedTextView bulletBody1 = (BulletedTextView) ViewBindings.findChildViewById(rootView, id);
            if (bulletBody1 == null) {
                break missingId;
            }

            id = R.id.bulletBody2;
            BulletedTextView bulletBody2 = (BulletedTextView) ViewBindings.findChildViewById(rootView, id);
            if (bulletBody2 == null) {
                break missingId;
            }

            id = R.id.bulletBody3;
            BulletedTextView bulletBody3 = (BulletedTextView) ViewBindings.findChildViewById(rootView, id);
            if (bulletBody3 == null) {
                break missingId;
            }

            id = R.id.bulletBody4;
            BulletedTextView bulletBody4 = (BulletedTextView) ViewBindings.findChildViewById(rootView, id);
            if (bulletBody4 == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.description1;
            TextView description1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.description2;
            TextView description2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description2 == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.includedProgressBar;
            // Kept as a plain View with no cast; its type is left to
            // LoadingProgressBarBinding.bind.
            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includedProgressBar == null) {
                // Only a null included root is reported with this id. Anything wrong inside the
                // included layout is left to LoadingProgressBarBinding.bind.
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so it exists even though a
            // later break discards it.
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

            id = R.id.privacyStatement;
            TextView privacyStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyStatement == null) {
                break missingId;
            }

            // A cast of rootView, not a lookup; it cannot take the missing-id exit and leaves id
            // unchanged.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.scroll;
            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Many arguments share a type: two Buttons, four BulletedTextViews, several TextViews
            // and two ImageViews. A swap among them compiles silently, so order must match the
            // constructor exactly.
            return new BottomSheetDeleteAccountBinding((ConstraintLayout) rootView, btnBack, btnDeleteAcc,
                    bulletBody1, bulletBody2, bulletBody3, bulletBody4, closeButton, description1, description2, icon,
                    binding_includedProgressBar, privacyStatement, root, scroll, title);
        }
        // For example, if everything up to icon is found and includedProgressBar is null, id is
        // R.id.includedProgressBar and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
