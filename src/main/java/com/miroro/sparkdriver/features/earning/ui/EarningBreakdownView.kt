/*
 * A compound ConstraintLayout that shows one earnings category: a title, a value, an optional
 * header info icon and a list of detail rows built at runtime. Styled XML attributes set the first
 * title and the header icon visibility during construction. Callers then fill in the value and the
 * details and register click handlers. Each detail row reports its clicks by emitting its
 * EarningDetails on a PublishSubject the caller supplies, while the header icon calls a plain
 * callback.
 */
package com.miroro.sparkdriver.features.earning.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.databinding.EarningBreakdownViewBinding
import com.miroro.sparkdriver.databinding.ViewEarningDetailBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.visible

import io.reactivex.subjects.PublishSubject

class EarningBreakdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views are already children of this
     * view when init reads the attributes.
     */
    private val binding = EarningBreakdownViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.EarningBreakdownView, defStyleAttr, 0)

        // Styleable index 1 controls the header icon, and false or a missing attribute hides it
        // with GONE.
        binding.headerIcon.visibility =
            if (attributes.getBoolean(1, false)) {
                VISIBLE
            } else {
                GONE
            }

        setTitle(attributes)
        // recycle has to come after setTitle, because setTitle still reads from the TypedArray.
        attributes.recycle()
    }

    /**
     * Reads styleable index 0. A missing attribute gives null text, and the title stays visible
     * but shows empty.
     */
    fun setTitle(typedArray: TypedArray) {
        with(binding.title) {
            visible()
            text = typedArray.getString(0)
        }
    }

    fun setTitle(title: String?) {
        with(binding.title) {
            visible()
            text = title
        }
    }

    fun setValue(value: String?) {
        with(binding.value) {
            visible()
            text = value
        }
    }

    /**
     * A null currency falls back to USD before formatting.
     */
    private fun getIncentiveEarningValueFormatted(amount: Double, currency: String?): String =
        amount.formatEarningValue(currency ?: "USD")

    /**
     * Helper function to check if info icon for a
     * particular earning detail must be visible.
     */
    private fun shouldDisplayInfoIcon(earningDetail: EarningDetails): Boolean {
        // Unknown or null types resolve to NONE, whose description is the empty string resource.
        val type: EarningDetailType = EarningDetailType.getByValue(earningDetail.type)
        val description: String = this.getString(type.description)

        // && binds tighter than ||, so a non-empty message is enough on its own. Without a
        // message, the type must be known and its description must not be blank. For example, TAX
        // with no message shows the icon when the tax description text is not blank.
        return earningDetail.message.isNotNullOrEmpty() ||
                type != EarningDetailType.NONE &&
                description.isNotBlank()

    }

    /**
     * Connects the header icon to the handler through a debounced click.
     */
    fun infoClickListener(handler: () -> Unit) {
        binding.headerIcon.clickWithDebounce { handler() }
    }

    /**
     * For updating Earning Breakdown view, earning details will be taken as input
     * @param detailsList is List of Earning Details
     * @param currency indicates the currency used to format the amounts
     * @param detailClickObserver determines the observer that handles the clicks for earning details
     */
    fun setDetails(
        detailsList: List<EarningDetails>?,
        currency: String?,
        detailClickObserver: PublishSubject<EarningDetails>
    ) {
        with(binding.subtypeList) {
            visible()
            // Clearing first means a repeated call replaces the rows instead of adding to them.
            // The container is shown even when no details arrive, but the divider is only made
            // visible when there is at least one detail.
            removeAllViews()

            if (detailsList.isNullOrEmpty().not()) {
                binding.divider.visible()

                // Inside this loop, the local binding hides the view's own binding. Each row is
                // inflated without a parent, so addView gives its root an explicit MATCH_PARENT
                // width and WRAP_CONTENT height.
                detailsList?.forEach { detail ->
                    val binding = ViewEarningDetailBinding.inflate(
                        LayoutInflater.from(
                            this.context
                        )
                    )
                    binding.earningDetailName.text = detail.name
                    binding.earningDetailAmount.text = getIncentiveEarningValueFormatted(
                        amount = detail.amount,
                        currency = currency
                    )
                    binding.icon.apply {
                        visibility = if (shouldDisplayInfoIcon(detail)) VISIBLE else GONE
                        // The listener is attached even when the icon is GONE. A tap emits this
                        // row's own detail to the shared observer.
                        clickWithDebounce { detailClickObserver.onNext(detail) }
                    }
                    addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }
}
