/*
 * Hosts one child view built from a rendering's payload inside an inflated layout, and greys it
 * out behind an overlay when the rendering is disabled. Each update either updates the current
 * child in place or builds a replacement and swaps it in, informing backStack either way. On
 * attach, backStack is registered with a SavedStateRegistryOwner under a key taken from the shown
 * rendering, and on detach it is unregistered. Its state also travels through the view's own saved
 * instance state via SavedState, so it must be attached before the save and restore calls can be
 * paired with it.
 */
package com.jalrador.sdk2.inquiry.internal.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.workaround.s
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.work.impl.J
import com.squareup.workflow1.ui.C
import com.squareup.workflow1.ui.E
import com.squareup.workflow1.ui.G
import com.squareup.workflow1.ui.I
import com.squareup.workflow1.ui.androidx.c
import com.squareup.workflow1.ui.backstack.d
import com.squareup.workflow1.ui.i
import com.squareup.workflow1.ui.j
import com.squareup.workflow1.ui.q
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.internal.databinding.DisableableContainerBinding

/**
 * Responsible for:
 * - Allowing custom state handling using [backStack] when a [DisableableScreen] is rendered as a [View].
 * - Supporting enabling and disabling the container.
 */
@SuppressLint("ViewConstructor")
internal class DisableableContainer(context: Context) : FrameLayout(context, null, 0, 0) {
    /**
     * Built once in init from the two children found by ID; update, getCurrentView and the enabled
     * styling all reach the layout only through it.
     */
    private val binding: DisableableContainerBinding

    init {
        // The layout is inflated into this view first because both lookups below search this
        // view's children, and a missing one aborts construction with a NullPointerException
        // naming the resource.
        LayoutInflater.from(context).inflate(R.layout.pi2_disableable_container, this)
        val overlay: View = androidx.core.content.d.h(R.id.overlay, this)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.overlay))
            )
        val viewContainer = (androidx.core.content.d.h(R.id.view_container, this) as FrameLayout?)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.view_container))
            )
        binding = DisableableContainerBinding(viewContainer, this, overlay)
    }

    /**
     * Shared state touched by update, attach and detach, and save and restore; only its parcelable
     * snapshot, not the object itself, goes into SavedState.
     */
    val backStack = d()

    /**
     * Only index 0 of viewContainer counts as the shown view; null means nothing has been shown
     * yet, as on the first update.
     */
    private fun getCurrentView(): View? {
        return if (binding.viewContainer.childCount > 0) {
            binding.viewContainer.getChildAt(0)
        } else {
            null
        }
    }

    /**
     * The payload is wrapped with the name "disableable_container" before the check against the
     * existing view, so reuse and replacement both see the same wrapped screen. A false check or
     * an empty container leads to a new view.
     */
    fun update(rendering: DisableableScreen, viewEnvironment: C) {
        val screen = q(rendering.payload, "disableable_container")
        val existingView = getCurrentView()
        val updatedView = if (existingView != null && androidx.appcompat.content.res.a_2.e(existingView, screen)) {
            backStack.a(listOf(screen))
            androidx.appcompat.content.res.a_2.k(existingView, screen, viewEnvironment)
            existingView
        } else {
            val newView = I.a(
                viewEnvironment.a(G.a),
                screen,
                viewEnvironment,
                context,
                this,
                J(6)
            ).also { androidx.appcompat.content.res.a_2.l(it) }

            // Called with both views while the old one is still a child, before the swap below;
            // existingView is null on the first update.
            backStack.b(emptyList(), existingView, newView)

            // The old child is removed before the new one is added, so the replacement lands where
            // getCurrentView looks.
            binding.viewContainer.removeView(existingView)
            binding.viewContainer.addView(newView)

            // Ensure that there was already an existing view before proceeding
            existingView?.findViewTreeLifecycleOwner()?.let { it as? c }?.b()
            newView
        }
        // Applied to whichever view ended up shown. For example, isEnabled false gives that view
        // alpha 0.5 and a visible overlay, and true restores alpha 1.0 and hides the overlay.
        isEnabled = rendering.isEnabled

        if (!isEnabled) {
            updatedView.alpha = 0.5f
            binding.overlay.visibility = View.VISIBLE
        } else {
            updatedView.alpha = 1.0f
            binding.overlay.visibility = View.GONE
        }
    }

    /**
     * The registry owner comes from the view tree first, then from the first
     * SavedStateRegistryOwner in the Context chain unwrapped through ContextWrapper.baseContext.
     * If neither has one, checkNotNull throws IllegalStateException.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        @Suppress("DEPRECATION")
        val serviceLocator = checkNotNull(
            findViewTreeSavedStateRegistryOwner()
                ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                    .filterIsInstance<SavedStateRegistryOwner>()
                    .firstOrNull()
        ) {
            "Expected to find a SavedStateRegistryOwner either in a parent view or " +
                "the Context of $this"
        }
        // The registry key is derived from the rendering currently shown by this view.
        val showing = s.f(this)?.c()!!
        // A `j` rendering supplies its own key; any other rendering falls back to its class name.
        val compatibilityKey = (showing as? j)?.c() ?: showing.javaClass.name
        val name = ""
        // With name empty, no "name+" prefix is added, so key equals compatibilityKey. A name "x"
        // would give "x+" followed by compatibilityKey.
        val key = (if (name.isNotEmpty()) "$name+" else "") + compatibilityKey
        backStack.b_4.a(key, serviceLocator)
    }

    override fun onDetachedFromWindow() {
        // Undoes the registration from onAttachedToWindow before the superclass detaches.
        backStack.b_4.b()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            // A foreign state is ignored: the superclass instead restores what it would save now,
            // and backStack is left untouched.
            super.onRestoreInstanceState(super.onSaveInstanceState())
        } else {
            // The map is cleared and then refilled, so entries absent from the saved state do not
            // survive the restore.
            backStack.a.run {
                clear()
                putAll(state.backStackState.b)
            }
            super.onRestoreInstanceState(state.superState)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass has no state to save, null is returned and no backStack snapshot is
        // kept.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState, d.a_2(backStack))
        }
    }

    /**
     * A [ViewFactory] that wraps the emitted [DisableableScreen] into a [DisableableContainer].
     */
    companion object DisableableContainerFactory : E<DisableableScreen> {
        /**
         * Every container it builds gets the same fixed ID and fills its parent both ways, and its
         * first rendering is bound through update.
         */
        private val viewFactory =
            i(DisableableScreen::class) { rendering, viewEnvironment, contextForNewView, _ ->
                DisableableContainer(contextForNewView)
                    .also {
                        it.id = R.id.pi2_disableable_container
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    .apply {
                        androidx.appcompat.content.res.a_2.d(this, rendering, viewEnvironment, ::update)
                    }
            }

        override val type = viewFactory.a

        /**
         * Construction goes through viewFactory, so views created via the companion and via
         * viewFactory are set up the same way.
         */
        override fun a(initialRendering: DisableableScreen, initialViewEnvironment: C, contextForNewView: Context, container: ViewGroup?): View =
            viewFactory.a(initialRendering, initialViewEnvironment, contextForNewView, container)
    }

    /**
     * Utility [Parcelable] class that allows handling for storing and restoring [backStack] state.
     */
    class SavedState : BaseSavedState {
        val backStackState: d.a_2

        constructor(superState: Parcelable, backStackState: d.a_2) : super(superState) {
            this.backStackState = backStackState
        }

        constructor(parcel: Parcel) : super(parcel) {
            // Reads back in the order writeToParcel wrote: super state first, then the snapshot. A
            // null snapshot fails at the !! with a NullPointerException.
            backStackState = parcel.readParcelable<d.a_2>(d.a_2::class.java.classLoader)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeParcelable(backStackState, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Android recreates SavedState through this CREATOR, which hands the parcel to the
                // Parcel constructor.
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
