/*
 * Holds direct references to the views of the guided delivery instruction layout, so callers can
 * reach them without repeated lookups. A binding comes either from inflate, which builds the
 * layout and then calls bind, or from bind alone on a view tree that already exists. bind checks
 * six children in a fixed order and builds the object only when all of them are present. If any is
 * missing, it throws and names the first missing one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewGuidedDeliveryInstructionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout accessCodeAndDropOffContainer;

    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * together.
     */
    public final Group customerNoteGroup;

    public final ImageView customerNoteImage;

    public final AppCompatTextView customerNotesText;

    public final ImageView ivUpDownChevron;

    public final AppCompatTextView tvCustomerNotes;

    private ViewGuidedDeliveryInstructionBinding(ConstraintLayout rootView, LinearLayout accessCodeAndDropOffContainer, Group customerNoteGroup, ImageView customerNoteImage, AppCompatTextView customerNotesText, ImageView ivUpDownChevron, AppCompatTextView tvCustomerNotes) {
        this.rootView = rootView;
        this.accessCodeAndDropOffContainer = accessCodeAndDropOffContainer;
        this.customerNoteGroup = customerNoteGroup;
        this.customerNoteImage = customerNoteImage;
        this.customerNotesText = customerNotesText;
        this.ivUpDownChevron = ivUpDownChevron;
        this.tvCustomerNotes = tvCustomerNotes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the result has no parent, and the caller must add it
     * to a hierarchy.
     */
    public static ViewGuidedDeliveryInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGuidedDeliveryInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters, and attaching is done by hand on the next line. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_guided_delivery_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGuidedDeliveryInstructionBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID of the
        // first missing view. For example, if customerNoteImage is absent, the nested checks stop
        // there and the message below names that ID, not a later one.
        int id = R.id.accessCodeAndDropOffContainer;
        LinearLayout accessCodeAndDropOffContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (accessCodeAndDropOffContainer != null) {
            id = R.id.customerNoteGroup;
            Group customerNoteGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (customerNoteGroup != null) {
                id = R.id.customerNoteImage;
                ImageView customerNoteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (customerNoteImage != null) {
                    id = R.id.customerNotesText;
                    AppCompatTextView customerNotesText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (customerNotesText != null) {
                        id = R.id.ivUpDownChevron;
                        ImageView ivUpDownChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivUpDownChevron != null) {
                            id = R.id.tvCustomerNotes;
                            AppCompatTextView tvCustomerNotes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCustomerNotes != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type fails here with a ClassCastException.
                                return new ViewGuidedDeliveryInstructionBinding((ConstraintLayout) rootView, accessCodeAndDropOffContainer, customerNoteGroup, customerNoteImage, customerNotesText, ivUpDownChevron, tvCustomerNotes);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
