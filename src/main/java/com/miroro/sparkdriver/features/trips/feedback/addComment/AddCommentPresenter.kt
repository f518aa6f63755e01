/*
 * Keeps the comment text. Each time it is assigned, it disables the attached view's save button if
 * the text is empty and enables it otherwise.
 */
package com.miroro.sparkdriver.features.trips.feedback.addComment

import com.miroro.sparkdriver.common.LifecyclePresenter

class AddCommentPresenter : LifecyclePresenter<AddCommentView>() {

    var comments: String = ""
        set(value) {
            field = value
            checkComments()
        }

    private fun checkComments() {
        if (comments.isEmpty()) {
            view?.disableSaveButton()
        } else {
            view?.enableSaveButton()
        }
    }
}
