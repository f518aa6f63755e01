/*
 * Renders a loading indicator row that has no data to bind. Equality holds only for the same
 * instance, while every instance hashes to one class-based value. While the list scrolls, its view
 * holder adds animators that take alpha and both scales from 0 to 1.
 */
package com.miroro.sparkdriver.features.offers.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.miroro.sparkdriver.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ProgressItem : AbstractFlexibleItem<ProgressItem.ViewHolder>() {

    override fun equals(other: Any?): Boolean {
        // The safe cast yields null for other types, and === then compares the result to this.
        // Only the very same instance is equal.
        return (other as? ProgressItem === this)
    }

    override fun hashCode(): Int {
        return ProgressItem::class.java.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.progress_item

    /**
     * Nothing is bound here, so the row shows the progress_item layout as it was inflated.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>?
    ) {
    }

    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder = ViewHolder(view, adapter)

    inner class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {

        // Fades and scales the progress indicator in while scrolling
        override fun scrollAnimators(animators: MutableList<Animator>, position: Int, isForward: Boolean) {
            // Alpha is set to 0 first so the row stays hidden until the fade-in animator runs.
            itemView.alpha = 0f
            animators += ObjectAnimator.ofFloat(itemView, "alpha", 0f, 1f)
            animators += ObjectAnimator.ofFloat(itemView, "scaleX", 0f, 1f)
            animators += ObjectAnimator.ofFloat(itemView, "scaleY", 0f, 1f)
        }
    }
}
