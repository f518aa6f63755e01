package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TextProgressView;

/**
 * A {@link ViewBinding} for the {@code bottom_sheet_driver_inactive} layout.
 */
public final class BottomSheetDriverInactiveBinding implements ViewBinding {

    /**
     * The same view that bind received; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnKeepOn;

    @NonNull
    public final Button btnTurnOff;

    /**
     * Cast to TextProgressView in bind, so this id must stay on that view type in the layout or
     * binding throws ClassCastException.
     */
    @NonNull
    public final TextProgressView circularProgressBar;

    /**
     * The text view description
     */
    @NonNull
    public final TextView description;

    /**
     * The text view title
     */
    @NonNull
    public final TextView title;

    /**
     * @param rootView             the root view this view binding references
     * @param btnKeepOn            the viewbinding field for the btnKeepOn Button
     * @param btnTurnOff           the viewbinding field for the btnTurnOff Button
     * @param circularProgressBar  the viewbinding field for the circularProgressBar TextProgressView
     * @param description          the viewbinding field for the description TextView
     * @param title                the viewbinding field for the title TextView
     */
    private BottomSheetDriverInactiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKeepOn,
                                             @NonNull Button btnTurnOff,
                                             @NonNull TextProgressView circularProgressBar,
                                             @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnKeepOn = btnKeepOn;
        this.btnTurnOff = btnTurnOff;
        this.circularProgressBar = circularProgressBar;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDriverInactiveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied as layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDriverInactiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here; the parent only shapes layout params, and the
        // attach step follows.
        View root = inflater.inflate(R.layout.bottom_sheet_driver_inactive, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDriverInactiveBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to report its id.
        int id;
        // id follows each lookup, so a break names the first null child in this order, not all
        // missing ones.
        missingId: {
            id = R.id.btnKeepOn;
            Button btnKeepOn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnKeepOn == null) {
                break missingId;
            }

            id = R.id.btnTurnOff;
            Button btnTurnOff = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOff == null) {
                break missingId;
            }

            id = R.id.circularProgressBar;
            TextProgressView circularProgressBar = (TextProgressView) ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // btnKeepOn and btnTurnOff are both Buttons, and description and title are both
            // TextViews. A swap compiles but wires the wrong views, so order must follow the
            // constructor.
            return new BottomSheetDriverInactiveBinding((ConstraintLayout) rootView, btnKeepOn, btnTurnOff,
                    circularProgressBar, description, title);
        }
        // For example, if btnKeepOn is found and btnTurnOff is null, id is R.id.btnTurnOff and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
