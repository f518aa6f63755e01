/*
 * Forwards each chosen government ID option to the rendering's onItemSelected callback.
 */
package com.jalrador.sdk2.inquiry.governmentid

class ItemSelectedHandler(
    private val rendering: ButtonState.Rendering
) : (GovernmentIdSelection) -> Unit {
    override fun invoke(selection: GovernmentIdSelection) {
        rendering.onItemSelected(selection)
    }
}
