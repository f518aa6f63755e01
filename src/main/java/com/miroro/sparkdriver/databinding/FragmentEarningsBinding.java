/*
 * Binds the fragment_earnings layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * header texts, chart, statement list, deactivated-driver view and an included progress-bar
 * layout. The inflate overloads create the layout and hand its root to bind. bind resolves eleven
 * child IDs in a fixed order and wraps the included layout's root in its own binding. It
 * constructs the object only after every lookup has succeeded. A missing view stops the lookups at
 * once and raises an exception naming that view's resource ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.DeactivatedDriverView;
import com.miroro.sparkdriver.ui.view.EarningChart;

public final class FragmentEarningsBinding implements ViewBinding {
   /**
    * Private and exposed only through getRoot, which returns it typed as SwipeRefreshLayout.
    */
   @NonNull
   private final SwipeRefreshLayout rootView;

   @NonNull
   public final ImageView arrow;

   @NonNull
   public final EarningChart chart;

   @NonNull
   public final TextView currentPeriod;

   @NonNull
   public final DeactivatedDriverView deactivatedUserContainer;

   @NonNull
   public final TextView estimatedPayout;

   @NonNull
   public final TextView estimatedValue;

   /**
    * A ConstraintLayout Group is a helper view that refers to other views by ID. It is still a
    * child with its own ID, so it is found and null-checked like any widget.
    */
   @NonNull
   public final Group headLineGroup;

   /**
    * Declared as plain View, so callers get only the base View API for this element and no cast is
    * applied during lookup.
    */
   @NonNull
   public final View headlineSpace;

   /**
    * Holds a nested binding built from the included layout's root, not the raw view. The views
    * inside the include are reached through this object rather than looked up again.
    */
   @NonNull
   public final LoadingProgressBarBinding includedProgressBar;

   @NonNull
   public final RecyclerView statementList;

   @NonNull
   public final TextView weekFrom;

   /**
    * Private so that only bind creates instances; by the time it runs, each of the eleven children
    * has been found and the included layout has been bound.
    */
   private FragmentEarningsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView arrow,
                                   @NonNull EarningChart chart, @NonNull TextView currentPeriod,
                                   @NonNull DeactivatedDriverView deactivatedUserContainer,
                                   @NonNull TextView estimatedPayout, @NonNull TextView estimatedValue,
                                   @NonNull Group headLineGroup, @NonNull View headlineSpace,
                                   @NonNull LoadingProgressBarBinding includedProgressBar,
                                   @NonNull RecyclerView statementList, @NonNull TextView weekFrom) {
      this.rootView = rootView;
      this.arrow = arrow;
      this.chart = chart;
      this.currentPeriod = currentPeriod;
      this.deactivatedUserContainer = deactivatedUserContainer;
      this.estimatedPayout = estimatedPayout;
      this.estimatedValue = estimatedValue;
      this.headLineGroup = headLineGroup;
      this.headlineSpace = headlineSpace;
      this.includedProgressBar = includedProgressBar;
      this.statementList = statementList;
      this.weekFrom = weekFrom;
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the result has no container layout params and is not
      // attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params, but attachToRoot stays false. In that case inflate
      // returns the inflated SwipeRefreshLayout itself, which is what bind must receive.
      View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
      // A true flag requires a non-null parent, since addView is invoked on it unconditionally.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentEarningsBinding bind(@NonNull View rootView) {
      // The last looked-up ID is kept so a missing view can be reported by name.
      int id;
      // The lookups run top to bottom and id always holds the ID being searched. If chart and
      // weekFrom were both absent, the message would name chart, and statementList and weekFrom
      // would never be searched.
      missingId: {
         id = R.id.arrow;
         ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (arrow == null) {
            break missingId;
         }

         id = R.id.chart;
         // The cast ties this ID to EarningChart. A view of another class under the same ID throws
         // ClassCastException instead of reaching the missing-view path.
         EarningChart chart = (EarningChart) ViewBindings.findChildViewById(rootView, id);
         if (chart == null) {
            break missingId;
         }

         id = R.id.currentPeriod;
         TextView currentPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (currentPeriod == null) {
            break missingId;
         }

         id = R.id.deactivatedUserContainer;
         DeactivatedDriverView deactivatedUserContainer = (DeactivatedDriverView) ViewBindings.findChildViewById(rootView, id);
         if (deactivatedUserContainer == null) {
            break missingId;
         }

         id = R.id.estimatedPayout;
         TextView estimatedPayout = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (estimatedPayout == null) {
            break missingId;
         }

         id = R.id.estimatedValue;
         TextView estimatedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (estimatedValue == null) {
            break missingId;
         }

         id = R.id.headLineGroup;
         Group headLineGroup = (Group) ViewBindings.findChildViewById(rootView, id);
         if (headLineGroup == null) {
            break missingId;
         }

         id = R.id.headlineSpace;
         // No cast is needed because the field is declared as View.
         View headlineSpace = ViewBindings.findChildViewById(rootView, id);
         if (headlineSpace == null) {
            break missingId;
         }

         id = R.id.includedProgressBar;
         // The include's root is first found as a generic View. A null here means the include's ID
         // is not in the tree, and it is reported like any other missing view.
         View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
         if (includedProgressBar == null) {
            break missingId;
         }
         // Converts the found view into the nested binding type that the constructor and the
         // includedProgressBar field expect.
         LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

         id = R.id.statementList;
         RecyclerView statementList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (statementList == null) {
            break missingId;
         }

         id = R.id.weekFrom;
         TextView weekFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (weekFrom == null) {
            break missingId;
         }

         // The root cast requires the view passed to bind to be a SwipeRefreshLayout; any other
         // root type throws ClassCastException here.
         return new FragmentEarningsBinding((SwipeRefreshLayout) rootView, arrow, chart, currentPeriod,
                 deactivatedUserContainer, estimatedPayout, estimatedValue, headLineGroup, headlineSpace,
                 binding_includedProgressBar, statementList, weekFrom);
      }
      // Resolves the numeric ID held in id to its resource name, so the message identifies the
      // layout element rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
