package com.jalrador.sdk2.inquiry.shared.navigation

import android.view.View
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import com.squareup.workflow1.ui.backPressedHandler

/** Binds a screen's navigation: the bar shows while it has a control, and back goes back or closes. */
internal object NavigationBarBinder {
    @JvmStatic
    fun bind(state: BackNavigation, onBack: () -> Unit, onClose: () -> Unit, navigationBar: Pi2NavigationBar, root: View) {
        navigationBar.visibility =
            if (state.shouldShowBackButton || state.shouldShowCancelButton) View.VISIBLE else View.GONE
        root.backPressedHandler = ConditionalAction(state, onBack, onClose)
    }
}
