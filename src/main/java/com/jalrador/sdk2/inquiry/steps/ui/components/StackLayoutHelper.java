/*
 * Builds ConstraintLayout chains for stack children, laid out side by side or from top to bottom.
 * Each method makes two passes over the child ids. The first pass adds a spacer view after every
 * child but the last; the spacer is the gap long along the chain and 1 px across it, and it also
 * goes into the associated views of a Hideable child. The second pass connects each child to the
 * parent edges and to the spacers before and after it, and registers the last child's component by
 * weak reference with the spacer before it. Both methods only edit the ConstraintSet they are
 * given, so the caller must apply it afterwards.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentItem;
import com.jalrador.sdk2.inquiry.steps.ui.view.ConditionalVisibilityView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class StackLayoutHelper {
    /**
     * Lays children from start to end; when child sizes sum to more than zero, each child's
     * horizontal weight is its size divided by that sum.
     */
    public static final void applyHorizontalChain(ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintSet constraints, ArrayList items, ArrayList<Integer> childIds, int[] childSizes, StyleElements.PositionType positionType, int gap) {
        // Sizes {1, 2, 1} give a total of 4, so the weights are 0.25, 0.5 and 0.25.
        double totalSize;
        if (childSizes != null) {
            int sum = 0;
            for (int size : childSizes) {
                sum += size;
            }
            totalSize = sum;
        } else {
            totalSize = 0.0d;
        }
        // A spacer view holding the gap goes between each pair of neighbouring children
        ArrayList<Integer> spacerIds = new ArrayList<>();
        int index = 0;
        for (Iterator it = childIds.iterator(); it.hasNext(); ) {
            Object next = it.next();
            int nextIndex = index + 1;
            // The index starts at 0 and only grows, so the overflow branch is reached only if it
            // passes the int range.
            if (index >= 0) {
                int childId = ((Number) next).intValue();
                // A spacer is created on every pass, but the one made for the last child is never
                // added to the layout or recorded.
                ConditionalVisibilityView spacer = new ConditionalVisibilityView(constraintLayout.getContext());
                spacer.setId(View.generateViewId());
                // getLastIndex is size minus one, so with three children spacers follow children 0
                // and 1, and spacerIds[i] is the spacer right after child i.
                if (index != kotlin.collections.CollectionsKt.getLastIndex(childIds)) {
                    UiComponentItem uiComponentItem = null;
                    // The first item whose view id matches wins; with no match the component stays
                    // null and no associated view is added.
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    UiComponent uiComponent = uiComponentItem != null ? uiComponentItem.component : null;
                    // Only a Hideable component gets the spacer that follows it added to its
                    // associated views.
                    if (!(uiComponent instanceof Hideable)) {
                        uiComponent = null;
                    }
                    Hideable hideable = (Hideable)uiComponent;
                    if (hideable != null) {
                        java.util.List<View> hiddenViews = hideable.getAssociatedViews();
                        if (hiddenViews != null) {
                            hiddenViews.add(spacer);
                        }
                    }
                    // The spacer joins the layout before its constraints are set in the
                    // ConstraintSet.
                    constraintLayout.addView(spacer);
                    // The spacer gets the gap as its width and 1 as its height. The vertical chain swaps these two
                    // values.
                    constraints.constrainWidth(spacer.getId(), gap);
                    constraints.constrainedWidth(spacer.getId(), true);
                    constraints.constrainHeight(spacer.getId(), 1);
                    constraints.constrainedHeight(spacer.getId(), true);
                    spacerIds.add(spacer.getId());
                }
                index = nextIndex;
            }
            else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        int position = 0;
        for (Iterator it = childIds.iterator(); it.hasNext(); ) {
            Object next = it.next();
            int nextPosition = position + 1;
            if (position >= 0) {
                int childId = ((Number) next).intValue();
                // For child i the spacer before it is spacerIds[i - 1] and the one after it is
                // spacerIds[i]; the first child has none before it and the last has none after it.
                Integer previousSpacerId = position > 0 ? spacerIds.get(position - 1) : null;
                Integer nextSpacerId = position == kotlin.collections.CollectionsKt.getLastIndex(childIds) ? null : spacerIds.get(position);
                if (position == kotlin.collections.CollectionsKt.getLastIndex(childIds)) {
                    // In ConstraintSet, 6 is START, 7 is END, 3 is TOP, 4 is BOTTOM and 0 is the
                    // parent, so the last child's end is tied to the parent's end.
                    constraints.connect(childId, 7, 0, 7);
                    UiComponentItem uiComponentItem = null;
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    // The last child has no spacer of its own, so its component goes into the
                    // spacer before it; a single child has no spacer before it, so nothing is
                    // added.
                    if ((uiComponentItem != null ? uiComponentItem.component : null) != null && previousSpacerId != null) {
                        ((ConditionalVisibilityView) constraintLayout.findViewById(previousSpacerId)).getAssociatedComponents().add(new WeakReference(uiComponentItem.component));
                    }
                }
                else {
                    // The child's end goes to the spacer's start, and the spacer sits between this
                    // child's end and the next child's start; the next pass links that child's
                    // start back to the spacer's end.
                    constraints.connect(childId, 7, nextSpacerId, 6);
                    constraints.connect(nextSpacerId, 7, ((Number) childIds.get(nextPosition)).intValue(), 6);
                    constraints.connect(nextSpacerId, 6, childId, 7);
                }
                if (previousSpacerId != null) {
                    constraints.connect(childId, 6, previousSpacerId, 7);
                }
                else {
                    // Only the first child reaches this branch, so it starts at the parent's
                    // start.
                    constraints.connect(childId, 6, 0, 6);
                }
                // -2 is WRAP_CONTENT, so each child's height follows its content while being held
                // to its top and bottom constraints.
                constraints.constrainHeight(childId, -2);
                constraints.constrainedHeight(childId, true);
                if (totalSize > 0.0d) {
                    // When the total is positive, childSizes must have an entry for every child,
                    // or this index is out of bounds.
                    double size = (childSizes != null) ? childSizes[position] : 0.0;
                    double weight = size / totalSize;
                    if (weight > 0.0d) {
                        constraints.setHorizontalWeight(childId, (float) weight);
                    }
                    else {
                        // A size of zero or below wraps its content instead of taking a weight.
                        constraints.constrainWidth(childId, -2);
                    }
                }
                else {
                    // Without a positive total, every child spreads to its constraints.
                    constraints.constrainDefaultWidth(childId, 0);
                }
                // Pinning each child to the parent's top and bottom lets the vertical bias below
                // place it along the cross axis.
                constraints.connect(childId, 3, 0, 3);
                constraints.connect(childId, 4, 0, 4);
                if (nextSpacerId != null) {
                    // Spacers are pinned the same way, so their 1 px height sits between the
                    // parent's top and bottom.
                    constraints.connect(nextSpacerId, 3, 0, 3);
                    constraints.connect(nextSpacerId, 4, 0, 4);
                }
                // START gives bias 0 (top), END gives bias 1 (bottom), and any other value, null
                // included, gives 0.5 (centred).
                if (positionType == StyleElements.PositionType.START) {
                    constraints.setVerticalBias(childId, 0.0f);
                }
                else if (positionType == StyleElements.PositionType.END) {
                    constraints.setVerticalBias(childId, 1.0f);
                }
                else {
                    constraints.setVerticalBias(childId, 0.5f);
                }
                position = nextPosition;
            }
            else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    /**
     * Builds the same two-pass chain from top to bottom. It takes no child sizes: every child
     * wraps its height and is tied to both parent sides for its width.
     */
    public static final void applyVerticalChain(ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintSet constraints, ArrayList items, ArrayList<Integer> childIds, StyleElements.PositionType positionType, int gap) {
        ArrayList<Integer> spacerIds = new ArrayList<>();
        int index = 0;
        // The first pass matches the horizontal chain, so spacerIds[i] is the spacer below child
        // i.
        for (Iterator it = childIds.iterator(); it.hasNext(); ) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                int childId = ((Number) next).intValue();
                ConditionalVisibilityView spacer = new ConditionalVisibilityView(constraintLayout.getContext());
                spacer.setId(View.generateViewId());
                if (index != kotlin.collections.CollectionsKt.getLastIndex(childIds)) {
                    UiComponentItem uiComponentItem = null;
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    UiComponent uiComponent = uiComponentItem != null ? uiComponentItem.component : null;
                    if (!(uiComponent instanceof Hideable)) {
                        uiComponent = null;
                    }
                    Hideable hideable = (Hideable)uiComponent;
                    if (hideable != null) {
                        java.util.List<View> hiddenViews = hideable.getAssociatedViews();
                        if (hiddenViews != null) {
                            hiddenViews.add(spacer);
                        }
                    }
                    constraintLayout.addView(spacer);
                    // Same spacer setup as the horizontal chain with width and height swapped, so the gap
                    // is its height.
                    constraints.constrainWidth(spacer.getId(), 1);
                    constraints.constrainedWidth(spacer.getId(), true);
                    constraints.constrainHeight(spacer.getId(), gap);
                    constraints.constrainedHeight(spacer.getId(), true);
                    spacerIds.add(spacer.getId());
                }
                index = nextIndex;
            }
            else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        int position = 0;
        for (Iterator it = childIds.iterator(); it.hasNext(); ) {
            Object next = it.next();
            int nextPosition = position + 1;
            if (position >= 0) {
                int childId = ((Number) next).intValue();
                Integer previousSpacerId = position > 0 ? spacerIds.get(position - 1) : null;
                // The first child has no spacer above it and the last has none below it.
                Integer nextSpacerId = position == kotlin.collections.CollectionsKt.getLastIndex(childIds) ? null : spacerIds.get(position);
                if (position == kotlin.collections.CollectionsKt.getLastIndex(childIds)) {
                    // Only the last child is tied to the parent's bottom; the others end at the
                    // spacer below them.
                    constraints.connect(childId, 4, 0, 4);
                    UiComponentItem uiComponentItem = null;
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    if ((uiComponentItem != null ? uiComponentItem.component : null) != null && previousSpacerId != null) {
                        ((ConditionalVisibilityView) constraintLayout.findViewById(previousSpacerId)).getAssociatedComponents().add(new WeakReference(uiComponentItem.component));
                    }
                }
                else {
                    // Only the spacer's top is tied to this child's bottom here; the link from the
                    // next child's top back to the spacer is made on the next pass.
                    constraints.connect(nextSpacerId, 3, childId, 4);
                }
                if (position == 0) {
                    // The first child starts at the parent's top; later children instead take the
                    // spacer above them.
                    constraints.connect(childId, 3, 0, 3);
                }
                if (previousSpacerId != null) {
                    // The spacer's bottom and the child's top are linked both ways, joining the
                    // two into the chain.
                    constraints.connect(previousSpacerId, 4, childId, 3);
                    constraints.connect(childId, 3, previousSpacerId, 4);
                }
                constraints.connect(childId, 6, 0, 6);
                constraints.connect(childId, 7, 0, 7);
                if (nextSpacerId != null) {
                    constraints.connect(nextSpacerId, 6, 0, 6);
                    constraints.connect(nextSpacerId, 7, 0, 7);
                }
                constraints.constrainHeight(childId, -2);
                // Width 0 is MATCH_CONSTRAINT, so each child spans between the start and end
                // constraints set above.
                constraints.constrainWidth(childId, 0);
                // START gives horizontal bias 0, END gives 1, and any other value, null included,
                // gives 0.5.
                if (positionType == StyleElements.PositionType.START) {
                    constraints.setHorizontalBias(childId, 0.0f);
                }
                else if (positionType == StyleElements.PositionType.END) {
                    constraints.setHorizontalBias(childId, 1.0f);
                }
                else {
                    constraints.setHorizontalBias(childId, 0.5f);
                }
                position = nextPosition;
            }
            else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
