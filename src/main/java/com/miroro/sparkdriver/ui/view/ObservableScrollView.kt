/*
 * Tells a registered callback, after each layout pass and each scroll change, whether the view is
 * scrolled to the bottom of its last child; until setOnReachBottomListener is called the check
 * still runs but reports to no one.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {

    private var onReachBottom: ((Boolean) -> Unit)? = null

    private fun checkDownLimit() {
        val bottomChild = getChildAt(childCount - 1)
        val viewHeight = bottomChild.measuredHeight
        // Visible height plus scroll offset reaching the child's height means the bottom is on
        // screen, e.g. 800 + 1200 >= 2000 gives true.
        onReachBottom?.invoke(measuredHeight + scrollY >= viewHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        checkDownLimit()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        checkDownLimit()
    }

    fun setOnReachBottomListener(action: (Boolean) -> Unit) {
        onReachBottom = action
    }
}
