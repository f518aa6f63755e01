/*
 * Inflates the clickable-stack layout, checks that both guidelines exist, adds the given child
 * views and chains them along one axis through StackLayoutHelper. Gap, axis, alignment and child
 * sizes come from the component's optional style. A ConstraintSet cloned from the layout collects
 * the helper's constraints and is applied last, and a style applier is queued on the host to run
 * after layout.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.miroro.sparkdriver.R;
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.steps.ui.databinding.ClickableStackBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClickableStackViewKt {
    public static final ConstraintLayout renderClickableStack(final ClickableStackComponent component, final ComponentViewContext host, final ArrayList chain, final List children) {
        LayoutInflater inflater = LayoutInflater.from(host.getContext());
        // Inflated with no parent and not attached, so the caller decides where the returned
        // layout goes.
        View root = inflater.inflate(R.layout.pi2_ui_clickable_stack, null, false);
        // Both guidelines must be present in the inflated layout
        int missingId = R.id.left_guideline;
        // missingId always holds the ID currently being checked, left before right, so when a
        // lookup fails the exception below names that guideline.
        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.left_guideline) != null) {
            missingId = R.id.right_guideline;
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.right_guideline) != null) {
                ConstraintLayout layout = (ConstraintLayout) root;
                ClickableStackBinding binding = new ClickableStackBinding(layout);
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                // Cloned before the children are added, so the children's constraints come only
                // from the helper calls below.
                constraintSet.clone(layout);
                ConstraintLayout container = binding.root;

                List childViews = children;
                final ArrayList childViewIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(childViews, 10));
                Iterator it = childViews.iterator();

                while(it.hasNext()) {
                    View view = (View)it.next();
                    // Each child gets a freshly generated ID, replacing any it had, because
                    // ConstraintSet refers to views by ID. The ID list keeps the same order as the
                    // children, and a child that already has a parent makes addView throw.
                    view.setId(View.generateViewId());
                    container.addView(view);
                    childViewIds.add(view.getId());
                }

                UiComponentConfig.ClickableStackComponentStyle style = component.getConfig().getStyles();
                StyleElements.DPSize gapValue = style != null ? style.getGapValue() : null;
                Double gapDp = gapValue != null ? gapValue.getDp() : null;
                // Gap falls back to 16 dp when the style, its gap or the dp value is null. The px
                // result is truncated by the int cast, so 42.75 px becomes 42.
                double gap = gapDp != null ? gapDp.doubleValue() : 16.0;
                int pxValue = (int) com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(gap);
                StyleElements.Axis axisValue = style != null ? style.getAxisValue() : null;
                if (axisValue == null) {
                    axisValue = StyleElements.Axis.HORIZONTAL;
                }

                // Only the horizontal chain receives child sizes. Both chains get alignment and
                // gap, and the alignment may be null.
                if (axisValue == StyleElements.Axis.HORIZONTAL) {
                    StackLayoutHelper.applyHorizontalChain(container, constraintSet, chain, childViewIds, style != null ? style.getChildSizesValue() : null, style != null ? style.getAlignmentValue() : null, pxValue);
                } else {
                    StackLayoutHelper.applyVerticalChain(container, constraintSet, chain, childViewIds, style != null ? style.getAlignmentValue() : null, pxValue);
                }

                if (style != null) {
                    host.afterLayout(new ClickableStackStyleApplier(binding, style));
                }

                constraintSet.applyTo(container);
                return container;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
