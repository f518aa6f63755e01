/*
 * Builds the view for a stack component by inflating a ConstraintLayout and giving each child view
 * a fresh id before adding it. It then lays the children out through StackLayoutHelper as a
 * horizontal or a vertical chain, using a gap in pixels read from the styles. Every constraint
 * goes into one ConstraintSet cloned from the inflated layout, and the set is applied only at the
 * end, once the helpers have added their spacer views. When styles exist, a styler is queued
 * through the view context to run after layout.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.sparkdriver.R;
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.steps.ui.databinding.Pi2UiHorizontalStackBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HorizontalStackViewFactory {
    public static final ConstraintLayout createHorizontalStack(HorizontalStackComponent horizontalStackComponent, ComponentViewContext viewContext, final ArrayList items, List<? extends View> children) {
        StyleElements.Axis axis;
        View view = LayoutInflater.from(viewContext.getContext()).inflate(R.layout.pi2_ui_horizontal_stack, null, false);
        Objects.requireNonNull(view, "rootView");
        Pi2UiHorizontalStackBinding binding = new Pi2UiHorizontalStackBinding((ConstraintLayout) view);
        final androidx.constraintlayout.widget.ConstraintSet constraints = new androidx.constraintlayout.widget.ConstraintSet();
        // Nothing in this set takes effect until applyTo at the end, so the helpers' connect calls
        // only edit the set.
        constraints.clone((ConstraintLayout) view);
        ArrayList<Integer> childIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        for (Object entry : children) {
            View child = (View) entry;
            // The helpers look up each child's item by comparing these ids with each item's view
            // id.
            int viewId = View.generateViewId();
            child.setId(viewId);
            binding.root.addView(child);
            childIds.add(viewId);
        }
        UiComponentConfig.HorizontalStackComponentStyle styles = horizontalStackComponent.getConfig().getStyles();
        // The gap stays at 16 dp when there are no styles, no gap value or no dp in it.
        double gap = 16.0;
        if (styles != null) {
            StyleElements.DPSize gapValue = styles.getGapValue();
            if (gapValue != null && gapValue.getDp() != null) {
                gap = gapValue.getDp();
            }
        }
        // The cast truncates the result of dpToPx, so 16.7 would become 16.
        final int gapPx = (int) com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(gap);
        // Stacks lay out horizontally unless an axis is configured
        if (styles == null || (axis = styles.getAxisValue()) == null) {
            axis = StyleElements.Axis.HORIZONTAL;
        }
        if (axis == StyleElements.Axis.HORIZONTAL) {
            // Only the horizontal chain takes the child sizes; the vertical chain has no parameter
            // for them.
            StackLayoutHelper.applyHorizontalChain(binding.root, constraints, items, childIds, (styles == null) ? null : styles.getChildSizesValue(), (styles == null) ? null : styles.getAlignmentValue(), gapPx);
        }
        else {
            StackLayoutHelper.applyVerticalChain(binding.root, constraints, items, childIds, (styles == null) ? null : styles.getAlignmentValue(), gapPx);
        }
        if (styles != null) {
            viewContext.afterLayout(new HorizontalStackStyler(binding, styles));
        }
        // Applying last means the spacer views the helpers added are already in the layout when
        // their constraints are set on it.
        constraints.applyTo(binding.root);
        ConstraintLayout stackRoot = binding.root;
        return stackRoot;
    }
}
