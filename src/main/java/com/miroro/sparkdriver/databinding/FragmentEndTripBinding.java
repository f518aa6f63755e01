/*
 * Binds the fragment_end_trip layout (a ConstraintLayout root holding a done button, a scroll
 * view, a task list and two text views) to typed fields. The inflate overloads build the layout
 * and forward its root to bind. bind checks the five child IDs in order and constructs the object
 * only when every view is found; otherwise it throws with the name of the first missing ID.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentEndTripBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Button btnDone;

   @NonNull
   public final NestedScrollView scrollview;

   @NonNull
   public final RecyclerView taskList;

   @NonNull
   public final TextView tvSubtitle;

   @NonNull
   public final TextView tvTitle;

   /**
    * Private; bind calls it only after all five lookups return non-null, so every public field is
    * always set.
    */
   private FragmentEndTripBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
                                  @NonNull NestedScrollView scrollview, @NonNull RecyclerView taskList,
                                  @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.btnDone = btnDone;
      this.scrollview = scrollview;
      this.taskList = taskList;
      this.tvSubtitle = tvSubtitle;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentEndTripBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root gets no container layout params and is left unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentEndTripBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is kept false so inflate returns the layout's own root, which bind needs,
      // instead of the parent.
      View root = inflater.inflate(R.layout.fragment_end_trip, parent, false);
      // Requires a non-null parent when true, because addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentEndTripBinding bind(@NonNull View rootView) {
      // The last looked-up ID is kept so a missing view can be reported by name.
      int id;
      // Each lookup sets id first and breaks out on a miss. If btnDone were absent, the message
      // would name it and none of the later four would be searched.
      missingId: {
         id = R.id.btnDone;
         Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
         if (btnDone == null) {
            break missingId;
         }

         id = R.id.scrollview;
         NestedScrollView scrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
         if (scrollview == null) {
            break missingId;
         }

         id = R.id.taskList;
         RecyclerView taskList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (taskList == null) {
            break missingId;
         }

         // The resource IDs here use underscores (tv_subtitle, tv_title) while the fields use
         // camelCase. Renaming an ID in the layout changes the R.id constant these lines refer to.
         id = R.id.tv_subtitle;
         TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSubtitle == null) {
            break missingId;
         }

         id = R.id.tv_title;
         TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // Runs only when every child was found; the root must be a ConstraintLayout, or this cast
         // throws ClassCastException.
         return new FragmentEndTripBinding((ConstraintLayout) rootView, btnDone, scrollview, taskList,
                 tvSubtitle, tvTitle);
      }
      // Converts the failing numeric ID into its package:type/entry name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
