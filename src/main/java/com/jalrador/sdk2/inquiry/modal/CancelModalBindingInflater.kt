/*
 * Adapts the generated Pi2CancelModalBinding.inflate to a function type, so CancelModalRendering
 * can pass it to LayoutRunner.bind as the inflater; it holds no state, so one object serves every
 * modal.
 */
package com.jalrador.sdk2.inquiry.modal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalrador.sdk2.inquiry.modal.databinding.Pi2CancelModalBinding

internal object CancelModalBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> Pi2CancelModalBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): Pi2CancelModalBinding {
        return Pi2CancelModalBinding.inflate(inflater, parent, attachToParent)
    }
}
