/*
 * Gives typed access to the views of R.layout.search_view, a search field with clear and search
 * icons plus two text views for item quantity and value. inflate produces the root and passes it
 * to bind. bind looks up five views by ID, takes the root itself as searchRoot, and calls the
 * private constructor only if all are found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SearchViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.et_search: field names are camelCase forms of the layout IDs, so the IDs in
   * bind differ in spelling from these fields.
   */
  public final EditText etSearch;

  public final ImageView imgClear;

  public final ImageView imgSearch;

  public final TextView itemsQuantity;

  public final TextView itemsValue;

  /**
   * The root ConstraintLayout itself, the same object getRoot returns.
   */
  public final ConstraintLayout searchRoot;

  private SearchViewBinding(ConstraintLayout rootView, EditText etSearch,
      ImageView imgClear, ImageView imgSearch, TextView itemsQuantity,
      TextView itemsValue, ConstraintLayout searchRoot) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.itemsQuantity = itemsQuantity;
    this.itemsValue = itemsValue;
    this.searchRoot = searchRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only provides layout params, and addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchViewBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checks run in field order: et_search, img_clear, img_search, itemsQuantity, then
      // itemsValue. The first one missing is the one reported.
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.itemsQuantity;
      TextView itemsQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemsQuantity == null) {
        break missingId;
      }

      id = R.id.itemsValue;
      TextView itemsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemsValue == null) {
        break missingId;
      }

      // This step is outside the lookup helper's reach, so it is taken by cast after all lookups.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout searchRoot = (ConstraintLayout) rootView;

      return new SearchViewBinding((ConstraintLayout) rootView, etSearch, imgClear, imgSearch,
          itemsQuantity, itemsValue, searchRoot);
    }
    // For example, a missing img_clear gives a message ending in id/img_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
