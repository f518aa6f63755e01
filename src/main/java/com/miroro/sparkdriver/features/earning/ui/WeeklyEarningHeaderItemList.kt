/*
 * Renders a section header row for a FlexibleAdapter list, with a title string resource, an
 * optional subtitle and an optional learn-more control. The item keeps its constructor values and
 * passes them to its ViewHolder on every bind. The holder resets both learn-more views, then shows
 * one only when a PublishSubject was given: the left icon when a subtitle exists, the right view
 * otherwise. A tap on the shown view emits Unit on that subject, so whoever subscribes to it
 * decides what happens.
 */
package com.miroro.sparkdriver.features.earning.ui

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.WeeklyEarningHeaderItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class WeeklyEarningHeaderItemList(
    private val headerTitle: Int,
    private val learnMoreClickObserver: PublishSubject<Unit>? = null,
    private val subTitleRes: Int? = null
) : AbstractHeaderItem<WeeklyEarningHeaderItemList.ViewHolder>() {

    /**
     * Headers are equal when they share the same title resource, whatever their observer or
     * subtitle; a null or non-header argument gives false because the safe cast yields null.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? WeeklyEarningHeaderItemList
        return item?.headerTitle == headerTitle
    }

    /**
     * The title resource id doubles as the hash, which matches equals, since equals compares only
     * that field.
     */
    override fun hashCode(): Int = headerTitle

    override fun getLayoutRes(): Int = R.layout.weekly_earning_header_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(headerTitle, learnMoreClickObserver, subTitleRes)
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = WeeklyEarningHeaderItemBinding.bind(containerView)

        private fun shouldDisplayLeftLearnMoreIcon(subTitle: Int?) : Boolean{
            return subTitle != null
        }

        private fun showLeftLearnMore(clickObserver: PublishSubject<Unit>) {
            binding.learnMoreLeftIcon.visible()
            binding.learnMoreLeftIcon.clickWithDebounce {
                clickObserver.onNext(Unit)
            }
        }

        private fun showRightLearnMore(clickObserver: PublishSubject<Unit>) {
            binding.learnMore.visible()
            binding.learnMore.clickWithDebounce {
                clickObserver.onNext(Unit)
            }
        }

        /**
         * A null resource hides the subtitle with gone, so it takes no space; otherwise the text
         * is set and the view is shown.
         */
        private fun setSubTitle(subTitleRes: Int?) {
            subTitleRes?.let {
                binding.subTitle.setText(getString(it))
                binding.subTitle.visible()
            } ?: binding.subTitle.gone()
        }

        fun bind(
            headerTitle: Int,
            learnMoreClickObserver: PublishSubject<Unit>? = null,
            subTitleRes: Int?
        ) {
            binding.title.setText(headerTitle)

            // Both learn-more views are hidden first, so with no observer neither is shown. With a
            // subtitle the left icon is used, otherwise the right one.
            binding.learnMoreLeftIcon.gone()
            binding.learnMore.gone()
            learnMoreClickObserver?.let {
                if (shouldDisplayLeftLearnMoreIcon(subTitleRes)) showLeftLearnMore(
                    it
                )
                else showRightLearnMore(
                    it
                )
            }
            setSubTitle(subTitleRes)
        }
    }
}
