package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

/**
 * Binding for scan_more_confirmation_layout. rootLayout and getRoot() return the same
 * ConstraintLayout instance.
 */
public final class ScanMoreConfirmationLayoutBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final Button btnDismiss;
	public final SwipeButton btnScanMoreLoads;
	public final ConstraintLayout rootLayout;
	public final TextView scanMoreLoadsMessage;
	public final TextView scanMoreLoadsTitle;
	public final ImageView warningIcon;

	public static ScanMoreConfirmationLayoutBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ScanMoreConfirmationLayoutBinding inflate(
		final LayoutInflater inflater,
		final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.scan_more_confirmation_layout, parent,
			false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	private ScanMoreConfirmationLayoutBinding(final ConstraintLayout rootView,
		final Button btnDismiss, final SwipeButton btnScanMoreLoads,
		final ConstraintLayout rootLayout, final TextView scanMoreLoadsMessage,
		final TextView scanMoreLoadsTitle, final ImageView warningIcon) {
		this.rootView = rootView;
		this.btnDismiss = btnDismiss;
		this.btnScanMoreLoads = btnScanMoreLoads;
		this.rootLayout = rootLayout;
		this.scanMoreLoadsMessage = scanMoreLoadsMessage;
		this.scanMoreLoadsTitle = scanMoreLoadsTitle;
		this.warningIcon = warningIcon;
	}

	/**
	 * Throws NullPointerException naming the first absent view. It never returns a binding with
	 * null fields.
	 */
	public static ScanMoreConfirmationLayoutBinding bind(final View rootView) {
		int id;
		missingId: {
			id = R.id.btnDismiss;
			final Button btnDismiss = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDismiss);
			if (btnDismiss == null) {
				break missingId;
			}

			id = R.id.btnScanMoreLoads;
			final SwipeButton btnScanMoreLoads = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.btnScanMoreLoads);
			if (btnScanMoreLoads == null) {
				break missingId;
			}

			// rootLayout is the root itself, so it gets no missing-view check and id keeps its
			// previous value. A root of another type fails this cast with ClassCastException.
			final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

			id = R.id.scanMoreLoadsMessage;
			final TextView scanMoreLoadsMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.scanMoreLoadsMessage);
			if (scanMoreLoadsMessage == null) {
				break missingId;
			}

			id = R.id.scanMoreLoadsTitle;
			final TextView scanMoreLoadsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.scanMoreLoadsTitle);
			if (scanMoreLoadsTitle == null) {
				break missingId;
			}

			id = R.id.warningIcon;
			final ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.warningIcon);
			if (warningIcon == null) {
				break missingId;
			}

			return new ScanMoreConfirmationLayoutBinding((ConstraintLayout) rootView,
				btnDismiss, btnScanMoreLoads,
				rootLayout, scanMoreLoadsMessage,
				scanMoreLoadsTitle, warningIcon);
		}
		// Reached only by a break. id then holds the failed lookup, e.g. a missing title gives a
		// name ending in "id/scanMoreLoadsTitle".
		final String missingId =
			rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
