package com.miroro.sparkdriver.features

/**
 * A screen that shows the progress of an upload: the bar is set up with its text, shown or hidden,
 * and moved to the given percentage.
 */
interface IUploadProgressView {
    /**
     * Does nothing unless the screen sets up a text for the bar.
     */
    fun setupProgressBar(progressText: String) {}
    fun setUploadProgressVisibility(visible: Boolean)
    fun updateUploadProgress(progress: Int)
}
