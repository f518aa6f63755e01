package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

/**
 * Holds typed references to the views of the scan_load_more_options layout. Once built, every
 * field is non-null, because bind throws rather than return a partial binding.
 */
public final class ScanLoadMoreOptionsBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final Button btnInsertCode;
	public final SwipeButton btnProceed;
	public final TextView otherOptionsHeadingView;
	public final View otherOptionsSheetHandle;

	public static ScanLoadMoreOptionsBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The layout is always inflated unattached and added to parent afterwards, so bind receives
	 * the inflated view itself. With attachToParent true, parent must be non-null or addView
	 * throws.
	 */
	public static ScanLoadMoreOptionsBinding inflate(
		final LayoutInflater inflater,
		final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.scan_load_more_options, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	private ScanLoadMoreOptionsBinding(final ConstraintLayout rootView,
		final Button btnInsertCode, final SwipeButton btnProceed,
		final TextView otherOptionsHeadingView, final View otherOptionsSheetHandle) {
		this.rootView = rootView;
		this.btnInsertCode = btnInsertCode;
		this.btnProceed = btnProceed;
		this.otherOptionsHeadingView = otherOptionsHeadingView;
		this.otherOptionsSheetHandle = otherOptionsSheetHandle;
	}

	/**
	 * Throws NullPointerException naming the first required child that is absent, in the order
	 * checked below. A root that is not a ConstraintLayout fails the cast with ClassCastException
	 * instead.
	 */
	public static ScanLoadMoreOptionsBinding bind(final View rootView) {
		int id;
		// id is set before each lookup so the shared error path reports the view that failed, e.g.
		// "<package>:id/btnProceed".
		missingId: {
			id = R.id.btnInsertCode;
			final Button btnInsertCode = (Button) ViewBindings.findChildViewById(rootView, R.id.btnInsertCode);
			if (btnInsertCode == null) {
				break missingId;
			}

			id = R.id.btnProceed;
			final SwipeButton btnProceed = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.btnProceed);
			if (btnProceed == null) {
				break missingId;
			}

			id = R.id.otherOptionsHeadingView;
			final TextView otherOptionsHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.otherOptionsHeadingView);
			if (otherOptionsHeadingView == null) {
				break missingId;
			}

			id = R.id.otherOptionsSheetHandle;
			final View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, R.id.otherOptionsSheetHandle);
			if (otherOptionsSheetHandle == null) {
				break missingId;
			}

			return new ScanLoadMoreOptionsBinding((ConstraintLayout) rootView, btnInsertCode,
				btnProceed, otherOptionsHeadingView, otherOptionsSheetHandle);
		}
		final String missingId =
			rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
