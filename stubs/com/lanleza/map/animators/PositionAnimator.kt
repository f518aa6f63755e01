// Stand-in for the map library's renderer: draws the floor map, dots and lines plainly.
package com.lanleza.map.animators

import androidx.lifecycle.LifecycleOwner
import com.lanleza.map.RotatableAccuracyPoint
import java.util.concurrent.locks.ReentrantLock

/** Moves the user's dot from [current] toward [target]; here it steps straight to the target. */
class PositionAnimator(private val owner: LifecycleOwner) {
    val lock = ReentrantLock()
    var current: RotatableAccuracyPoint? = null
    var target: RotatableAccuracyPoint? = null
    var x = 0f
    var y = 0f
    var accuracy = 0f
    var headingX = 0f
    var headingY = 0f

    fun animatePosition(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun animateAccuracy(accuracy: Float) {
        this.accuracy = accuracy
    }

    fun animateHeading(x: Float, y: Float) {
        headingX = x
        headingY = y
    }

    fun start() {
        current = target
    }
}
