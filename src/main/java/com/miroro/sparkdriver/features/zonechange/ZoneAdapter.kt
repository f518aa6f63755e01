/*
 * RecyclerView adapter that lists zones as single-choice rows, followed by one trailing web-link
 * row. Selection lives in selectedZone. A tap on an unchecked row refreshes the old and new rows
 * and then sets the zone, and the setter reports every change through renderMenuOnSelection. The
 * web-link row only invokes openWebViewOnDeeplinkSelection.
 */
package com.miroro.sparkdriver.features.zonechange

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.zonechange.Zone
import com.miroro.sparkdriver.databinding.ItemWeblinkButtonZoneStoresBinding
import com.miroro.sparkdriver.databinding.ItemZoneBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.inflate

class ZoneAdapter(
    private val renderMenuOnSelection: (Zone?) -> Unit,
    private val openWebViewOnDeeplinkSelection: () -> Unit,
    internal var zones: MutableList<Zone> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter runs the callback on every assignment, including the null set by
     * clearZonesAndSelectedZone.
     */
    var selectedZone: Zone? = null
        internal set(value) {
            field = value
            renderMenuOnSelection(field)
        }

    fun clearZonesAndSelectedZone() {
        zones.clear()
        selectedZone = null
        notifyDataSetChanged()
    }

    /**
     * Adds the web-link row only when there are zones. For example, 3 zones give 4 rows with the
     * link at position 3, and an empty list gives 0 rows.
     */
    override fun getItemCount(): Int = zones.size + if (zones.isNotEmpty()) 1 else 0

    /**
     * Any position at or past zones.size is the web-link row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < zones.size) {
            return VIEW_TYPE_ZONE_NAME
        }
        return VIEW_TYPE_WEB_LINK
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged(zones: MutableList<Zone>) {
        this.zones = zones
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ZoneNameViewHolder -> holder.bind(zones[position])
            is ZoneWebLinkViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_ZONE_NAME) {
            ZoneNameViewHolder(parent.inflate(R.layout.item_zone))
        } else {
            ZoneWebLinkViewHolder(
                parent.inflate(R.layout.item_weblink_button_zone_stores)
            )
        }

    inner class ZoneNameViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val itemZoneBinding = ItemZoneBinding.bind(containerView)

        fun bind(zone: Zone) {
            itemZoneBinding.apply {
                storeName.text = zone.zoneName
                storeCount.text = containerView.getString(R.string.pickup_points_in_your_area, zone.storeCount)
                // Both rows are marked changed before selectedZone is updated. They rebind later,
                // by which time they read the new selection.
                constrainLayout.clickWithDebounce {
                    if (!radioButton.isChecked) {
                        notifyItemChanged(zones.indexOf(selectedZone))
                        notifyItemChanged(zones.indexOf(zone))
                        selectedZone = zone
                    }
                }

                // Set on every bind, so recycled holders never keep a stale check state.
                radioButton.isChecked = selectedZone == zone
            }
        }
    }

    inner class ZoneWebLinkViewHolder(
        val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        private val weblinkBinding = ItemWeblinkButtonZoneStoresBinding.bind(containerView)

        fun bind() {
            weblinkBinding.viewStoresInZoneLayout.clickWithDebounce {
                openWebViewOnDeeplinkSelection.invoke()
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ZONE_NAME = 1
        private const val VIEW_TYPE_WEB_LINK = 2
    }
}
