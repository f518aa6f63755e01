/*
 * Runs one of seven numbered actions or a fallback, chosen by the selector fixed at construction,
 * each casting the stored object to the type that branch needs. The actions visit the values of a
 * camera processing map, pass a ProcessLifecycleOwner to its static a, start a delegate worker for
 * a ConstraintTrackingWorker, copy cookies into the WebView cookie store, switch a review screen
 * to a compact layout, or invoke an optional callback. Any other selector calls setState on a
 * BottomSheetBehavior. Branches share no state; each run reads only c and b.
 */
package androidx.activity

import android.view.LayoutInflater
import android.webkit.CookieManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.M
import androidx.work.impl.Q
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.L
import com.jalrador.sdk2.inquiry.selfie.view.Pi2CircleMaskView
import java.net.HttpCookie

// Runs one of several tasks, chosen by b, on the object held in c.
class r(
    @JvmField val c: Any?,
    @JvmField val b: Int
) : Runnable {
    /**
     * The cast in each branch must match what was stored in c for that b; a mismatch throws
     * ClassCastException when run is called, not at construction.
     */
    override fun run() {
        when (this.b) {
            0 -> s.a(c as s)
            1 -> {
                val map = (c as androidx.camera.core.processing.x).c
                // A null map is skipped; otherwise each value gets o.a(), then c(), then its n
                // flag set to true, in that order for each entry.
                if (map != null) {
                    for (next in map.values as Collection<androidx.camera.core.processing.s>) {
                        androidx.camera.core.impl.utils.o.a()
                        next.c()
                        next.n = true
                    }
                }
            }
            2 -> ProcessLifecycleOwner.a(c as ProcessLifecycleOwner)
            3 -> {
                val runnable = c as ConstraintTrackingWorker
                // If e's b_4 field already holds an a_2.b instance, the method returns without
                // reading input data or creating a delegate.
                if (runnable.e.b_4 is androidx.work.impl.utils.futures.a_2.b) {
                    return
                } else {
                    // The delegate's class name comes from the input data; a null or empty name
                    // completes e with a_3() in the final else branch below.
                    val string =
                        runnable.inputData.c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    androidx.work.q.a()
                    if (string != null && string.isNotEmpty()) {
                        // The worker factory builds the delegate from the class name; a null
                        // result completes e with a_3() and nothing else runs.
                        runnable.f =
                            runnable.workerFactory.createWorkerWithDefaultFallback(
                                runnable.applicationContext,
                                string,
                                runnable.b
                            )
                        if (runnable.f == null) {
                            androidx.work.impl.workers.a_2.a
                            runnable.e.i(androidx.work.p.a_2.a_3())
                        } else {
                            val h = M.h(runnable.applicationContext)
                            // The stored record for this worker is looked up by its id string;
                            // with no record, e is completed with a_3().
                            val k = h.c.f().k(runnable.id.toString())
                            if (k == null) {
                                androidx.work.impl.workers.a_2.a
                                runnable.e.i(androidx.work.p.a_2.a_3())
                            } else {
                                val e2 =
                                    androidx.work.impl.constraints.e(h.j)
                                val the_job = androidx.work.impl.constraints.j.a(e2, k, h.d.b(), runnable)
                                // The listener wrapping the_job is attached to e before any
                                // outcome is set, so it runs on whichever path below completes e.
                                runnable.e.addListener(
                                    androidx.camera.core.impl.G(
                                        the_job,
                                        3
                                    ), androidx.work.impl.utils.w()
                                )
                                // When e2.a(k) is true the delegate starts now; otherwise e is
                                // completed with b() and startWork is never called.
                                if (e2.a(k)) {
                                    androidx.work.impl.workers.a_2.a
                                    try {
                                        val delegate = runnable.f!!
                                        val future: ListenableFuture<androidx.work.p.a_2> = delegate.startWork()
                                        // Q receives this worker and the delegate's future, and
                                        // runs on the background executor once that future
                                        // completes.
                                        future.addListener(
                                            Q(
                                                1,
                                                runnable,
                                                future
                                            ), runnable.backgroundExecutor
                                        )
                                    } catch (th: Throwable) {
                                        androidx.work.impl.workers.a_2.a
                                        // If startWork throws, the outcome depends on flag d, read
                                        // under lock c: true completes e with b(), false with
                                        // a_3().
                                        synchronized(runnable.c) {
                                            if (runnable.d) {
                                                runnable.e.i(androidx.work.p.a_2.b())
                                            } else {
                                                runnable.e.i(androidx.work.p.a_2.a_3())
                                            }
                                        }
                                    }
                                } else {
                                    androidx.work.impl.workers.a_2.a
                                    runnable.e.i(androidx.work.p.a_2.b())
                                }
                            }
                        }
                    } else {
                        androidx.work.impl.workers.a_2.a
                        runnable.e.i(androidx.work.p.a_2.a_3())
                    }
                }
            }
            4 -> {
                // Cookie acceptance is switched on before any cookie is set, so an empty list only
                // enables acceptance; each HttpCookie is stored under its own domain in its
                // toString() form.
                CookieManager.getInstance().setAcceptCookie(true)
                for (cookie in c as ArrayList<HttpCookie>) {
                    CookieManager.getInstance()
                        .setCookie(cookie.domain, cookie.toString())
                }
            }
            5 -> {
                val governmentIdReviewRenderer = c as L
                val pi2GovernmentIdReviewBinding = governmentIdReviewRenderer.a_5
                // Example: a 24 px minimum margin plus an i.bottom of 600 gives 624, so a c.top of
                // 610 triggers the compact layout while 640 leaves the layout unchanged.
                val threshold = (pi2GovernmentIdReviewBinding.b.context.resources.getDimensionPixelOffset(
                        R.dimen.pi2_governmentid_buttons_min_margin
                    )
                            + pi2GovernmentIdReviewBinding.i.bottom)
                // Switch to the low-space layout when the buttons would overlap the content.
                if (pi2GovernmentIdReviewBinding.c.top < threshold) {
                    val viewContext = pi2GovernmentIdReviewBinding.b.context
                    val constraints = governmentIdReviewRenderer.b_4
                    // The low-space layout is inflated without a parent; f takes its constraints
                    // into the constraints object, and b later applies them to binding f.
                    constraints.f(
                        LayoutInflater.from(viewContext)
                            .inflate(R.layout.pi2_governmentid_review_low_space, null) as ConstraintLayout
                    )
                    val chageBoundTransition = androidx.transition.a_2()
                    val materialHider = pi2GovernmentIdReviewBinding.e
                    // The transition is passed to B.a for e before constraints.b changes f.
                    androidx.transition.B.a(materialHider, chageBoundTransition)
                    constraints.b(pi2GovernmentIdReviewBinding.f)
                }
            }
            6 -> {
                Pi2CircleMaskView.g
                // A null callback does nothing; a non-null one is invoked once.
                val refreshIndicator: (() -> Unit)? = c as (() -> Unit)?
                if (refreshIndicator != null) {
                    refreshIndicator.invoke()
                    return
                }
                return
            }
            else -> (c as BottomSheetBehavior<*>).setState(5)
        }
    }
}
