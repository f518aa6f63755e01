package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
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
			final TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerName);
			if (customerName == null) {
				break missingId;
			}

			id = R.id.divider;
			// divider and expandableViews are held as plain View with no cast, so the layout may
			// change their widget type without breaking bind.
			final View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
			if (divider == null) {
				break missingId;
			}

			id = R.id.expandableViews;
			final View expandableViews = ViewBindings.findChildViewById(rootView, R.id.expandableViews);
			if (expandableViews == null) {
				break missingId;
			}

			id = R.id.loadedInfoGroup;
			final Group loadedInfoGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.loadedInfoGroup);
			if (loadedInfoGroup == null) {
				break missingId;
			}

			// A view with this id but of another class passes the null check and then fails the
			// cast with ClassCastException. This applies to every cast lookup in this method.
			id = R.id.mandatoryToteMissingErrorView;
			final WarningView mandatoryToteMissingErrorView = (WarningView) ViewBindings.findChildViewById(rootView,
				R.id.mandatoryToteMissingErrorView);
			if (mandatoryToteMissingErrorView == null) {
				break missingId;
			}

			id = R.id.moreInfo;
			final ImageView moreInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.moreInfo);
			if (moreInfo == null) {
				break missingId;
			}

			id = R.id.moreInfoGroup;
			final Group moreInfoGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.moreInfoGroup);
			if (moreInfoGroup == null) {
				break missingId;
			}

			id = R.id.orderLabel;
			final OrderLabelView orderLabel = (OrderLabelView) ViewBindings.findChildViewById(rootView, R.id.orderLabel);
			if (orderLabel == null) {
				break missingId;
			}

			id = R.id.orderView;
			final TripDetailsInfoHorizontalView orderView = (TripDetailsInfoHorizontalView) ViewBindings.findChildViewById(rootView, R.id.orderView);
			if (orderView == null) {
				break missingId;
			}

			id = R.id.osnView;
			final TripDetailsInfoHorizontalView osnView = (TripDetailsInfoHorizontalView) ViewBindings.findChildViewById(rootView, R.id.osnView);
			if (osnView == null) {
				break missingId;
			}

			id = R.id.packagesLabel;
			final TextView packagesLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.packagesLabel);
			if (packagesLabel == null) {
				break missingId;
			}

			id = R.id.packagesValue;
			final TextView packagesValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.packagesValue);
			if (packagesValue == null) {
				break missingId;
			}

			// Reuses the root with no lookup, so this step can never trigger the missing-view
			// error.
			final CardView stopListItem = (CardView) rootView;

			id = R.id.toteListView;
			final RecyclerView toteListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.toteListView);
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
