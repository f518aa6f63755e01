/*
 * Plain View subclass whose only constructor takes a Context.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.content.Context;
import android.view.View;

public final class StyledView extends View {
    public StyledView(Context context) {
        super(context);
    }
}
