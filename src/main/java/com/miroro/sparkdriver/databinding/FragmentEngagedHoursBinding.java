/*
 * Binds the fragment_engaged_hours layout, whose root is a NestedScrollView, to typed fields for
 * two period buttons, a chart and its container, headings, value texts, three card text views and
 * two included layouts. The inflate overloads create the layout and pass its root to bind. bind
 * resolves sixteen child IDs in a fixed order and turns the two includes (errorPlaceholder and
 * progressBar) into nested bindings. It builds the object only if every lookup succeeds; the first
 * missing ID is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.CardTextView;
import com.miroro.sparkdriver.ui.view.EngagedHoursChart;

public final class FragmentEngagedHoursBinding implements ViewBinding {
   /**
    * Private and returned by getRoot typed as NestedScrollView.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final Button biWeekly;

   @NonNull
   public final EngagedHoursChart chart;

   /**
    * A ConstraintLayout found as a child, separate from the root; it is looked up by ID like any
    * other view.
    */
   @NonNull
   public final ConstraintLayout chartLayout;

   @NonNull
   public final TextView currentPeriod;

   @NonNull
   public final TextView currentPeriodHeading;

   @NonNull
   public final CardTextView earningAdjustmentView;

   @NonNull
   public final TextView engagedTimeHeading;

   @NonNull
   public final CardTextView engagedTimeInfoView;

   /**
    * A nested binding for an included layout, not a view. Its inner views are reached through this
    * object.
    */
   @NonNull
   public final NoDataErrorViewBinding errorPlaceholder;

   /**
    * Typed as View, so no cast is applied when it is found and only the base View API is
    * available.
    */
   @NonNull
   public final View headlineSpace;

   @NonNull
   public final CardTextView healthcareSubsidyView;

   @NonNull
   public final TextView learnMoreHeading;

   /**
    * Despite its name, this field holds the binding object of an included layout, not a progress
    * bar widget.
    */
   @NonNull
   public final LoadingProgressBarBinding progressBar;

   @NonNull
   public final Button quarterly;

   @NonNull
   public final TextView weeklyAverageHeading;

   @NonNull
   public final TextView weeklyAverageValue;

   /**
    * Private, so only bind creates instances; it runs after all sixteen views are found and both
    * nested bindings are built, which keeps every field non-null.
    */
   private FragmentEngagedHoursBinding(@NonNull NestedScrollView rootView, @NonNull Button biWeekly,
                                       @NonNull EngagedHoursChart chart, @NonNull ConstraintLayout chartLayout,
                                       @NonNull TextView currentPeriod, @NonNull TextView currentPeriodHeading,
                                       @NonNull CardTextView earningAdjustmentView,
                                       @NonNull TextView engagedTimeHeading,
                                       @NonNull CardTextView engagedTimeInfoView,
                                       @NonNull NoDataErrorViewBinding errorPlaceholder,
                                       @NonNull View headlineSpace,
                                       @NonNull CardTextView healthcareSubsidyView,
                                       @NonNull TextView learnMoreHeading,
                                       @NonNull LoadingProgressBarBinding progressBar,
                                       @NonNull Button quarterly, @NonNull TextView weeklyAverageHeading,
                                       @NonNull TextView weeklyAverageValue) {
      this.rootView = rootView;
      this.biWeekly = biWeekly;
      this.chart = chart;
      this.chartLayout = chartLayout;
      this.currentPeriod = currentPeriod;
      this.currentPeriodHeading = currentPeriodHeading;
      this.earningAdjustmentView = earningAdjustmentView;
      this.engagedTimeHeading = engagedTimeHeading;
      this.engagedTimeInfoView = engagedTimeInfoView;
      this.errorPlaceholder = errorPlaceholder;
      this.headlineSpace = headlineSpace;
      this.healthcareSubsidyView = healthcareSubsidyView;
      this.learnMoreHeading = learnMoreHeading;
      this.progressBar = progressBar;
      this.quarterly = quarterly;
      this.weeklyAverageHeading = weeklyAverageHeading;
      this.weeklyAverageValue = weeklyAverageValue;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentEngagedHoursBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached and without container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentEngagedHoursBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params but is not attached here. With attachToRoot true,
      // inflate would return the parent, and bind would then look for these IDs under the wrong
      // root.
      View root = inflater.inflate(R.layout.fragment_engaged_hours, parent, false);
      // When true, parent must be non-null, since addView is called on it without a check.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentEngagedHoursBinding bind(@NonNull View rootView) {
      // The last looked-up ID is kept so a missing view can be reported by name.
      int id;
      // Lookups run in declaration order and id always holds the current one. If errorPlaceholder
      // is missing, the message names it and the seven lookups after it, from headlineSpace to
      // weeklyAverageValue, never run.
      missingId: {
         id = R.id.biWeekly;
         Button biWeekly = (Button) ViewBindings.findChildViewById(rootView, id);
         if (biWeekly == null) {
            break missingId;
         }

         id = R.id.chart;
         // The same R.id.chart constant appears in the earnings binding with a different cast.
         // Here the view under that ID must be an EngagedHoursChart, or a ClassCastException is
         // thrown rather than the missing-view error.
         EngagedHoursChart chart = (EngagedHoursChart) ViewBindings.findChildViewById(rootView, id);
         if (chart == null) {
            break missingId;
         }

         id = R.id.chartLayout;
         ConstraintLayout chartLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (chartLayout == null) {
            break missingId;
         }

         id = R.id.currentPeriod;
         TextView currentPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (currentPeriod == null) {
            break missingId;
         }

         id = R.id.currentPeriodHeading;
         TextView currentPeriodHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (currentPeriodHeading == null) {
            break missingId;
         }

         id = R.id.earningAdjustmentView;
         // Three fields share the CardTextView type; each cast fails with ClassCastException if
         // the layout puts another class under that ID.
         CardTextView earningAdjustmentView = (CardTextView) ViewBindings.findChildViewById(rootView, id);
         if (earningAdjustmentView == null) {
            break missingId;
         }

         id = R.id.engagedTimeHeading;
         TextView engagedTimeHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (engagedTimeHeading == null) {
            break missingId;
         }

         id = R.id.engagedTimeInfoView;
         CardTextView engagedTimeInfoView = (CardTextView) ViewBindings.findChildViewById(rootView, id);
         if (engagedTimeInfoView == null) {
            break missingId;
         }

         id = R.id.errorPlaceholder;
         // Found as a generic View because it is the root of an included layout. A null result
         // means the include's ID is absent and leads to the usual missing-view report.
         View errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
         if (errorPlaceholder == null) {
            break missingId;
         }
         // Wraps the include's root in NoDataErrorViewBinding, the type the errorPlaceholder field
         // holds.
         NoDataErrorViewBinding binding_errorPlaceholder = NoDataErrorViewBinding.bind(errorPlaceholder);

         id = R.id.headlineSpace;
         // No cast: headlineSpace is declared as View.
         View headlineSpace = ViewBindings.findChildViewById(rootView, id);
         if (headlineSpace == null) {
            break missingId;
         }

         id = R.id.healthcareSubsidyView;
         CardTextView healthcareSubsidyView = (CardTextView) ViewBindings.findChildViewById(rootView, id);
         if (healthcareSubsidyView == null) {
            break missingId;
         }

         id = R.id.learnMoreHeading;
         TextView learnMoreHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (learnMoreHeading == null) {
            break missingId;
         }

         id = R.id.progressBar;
         // Another include root, handled the same way as errorPlaceholder.
         View progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }
         // Wraps the found view in LoadingProgressBarBinding before the remaining three lookups
         // run.
         LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

         id = R.id.quarterly;
         Button quarterly = (Button) ViewBindings.findChildViewById(rootView, id);
         if (quarterly == null) {
            break missingId;
         }

         id = R.id.weeklyAverageHeading;
         TextView weeklyAverageHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (weeklyAverageHeading == null) {
            break missingId;
         }

         id = R.id.weeklyAverageValue;
         TextView weeklyAverageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (weeklyAverageValue == null) {
            break missingId;
         }

         // Reached only after every lookup has passed; the root must be a NestedScrollView, or
         // this cast throws ClassCastException.
         return new FragmentEngagedHoursBinding((NestedScrollView) rootView, biWeekly, chart, chartLayout,
                 currentPeriod, currentPeriodHeading, earningAdjustmentView, engagedTimeHeading,
                 engagedTimeInfoView, binding_errorPlaceholder, headlineSpace, healthcareSubsidyView,
                 learnMoreHeading, binding_progressBar, quarterly, weeklyAverageHeading, weeklyAverageValue);
      }
      // Turns the numeric ID of the failed lookup into its resource name so the error identifies
      // the layout element.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
