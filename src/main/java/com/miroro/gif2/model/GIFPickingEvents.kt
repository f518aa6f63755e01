/*
 * Defines the fixed set of events that GIF picking can emit.
 */
package com.miroro.gif2.model

sealed class GIFPickingEvents {
    object PickCancel : GIFPickingEvents()
    object ConfirmCheckout : GIFPickingEvents()
    class Error(val message: GIFErrorMessages) : GIFPickingEvents()
}
