/*
 * Asks the user to confirm removing a container, showing a title and a message passed as string
 * resource ids. createInstance packs those ids and the id into the arguments and sets the
 * listener. setupView reads them back and wires the buttons, and the remove button hands the id to
 * a listener before closing the sheet.
 */
package com.miroro.swift.sortation.trips.removeContainer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SortationRemoveContainerInstructionsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class RemoveContainerBottomSheet(override val uniqueTag: String = "RemoveContainerBottomSheet") : BottomSheet<SortationRemoveContainerInstructionsBinding>(false) {
    private var removeContainerListener: RemoveContainerListener? = null
    private var stopId = ""
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SortationRemoveContainerInstructionsBinding {
        return SortationRemoveContainerInstructionsBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        arguments?.run {
            stopId = getString("stopId") ?: ""
            // getInt yields a resource id, so this resolves through the fragment's getString(Int)
            // rather than a Bundle key lookup.
            binding.removeInstructionTitle.text = getString(getInt("title"))
            binding.removeInstructionMessage.text = getString(getInt("message"))
            binding.cancelButton.clickWithDebounce {
                dismiss()
            }
            binding.removeButton.clickWithDebounce {
                (removeContainerListener ?: parentFragment as? RemoveContainerListener ?: activity as? RemoveContainerListener)?.onRemove(stopId)
                dismiss()
            }
        }
    }

    companion object {
        fun createInstance(listener: RemoveContainerListener, title: Int, message: Int, stopId: String): RemoveContainerBottomSheet {
            return RemoveContainerBottomSheet().withArgs {
                putInt("title", title)
                putInt("message", message)
                putString("stopId", stopId)
            }.also {
                // The listener is kept in a field rather than the arguments, so only this instance
                // holds it; a recreated sheet falls back to a host that implements the listener.
                // The safe call in the remove handler tolerates it being null.
                it.removeContainerListener = listener
            }
        }
    }

    interface RemoveContainerListener {
        fun onRemove(orderlineId: String)
    }
}
