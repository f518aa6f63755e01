package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.steps.ui.UiComponentItem;
import com.jalrador.sdk2.inquiry.steps.ui.view.SpacerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class StackLayoutHelper {
    /**
     * Writes chain entries for a horizontal stack into constraints. childIds gives the order, and
     * items maps view ids back to components.
     */
    public static final void applyHorizontalChain(ConstraintLayout constraintLayout, androidx.constraintlayout.widget.d constraints, ArrayList items, ArrayList<Integer> childIds, int[] childSizes, StyleElements.PositionType positionType, int gap) {
        double totalSize;
        // totalSize is the sum of childSizes, or 0 when childSizes is null. A total of zero or
        // below turns off weights for every child.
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
            // The index only goes negative after int overflow, so this branch is not reached for
            // real lists.
            if (index >= 0) {
                int childId = ((Number) next).intValue();
                // A spacer is built for every child, but it is added and recorded only in the
                // branch below. Otherwise it is dropped.
                SpacerView spacer = new SpacerView(constraintLayout.getContext());
                spacer.setId(View.generateViewId());
                if (index != kotlin.collections.m.o(childIds)) {
                    UiComponentItem uiComponentItem = null;
                    // This is a linear scan by view id in which the first match wins. No match
                    // means there is no component to register the spacer with.
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    UiComponent uiComponent = uiComponentItem != null ? uiComponentItem.component : null;
                    // Only a Hideable component gets the spacer that follows it added to its
                    // getChildren2 list.
                    if (!(uiComponent instanceof Hideable)) {
                        uiComponent = null;
                    }
                    Hideable hideable = (Hideable)uiComponent;
                    if (hideable != null) {
                        ArrayList<View> hiddenViews = hideable.getAssociatedViews();
                        if (hiddenViews != null) {
                            hiddenViews.add(spacer);
                        }
                    }
                    constraintLayout.addView(spacer);
                    // The spacer gets gap in c and 1 in d_3. The vertical chain swaps these two
                    // values.
                    constraints.l(spacer.getId()).e.c = gap;
                    constraints.l(spacer.getId()).e.m0 = true;
                    constraints.l(spacer.getId()).e.d_3 = 1;
                    constraints.l(spacer.getId()).e.n0 = true;
                    // spacerIds is indexed by the position of the child before each spacer. The
                    // second loop relies on that, reading position - 1 and position.
                    spacerIds.add(spacer.getId());
                }
                index = nextIndex;
            }
            else {
                kotlin.collections.m.u();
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
                Integer nextSpacerId = position == kotlin.collections.m.o(childIds) ? null : spacerIds.get(position);
                if (position == kotlin.collections.m.o(childIds)) {
                    constraints.g(childId, 7, 0, 7);
                    UiComponentItem uiComponentItem = null;
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    // The last child's component is added to the preceding spacer's associated
                    // components through a WeakReference, which does not keep the component
                    // reachable. A lone child has no previous spacer, so nothing is registered.
                    if ((uiComponentItem != null ? uiComponentItem.component : null) != null && previousSpacerId != null) {
                        ((SpacerView) constraintLayout.findViewById(previousSpacerId)).getAssociatedComponents().add(new WeakReference(uiComponentItem.component));
                    }
                }
                else {
                    // These entries pair each child with its following spacer, and that spacer
                    // with the next child in childIds.
                    constraints.g(childId, 7, nextSpacerId, 6);
                    constraints.g(nextSpacerId, 7, ((Number) childIds.get(nextPosition)).intValue(), 6);
                    constraints.g(nextSpacerId, 6, childId, 7);
                }
                // A single child takes both the last-child branch and the no-previous-spacer
                // branch, so both of its sides reference id 0.
                if (previousSpacerId != null) {
                    constraints.g(childId, 6, previousSpacerId, 7);
                }
                else {
                    constraints.g(childId, 6, 0, 6);
                }
                constraints.l(childId).e.d_3 = -2;
                constraints.l(childId).e.n0 = true;
                // Each weight is size over total. For example, sizes {1, 2, 1} give 0.25, 0.5 and
                // 0.25. childSizes needs an entry for every child, or the indexing throws.
                if (totalSize > 0.0d) {
                    double size = (childSizes != null) ? childSizes[position] : 0.0;
                    double weight = size / totalSize;
                    if (weight > 0.0d) {
                        constraints.l(childId).e.V = (float) weight;
                    }
                    else {
                        // A size of zero or below gets c = -2 instead of a weight.
                        constraints.l(childId).e.c = -2;
                    }
                }
                else {
                    // Without a positive total, every child gets Y = 0.
                    constraints.l(childId).e.Y = 0;
                }
                constraints.g(childId, 3, 0, 3);
                constraints.g(childId, 4, 0, 4);
                if (nextSpacerId != null) {
                    constraints.g(nextSpacerId, 3, 0, 3);
                    constraints.g(nextSpacerId, 4, 0, 4);
                }
                // START maps to 0.0, END to 1.0, and anything else, null included, to 0.5.
                if (positionType == StyleElements.PositionType.START) {
                    constraints.t(0.0f, childId);
                }
                else if (positionType == StyleElements.PositionType.END) {
                    constraints.t(1.0f, childId);
                }
                else {
                    constraints.t(0.5f, childId);
                }
                position = nextPosition;
            }
            else {
                kotlin.collections.m.u();
                throw null;
            }
        }
    }

    /**
     * Vertical counterpart of applyHorizontalChain. It takes no childSizes, so children never get
     * weights.
     */
    public static final void applyVerticalChain(ConstraintLayout constraintLayout, androidx.constraintlayout.widget.d constraints, ArrayList items, ArrayList<Integer> childIds, StyleElements.PositionType positionType, int gap) {
        ArrayList<Integer> spacerIds = new ArrayList<>();
        int index = 0;
        for (Iterator it = childIds.iterator(); it.hasNext(); ) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                int childId = ((Number) next).intValue();
                SpacerView spacer = new SpacerView(constraintLayout.getContext());
                spacer.setId(View.generateViewId());
                if (index != kotlin.collections.m.o(childIds)) {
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
                        ArrayList<View> hiddenViews = hideable.getAssociatedViews();
                        if (hiddenViews != null) {
                            hiddenViews.add(spacer);
                        }
                    }
                    constraintLayout.addView(spacer);
                    // Same spacer setup as the horizontal chain with c and d_3 swapped, so the gap
                    // lands in d_3.
                    constraints.l(spacer.getId()).e.c = 1;
                    constraints.l(spacer.getId()).e.m0 = true;
                    constraints.l(spacer.getId()).e.d_3 = gap;
                    constraints.l(spacer.getId()).e.n0 = true;
                    spacerIds.add(spacer.getId());
                }
                index = nextIndex;
            }
            else {
                kotlin.collections.m.u();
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
                Integer nextSpacerId = position == kotlin.collections.m.o(childIds) ? null : spacerIds.get(position);
                if (position == kotlin.collections.m.o(childIds)) {
                    constraints.g(childId, 4, 0, 4);
                    UiComponentItem uiComponentItem = null;
                    for (Object candidate : items) {
                        if (((UiComponentItem) candidate).view.getId() == childId) {
                            uiComponentItem = (UiComponentItem) candidate;
                            break;
                        }
                    }
                    if ((uiComponentItem != null ? uiComponentItem.component : null) != null && previousSpacerId != null) {
                        ((SpacerView) constraintLayout.findViewById(previousSpacerId)).getAssociatedComponents().add(new WeakReference(uiComponentItem.component));
                    }
                }
                else {
                    constraints.g(nextSpacerId, 3, childId, 4);
                }
                // Only position 0 gets the side-3 entry against id 0. Later children reference the
                // previous spacer instead.
                if (position == 0) {
                    constraints.g(childId, 3, 0, 3);
                }
                if (previousSpacerId != null) {
                    constraints.g(previousSpacerId, 4, childId, 3);
                    constraints.g(childId, 3, previousSpacerId, 4);
                }
                constraints.g(childId, 6, 0, 6);
                constraints.g(childId, 7, 0, 7);
                if (nextSpacerId != null) {
                    constraints.g(nextSpacerId, 6, 0, 6);
                    constraints.g(nextSpacerId, 7, 0, 7);
                }
                constraints.l(childId).e.d_3 = -2;
                constraints.l(childId).e.c = 0;
                // Alignment maps the same way as in the horizontal chain, but the value is written
                // to x rather than passed through t.
                if (positionType == StyleElements.PositionType.START) {
                    constraints.l(childId).e.x = 0.0f;
                }
                else if (positionType == StyleElements.PositionType.END) {
                    constraints.l(childId).e.x = 1.0f;
                }
                else {
                    constraints.l(childId).e.x = 0.5f;
                }
                position = nextPosition;
            }
            else {
                kotlin.collections.m.u();
                throw null;
            }
        }
    }
}
