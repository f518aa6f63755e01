/*
 * Rendering for the rationale-check step, carrying the permission, whether a permanent rejection
 * is being checked, and where to report the answer; its factory binds the layout to a
 * CheckRationaleRendering.
 */
package com.jalrador.sdk2.inquiry.permissions

data class CheckRequestPermissionRationaleStateView(
    val permission: PermissionType,
    val isPermanentPermissionRejectionCheck: Boolean,
    val callback: (Boolean) -> Unit
) : com.squareup.workflow1.ui.AndroidViewRendering<CheckRequestPermissionRationaleStateView> {
    override val viewFactory get() = factory

    /**
     * Declared in the body, so data-class equality and copy ignore it; each instance builds its
     * own factory that holds this.
     */
    private val factory: com.squareup.workflow1.ui.ViewFactory<CheckRequestPermissionRationaleStateView> = com.squareup.workflow1.ui.LayoutRunner.bind(
        CheckRationaleBindingInflater,
    ) { binding ->
        CheckRationaleRendering(binding, this)
    }
}
