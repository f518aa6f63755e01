/*
 * Gives typed access to the views of the statement_value_layout resource: a ConstraintLayout root
 * holding two ImageViews and three TextViews. Callers either inflate the layout with one of the
 * two inflate methods or wrap an already inflated view with bind. Both paths end in bind, which
 * looks up each child by id and builds the instance through the private constructor. Once built,
 * the root and the five child fields never change. If a required child is missing, bind throws a
 * NullPointerException that names its id.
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

public final class StatementValueLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView value;

  private StatementValueLayoutBinding(@NonNull final ConstraintLayout rootView,
                                     @NonNull final ImageView arrow, @NonNull final ImageView info,
                                     @NonNull final TextView label, @NonNull final TextView subText,
                                     @NonNull final TextView value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.info = info;
        this.label = label;
        this.subText = subText;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatementValueLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means the root is created with no container to take layout params from,
        // and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatementValueLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens separately below, so when attachToParent is true the parent must be non-null or
        // addView throws.
        final View root = inflater.inflate(R.layout.statement_value_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementValueLayoutBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Control leaves this block without returning only when a lookup gives null, so at the
        // throw id holds the first missing id in lookup order; with info and value both absent the
        // message names info, because value is never searched.
        missingId:
        {
            id = R.id.arrow;
            final ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow != null) {
                id = R.id.info;
                final ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (info != null) {
                    id = R.id.label;
                    final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = R.id.subText;
                        final TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subText != null) {
                            id = R.id.value;
                            final TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (value != null) {
                                return new StatementValueLayoutBinding((ConstraintLayout) rootView, arrow,
                                        info, label, subText, value);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into package:type/entry form, ending for example in
        // id/arrow, so the message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
