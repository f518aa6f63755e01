/*
 * bind finds the CheckedTextView, search field and two icons of R.layout.search_view_with_checkbox
 * by ID, takes the root as searchRoot, and calls the private constructor once all are present. A
 * missing one throws NullPointerException. It uses the same et_search, img_clear and img_search
 * IDs as SearchViewBinding, so search code can reach these views through either binding. This
 * layout has no quantity or value text views.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Layout for searching where the layout has a checkbox.
 */
public final class SearchViewWithCheckboxBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A CheckedTextView, not a CheckBox: its checked state is set by calling code, since the view
   * does not toggle itself on click.
   */
  public final CheckedTextView checkbox;

  public final EditText etSearch;

  public final ImageView imgClear;

  public final ImageView imgSearch;

  /**
   * The root ConstraintLayout itself, the same object getRoot returns.
   */
  public final ConstraintLayout searchRoot;

  private SearchViewWithCheckboxBinding(ConstraintLayout rootView,
      CheckedTextView checkbox, EditText etSearch, ImageView imgClear,
      ImageView imgSearch, ConstraintLayout searchRoot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.searchRoot = searchRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchViewWithCheckboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchViewWithCheckboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. The parent, when non-null, only supplies layout
    // params, and addView below attaches on request.
    View root = inflater.inflate(R.layout.search_view_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchViewWithCheckboxBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The checkbox is checked first, so a layout missing both it and et_search reports only
      // R.id.checkbox.
      id = R.id.checkbox;
      CheckedTextView checkbox = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      // Taken by cast after the lookups, because findChildViewById does not match the root. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout searchRoot = (ConstraintLayout) rootView;

      return new SearchViewWithCheckboxBinding((ConstraintLayout) rootView, checkbox, etSearch,
          imgClear, imgSearch, searchRoot);
    }
    // id still holds the ID whose lookup failed, and it turns into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
