/*
 * A progress bar that appears only after a delay in seconds, which comes from the
 * converse_lib_delay_in_seconds attribute or from setDelay. showProgress starts a timer coroutine,
 * and hideProgress cancels it and hides the bar. The showProgress flag is checked again after the
 * wait, so a hide that comes during the wait keeps the bar hidden.
 */
package com.miroro.voice.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.miroro.voice.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConverseLibDelayedProgressIndicator : ProgressBar {

    private var delayInSeconds = 0
    private var job: Job? = null
    var showProgress: Boolean = false

    /**
     * This constructor reads no attributes, so the delay stays 0 until setDelay is called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context, attr)
    }

    private fun init(context: Context, attr: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attr,
            R.styleable.ConverseLibDelayedProgressIndicator,
            0, 0
        )
        try {
            delayInSeconds = typedArray.getInt(R.styleable.ConverseLibDelayedProgressIndicator_converse_lib_delay_in_seconds, 0)
        } finally {
            typedArray.recycle()
        }
    }

    fun hideProgress() {
        job?.cancel()
        showProgress = false
        this.gone()
    }

    fun setDelay(delayInSec: Int) {
        delayInSeconds = delayInSec
    }

    fun showProgress() {
        // Cancels a pending timer first, so only one timer runs at a time.
        if (showProgress) hideProgress()

        showProgress = true
        job = CoroutineScope(Dispatchers.IO).launch {
            // For a delay of 2 this waits 2000 ms; with 0 the bar appears almost at once.
            delay(delayInSeconds*1000L)
            if (showProgress) {
                // Visibility must change on the main thread, so the timer switches from IO to
                // Main.
                withContext(Dispatchers.Main) {
                    this@ConverseLibDelayedProgressIndicator.visible()
                }
            }
        }
    }
}
