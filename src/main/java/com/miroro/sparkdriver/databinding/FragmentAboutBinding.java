/*
 * Binds the fragment_about layout: a header image, texts for the app version, privacy policy and
 * terms, and a logo background view under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind, which checks the five children in order and builds the holder only when
 * all of them exist. The root is reached both through getRoot and as aboutFragmentLayout, so the
 * two always refer to the same view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: this is the layout root itself, cast in bind.
   */
  @NonNull
  public final ConstraintLayout aboutFragmentLayout;

  @NonNull
  public final ImageView aboutHeader;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final View logoBackground;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching happens below, so the returned view is the
    // new root and not the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutFragmentLayout, @NonNull ImageView aboutHeader,
      @NonNull TextView appVersion, @NonNull View logoBackground, @NonNull TextView privacyPolicy,
      @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.aboutFragmentLayout = aboutFragmentLayout;
    this.aboutHeader = aboutHeader;
    this.appVersion = appVersion;
    this.logoBackground = logoBackground;
    this.privacyPolicy = privacyPolicy;
    this.termsConditions = termsConditions;
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout aboutFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.aboutHeader;
      ImageView aboutHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // logoBackground gets no cast, so any view type with this id is accepted, unlike the
      // TextView and ImageView lookups around it.
      id = R.id.logoBackground;
      View logoBackground = ViewBindings.findChildViewById(rootView, id);
      if (logoBackground == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // This is the last lookup: with every other child present and termsConditions absent, the
      // exception names id/termsConditions.
      id = R.id.termsConditions;
      TextView termsConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutFragmentLayout, aboutHeader,
          appVersion, logoBackground, privacyPolicy, termsConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
