/*
 * Binds the fragment_stop_arrival layout: a ConstraintLayout root with twelve required
 * descendants, two of them included sub-layouts. bind looks the twelve up by id in a fixed order
 * and hands the two includes to the bind methods of their own binding classes. It does not search
 * for rootLayout; it reuses the root itself. The inflate overloads inflate the layout and end in
 * bind. The private constructor then receives every reference, so an instance either has all
 * fields set or is never created.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.StopDetailsView;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.ChainingTripPickReadyStatusView;
import com.miroro.sparkdriver.ui.view.ColdChainAwarenessView;
import com.miroro.sparkdriver.ui.view.GuidedDeliveryInstructionView;
import com.miroro.sparkdriver.ui.view.OrderDetailsView;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class FragmentStopArrivalBinding implements ViewBinding {
  /**
   * The same object as rootLayout: bind casts the view it receives and stores it in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id bottom_sheet_include, although the field name is camel-cased. Renaming
   * that id in the layout means changing the R.id reference in bind as well.
   */
  @NonNull
  public final StopArrivalButtonBottomSheetBinding bottomSheetInclude;

  @NonNull
  public final ColdChainAwarenessView coldChainAwarenessView;

  @NonNull
  public final SwipeButton confirmSwipeButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GuidedDeliveryInstructionView guidedDeliveryInstruction;

  /**
   * The Guideline is required like any other child, so the layout must keep an element with this
   * id even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ChainingTripPickReadyStatusView pickUpStatusView;

  @NonNull
  public final LoadingProgressBarBinding progressBar;

  /**
   * Not looked up: bind assigns the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StopDetailsView stopArrivalDetailsComponent;

  @NonNull
  public final TagsContainerView tagsContainer;

  @NonNull
  public final OrderDetailsView viewOrderDetails;

  private FragmentStopArrivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull StopArrivalButtonBottomSheetBinding bottomSheetInclude,
      @NonNull ColdChainAwarenessView coldChainAwarenessView,
      @NonNull SwipeButton confirmSwipeButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull GuidedDeliveryInstructionView guidedDeliveryInstruction,
      @NonNull Guideline guideline, @NonNull ImageView imgHeader,
      @NonNull ChainingTripPickReadyStatusView pickUpStatusView,
      @NonNull LoadingProgressBarBinding progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull StopDetailsView stopArrivalDetailsComponent, @NonNull TagsContainerView tagsContainer,
      @NonNull OrderDetailsView viewOrderDetails) {
    this.rootView = rootView;
    this.bottomSheetInclude = bottomSheetInclude;
    this.coldChainAwarenessView = coldChainAwarenessView;
    this.confirmSwipeButton = confirmSwipeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.guidedDeliveryInstruction = guidedDeliveryInstruction;
    this.guideline = guideline;
    this.imgHeader = imgHeader;
    this.pickUpStatusView = pickUpStatusView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.stopArrivalDetailsComponent = stopArrivalDetailsComponent;
    this.tagsContainer = tagsContainer;
    this.viewOrderDetails = viewOrderDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the return value is the layout root. parent only supplies layout
    // params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_stop_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopArrivalBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in this order and stop at the first miss. id always holds the id of
    // the lookup in progress, so after a break it names the absent view, for example
    // R.id.guideline when everything before it was found.
    missingId: {
      id = R.id.bottom_sheet_include;
      View bottomSheetInclude = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_include);
      if (bottomSheetInclude == null) {
        break missingId;
      }
      // Any exception from the nested bind for the bottom-sheet include propagates out before
      // coldChainAwarenessView is looked up.
      StopArrivalButtonBottomSheetBinding binding_bottomSheetInclude = StopArrivalButtonBottomSheetBinding.bind(bottomSheetInclude);

      id = R.id.coldChainAwarenessView;
      ColdChainAwarenessView coldChainAwarenessView = (ColdChainAwarenessView) ViewBindings.findChildViewById(rootView, R.id.coldChainAwarenessView);
      if (coldChainAwarenessView == null) {
        break missingId;
      }

      id = R.id.confirmSwipeButton;
      SwipeButton confirmSwipeButton = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.confirmSwipeButton);
      if (confirmSwipeButton == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.guidedDeliveryInstruction;
      GuidedDeliveryInstructionView guidedDeliveryInstruction = (GuidedDeliveryInstructionView) ViewBindings.findChildViewById(rootView, R.id.guidedDeliveryInstruction);
      if (guidedDeliveryInstruction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgHeader);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.pickUpStatusView;
      ChainingTripPickReadyStatusView pickUpStatusView = (ChainingTripPickReadyStatusView) ViewBindings.findChildViewById(rootView, R.id.pickUpStatusView);
      if (pickUpStatusView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View because it is an included layout. LoadingProgressBarBinding.bind
      // then resolves the views inside it.
      View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

      // No id is assigned before this step because it needs no lookup and cannot be missing. The
      // cast throws ClassCastException, not the missing-view error, if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stopArrivalDetailsComponent;
      StopDetailsView stopArrivalDetailsComponent = (StopDetailsView) ViewBindings.findChildViewById(rootView, R.id.stopArrivalDetailsComponent);
      if (stopArrivalDetailsComponent == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, R.id.tagsContainer);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.viewOrderDetails;
      OrderDetailsView viewOrderDetails = (OrderDetailsView) ViewBindings.findChildViewById(rootView, R.id.viewOrderDetails);
      if (viewOrderDetails == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is passed twice, once as the root
      // and once as rootLayout.
      return new FragmentStopArrivalBinding((ConstraintLayout) rootView, binding_bottomSheetInclude,
          coldChainAwarenessView, confirmSwipeButton, coordinatorLayout, guidedDeliveryInstruction,
          guideline, imgHeader, pickUpStatusView, binding_progressBar, rootLayout,
          stopArrivalDetailsComponent, tagsContainer, viewOrderDetails);
    }
    // getResourceName turns the int id into a package:type/name string for the message, such as
    // com.miroro.sparkdriver:id/tagsContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
