/*
 * Shows the products of one chat message as horizontal cards, each ProductItem inflated into a
 * SparkyAssistantProductItemViewHolder and keyed by localMessageId for stable ids and diffing.
 * onBindViewHolder hands the holder the item, the adapter's current click listener, its position
 * and a focus flag that is true only for position 0 after enableForceFocus(true). The holder
 * starts loading the image in a main-thread coroutine, fills name, rating and reviews, and shows
 * either a regular price or a now price with a struck-through was price. A tap stamps the item's
 * position onto it and passes it to OnProductItemClickListener.onProductClick.
 */
package com.miroro.voice.adapter

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miroro.voice.R
import com.miroro.voice.model.sparkyassistant.ProductItem
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.MessageUtils
import com.miroro.voice.utils.setAccessibilityRoleAsButton
import com.miroro.voice.utils.setFocusForAccessibility
import com.miroro.voice.view.invisible
import com.miroro.voice.view.visible
import com.miroro.voice.view.sparky.Rating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SparkyAssistantCarouselAdapter
    (internal var listener: OnProductItemClickListener) :
    ListAdapter<ProductItem, SparkyAssistantCarouselAdapter.SparkyProductViewHolder<in ProductItem>>(
        SparkyAssistantCarouselAdapter.SparkyAssistantCarouselDiffUtil
    ) {

    init {
        // Set in init, before any observer is attached, so getItemId must return a distinct
        // localMessageId per product.
        setHasStableIds(true)
    }
    // Read on each bind, so only binds that happen after enableForceFocus(true) give the first
    // card focus; it stays set until enableForceFocus(false).
    private var forceAccessibilityFocusToFirstItem = false

    override fun getItemId(position: Int): Long {
        return getItem(position).localMessageId
    }

    override fun getItemViewType(position: Int): Int {
        // Only SPARKY_MESSAGE_PRODUCT_LIST_ITEM is accepted by onCreateViewHolder, so any other
        // messageType throws there.
        return getItem(position).messageType
    }

    override fun onBindViewHolder(holder: SparkyProductViewHolder<in ProductItem>, position: Int) {
        val item = getItem(position)
        if (holder is SparkyAssistantProductItemViewHolder) {
            // The focus argument is true only for the first card while the flag is set; for
            // example position 2 always gets false.
            holder.bind(item, (position == 0 && forceAccessibilityFocusToFirstItem), listener, position)
        } else {
            throw IllegalAccessException("No such holder exist")
        }
    }

    // The adapter's listener at creation time is stored in the holder, but taps use the listener
    // passed to bind, which is the adapter's listener at bind time.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparkyProductViewHolder<ProductItem> {
        val context = parent.context
        val holder: SparkyProductViewHolder<ProductItem>
        when (viewType) {
            // Product item
            Constants.SPARKY_MESSAGE_PRODUCT_LIST_ITEM -> {
                val view = LayoutInflater.from(context).inflate(R.layout.converse_lib_spraky_carousel_item, parent, false)
                holder = SparkyAssistantProductItemViewHolder(view, listener)
            }

            else -> {
                throw IllegalArgumentException("No such type of view holder")
            }
        }
        return holder
    }

    fun enableForceFocus(focus: Boolean) {
        forceAccessibilityFocusToFirstItem = focus
    }

    object SparkyAssistantCarouselDiffUtil : DiffUtil.ItemCallback<ProductItem>() {
        override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
            // Identity uses only localMessageId; content equality relies on ProductItem's equals.
            return oldItem.localMessageId == newItem.localMessageId
        }

        override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
            return oldItem == newItem
        }
    }

    class SparkyAssistantProductItemViewHolder(
        val view: View,
        val listener: OnProductItemClickListener
    ) : SparkyProductViewHolder<ProductItem>(view, listener) {
        val imageView: ImageView = view.findViewById(R.id.converse_lib_carousel_item_image)
        private val productCarouselParentView: LinearLayout = view.findViewById(R.id.converse_lib_product_carousel_parent)
        private val productNameView: TextView = view.findViewById(R.id.converse_lib_carousel_item_title)
        private val rating: Rating = view.findViewById(R.id.converse_lib_carousel_item_rating)
        val productCardView: CardView = view.findViewById(R.id.carouse_card_view_product_image)
        private val reviews: TextView = view.findViewById(R.id.converse_lib_carousel_reviews_count)
        private val reviewLayout: LinearLayout = view.findViewById(R.id.converse_lib_carousel_reviews_count_layout)
        private val regularPriceLayout: View = view.findViewById(R.id.converse_lib_carousel_price_info_regular_layout_id)
        private val nowPriceLayout: View = view.findViewById(R.id.converse_lib_carousel_price_info_now_layout_id)

        override fun bind(item: ProductItem, forceAccessibilityFocus: Boolean, listener: OnProductItemClickListener, position: Int) {
            // Image loading is launched on the main dispatcher, so bind returns before the image
            // request starts.
            CoroutineScope(Dispatchers.Main).launch {
                MessageUtils.showImageFromUrl(
                    item.productImageUrl,
                    imageView,
                    item.productShortDescription,
                    productCardView,
                    view.context
                )
            }
            // The whole card is exposed to accessibility services as a button, matching its click
            // handler.
            productCarouselParentView.setAccessibilityRoleAsButton()
            if (forceAccessibilityFocus) {
                productCarouselParentView.setFocusForAccessibility()
            }
            productNameView.text = item.productName
            bindReviews(item)

            // Price Info
            bindPriceInfo(item)

            // Marking Item Click
            view.setOnClickListener {
                // This is the holder's current position, or the bind-time one if it has none. It
                // is written onto the item only on tap, just before the listener receives it.
                val currentPosition = bindingAdapterPosition
                item.position = if (currentPosition != RecyclerView.NO_POSITION) currentPosition else position
                // Here listener is bind's parameter, which shadows the holder's constructor
                // property.
                listener.onProductClick(item, view)
            }
        }

        /**
         * Looks up the symbol, whole-unit and fractional-unit text views inside the given price
         * layout and writes the three values into them.
         */
        private fun bindPriceDetails(
            view: View,
            currencySymbolId: Int,
            rupeesId: Int,
            paiseId: Int,
            rupeesSymbolValue: String,
            rupeesValue: String,
            paiseValue: String
        ) {
            val currencySymbol = view.findViewById<TextView>(currencySymbolId)
            val rupees = view.findViewById<TextView>(rupeesId)
            val paise = view.findViewById<TextView>(paiseId)
            currencySymbol.text = rupeesSymbolValue
            rupees.text = rupeesValue
            paise.text = paiseValue
        }
        private fun bindPriceInfo(item: ProductItem) {
            // A null or empty wasPrice picks the regular price layout; any other value picks the
            // now layout plus a struck-through was price.
            if (item.wasPrice.isNullOrEmpty()) {
                enableRegularPrice()
                bindPriceDetails(
                    regularPriceLayout,
                    R.id.converse_lib_carousel_item_price_symbol_regular,
                    R.id.converse_lib_carousel_item_price_dollar_regular,
                    R.id.converse_lib_carousel_item_price_cents_regular,
                    item.currency,
                    item.dollarValue,
                    item.centsValue,
                )
            } else {
                enableWasPrice()
                bindPriceDetails(
                    nowPriceLayout,
                    R.id.converse_lib_carousel_item_price_symbol_now,
                    R.id.converse_lib_carousel_item_price_dollar_now,
                    R.id.converse_lib_carousel_item_price_cents_now,
                    item.currency,
                    item.dollarValue,
                    item.centsValue
                )
                val wasPriceTextView = nowPriceLayout.findViewById<TextView>(R.id.converse_lib_carousel_item_price_strike_now)
                val spannable = SpannableString(item.wasPrice)
                // The strike-through covers the whole string; for wasPrice "999" the span runs
                // from 0 to 3.
                spannable.setSpan(StrikethroughSpan(), 0, item.wasPrice.length, 0)
                wasPriceTextView.text = spannable
            }
        }

        private fun enableRegularPrice() {
            // Each bind sets both layouts, so a recycled card never shows the price layout of the
            // product it held before.
            regularPriceLayout.isVisible = true
            nowPriceLayout.isGone = true
        }

        private fun enableWasPrice() {
            nowPriceLayout.isVisible = true
            regularPriceLayout.isGone = true
        }

        fun bindReviews(item: ProductItem) {
            // Only a rating above zero shows the review row; zero or below hides it via
            // invisible(), and both branches run so a recycled card drops an old product's
            // reviews.
            if (item.averageRating > 0.0) {
                reviewLayout.visible()
                rating.value = item.averageRating
                reviews.text = item.productReviewCount
            } else {
                reviewLayout.invisible()
            }
        }
    }

    interface OnProductItemClickListener {
        /**
         * Receives the tapped product, with its position already set, and the card view that was
         * tapped.
         */
        fun onProductClick(product: ProductItem, view: View)
    }

    // The adapter's holder type is declared with `in ProductItem`, so bind on any subclass accepts
    // a ProductItem.
    abstract class SparkyProductViewHolder<T>(
        itemView: View,
        listener: OnProductItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T, forceAccessibilityFocus: Boolean, listener: OnProductItemClickListener, position: Int)
    }
}
