/*
 * Banner click callback that tells the fragment's presenter about the click only if canNavigate
 * was true at construction.
 */
package com.miroro.sparkdriver.features.home

internal class ActionRequiredBannerClickAction(
    private val canNavigate: Boolean, private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        navigateIfAllowed()
    }

    fun navigateIfAllowed() {
        if (canNavigate) {
            fragment.presenter.onActionRequiredBannerClicked()
        }
    }
}
