/*
 * Drives a WebView's scroll position and passes zoom calls through unchanged. A scroll either
 * jumps at once or animates scrollX and scrollY together over a fixed duration. Animated scrolls
 * share one AnimatorSet field: each request cancels the running set and starts a new one, so only
 * the latest target is pursued.
 */
package com.miroro.inStoreMaps.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.webkit.WebView

class InStoreMapsWebViewController(private val webView: WebView, private val animationDuration:Long){
    var animatorSet = AnimatorSet()
    fun scrollTo(x:Int, y:Int, animated:Boolean = false) {
        // Negative targets clamp to zero, so scrollTo(-20, 50) ends at (0, 50).
        val scrollTop = maxOf(0, y)
        var scrollLeft = maxOf(0, x)

        if (!animated)
        {
            webView.scrollTo(scrollLeft, scrollTop)
        }
        else
        {
            val animatorLeft = ObjectAnimator.ofInt(webView, "scrollX", scrollLeft)
            animatorLeft.duration = animationDuration
            val animatorRight = ObjectAnimator.ofInt(webView, "scrollY", scrollTop)
            animatorRight.duration = animationDuration
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            animatorSet.play(animatorLeft).with(animatorRight)
            animatorSet.start()
        }

    }
    fun zoomBy(scale:Float){
        webView.zoomBy(scale)
    }
    fun zoomIn():Boolean{
        return webView.zoomIn()
    }
    fun zoomOut():Boolean{
        return webView.zoomOut()
    }
}
