/*
 * Wraps the stop_arrival_button_bottom_sheet layout, whose root is a LinearLayout. It exposes an
 * IconButton, a TextView, and the root itself under a second field. The inflate methods and bind
 * all end in bind, which finds the two children by id and reuses the root for
 * ordersBottomSheetRootView. It throws a NullPointerException naming the first id it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class StopArrivalButtonBottomSheetBinding implements ViewBinding {
  @NonNull
   private final LinearLayout rootView;

  @NonNull
  public final IconButton btnInstructions;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout ordersBottomSheetRootView;

  @NonNull
  public final TextView txtBottomSheetInstruction;

  private StopArrivalButtonBottomSheetBinding(@NonNull final LinearLayout rootView,
                                             @NonNull final IconButton btnInstructions,
                                             @NonNull final LinearLayout ordersBottomSheetRootView,
                                             @NonNull final TextView txtBottomSheetInstruction) {
        this.rootView = rootView;
        this.btnInstructions = btnInstructions;
        this.ordersBottomSheetRootView = ordersBottomSheetRootView;
        this.txtBottomSheetInstruction = txtBottomSheetInstruction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopArrivalButtonBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopArrivalButtonBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent,
                                                          final boolean attachToParent) {
        // The parent only supplies layout params during inflation; the explicit addView below does
        // the attaching and needs a non-null parent.
        final View root = inflater.inflate(R.layout.stop_arrival_button_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopArrivalButtonBottomSheetBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        missingId:
        {
            id = R.id.btnInstructions;
            final IconButton btnInstructions = (IconButton) ViewBindings.findChildViewById(rootView, id);
            if (btnInstructions != null) {
                // findChildViewById searches only beneath the root, so this field takes the root
                // itself; no id is set here, so a failure at the next lookup still reports
                // txtBottomSheetInstruction.
                final LinearLayout ordersBottomSheetRootView = (LinearLayout) rootView;
                id = R.id.txtBottomSheetInstruction;
                final TextView txtBottomSheetInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtBottomSheetInstruction != null) {
                    // The root is cast again to the same LinearLayout; a root of another type
                    // fails with ClassCastException, not with the missing-view error.
                    return new StopArrivalButtonBottomSheetBinding((LinearLayout) rootView, btnInstructions,
                            ordersBottomSheetRootView, txtBottomSheetInstruction);
                }
            }
        }
        // Reached when either lookup gave null, and id names the one that failed; with the button
        // absent the message names btnInstructions, since the text view is then never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
