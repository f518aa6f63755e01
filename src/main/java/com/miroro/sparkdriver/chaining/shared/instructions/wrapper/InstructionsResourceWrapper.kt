/*
 * Supplies the stop instructions dialog's section titles and default message as strings looked up
 * through ResourceWrapper.
 */
package com.miroro.sparkdriver.chaining.shared.instructions.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the stop instructions dialog.
 */
class InstructionsResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * Each property looks its string up again on every read, so no text is held from construction.
     */
    val pickUpNotesTitle: String
        get() = resourceWrapper.getString(R.string.instructions_pick_up_notes_title)

    val returnNotesTitle: String
        get() = resourceWrapper.getString(R.string.return_notes_title)

    val customerReturnNotesTitle: String
        get() = resourceWrapper.getString(R.string.instructions_customer_return_notes_title)

    val defaultInstructionsMessage: String
        get() = resourceWrapper.getString(R.string.instructions_default_message)
}
