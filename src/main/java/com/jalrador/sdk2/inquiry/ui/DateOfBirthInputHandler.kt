/*
 * Takes the new date-of-birth text, which may be null, and returns the result of g.f applied to a
 * DateOfBirthUpdater built from that text and the captured props, component and helper.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.ui.UiState.ScreenProps

class DateOfBirthInputHandler(
    private val props: ScreenProps,
    private val component: UiComponent,
    private val helper: DateFieldHelper
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val dateOfBirth = p1 as String?
        return g.f(DateOfBirthUpdater(props, component, dateOfBirth, helper))
    }
}
