/*
 * Binds the views of the fragment_availability layout to typed, final fields so callers can reach
 * them without their own id lookups. A caller gets an instance in one of two ways: it calls one of
 * the inflate methods, which end in bind, or it passes an already inflated root straight to bind.
 * bind checks every required id in a fixed order. It then either builds the object with all fields
 * filled or throws a NullPointerException naming the first id it could not find. Two of the fields
 * are nested bindings built from included layout roots rather than plain views.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.DeactivatedDriverView;
import com.miroro.sparkdriver.ui.view.SparkViewPager;

/**
 * The constructor is private, so instances come only from bind, and any instance a caller holds
 * has passed every null check there.
 */
public final class FragmentAvailabilityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CardView availabilityTimeCardView;

  public final RecyclerView availabilityTimeList;

  /**
   * Holds a binding for an included layout rather than the included view itself. bind builds it
   * from the view found under R.id.barChartErrorView, so the views inside that layout are reached
   * through this object.
   */
  public final ViewBusyHoursErrorLayoutBinding barChartErrorView;

  public final CardView boosterOffersCardView;

  public final TextView boosterOffersInfo;

  public final TextView boosterOffersText;

  public final TextView boosterOffersTitle;

  public final CardView busyHourCardView;

  public final Barrier busyHoursBarrier;

  public final Group busyHoursGroup;

  public final TabLayout busyTimeDayIndicatorTabs;

  public final Button busyTimeDayText;

  public final ImageView busyTimeInfoImage;

  public final TextView busyTimeText;

  public final SparkViewPager busyTimeViewpager;

  public final DeactivatedDriverView deactivatedUserView;

  public final CardView deliveryAreaCardView;

  public final TextView deliveryAreaInfo;

  public final TextView deliveryAreaTitle;

  /**
   * Another nested binding, built in bind from the view found under R.id.includedProgressBar.
   */
  public final LoadingProgressBarBinding includedProgressBar;

  public final TextView locationText;

  public final TextView weekScheduleText;

  public final TextView workloadText;

  /**
   * Only stores the references it is given. All lookups and null checks happen in bind before this
   * runs, and the argument order must match the single call in bind.
   */
  private FragmentAvailabilityBinding(ConstraintLayout rootView,
      CardView availabilityTimeCardView, RecyclerView availabilityTimeList,
      ViewBusyHoursErrorLayoutBinding barChartErrorView,
      CardView boosterOffersCardView, TextView boosterOffersInfo,
      TextView boosterOffersText, TextView boosterOffersTitle,
      CardView busyHourCardView, Barrier busyHoursBarrier,
      Group busyHoursGroup, TabLayout busyTimeDayIndicatorTabs,
      Button busyTimeDayText, ImageView busyTimeInfoImage,
      TextView busyTimeText, SparkViewPager busyTimeViewpager,
      DeactivatedDriverView deactivatedUserView, CardView deliveryAreaCardView,
      TextView deliveryAreaInfo, TextView deliveryAreaTitle,
      LoadingProgressBarBinding includedProgressBar, TextView locationText,
      TextView weekScheduleText, TextView workloadText) {
    this.rootView = rootView;
    this.availabilityTimeCardView = availabilityTimeCardView;
    this.availabilityTimeList = availabilityTimeList;
    this.barChartErrorView = barChartErrorView;
    this.boosterOffersCardView = boosterOffersCardView;
    this.boosterOffersInfo = boosterOffersInfo;
    this.boosterOffersText = boosterOffersText;
    this.boosterOffersTitle = boosterOffersTitle;
    this.busyHourCardView = busyHourCardView;
    this.busyHoursBarrier = busyHoursBarrier;
    this.busyHoursGroup = busyHoursGroup;
    this.busyTimeDayIndicatorTabs = busyTimeDayIndicatorTabs;
    this.busyTimeDayText = busyTimeDayText;
    this.busyTimeInfoImage = busyTimeInfoImage;
    this.busyTimeText = busyTimeText;
    this.busyTimeViewpager = busyTimeViewpager;
    this.deactivatedUserView = deactivatedUserView;
    this.deliveryAreaCardView = deliveryAreaCardView;
    this.deliveryAreaInfo = deliveryAreaInfo;
    this.deliveryAreaTitle = deliveryAreaTitle;
    this.includedProgressBar = includedProgressBar;
    this.locationText = locationText;
    this.weekScheduleText = weekScheduleText;
    this.workloadText = workloadText;
  }

  /**
   * Returns the exact ConstraintLayout that bind received, so callers can attach or hand back the
   * inflated hierarchy.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere, so the caller must add it to a hierarchy itself.
   */
  public static FragmentAvailabilityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. A true flag with a null
   * parent reaches parent.addView and throws a NullPointerException.
   */
  public static FragmentAvailabilityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_availability, parent, false);
    // Attaching happens before bind. If a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in field order and casts it to its field type. If a view is found
   * under an id but has another class, the cast throws a ClassCastException instead of the
   * missing-view exception.
   */
  public static FragmentAvailabilityBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left by break only when a lookup returns null, and its only normal exit
    // is the return at its end. So the code after the block runs solely for a missing view, and id
    // then holds the id of the first one that was absent.
    missingId: {
      id = R.id.availabilityTimeCardView;
      CardView availabilityTimeCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (availabilityTimeCardView == null) {
        break missingId;
      }

      id = R.id.availabilityTimeList;
      RecyclerView availabilityTimeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (availabilityTimeList == null) {
        break missingId;
      }

      id = R.id.barChartErrorView;
      View barChartErrorView = ViewBindings.findChildViewById(rootView, id);
      if (barChartErrorView == null) {
        break missingId;
      }
      // The included layout is first fetched as a plain View and null-checked like the others,
      // then handed to the nested binding's bind. That call runs before the later lookups, so any
      // exception it throws stops bind before R.id.boosterOffersCardView and the rest are checked.
      ViewBusyHoursErrorLayoutBinding barChartErrorViewBinding = ViewBusyHoursErrorLayoutBinding.bind(barChartErrorView);

      id = R.id.boosterOffersCardView;
      CardView boosterOffersCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (boosterOffersCardView == null) {
        break missingId;
      }

      id = R.id.boosterOffersInfo;
      TextView boosterOffersInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boosterOffersInfo == null) {
        break missingId;
      }

      id = R.id.boosterOffersText;
      TextView boosterOffersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boosterOffersText == null) {
        break missingId;
      }

      id = R.id.boosterOffersTitle;
      TextView boosterOffersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boosterOffersTitle == null) {
        break missingId;
      }

      id = R.id.busyHourCardView;
      CardView busyHourCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (busyHourCardView == null) {
        break missingId;
      }

      id = R.id.busyHoursBarrier;
      Barrier busyHoursBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (busyHoursBarrier == null) {
        break missingId;
      }

      id = R.id.busyHoursGroup;
      Group busyHoursGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (busyHoursGroup == null) {
        break missingId;
      }

      id = R.id.busyTimeDayIndicatorTabs;
      TabLayout busyTimeDayIndicatorTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (busyTimeDayIndicatorTabs == null) {
        break missingId;
      }

      id = R.id.busyTimeDayText;
      Button busyTimeDayText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (busyTimeDayText == null) {
        break missingId;
      }

      id = R.id.busyTimeInfoImage;
      ImageView busyTimeInfoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (busyTimeInfoImage == null) {
        break missingId;
      }

      id = R.id.busyTimeText;
      TextView busyTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (busyTimeText == null) {
        break missingId;
      }

      id = R.id.busyTimeViewpager;
      SparkViewPager busyTimeViewpager = (SparkViewPager) ViewBindings.findChildViewById(rootView, id);
      if (busyTimeViewpager == null) {
        break missingId;
      }

      id = R.id.deactivatedUserView;
      DeactivatedDriverView deactivatedUserView = (DeactivatedDriverView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedUserView == null) {
        break missingId;
      }

      id = R.id.deliveryAreaCardView;
      CardView deliveryAreaCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryAreaCardView == null) {
        break missingId;
      }

      id = R.id.deliveryAreaInfo;
      TextView deliveryAreaInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryAreaInfo == null) {
        break missingId;
      }

      id = R.id.deliveryAreaTitle;
      TextView deliveryAreaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryAreaTitle == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // Same two-step pattern as the bar chart error view: find the included root, check it for
      // null, then wrap it in its own binding object.
      LoadingProgressBarBinding includedProgressBarBinding = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.weekScheduleText;
      TextView weekScheduleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekScheduleText == null) {
        break missingId;
      }

      id = R.id.workloadText;
      TextView workloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workloadText == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root is cast to ConstraintLayout only here,
      // so a layout whose root has another class fails with a ClassCastException even though every
      // child was found.
      return new FragmentAvailabilityBinding((ConstraintLayout) rootView, availabilityTimeCardView,
          availabilityTimeList, barChartErrorViewBinding, boosterOffersCardView, boosterOffersInfo,
          boosterOffersText, boosterOffersTitle, busyHourCardView, busyHoursBarrier, busyHoursGroup,
          busyTimeDayIndicatorTabs, busyTimeDayText, busyTimeInfoImage, busyTimeText,
          busyTimeViewpager, deactivatedUserView, deliveryAreaCardView, deliveryAreaInfo,
          deliveryAreaTitle, includedProgressBarBinding, locationText, weekScheduleText,
          workloadText);
    }
    // Turns the numeric id into its resource name for the message. For example, if busyTimeText
    // were the first absent view, id would still equal R.id.busyTimeText from its assignment, and
    // the message would end with a name in the form package:id/busyTimeText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
