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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * A {@link ViewBinding} for the {@code bottom_sheet_day_selection_view} layout.
 */
public final class BottomSheetDaySelectionViewBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot hands this object back unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RecyclerView daysRecyclerView;

    @NonNull
    public final Button doneButton;

    /** The text view displaying the title */
    @NonNull
    public final TextView title;

    /**
     * @param rootView       the root view this view binding references
     * @param cancel         the viewbinding field for the cancel ImageView
     * @param daysRecyclerView the viewbinding field for the daysRecyclerView RecyclerView
     * @param doneButton     the viewbinding field for the doneButton Button
     * @param title          the viewbinding field for the title TextView
     */
    private BottomSheetDaySelectionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
                                               @NonNull RecyclerView daysRecyclerView, @NonNull Button doneButton,
                                               @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.daysRecyclerView = daysRecyclerView;
        this.doneButton = doneButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDaySelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDaySelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here. The parent only supplies layout params, and attaching
        // happens below.
        View root = inflater.inflate(R.layout.bottom_sheet_day_selection_view, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDaySelectionViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id always holds the last id looked up. After a break it therefore names the first
        // required child that came back null, and the order of the lookups decides which one is
        // reported when several are missing.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.daysRecyclerView;
            RecyclerView daysRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (daysRecyclerView == null) {
                break missingId;
            }

            id = R.id.doneButton;
            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new BottomSheetDaySelectionViewBinding((ConstraintLayout) rootView, cancel, daysRecyclerView,
                    doneButton, title);
        }
        // For example, if cancel is found but daysRecyclerView is null, id is still
        // R.id.daysRecyclerView and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
