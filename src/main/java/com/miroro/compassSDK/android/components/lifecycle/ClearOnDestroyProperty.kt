/*
 * Builds a ClearOnDestroyProperty for a binding, passing a lambda, so viewLifecycleOwner is read
 * only when that lambda runs.
 */
package com.miroro.compassSDK.android.components.lifecycle

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding() = ClearOnDestroyProperty<T> { viewLifecycleOwner.lifecycle }
