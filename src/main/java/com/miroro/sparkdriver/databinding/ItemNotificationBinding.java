/*
 * Binds the item_notification layout to a holder with a dot image, title and creation-date text
 * views, and a separator line. inflate defers to bind. bind resolves the four children in order
 * and throws a NullPointerException naming the first missing resource instead of returning a
 * partly filled holder.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemNotificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView dotview;

    public final TextView notificationCreatedDate;

    public final TextView notificationTitle;

    public final View separator;

    public static ItemNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the row root is what gets bound. The parent, if
        // given, supplies layout params, and attaching is done by hand only when asked.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemNotificationBinding(ConstraintLayout rootView,
            ImageView dotview, TextView notificationCreatedDate,
            TextView notificationTitle, View separator) {
        this.rootView = rootView;
        this.dotview = dotview;
        this.notificationCreatedDate = notificationCreatedDate;
        this.notificationTitle = notificationTitle;
        this.separator = separator;
    }

    public static ItemNotificationBinding bind(View rootView) {
        // Kept outside the labeled block so that, after a failed lookup, it still holds the ID to
        // report.
        int id;
        missingId:
        {
            // Lookups run in this fixed order. For example, if both dotview and separator are
            // absent, only dotview is named in the exception.
            id = R.id.dotview;
            ImageView dotview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dotview == null) {
                break missingId;
            }

            id = R.id.notificationCreatedDate;
            TextView notificationCreatedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationCreatedDate == null) {
                break missingId;
            }

            id = R.id.notificationTitle;
            TextView notificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemNotificationBinding((ConstraintLayout) rootView, dotview,
                    notificationCreatedDate, notificationTitle, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
