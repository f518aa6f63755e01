/*
 * Wraps HomeActivity.selectAndNavigate as a no-argument function that runs on every invoke.
 */
package com.miroro.sparkdriver.features.home

class NavigationItemSelectedAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.selectAndNavigate()
    }
}
