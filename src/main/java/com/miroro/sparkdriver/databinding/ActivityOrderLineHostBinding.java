/*
 * Binds R.layout.activity_order_line_host, whose children are mostly included layouts. bind finds
 * header, toolbar and wrong_order_instruction and wraps each in its own generated binding, while
 * orderLineContainerView is kept as a FragmentContainerView. inflate builds the tree and delegates
 * to bind, which throws with the first missing id instead of returning a partial binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityOrderLineHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included header layout rather than a view; its own fields give access to the
   * header's children.
   */
  @NonNull
  public final DeliveryDetailsOrderHeaderBinding header;

  /**
   * Only located here; this binding does not add or manage any fragment in it.
   */
  @NonNull
  public final FragmentContainerView orderLineContainerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WrongOrderInstructionBinding wrongOrderInstruction;

  /**
   * Private; only bind constructs it, after all four lookups succeed.
   */
  private ActivityOrderLineHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeliveryDetailsOrderHeaderBinding header,
      @NonNull FragmentContainerView orderLineContainerView, @NonNull ToolbarBinding toolbar,
      @NonNull WrongOrderInstructionBinding wrongOrderInstruction) {
    this.rootView = rootView;
    this.header = header;
    this.orderLineContainerView = orderLineContainerView;
    this.toolbar = toolbar;
    this.wrongOrderInstruction = wrongOrderInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLineHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLineHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches it by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_line_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLineHostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own lookups in the header subtree and can throw for one of that
      // layout's ids before orderLineContainerView is checked.
      DeliveryDetailsOrderHeaderBinding binding_header = DeliveryDetailsOrderHeaderBinding.bind(header);

      id = R.id.orderLineContainerView;
      FragmentContainerView orderLineContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (orderLineContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.wrong_order_instruction;
      View wrongOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (wrongOrderInstruction == null) {
        break missingId;
      }
      WrongOrderInstructionBinding binding_wrongOrderInstruction = WrongOrderInstructionBinding.bind(wrongOrderInstruction);

      // The root is cast here, after every child lookup; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityOrderLineHostBinding((ConstraintLayout) rootView, binding_header,
          orderLineContainerView, binding_toolbar, binding_wrongOrderInstruction);
    }
    // For a missing wrong_order_instruction this yields
    // "com.miroro.sparkdriver:id/wrong_order_instruction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
