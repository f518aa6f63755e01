/*
 * Base dialog fragment that inflates its view binding and attaches its presenter while the dialog
 * is being created, instead of in onCreateView. The presenter must be assigned before
 * onCreateDialog runs, or the lateinit access throws.
 */
package com.miroro.sparkdriver.common.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.log.LoggerContract

/**
 * Binding is implemented on [onCreateDialog] rather than [onCreateView]
 */
abstract class DialogFragmentViewBinding<VB : ViewBinding, V : Any, P : LifecyclePresenter<V>> : DialogFragment() {

    /**
     * Renaming the JVM getter to logger keeps it from clashing with the explicit getLogger below,
     * which has the same JVM signature.
     */
    @get:JvmName("logger")
    lateinit var logger: LoggerContract

    fun getLogger(): LoggerContract = logger

    lateinit var presenter: P

    private var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    abstract fun inflateBinding(): VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        _binding = inflateBinding()
        dialog.setContentView(binding.root)
        // The cast is unchecked, so nothing here verifies that the subclass really implements V.
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V, lifecycle)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is cleared after super; any later use of binding fails on the non-null
        // assertion.
        _binding = null
    }
}
