package com.miroro.sparkdriver.chaining

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.ui.view.SwipeButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Tests only: a driver's finger on a screen. It touches a view only where the driver sees it
 * (shown, on the screen and drawn over by no other view), with touch events sent to the view's
 * window as a tap or a swipe sends them, and reads a screen's labels as a driver reads them.
 */
object Finger {

    /** Taps the middle of [view]. */
    fun tap(view: View) {
        val (x, y) = seen(view)
        touch(view.rootView, MotionEvent.ACTION_DOWN, x, y)
        touch(view.rootView, MotionEvent.ACTION_UP, x, y)
        settle(view.rootView)
    }

    /** Opens, by a tap on its [heading], the bottom sheet holding [target], unless [target] shows already. */
    fun openSheet(heading: View, target: View) {
        settle(target.rootView)
        val y = IntArray(2).also { target.getLocationInWindow(it) }[1] + target.height / 2f
        if (!target.isShown || y >= target.rootView.height) tap(heading)
    }

    /** Drags the sliding button of [swipe] to the end of its track, as a driver confirms a swipe. */
    fun swipe(swipe: SwipeButton) {
        val button = swipe.findViewById<View>(R.id.slidingButton)
        val title = swipe.findViewById<TextView>(R.id.tv_title)
        assertTrue("the swipe $swipe has no word", title.isShown && title.text.isNotBlank())
        val (x, y) = seen(button)
        val end = IntArray(2).also { swipe.getLocationInWindow(it) }[0] + swipe.width - 1f
        touch(swipe.rootView, MotionEvent.ACTION_DOWN, x, y)
        touch(swipe.rootView, MotionEvent.ACTION_MOVE, end, y)
        touch(swipe.rootView, MotionEvent.ACTION_UP, end, y)
        settle(swipe.rootView)
    }

    /**
     * Asserts that each label shown under [root] can be read: no other view is drawn over it, and
     * it neither reads like the name of a string resource ("Stop list title 2" for stop_list_title)
     * nor keeps a format argument unfilled.
     */
    fun assertReadable(root: View) {
        settle(root)
        labels(root).forEach { label ->
            val at = IntArray(2).also { label.getLocationInWindow(it) }
            val x = at[0] + label.width / 2f
            val y = at[1] + label.height / 2f
            // A label that a list or a sheet has scrolled out of its bounds is not on the screen.
            val inside = generateSequence(label.parent as? View) { it.parent as? View }.all { parent ->
                val p = IntArray(2).also { parent.getLocationInWindow(it) }
                x >= p[0] && y >= p[1] && x < p[0] + parent.width && y < p[1] + parent.height
            }
            val hit = topmostAt(label.rootView, x, y)
            val passing = generateSequence(hit) { it.parent as? View }.any { it is SnackbarContentLayout }
            val drawnOver = inside && !passing && generateSequence(hit) { it.parent as? View }.none { it === label }
            assertFalse("\"${label.text}\" is drawn over by $hit", drawnOver)
        }
        val names = R.string::class.java.fields.map { it.name.split('_') }
            .filter { words -> words.size > 1 && words.any { it in NAME_WORDS } }
        labels(root).map { it.text.toString() }.forEach { text ->
            val words = text.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
            val name = names.firstOrNull { words.size >= it.size && words.subList(0, it.size) == it }
            assertTrue("\"$text\" reads like the resource name ${name?.joinToString("_")}", name == null)
            assertFalse("\"$text\" keeps a format argument", Regex("%\\d?\\$?[sd]").containsMatchIn(text))
        }
    }

    private fun labels(root: View): List<TextView> = when {
        root is ViewGroup -> (0 until root.childCount).flatMap { labels(root.getChildAt(it)) }
        root is TextView && root.isShown && root.text.isNotBlank() && root.width > 0 -> listOf(root)
        else -> emptyList()
    }

    private val NAME_WORDS = setOf("title", "desc", "description", "msg", "message", "text", "button", "instr",
        "instruction", "instructions", "body", "label", "error", "item", "unit", "count", "heading", "point")

    /**
     * The middle of [view] in its window, asserted to be where the driver sees [view]: scrolled to
     * as a driver scrolls a list, and waited for while a passing message (a snackbar) covers it.
     */
    private fun seen(view: View): Pair<Float, Float> {
        settle(view.rootView)
        assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        var wait = 0
        while (true) {
            settle(view.rootView)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val root = view.rootView
            assertTrue("$view lies off the screen at $x,$y", x < root.width && y < root.height && x >= 0 && y >= 0)
            var top: View? = topmostAt(root, x, y)
            val hit = top
            while (top != null && top !== view) top = top.parent as? View
            if (top === view) return x to y
            val passing = generateSequence(hit) { it.parent as? View }.any { it is SnackbarContentLayout }
            assertTrue("$view is drawn over by $hit at $x,$y", passing && ++wait < 6)
            // The app's own timers (an error message's) run on the real clock.
            Thread.sleep(1000)
        }
    }

    /** The view drawn last at [x],[y] (window coordinates) under [view]. */
    private fun topmostAt(view: View, x: Float, y: Float): View? {
        if (view.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) topmostAt(view.getChildAt(i), x, y)?.let { return it }
        }
        return view
    }

    private fun touch(root: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        MotionEvent.obtain(now, now, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
    }

    /**
     * Lets the looper run and the clock move for a second, so animations end and a debounced tap
     * counts; [root] draws its frames meanwhile, as a screen does, for what moves as it draws (a
     * drawer sliding open).
     */
    private fun settle(root: View? = null) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root?.takeIf { it.width > 0 }?.draw(Canvas())
        }
    }
}
