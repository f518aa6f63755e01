package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.d;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.OrderLabelView;
import com.miroro.sparkdriver.ui.view.TripDetailsInfoHorizontalView;
import com.miroro.sparkdriver.ui.view.WarningView;

/**
 * Binding for scan_order_list_item. stopListItem and getRoot() are the same CardView. Both groups
 * are bound as required, so each must stay in the layout.
 */
public final class ScanOrderListItemBinding implements ViewBinding {

	private final CardView rootView;

	public final TextView customerName;
	public final View divider;
	public final View expandableViews;
	public final Group loadedInfoGroup;
	public final WarningView mandatoryToteMissingErrorView;
	public final ImageView moreInfo;
	public final Group moreInfoGroup;
	public final OrderLabelView orderLabel;
	public final TripDetailsInfoHorizontalView orderView;
	public final TripDetailsInfoHorizontalView osnView;
	public final TextView packagesLabel;
	public final TextView packagesValue;
	public final CardView stopListItem;
	public final RecyclerView toteListView;

	public static ScanOrderListItemBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflation never attaches directly. The root is added to parent only when attachToParent is
	 * true, which needs a non-null parent.
	 */
	public static ScanOrderListItemBinding inflate(
		final LayoutInflater inflater,
		final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.scan_order_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public CardView getRoot() {
		return this.rootView;
	}

	private ScanOrderListItemBinding(final CardView rootView, final TextView customerName,
		final View divider, final View expandableViews, final Group loadedInfoGroup,
		final WarningView mandatoryToteMissingErrorView, final ImageView moreInfo,
		final Group moreInfoGroup, final OrderLabelView orderLabel,
		final TripDetailsInfoHorizontalView orderView,
		final TripDetailsInfoHorizontalView osnView, final TextView packagesLabel,
		final TextView packagesValue, final CardView stopListItem,
		final RecyclerView toteListView) {
		this.rootView = rootView;
		this.customerName = customerName;
		this.divider = divider;
		this.expandableViews = expandableViews;
		this.loadedInfoGroup = loadedInfoGroup;
		this.mandatoryToteMissingErrorView = mandatoryToteMissingErrorView;
		this.moreInfo = moreInfo;
		this.moreInfoGroup = moreInfoGroup;
		this.orderLabel = orderLabel;
		this.orderView = orderView;
		this.osnView = osnView;
		this.packagesLabel = packagesLabel;
		this.packagesValue = packagesValue;
		this.stopListItem = stopListItem;
		this.toteListView = toteListView;
	}

	/**
	 * Checks children in field order and throws NullPointerException with the resource name of the
	 * first one missing.
	 */
	public static ScanOrderListItemBinding bind(final View rootView) {
		int id;
		missingId: {
			id = R.id.customerName;
			final TextView customerName = (TextView) d.h(R.id.customerName, rootView);
			if (customerName == null) {
				break missingId;
			}

			id = R.id.divider;
			// divider and expandableViews are held as plain View with no cast, so the layout may
			// change their widget type without breaking bind.
			final View divider = d.h(R.id.divider, rootView);
			if (divider == null) {
				break missingId;
			}

			id = R.id.expandableViews;
			final View expandableViews = d.h(R.id.expandableViews, rootView);
			if (expandableViews == null) {
				break missingId;
			}

			id = R.id.loadedInfoGroup;
			final Group loadedInfoGroup = (Group) d.h(R.id.loadedInfoGroup, rootView);
			if (loadedInfoGroup == null) {
				break missingId;
			}

			// A view with this id but of another class passes the null check and then fails the
			// cast with ClassCastException. This applies to every cast lookup in this method.
			id = R.id.mandatoryToteMissingErrorView;
			final WarningView mandatoryToteMissingErrorView = (WarningView) d.h(
				R.id.mandatoryToteMissingErrorView, rootView);
			if (mandatoryToteMissingErrorView == null) {
				break missingId;
			}

			id = R.id.moreInfo;
			final ImageView moreInfo = (ImageView) d.h(R.id.moreInfo, rootView);
			if (moreInfo == null) {
				break missingId;
			}

			id = R.id.moreInfoGroup;
			final Group moreInfoGroup = (Group) d.h(R.id.moreInfoGroup, rootView);
			if (moreInfoGroup == null) {
				break missingId;
			}

			id = R.id.orderLabel;
			final OrderLabelView orderLabel = (OrderLabelView) d.h(R.id.orderLabel, rootView);
			if (orderLabel == null) {
				break missingId;
			}

			id = R.id.orderView;
			final TripDetailsInfoHorizontalView orderView = (TripDetailsInfoHorizontalView) d.h(R.id.orderView, rootView);
			if (orderView == null) {
				break missingId;
			}

			id = R.id.osnView;
			final TripDetailsInfoHorizontalView osnView = (TripDetailsInfoHorizontalView) d.h(R.id.osnView, rootView);
			if (osnView == null) {
				break missingId;
			}

			id = R.id.packagesLabel;
			final TextView packagesLabel = (TextView) d.h(R.id.packagesLabel, rootView);
			if (packagesLabel == null) {
				break missingId;
			}

			id = R.id.packagesValue;
			final TextView packagesValue = (TextView) d.h(R.id.packagesValue, rootView);
			if (packagesValue == null) {
				break missingId;
			}

			// Reuses the root with no lookup, so this step can never trigger the missing-view
			// error.
			final CardView stopListItem = (CardView) rootView;

			id = R.id.toteListView;
			final RecyclerView toteListView = (RecyclerView) d.h(R.id.toteListView, rootView);
			if (toteListView == null) {
				break missingId;
			}

			return new ScanOrderListItemBinding((CardView) rootView, customerName,
				divider, expandableViews,
				loadedInfoGroup, mandatoryToteMissingErrorView,
				moreInfo, moreInfoGroup,
				orderLabel, orderView,
				osnView, packagesLabel,
				packagesValue, stopListItem,
				toteListView);
		}
		// Only reached through a break. id is the value assigned just before the lookup that
		// failed.
		final String missingId =
			rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
