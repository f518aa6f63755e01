/*
 * Applies a step's style to a bound step view, then passes rendering to a supplied four-argument
 * function. It looks up the background colour through a chain of nullable style objects. If a
 * colour is found, it paints the root and passes the colour, with the environment, to a helper. If
 * the style yields a background image, it sets that on the root and clears the inner layout's
 * colour. Last, it calls the render function with the binding, the rendering, the environment and
 * the view map from the step bindings.
 */
package com.jalrador.sdk2.inquiry.document;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles;
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.shared.databinding.StepBinding;
import com.jalrador.sdk2.inquiry.steps.ui.ComponentStyles;
import com.jalrador.sdk2.inquiry.steps.ui.StepBindings;

import kotlin.jvm.functions.Function4;

public final class DocumentRenderer<RenderingT> implements com.squareup.workflow1.ui.o {
    public final ComponentStyles holder;
    public final StepBinding binding;
    public final Function4 renderFunction;
    public final StepBindings stepsHolder;

    public DocumentRenderer(ComponentStyles holder, StepBinding binding, Function4 renderFunction, StepBindings stepsHolder) {
        this.holder = holder;
        this.binding = binding;
        this.renderFunction = renderFunction;
        this.stepsHolder = stepsHolder;
    }

    @Override
    public final void a(Object obj, com.squareup.workflow1.ui.C environment) {
        Number value;
        ComponentStyles styles = holder;
        StepStyles.UiStepStyle uiStepStyle = styles.uiStepStyle;
        StepStyles.StepBackgroundColorStyle backgroundColor;
        StyleElements.SimpleElementColor base;
        StyleElements.SimpleElementColorValue base2;
        // Any null link in the chain leaves value null, so no colour is applied and the root keeps
        // its existing background.
        if (uiStepStyle != null && (backgroundColor = uiStepStyle.getBackgroundColor()) != null
                && (base = backgroundColor.getBase()) != null && (base2 = base.getBase()) != null) {
            value = base2.getValue();
        } else {
            value = null;
        }
        if (value != null) {
            // The Number is narrowed to an int, which setBackgroundColor reads as a packed colour.
            int intValue = value.intValue();
            StepBinding stepBinding = binding;
            stepBinding.root.setBackgroundColor(intValue);
            androidx.customview.poolingcontainer.a_2.l(environment, intValue);
        }
        Context context = binding.root.getContext();
        StepStyles.UiStepStyle uiStepStyle2 = styles.uiStepStyle;
        // Building the drawable needs a Context, which comes from the root view.
        Drawable backgroundImageDrawable = uiStepStyle2 != null ? uiStepStyle2.backgroundImageDrawable(context) : null;
        if (backgroundImageDrawable != null) {
            StepBinding stepBinding2 = binding;
            // The image replaces the root's whole background, including any colour set above.
            stepBinding2.root.setBackground(backgroundImageDrawable);
            // A colour of 0 is fully transparent, so the inner layout does not hide the image on
            // the root.
            stepBinding2.backgroundLayout.setBackgroundColor(0);
        }
        // Runs after all styling, whether or not any style was found.
        this.renderFunction.invoke(this.binding, obj, environment, this.stepsHolder.components.viewMap);
    }
}
