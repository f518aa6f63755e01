/*
 * Binds the personal_information_view layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up eight required children by id in a fixed order, wraps
 * four of them in their own TitleSubtitleTextViewBinding, and only then calls the private
 * constructor. Since nothing else can build an instance, every field of a returned binding refers
 * to a view that was found. A missing child stops binding with a NullPointerException that names
 * its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SimpleDrawingView;

public final class PersonalInformationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built over the addressText child rather than the child view itself; emailText,
   * nameText and phoneText are built the same way.
   */
  @NonNull
  public final TitleSubtitleTextViewBinding addressText;

  @NonNull
  public final TitleSubtitleTextViewBinding emailText;

  @NonNull
  public final TitleSubtitleTextViewBinding nameText;

  @NonNull
  public final TitleSubtitleTextViewBinding phoneText;

  @NonNull
  public final TextView signatureTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final SimpleDrawingView viewSignature;

  @NonNull
  public final TextView x;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once here
   * and is never null.
   */
  private PersonalInformationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleSubtitleTextViewBinding addressText,
      @NonNull TitleSubtitleTextViewBinding emailText,
      @NonNull TitleSubtitleTextViewBinding nameText,
      @NonNull TitleSubtitleTextViewBinding phoneText, @NonNull TextView signatureTitle,
      @NonNull View viewLine, @NonNull SimpleDrawingView viewSignature, @NonNull TextView x) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.signatureTitle = signatureTitle;
    this.viewLine = viewLine;
    this.viewSignature = viewSignature;
    this.x = x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to make
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it, so the inflated root is
    // what gets bound; parent only supplies layout params. addView below does the attaching, and
    // it throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.personal_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInformationViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If several views are missing, only the first in lookup order is reported: with both
      // emailText and view_line absent, the message names emailText.
      id = R.id.addressText;
      View addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      // The found child is wrapped in its own binding before the next lookup runs.
      TitleSubtitleTextViewBinding binding_addressText = TitleSubtitleTextViewBinding.bind(addressText);

      id = R.id.emailText;
      View emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      TitleSubtitleTextViewBinding binding_emailText = TitleSubtitleTextViewBinding.bind(emailText);

      id = R.id.nameText;
      View nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      TitleSubtitleTextViewBinding binding_nameText = TitleSubtitleTextViewBinding.bind(nameText);

      id = R.id.phoneText;
      View phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      TitleSubtitleTextViewBinding binding_phoneText = TitleSubtitleTextViewBinding.bind(phoneText);

      id = R.id.signatureTitle;
      TextView signatureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signatureTitle == null) {
        break missingId;
      }

      // The resource id view_line maps to the field viewLine.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSignature;
      SimpleDrawingView viewSignature = (SimpleDrawingView) ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, and each child
      // cast above does the same for a view of the wrong class.
      return new PersonalInformationViewBinding((ConstraintLayout) rootView, binding_addressText,
          binding_emailText, binding_nameText, binding_phoneText, signatureTitle, viewLine,
          viewSignature, x);
    }
    // Only a break reaches here, so id holds the first missing view, named in full, e.g.
    // "com.miroro.sparkdriver:id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
