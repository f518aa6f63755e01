package com.jalrador.sdk2.inquiry.steps.ui.view;

import android.content.Context;
import android.view.View;

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.steps.ui.components.Hideable;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * View whose visibility follows the hidden state of its associated components.
 */
public final class ConditionalVisibilityView extends View implements VisibilityListener {
    public ConditionalVisibilityView(Context context) {
        super(context);
    }

    @Override
    public final void updateVisibility(LinkedHashMap inputs, boolean disabled) {
        // When disabled, the view is hidden regardless of the components' own hidden values.
        if (disabled) {
            // GONE, not INVISIBLE, so the hidden view takes no space in layout.
            this.setVisibility(View.GONE);
            return;
        }

        boolean hide = false;
        for (WeakReference<UiComponent> item : getAssociatedComponents()) {
            // A cleared reference returns null, which is not a Hideable, so it counts as not
            // hidden.
            UiComponent weakComponent = item.get();
            Hideable hideable = weakComponent instanceof Hideable ? (Hideable) weakComponent : null;
            JsonLogicBoolean shouldHideComponent = hideable != null ? hideable.getHidden() : null;
            // A component without a hidden condition, or whose condition has no value, resets the result.
            if (shouldHideComponent == null) {
                hide = false;
                continue;
            }
            Boolean value = shouldHideComponent.getValue(inputs, weakComponent);
            if (value == null) {
                hide = false;
                continue;
            }
            // The last component decides whether the view is hidden.
            hide = value;
        }

        // With no associated components the loop never runs and the view becomes VISIBLE.
        this.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Weak references mean this list does not keep components alive; entries may be cleared at any
     * time.
     */
    public final ArrayList<WeakReference<UiComponent>> associatedComponents = new ArrayList<>();

    /**
     * Returns the live list itself, so callers' additions take effect on the next update.
     */
    public final List<WeakReference<UiComponent>> getAssociatedComponents() {
        return associatedComponents;
    }
}
