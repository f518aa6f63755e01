/*
 * Represents one carousel card as a FlexibleAdapter item. The adapter inflates the layout from
 * getLayoutRes, builds the inner ViewHolder, and bindViewHolder fills it from the card data. Taps
 * are not handled here: the holder pushes the tapped position into the shared PublishSubject, and
 * whoever subscribes to it reacts.
 */
package com.miroro.sparkdriver.features.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.CarouselCardViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class CarouselCardItem(
    private val carouselCardData: CarouselCardData,
    private val carouselCardClickObserver: PublishSubject<Int>
) : AbstractFlexibleItem<CarouselCardItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(carouselCardData)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality and hashCode look only at the card type, so two items with the same type count as
     * the same item to the adapter even when their icon or message differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is CarouselCardItem && other.carouselCardData.type == carouselCardData.type
    }

    override fun getLayoutRes(): Int {
        return R.layout.carousel_card_view
    }

    override fun hashCode(): Int {
        return carouselCardData.type.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) : FlexibleViewHolder(containerView, adapter, true) {

        fun bind(carouselCardData: CarouselCardData) {
            with(CarouselCardViewBinding.bind(containerView)) {
                leftImageView.setImageResource(carouselCardData.iconId)
                messageView.setText(carouselCardData.message)
                // adapterPosition is read when the debounced click fires, not at bind time, so it
                // gives the card's place in the list at the moment of the tap.
                this.root.clickWithDebounce {
                    carouselCardClickObserver.onNext(adapterPosition)
                }
            }
        }

    }

}
