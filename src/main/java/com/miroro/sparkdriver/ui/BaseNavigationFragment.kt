/*
 * Runs the subclass's onDestroyPresenter before the base fragment's own view teardown.
 */
package com.miroro.sparkdriver.ui

import androidx.viewbinding.ViewBinding

abstract class BaseNavigationFragment<T : ViewBinding> : BaseFragment<T>() {

    abstract fun onDestroyPresenter()

    override fun onDestroyView() {
        onDestroyPresenter()
        super.onDestroyView()
    }
}
