/*
 * Renders one carousel card in a bottom sheet as a FlexibleAdapter item: the adapter calls
 * createViewHolder, then bindViewHolder hands the stored card data to ViewHolder.bind, which fills
 * the views and wires taps. Taps publish the card's type to the PublishSubject supplied by the
 * caller, so the listener learns which card was pressed without holding a view reference.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetCarouselCardData
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.databinding.CarouselBottomsheetCardViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class BottomSheetCarouselCardItem(
    private val carouselCardData: BottomSheetCarouselCardData,
    private val carouselCardClickObserver: PublishSubject<CarouselCardType>,
) : AbstractFlexibleItem<BottomSheetCarouselCardItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(carouselCardData)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<out RecyclerView.ViewHolder>>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Identity rests on card type alone, so two items with the same type but different text count
     * as equal; hashCode below matches this.
     */
    override fun equals(other: Any?): Boolean {
        val otherItem = other as? BottomSheetCarouselCardItem ?: return false
        return otherItem.carouselCardData.type == this.carouselCardData.type
    }

    override fun getLayoutRes(): Int = R.layout.carousel_bottomsheet_card_view

    override fun hashCode(): Int {
        return carouselCardData.type.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<out RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        @SuppressLint("CheckResult")
        fun bind(carouselCardData: BottomSheetCarouselCardData) {
            // The views are looked up again on each bind rather than kept in a field.
            val carouselCardViewBinding = CarouselBottomsheetCardViewBinding.bind(containerView)

            with(carouselCardViewBinding) {
                leftImageView.setImageResource(carouselCardData.iconId)
                tvTitle.text = carouselCardData.title
                tvMessage.text = carouselCardData.message

                // GONE rather than INVISIBLE, so the row takes back the chevron's space.
                arrowView.visibility = if (carouselCardData.chevronNeeded) View.VISIBLE else View.GONE

                // The card's data is captured at bind time, so a recycled holder emits whatever
                // type it was last bound to.
                root.clickWithDebounce {
                    carouselCardClickObserver.onNext(carouselCardData.type)
                }
            }
        }
    }
}
