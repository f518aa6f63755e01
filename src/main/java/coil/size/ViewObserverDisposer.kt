package coil.size

import android.view.View
import android.view.ViewTreeObserver

/** An (onCancellation) disposable that removes the registered size observer. */
internal class ViewObserverDisposer(
    private val target: ViewResolver<View>,
    private val observer: ViewTreeObserver,
    private val listener: SizeListener
) : (Throwable?) -> Unit {

    /**
     * Ignores the cause, so the listener is removed on success, failure or cancellation.
     */
    override fun invoke(cause: Throwable?) {
        target.removePreDrawListener(observer, listener)
    }
}
