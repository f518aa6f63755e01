/*
 * Submit button whose loading flag is a plain in-memory field; config is its only constructor
 * property, so the flag and the associated views are not kept in the parcel.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitButtonComponent(override val config: UiComponentConfig.SubmitButton) : ButtonComponent {
    override val associatedViews = arrayListOf<View>()
    private var loading = false

    override var isLoading: Boolean
        get() = loading
        set(newLoading) {
            loading = newLoading
        }
}
