/*
 * Gives typed access to the fragment_document_reader layout: its root ConstraintLayout and the
 * camScannerView frame. Both inflate overloads build the view tree and then call bind, so the
 * check for the required frame runs for every binding, however it is created.
 */
package com.miroro.sparkdriver.documentReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.documentReader.R;

public final class FragmentDocumentReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout camScannerView;

  private FragmentDocumentReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout camScannerView) {
    this.rootView = rootView;
    this.camScannerView = camScannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so the parent still
    // supplies layout params; attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_document_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentReaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.camScannerView;
      FrameLayout camScannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (camScannerView == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDocumentReaderBinding((ConstraintLayout) rootView, camScannerView);
    }
    // Turns the numeric id into its resource name, for example one ending in id/camScannerView, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
