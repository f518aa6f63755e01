/*
 * Binds seven children of the fragment_choose_take_picture layout, including the two delivery
 * buttons and the header views, to typed fields under a ConstraintLayout root. inflate creates the
 * view tree and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks each child up in a fixed order and stops at the first null, throwing a
 * NullPointerException with that view's resource name, so the constructor only receives views that
 * were found.
 */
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

public final class FragmentChooseTakePictureBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView handImage;

    @NonNull
    public final TextView headerText;

    /**
     * A nested ConstraintLayout found by id, separate from the root.
     */
    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final ImageView leftBricks;

    @NonNull
    public final Button noPictureDeliveryButton;

    @NonNull
    public final Button pictureDeliveryButton;

    @NonNull
    public final ImageView rightBricks;

    /**
     * Reachable only from bind, after every lookup has succeeded.
     */
    private FragmentChooseTakePictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView handImage, @NonNull TextView headerText,
            @NonNull ConstraintLayout headerView, @NonNull ImageView leftBricks,
            @NonNull Button noPictureDeliveryButton, @NonNull Button pictureDeliveryButton,
            @NonNull ImageView rightBricks) {
        this.rootView = rootView;
        this.handImage = handImage;
        this.headerText = headerText;
        this.headerView = headerView;
        this.leftBricks = leftBricks;
        this.noPictureDeliveryButton = noPictureDeliveryButton;
        this.pictureDeliveryButton = pictureDeliveryButton;
        this.rightBricks = rightBricks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller is responsible for placing
        // getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseTakePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, not parent, which is what
        // bind expects. addView then attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_take_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseTakePictureBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // Lookups run from handImage to rightBricks, and each reassigns id before searching, so a
        // break reports the current one. For example, if both buttons are missing,
        // noPictureDeliveryButton is named and pictureDeliveryButton is never searched.
        missingId: {
            id = R.id.handImage;
            ImageView handImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.handImage);
            if (handImage == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerText);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.headerView;
            ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerView);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.leftBricks;
            ImageView leftBricks = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftBricks);
            if (leftBricks == null) {
                break missingId;
            }
            id = R.id.noPictureDeliveryButton;
            Button noPictureDeliveryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.noPictureDeliveryButton);
            if (noPictureDeliveryButton == null) {
                break missingId;
            }
            id = R.id.pictureDeliveryButton;
            Button pictureDeliveryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.pictureDeliveryButton);
            if (pictureDeliveryButton == null) {
                break missingId;
            }
            id = R.id.rightBricks;
            ImageView rightBricks = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightBricks);
            if (rightBricks == null) {
                break missingId;
            }
            // Each earlier child cast, and this root cast, throws ClassCastException when the
            // found view has another class.
            return new FragmentChooseTakePictureBinding((ConstraintLayout) rootView, handImage, headerText, headerView, leftBricks, noPictureDeliveryButton, pictureDeliveryButton, rightBricks);
        }
        // Reached only through a break; the numeric id is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
