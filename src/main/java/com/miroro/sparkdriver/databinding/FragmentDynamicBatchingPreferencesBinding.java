/*
 * Holds typed references to the views of the fragment_dynamic_batching_preferences layout: a
 * ConstraintLayout root containing a check box, two text views and a card. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each of the four children by ID and
 * creates the object only when all are found; otherwise it throws with the resource name of the
 * first ID that could not be found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentDynamicBatchingPreferencesBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CheckBox autoAcceptCheckBox;

   @NonNull
   public final TextView autoAcceptInfo;

   @NonNull
   public final TextView autoAcceptTextView;

   @NonNull
   public final CardView cardView;

   /**
    * Private, so instances come only from bind, which has already checked every view for null;
    * each public field is therefore non-null for the life of the object.
    */
   private FragmentDynamicBatchingPreferencesBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull CheckBox autoAcceptCheckBox, @NonNull TextView autoAcceptInfo,
                                                     @NonNull TextView autoAcceptTextView, @NonNull CardView cardView) {
      this.rootView = rootView;
      this.autoAcceptCheckBox = autoAcceptCheckBox;
      this.autoAcceptInfo = autoAcceptInfo;
      this.autoAcceptTextView = autoAcceptTextView;
      this.cardView = cardView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDynamicBatchingPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDynamicBatchingPreferencesBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root's layout params are generated from it, but attaching is
      // done separately below. With attachToRoot true, LayoutInflater returns the parent rather
      // than the inflated view, and bind needs the layout's own root.
      View root = inflater.inflate(R.layout.fragment_dynamic_batching_preferences, parent, false);
      // Passing true requires a non-null parent, because addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentDynamicBatchingPreferencesBinding bind(@NonNull View rootView) {
      // The last looked-up ID is kept so a missing view can be reported by name.
      int id;
      // Each step assigns id before searching, and any miss breaks out of this block. The checks
      // run in a fixed order, so if both autoAcceptInfo and cardView were absent, the error would
      // name autoAcceptInfo and cardView would never be searched.
      missingId: {
         id = R.id.autoAcceptCheckBox;
         // A view that exists under this ID but is not a CheckBox fails here with
         // ClassCastException, not with the missing-view message.
         CheckBox autoAcceptCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
         if (autoAcceptCheckBox == null) {
            break missingId;
         }

         id = R.id.autoAcceptInfo;
         TextView autoAcceptInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (autoAcceptInfo == null) {
            break missingId;
         }

         id = R.id.autoAcceptTextView;
         TextView autoAcceptTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (autoAcceptTextView == null) {
            break missingId;
         }

         id = R.id.cardView;
         CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         // Reached only when all four lookups succeeded. The root cast throws ClassCastException
         // if the view passed to bind is not a ConstraintLayout.
         return new FragmentDynamicBatchingPreferencesBinding((ConstraintLayout) rootView,
                 autoAcceptCheckBox, autoAcceptInfo, autoAcceptTextView, cardView);
      }
      // getResourceName turns the numeric ID into its package:type/entry form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
