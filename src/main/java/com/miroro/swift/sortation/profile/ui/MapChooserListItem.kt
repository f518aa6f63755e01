/*
 * Shows one installed app as a row in a FlexibleAdapter list, with its icon and label, and reports
 * the user's pick. Each item wraps one ResolveInfo plus an Observer, and tapping the row pushes
 * that app's name, package and activity class to the observer as a DefaultNavComponentInfo. The
 * item holds the data, while the inner ViewHolder reads it on every bind, so a recycled holder
 * shows and reports the app of the item it was last bound to.
 */
package com.miroro.swift.sortation.profile.ui

import android.content.pm.ResolveInfo
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ChooserListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.swift.sortation.model.DefaultNavComponentInfo

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.Observer

class MapChooserListItem(
    private val resolveInfo: ResolveInfo,
    private val navSelectObserver: Observer<DefaultNavComponentInfo>
) :
    AbstractFlexibleItem<MapChooserListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(resolveInfo, navSelectObserver)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality and hashCode both rest only on resolveInfo, which keeps them consistent, so the
     * adapter treats two items whose ResolveInfo objects are equal as the same row. The observer
     * plays no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        val mapChooserListItem = other as? MapChooserListItem
        return mapChooserListItem?.resolveInfo?.equals(resolveInfo) == true
    }

    override fun getLayoutRes(): Int {
        return R.layout.chooser_list_item
    }

    override fun hashCode(): Int {
        return resolveInfo.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(containerView, adapter) {
        /**
         * Created once per holder and reused across every later bind.
         */
        private val binding = ChooserListItemBinding.bind(containerView)

        private fun handleDefaultNavSelection(
            resolveInfo: ResolveInfo,
            navSelectObserver: Observer<DefaultNavComponentInfo>
        ) {
            // The label and component names are read at bind time and captured by the click
            // lambda, so a tap reports the values from the most recent bind.
            val appName = resolveInfo.loadLabel(containerView.context.packageManager).toString()
            val packageName = resolveInfo.activityInfo.packageName
            val className = resolveInfo.activityInfo.name

            // Only a tap on chooserLayout emits. The observer receives onNext for each accepted
            // tap and is never completed here.
            binding.chooserLayout.clickWithDebounce {
                navSelectObserver.onNext(
                    DefaultNavComponentInfo(
                        appName,
                        packageName,
                        className
                    )
                )
            }
        }

        private fun setNavAppDetails(resolveInfo: ResolveInfo) {
            val appName =
                resolveInfo.activityInfo.loadLabel(containerView.context.packageManager)

            val icon = resolveInfo.activityInfo.loadIcon(containerView.context.packageManager)

            binding.chooserIcon.setImageDrawable(icon)
            binding.chooserName.setText(appName)
        }

        /**
         * Fills in the icon and name first, then wires the tap. Both steps read the resolveInfo
         * passed in here rather than the item's own field.
         */
        fun bind(resolveInfo: ResolveInfo, navSelectObserver: Observer<DefaultNavComponentInfo>) {
            setNavAppDetails(resolveInfo)
            handleDefaultNavSelection(resolveInfo, navSelectObserver)
        }
    }
}
