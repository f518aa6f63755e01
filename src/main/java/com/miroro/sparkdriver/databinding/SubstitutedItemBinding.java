/*
 * Binds the substituted_item layout, a ConstraintLayout root holding one ImageView and three
 * TextViews: a title plus the product name and amount. Both inflate paths reach bind, which finds
 * the four children in a fixed order. It constructs the binding only when all four are present.
 * The first missing child ends the search, and its resource name goes into a NullPointerException.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SubstitutedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView substitutedProductAmount;

    @NonNull
    public final ImageView substitutedProductImage;

    @NonNull
    public final TextView substitutedProductName;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only through bind, which has already checked every argument for
     * null.
     */
    private SubstitutedItemBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final TextView substitutedProductAmount,
                                  @NonNull final ImageView substitutedProductImage,
                                  @NonNull final TextView substitutedProductName,
                                  @NonNull final TextView title) {
        this.rootView = rootView;
        this.substitutedProductAmount = substitutedProductAmount;
        this.substitutedProductImage = substitutedProductImage;
        this.substitutedProductName = substitutedProductName;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubstitutedItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: no layout params from a container and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubstitutedItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.substituted_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubstitutedItemBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Order here is amount, image, name, title; if the amount view is found but the image is
        // not, the message names substitutedProductImage, even when name and title are also
        // absent.
        missingId:
        {
            id = R.id.substitutedProductAmount;
            final TextView substitutedProductAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (substitutedProductAmount != null) {
                id = R.id.substitutedProductImage;
                final ImageView substitutedProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (substitutedProductImage != null) {
                    id = R.id.substitutedProductName;
                    final TextView substitutedProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (substitutedProductName != null) {
                        id = R.id.title;
                        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // Reached only with all four children found; the root cast fails with
                            // ClassCastException if the root is not a ConstraintLayout.
                            return new SubstitutedItemBinding((ConstraintLayout) rootView,
                                    substitutedProductAmount, substitutedProductImage, substitutedProductName,
                                    title);
                        }
                    } }
            }
        }
        // id still holds the id of the lookup that returned null, and getResourceName turns it
        // into the package:type/entry name in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
