/*
 * Holds the comment text and re-checks it on every assignment. Text with non-whitespace content
 * enables the view's save button; blank text such as "  " disables it.
 */
package com.miroro.sparkdriver.features.bugReport.addComment

import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentView
import com.miroro.sparkdriver.common.LifecyclePresenter

class AddCommentPresenter : LifecyclePresenter<AddCommentView>() {

    private fun checkComments() {
        when {
            comments.isBlank() -> {
                view?.disableSaveButton()
            }
            else -> {
                view?.enableSaveButton()
            }
        }
    }

    var comments: String = ""
        set(value) {
            field = value
            checkComments()
        }
}
