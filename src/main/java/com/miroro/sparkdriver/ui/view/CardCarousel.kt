/*
 * Shows a snapping, one-card-at-a-time list of cards with a row of page dots that tracks the card
 * in view. Callers pass card data and a click subject to one of two public handlers. Each handler
 * either hides the carousel when the list is empty, or maps the data into adapter items, replaces
 * the adapter's data set, scrolls to the first card and rebuilds the dots. A scroll listener asks
 * the snap helper which card has settled into place and, when its position differs from
 * previousSnapPosition, moves the active dot there. The dot row holds one dot per adapter item
 * when there are two or more items, and none otherwise.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.PagerSnapHelper
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.BottomSheetCarouselCardItem
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetCarouselCardData
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.databinding.LayoutCarouselCardsBinding
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.home.ui.CarouselCardData
import com.miroro.sparkdriver.features.home.ui.CarouselCardItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

class CardCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the carousel layout becomes this view's child
     * without a separate addView call.
     */
    private val binding = LayoutCarouselCardsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Attached in setupCardCarousel, and used by the scroll listener to find the card that is
     * currently snapped into place.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Starts empty; the size of its currentItems decides how many dots initializeDotIndicators
     * creates.
     */
    private val carouselCardsAdapter = FlexibleAdapter<IFlexible<*>>(mutableListOf())
    /**
     * Adapter position of the last card the dots were updated for; it is reset to 0 each time the
     * data set and dots are rebuilt.
     */
    private var previousSnapPosition = 0

    /**
     * Order matters: the adapter and snap helper are attached before the listener is set.
     * setDotIndicator then runs with the still-empty adapter, which leaves the dot row cleared and
     * hidden.
     */
    init {
        setupCardCarousel()
        setScrollingListener()
        setDotIndicator()
    }

    /**
     * Removes every dot and hides the row, so a carousel with one card or none shows no indicator.
     */
    private fun clearSliderDots() {
        binding.carouselSliderDots.removeAllViews()
        binding.carouselSliderDots.gone()
    }

    /**
     * Adds one inactive dot per current adapter item, each with side margins of 8 px (LayoutParams
     * margins are in pixels). For example, 3 cards give dots at children 0, 1 and 2, matching the
     * card positions.
     */
    private fun initializeDotIndicators() {
        for (i in 0 until carouselCardsAdapter.currentItems.size) {
            val dot = ImageView(context)
            dot.setImageDrawable(
                getDrawable(R.drawable.non_active_dot)
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(8, 0, 8, 0);
            binding.carouselSliderDots.addView(dot, params);
        }
    }

    /**
     * Must run after the adapter's data set is replaced, since both the item count check and
     * initializeDotIndicators read the new items.
     */
    private fun setDotIndicator() {
        previousSnapPosition = 0
        clearSliderDots()
        // No dot indicator showing if we have a single card
        if (carouselCardsAdapter.itemCount > 1) {
            initializeDotIndicators()
            setDotIndicatorToFirstCard()
        }
    }

    /**
     * Called only after at least two dots exist, so getChildAt(0) returns a dot here; the row
     * becomes visible only once a dot is marked active.
     */
    private fun setDotIndicatorToFirstCard() {
        // Always mark the first indicator as active
        val firstDot = binding.carouselSliderDots.getChildAt(0) as ImageView
        firstDot.setImageDrawable(
            getDrawable(R.drawable.active_dot)
        )
        binding.carouselSliderDots.visible()
    }

    /**
     * The layout manager is read once, when init runs, and every later callback reuses that same
     * reference.
     */
    private fun setScrollingListener() {
        val layoutManager = binding.rvCarouselCards.layoutManager
        binding.rvCarouselCards.setOnScrollChangeListener { _, _, _, _, _ ->
            val currentView = when {
                // Both scroll directions use the same snap lookup; a layout manager that scrolls
                // in neither direction yields null, and the callback then does nothing.
                layoutManager!!.canScrollVertically() -> snapHelper.findSnapView(layoutManager)
                layoutManager.canScrollHorizontally() -> snapHelper.findSnapView(
                    layoutManager
                )
                else -> null
            }

            // getPosition gives the adapter position of the snapped card. Comparing it with
            // previousSnapPosition avoids redrawing the dots on every scroll frame: while card 1
            // stays snapped nothing changes, and the dots update only once card 2 snaps in.
            currentView?.let { view ->
                val snapPosition = layoutManager?.getPosition(view)
                snapPosition?.let { position ->
                    if (position != previousSnapPosition) {
                        previousSnapPosition = position
                        updateDotIndicatorForSelectedCard(position)
                    }
                }
            }
        }
    }

    private fun setupCardCarousel() {
        // The snap helper makes the list settle on one card at a time, which keeps snap positions
        // and dot indices aligned.
        binding.rvCarouselCards.adapter = carouselCardsAdapter
        snapHelper.attachToRecyclerView(binding.rvCarouselCards)
    }

    private fun updateBottomSheetCards(
        carouselCards: List<BottomSheetCarouselCardData>,
        carouselCardClickObserver: PublishSubject<CarouselCardType>
    ) {
        // Every item shares the same click subject, so clicks from all cards reach one stream
        // supplied by the caller.
        val items: List<IFlexible<*>> = carouselCards.map { data ->
            BottomSheetCarouselCardItem(data, carouselCardClickObserver)
        }

        carouselCardsAdapter.updateDataSet(items)

        if (carouselCards.isNotEmpty()) {
            // Returning to card 0 keeps the list in line with setDotIndicator, which resets both
            // the active dot and previousSnapPosition to 0.
            binding.rvCarouselCards.scrollToPosition(0)
        }

        setDotIndicator()
    }

    private fun updateCards(
        carouselCards: List<CarouselCardData>,
        carouselCardClickObserver: PublishSubject<Int>
    ) {
        // Same flow as updateBottomSheetCards, but builds CarouselCardItem objects and uses a
        // click subject of Int.
        val items: List<IFlexible<*>> = carouselCards.map { data ->
            CarouselCardItem(data, carouselCardClickObserver)
        }

        carouselCardsAdapter.updateDataSet(items)

        if (carouselCards.isNotEmpty()) {
            binding.rvCarouselCards.scrollToPosition(0)
        }

        setDotIndicator()
    }

    /**
     * Sets every dot to inactive, then marks the dot at the selected index. For example, selecting
     * 2 out of 3 dots leaves dots 0 and 1 inactive and makes dot 2 active. With one dot or none,
     * no dot is marked.
     */
    private fun updateDotIndicatorForSelectedCard(selected: Int) {

        binding.carouselSliderDots.children.forEach {
            val dot = it as ImageView
            dot.setImageDrawable(
                getDrawable(R.drawable.non_active_dot)
            )
        }

        if (binding.carouselSliderDots.children.count() > 1) {
            val activeDot = binding.carouselSliderDots.getChildAt(selected) as ImageView
            activeDot.setImageDrawable(
                getDrawable(R.drawable.active_dot)
            )
        }
    }


    /**
     * Entry point for bottom-sheet cards; an empty list only hides the container and leaves the
     * adapter and dots as they were.
     */
    fun handleCarouselCards(
        carouselCards: List<BottomSheetCarouselCardData>,
        carouselCardClickObserver: PublishSubject<CarouselCardType>
    ) {
        if (carouselCards.isNotEmpty()) {
            updateBottomSheetCards(carouselCards, carouselCardClickObserver)
            binding.clCarouselCards.visible()
        } else {
            binding.clCarouselCards.gone()
        }
    }

    /**
     * Same as handleCarouselCards but for CarouselCardData, with clicks sent to the caller's
     * subject of Int.
     */
    fun handleCarouselVisibility(
        carouselCards: List<CarouselCardData>, carouselCardClickObserver: PublishSubject<Int>
    ) {
        if (carouselCards.isNotEmpty()) {
            updateCards(carouselCards, carouselCardClickObserver)
            binding.clCarouselCards.visible()
        } else {
            binding.clCarouselCards.gone()
        }
    }
}
