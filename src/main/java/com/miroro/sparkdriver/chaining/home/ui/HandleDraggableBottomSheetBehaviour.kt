package com.miroro.sparkdriver.chaining.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * A bottom sheet behaviour that drags the sheet only from its handle (the view set with
 * setDraggableView), so the lists inside the sheet keep their own scrolling.
 */
class HandleDraggableBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    private var draggableView: WeakReference<View>? = null

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setDraggableView(draggableView: WeakReference<View>) {
        this.draggableView = draggableView
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Without a handle the whole sheet drags, as with the plain behaviour.
            val handle = draggableView?.get()
            isDraggable = handle == null || parent.isPointInChildBounds(handle, event.x.toInt(), event.y.toInt())
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
