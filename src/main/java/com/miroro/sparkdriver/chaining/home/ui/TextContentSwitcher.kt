/*
 * A text view that alternates between two strings from its XML attributes at a fixed interval
 * while it is attached to a window. Attributes are read once at construction. Attaching starts an
 * Rx timer whose ticks swap the text on the main thread, and detaching disposes that timer through
 * the shared disposable field.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.miroro.sparkdriver.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class TextContentSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so disposing before the first attach does nothing.
     */
    private var disposable: Disposable = Disposables.empty()

    private var switchDelayInMs = 5000L

    private var strFirstText = ""
    private var strSecondText = ""

    private fun setupParameters(typedArray: TypedArray) {
        switchDelayInMs = typedArray.getInt(R.styleable.TextContentSwitcher_switchDelayInMs, 5000).toLong()
        strFirstText = typedArray.getString(R.styleable.TextContentSwitcher_firstText).orEmpty()
        strSecondText = typedArray.getString(R.styleable.TextContentSwitcher_secondText).orEmpty()
        typedArray.recycle()
    }

    init {
        // Missing text attributes become empty strings, and a missing delay falls back to 5000 ms.
        setupParameters(context.obtainStyledAttributes(attrs, R.styleable.TextContentSwitcher, defStyleAttr, 0))
    }

    private fun start() {
        // With the default delay, the first swap comes 5000 ms after attach and then repeats every
        // 5000 ms.
        disposable = Observable.interval(
            switchDelayInMs,
            switchDelayInMs,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                switchText()
            }, {
                // errors are ignored
            })
    }

    private fun switchText() {
        // Text equal to the second string flips to the first. Anything else, including whatever
        // was shown before the first tick, becomes the second.
        text = if (text == strSecondText)
            strFirstText
        else
            strSecondText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        // Disposing stops the timer before detach, so no ticks reach a view that has left the
        // window.
        disposable.dispose()
        super.onDetachedFromWindow()
    }
}
