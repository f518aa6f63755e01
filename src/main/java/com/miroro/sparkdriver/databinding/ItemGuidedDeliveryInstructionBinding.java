/*
 * Binds one guided delivery instruction row: an icon, a title, a description and a divider inside
 * a ConstraintLayout. inflate produces the layout and hands its root to bind. bind looks up the
 * four children in order, reports the first absent one through a NullPointerException carrying its
 * resource name, and otherwise returns a holder with direct references to each.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemGuidedDeliveryInstructionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    /**
     * Typed as plain View, so bind accepts any view class under this id without a cast.
     */
    @NonNull
    public final View securityDivider;

    /**
     * AppCompatTextView rather than TextView: a view with this id that is not an AppCompatTextView
     * fails the cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemGuidedDeliveryInstructionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgIcon,
            @NonNull View securityDivider,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.securityDivider = securityDivider;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuidedDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuidedDeliveryInstructionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guided_delivery_instruction, parent, false);
        // The row is attached only here. Since inflate was told not to attach, passing false
        // leaves the root detached, and a null parent with the flag set throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuidedDeliveryInstructionBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imgIcon));
            if (imgIcon == null) {
                break missingId;
            }

            // There is no cast, so this step fails only when no view carries the id.
            id = R.id.securityDivider;
            View securityDivider = ViewBindings.findChildViewById(rootView, R.id.securityDivider);
            if (securityDivider == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription));
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle));
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemGuidedDeliveryInstructionBinding((ConstraintLayout) rootView, imgIcon,
                    securityDivider, tvDescription, tvTitle);
        }
        // Reached only through a break. For example, an absent description leaves id at
        // tvDescription, and tvTitle is never searched.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
