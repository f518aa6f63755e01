/*
 * Binds a layout containing two included sub-layouts, exposing each as its own binding object
 * rather than as a plain view. bind finds each include's root by id, then calls that sub-binding's
 * bind on it, so the nested lookups and their failures happen at that point. The result reaches
 * the invite code item through inviteCode and the instruction item through
 * referralNotPresentDetail.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class InviteCodeLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ItemInviteAndEarnCodeBinding inviteCode;

  public final ItemInviteAndEarnInstructionBinding referralNotPresentDetail;

  private InviteCodeLayoutBinding(ConstraintLayout rootView, ItemInviteAndEarnCodeBinding inviteCode,
      ItemInviteAndEarnInstructionBinding referralNotPresentDetail) {
    this.rootView = rootView;
    this.inviteCode = inviteCode;
    this.referralNotPresentDetail = referralNotPresentDetail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InviteCodeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inviteCode;
      View inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }
      // The nested bind does its own required-view checks. If a view inside the include is absent,
      // it throws from there naming that inner id, before referralNotPresentDetail is even looked
      // up.
      ItemInviteAndEarnCodeBinding binding_inviteCode = ItemInviteAndEarnCodeBinding.bind(inviteCode);

      id = R.id.referralNotPresentDetail;
      View referralNotPresentDetail = ViewBindings.findChildViewById(rootView, id);
      if (referralNotPresentDetail == null) {
        break missingId;
      }
      ItemInviteAndEarnInstructionBinding binding_referralNotPresentDetail = ItemInviteAndEarnInstructionBinding.bind(referralNotPresentDetail);

      return new InviteCodeLayoutBinding((ConstraintLayout) rootView, binding_inviteCode,
          binding_referralNotPresentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InviteCodeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InviteCodeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters here. The root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invite_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
