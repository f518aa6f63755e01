package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.WarningView;

/**
 * Activity binding holding three nested bindings (description, progressBarLayout, toolbar) for
 * included layouts. rootLayout is the same instance as getRoot().
 */
public final class ScanPickupDeleteToteActivityBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final View backgroundView;
	public final Button buttonRemove;
	public final DeleteToteDescriptionViewBinding description;
	public final RecyclerView loadPickupList;
	public final LoadingProgressBarBinding progressBarLayout;
	public final ConstraintLayout removeButtonContainer;
	public final WarningView removeTotesWarning;
	public final ConstraintLayout rootLayout;
	public final ToolbarBinding toolbar;

	public static ScanPickupDeleteToteActivityBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ScanPickupDeleteToteActivityBinding inflate(
		final LayoutInflater inflater,
		final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.scan_pickup_delete_tote_activity,
			parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	private ScanPickupDeleteToteActivityBinding(final ConstraintLayout rootView,
		final View backgroundView, final Button buttonRemove,
		final DeleteToteDescriptionViewBinding description,
		final RecyclerView loadPickupList,
		final LoadingProgressBarBinding progressBarLayout,
		final ConstraintLayout removeButtonContainer,
		final WarningView removeTotesWarning, final ConstraintLayout rootLayout,
		final ToolbarBinding toolbar) {
		this.rootView = rootView;
		this.backgroundView = backgroundView;
		this.buttonRemove = buttonRemove;
		this.description = description;
		this.loadPickupList = loadPickupList;
		this.progressBarLayout = progressBarLayout;
		this.removeButtonContainer = removeButtonContainer;
		this.removeTotesWarning = removeTotesWarning;
		this.rootLayout = rootLayout;
		this.toolbar = toolbar;
	}

	public static ScanPickupDeleteToteActivityBinding bind(final View rootView) {
		int id;
		missingId: {
			id = R.id.backgroundView;
			final View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
			if (backgroundView == null) {
				break missingId;
			}

			id = R.id.buttonRemove;
			final Button buttonRemove = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonRemove);
			if (buttonRemove == null) {
				break missingId;
			}

			// For included layouts, id is assigned only when the container is absent. An exception
			// thrown by the nested bind propagates from that call and does not pass through the
			// error path below.
			final DeleteToteDescriptionViewBinding description;
			{
				final View descriptionView = ViewBindings.findChildViewById(rootView, R.id.description);
				if (descriptionView == null) {
					id = R.id.description;
					break missingId;
				}
				description = DeleteToteDescriptionViewBinding.bind(
					descriptionView);
			}

			id = R.id.loadPickupList;
			final RecyclerView loadPickupList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.loadPickupList);
			if (loadPickupList == null) {
				break missingId;
			}

			// Same pattern as description: LoadingProgressBarBinding binds the included view, and
			// id is set only on the absent path.
			final LoadingProgressBarBinding progressBarLayout;
			{
				final View progressBarLayoutView = ViewBindings.findChildViewById(rootView, R.id.progressBarLayout);
				if (progressBarLayoutView == null) {
					id = R.id.progressBarLayout;
					break missingId;
				}
				progressBarLayout = LoadingProgressBarBinding.bind(progressBarLayoutView);
			}

			id = R.id.removeButtonContainer;
			final ConstraintLayout removeButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.removeButtonContainer);
			if (removeButtonContainer == null) {
				break missingId;
			}

			id = R.id.removeTotesWarning;
			final WarningView removeTotesWarning = (WarningView) ViewBindings.findChildViewById(rootView, R.id.removeTotesWarning);
			if (removeTotesWarning == null) {
				break missingId;
			}

			// Reuses the root with no id check. A root of another type fails the cast with
			// ClassCastException.
			final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

			// Last check. When the toolbar container is absent, id is set to R.id.toolbar before
			// leaving the block.
			final ToolbarBinding toolbar;
			{
				final View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
				if (toolbarView == null) {
					id = R.id.toolbar;
					break missingId;
				}
				toolbar = ToolbarBinding.bind(toolbarView);
			}

			return new ScanPickupDeleteToteActivityBinding((ConstraintLayout) rootView,
				backgroundView, buttonRemove, description, loadPickupList,
				progressBarLayout, removeButtonContainer, removeTotesWarning,
				rootLayout, toolbar);
		}
		// On every path here, id names the lookup that came back null, because each branch sets it
		// before breaking.
		final String missingId =
			rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
