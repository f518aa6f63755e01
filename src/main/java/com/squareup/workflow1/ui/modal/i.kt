/*
 * Modal container that shows each rendering in a non-cancelable, wrap-content Dialog built by e. b
 * wraps the rendering with g and an empty callback, builds a view from it with I.a, passes that
 * view to a_2.l, creates the dialog and returns a state holding rendering, environment, dialog and
 * view. d later re-wraps state.a the same way and hands it, with the view from state.d and
 * state.b, to a_2.k. Since b and d are final, subclasses can change only the dialog factory.
 */
package com.squareup.workflow1.ui.modal

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow1.ui.C
import com.squareup.workflow1.ui.G
import com.squareup.workflow1.ui.I
import com.squareup.workflow1.ui.g

public open class i : ModalContainer<Any> {
  public constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  final override fun b(
    rendering: Any,
    env: C
  ): ModalContainer.a_2<Any> {
    // The rendering is wrapped together with a no-op callback.
    val wrappedRendering = g(rendering) { }

    val view = I.a(
        env.a(G.a) as G,
        wrappedRendering,
        env,
        context,
        this,
        null
    )
    androidx.appcompat.content.res.a_2.l(view)

    return e(view).apply {
      // The key listener goes on the dialog, built from the same view.
      setOnKeyListener(h(view))
    }
        .let { dialog ->
          ModalContainer.a_2(
              rendering,
              env,
              dialog,
              view
          )
        }
  }

  final override fun d(state: ModalContainer.a_2<Any>) {
    val wrappedRendering = g(state.a) { }

    val view = state.d as View

    androidx.appcompat.content.res.a_2.k(
        view,
        wrappedRendering,
        state.b
    )
  }

  /**
   * Builds the dialog that shows [view]. Subclasses may override it.
   */
  public open fun e(view: View): Dialog {
    return Dialog(context).apply {
      // The back key does not cancel the dialog.
      setCancelable(false)
      setContentView(view)

      // The window is taken with !!, so a Dialog without one would throw here; clearing its
      // background leaves only the content view drawn.
      window!!.apply {
        setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundDrawable(null)
      }
    }
  }
}
