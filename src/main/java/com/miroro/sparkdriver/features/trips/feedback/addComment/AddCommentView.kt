/*
 * Lets the add-comment presenter switch the save button on or off.
 */
package com.miroro.sparkdriver.features.trips.feedback.addComment

interface AddCommentView {
    fun enableSaveButton()
    fun disableSaveButton()
}
