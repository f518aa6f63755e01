package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Binding for scan_load_stop_list_item, whose root is a CardView. Guidelines, the barrier and the
 * group are also required views. Removing any of them from the layout makes bind throw, even if no
 * code reads that field.
 */
public final class ScanLoadStopListItemBinding implements ViewBinding {

	private final CardView rootView;

	public final TextView containerHeaderView1;
	public final TextView containerHeaderView2;
	public final RecyclerView containerListView;
	public final TextView editContainerHeadingView;
	public final Guideline guideline1;
	public final Guideline guideline2;
	public final Guideline guideline3;
	public final Guideline guideline4;
	public final ConstraintLayout headingLayout;
	public final TextView locationHeaderView;
	public final TextView moreInfo;
	public final Group moreInfoGroup;
	public final TextView scannedContainerNumberView;
	public final TextView scannedContainersHeadingView;
	public final TextView statusHeadingView;
	public final Barrier stopInfoBarrier;
	public final Guideline stopInfoGuideline;
	public final CardView stopListItem;
	public final TextView stopLocationView;
	public final TextView stopNumberView;

	/**
	 * Passes a null parent with attachToParent false, so the addView branch is never reached from
	 * this overload.
	 */
	public static ScanLoadStopListItemBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates with attach false and adds the root by hand, so bind runs on the item root
	 * rather than on parent. A null parent with attachToParent true throws at addView. In a
	 * RecyclerView adapter, pass false, because the list attaches item views itself.
	 */
	public static ScanLoadStopListItemBinding inflate(
		final LayoutInflater inflater,
		final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.scan_load_stop_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public CardView getRoot() {
		return this.rootView;
	}

	private ScanLoadStopListItemBinding(final CardView rootView,
		final TextView containerHeaderView1, final TextView containerHeaderView2,
		final RecyclerView containerListView, final TextView editContainerHeadingView,
		final Guideline guideline1, final Guideline guideline2, final Guideline guideline3,
		final Guideline guideline4, final ConstraintLayout headingLayout,
		final TextView locationHeaderView, final TextView moreInfo,
		final Group moreInfoGroup, final TextView scannedContainerNumberView,
		final TextView scannedContainersHeadingView, final TextView statusHeadingView,
		final Barrier stopInfoBarrier, final Guideline stopInfoGuideline,
		final CardView stopListItem, final TextView stopLocationView,
		final TextView stopNumberView) {
		this.rootView = rootView;
		this.containerHeaderView1 = containerHeaderView1;
		this.containerHeaderView2 = containerHeaderView2;
		this.containerListView = containerListView;
		this.editContainerHeadingView = editContainerHeadingView;
		this.guideline1 = guideline1;
		this.guideline2 = guideline2;
		this.guideline3 = guideline3;
		this.guideline4 = guideline4;
		this.headingLayout = headingLayout;
		this.locationHeaderView = locationHeaderView;
		this.moreInfo = moreInfo;
		this.moreInfoGroup = moreInfoGroup;
		this.scannedContainerNumberView = scannedContainerNumberView;
		this.scannedContainersHeadingView = scannedContainersHeadingView;
		this.statusHeadingView = statusHeadingView;
		this.stopInfoBarrier = stopInfoBarrier;
		this.stopInfoGuideline = stopInfoGuideline;
		this.stopListItem = stopListItem;
		this.stopLocationView = stopLocationView;
		this.stopNumberView = stopNumberView;
	}

	/**
	 * Fails fast on the first missing child in the order below. The exception message carries that
	 * id's resource name, not the field name.
	 */
	public static ScanLoadStopListItemBinding bind(final View rootView) {
		int id;
		// Each id assignment must come before its lookup, because the error path after this block
		// reads whichever id was set last.
		missingId: {
			id = R.id.containerHeaderView1;
			final TextView containerHeaderView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerHeaderView1);
			if (containerHeaderView1 == null) {
				break missingId;
			}

			id = R.id.containerHeaderView2;
			final TextView containerHeaderView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerHeaderView2);
			if (containerHeaderView2 == null) {
				break missingId;
			}

			id = R.id.containerListView;
			final RecyclerView containerListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.containerListView);
			if (containerListView == null) {
				break missingId;
			}

			id = R.id.editContainerHeadingView;
			final TextView editContainerHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.editContainerHeadingView);
			if (editContainerHeadingView == null) {
				break missingId;
			}

			id = R.id.guideline1;
			final Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
			if (guideline1 == null) {
				break missingId;
			}

			id = R.id.guideline2;
			final Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);
			if (guideline2 == null) {
				break missingId;
			}

			id = R.id.guideline3;
			final Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);
			if (guideline3 == null) {
				break missingId;
			}

			id = R.id.guideline4;
			final Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline4);
			if (guideline4 == null) {
				break missingId;
			}

			id = R.id.headingLayout;
			final ConstraintLayout headingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headingLayout);
			if (headingLayout == null) {
				break missingId;
			}

			id = R.id.locationHeaderView;
			final TextView locationHeaderView = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationHeaderView);
			if (locationHeaderView == null) {
				break missingId;
			}

			id = R.id.moreInfo;
			final TextView moreInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.moreInfo);
			if (moreInfo == null) {
				break missingId;
			}

			id = R.id.moreInfoGroup;
			final Group moreInfoGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.moreInfoGroup);
			if (moreInfoGroup == null) {
				break missingId;
			}

			id = R.id.scannedContainerNumberView;
			final TextView scannedContainerNumberView = (TextView) ViewBindings.findChildViewById(rootView,
				R.id.scannedContainerNumberView);
			if (scannedContainerNumberView == null) {
				break missingId;
			}

			id = R.id.scannedContainersHeadingView;
			final TextView scannedContainersHeadingView = (TextView) ViewBindings.findChildViewById(rootView,
				R.id.scannedContainersHeadingView);
			if (scannedContainersHeadingView == null) {
				break missingId;
			}

			id = R.id.statusHeadingView;
			final TextView statusHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusHeadingView);
			if (statusHeadingView == null) {
				break missingId;
			}

			id = R.id.stopInfoBarrier;
			final Barrier stopInfoBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.stopInfoBarrier);
			if (stopInfoBarrier == null) {
				break missingId;
			}

			id = R.id.stopInfoGuideline;
			final Guideline stopInfoGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.stopInfoGuideline);
			if (stopInfoGuideline == null) {
				break missingId;
			}

			// No lookup here: stopListItem is the root itself, so it cannot be missing and id is
			// not reassigned. A root that is not a CardView throws ClassCastException here instead
			// of the missing-view error.
			final CardView stopListItem = (CardView) rootView;

			id = R.id.stopLocationView;
			final TextView stopLocationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopLocationView);
			if (stopLocationView == null) {
				break missingId;
			}

			id = R.id.stopNumberView;
			final TextView stopNumberView = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopNumberView);
			if (stopNumberView == null) {
				break missingId;
			}

			// rootView and stopListItem are the same CardView instance.
			return new ScanLoadStopListItemBinding((CardView) rootView,
				containerHeaderView1, containerHeaderView2,
				containerListView, editContainerHeadingView,
				guideline1, guideline2, guideline3,
				guideline4, headingLayout,
				locationHeaderView, moreInfo,
				moreInfoGroup, scannedContainerNumberView,
				scannedContainersHeadingView, statusHeadingView,
				stopInfoBarrier, stopInfoGuideline,
				stopListItem, stopLocationView,
				stopNumberView);
		}
		final String missingId =
			rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
