/*
 * Hosts an order-line list with either a header or a toolbar title, filling them from Intent
 * extras through OrderLineHostPresenter. The createInstance overload used picks the start path:
 * five separate extras lead to presenter.initialize, which shows the header, and one
 * OrderLinesUiModel extra leads to initializeWithChaining, which styles the toolbar and titles it
 * instead. The presenter gets its view reference from attachView in setupView and then calls back
 * through the IOrdeLineHostView methods here to add the list fragment and toggle the warning
 * banner.
 */
package com.miroro.sparkdriver.features.trips

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.IntentExtrasReader
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.databinding.ActivityOrderLineHostBinding
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class OrderLineHostActivity : BaseActivity<ActivityOrderLineHostBinding>(), IOrdeLineHostView {

    override fun inflateBinding(): ActivityOrderLineHostBinding {
        return ActivityOrderLineHostBinding.inflate(layoutInflater)
    }

    /**
     * Set by inject(); because it is lateinit, reading it before inject() has run throws.
     */
    @Inject
    lateinit var presenter: OrderLineHostPresenter

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun initializePresenter() {
        // When both kinds of extras are present, the five-extra path wins.
        if (hasNecessaryArguments()) {
            // The as String casts rely on hasNecessaryArguments having checked each type, so the
            // defaults 0 and true are never used on this path.
            presenter.initialize(
                intent.getStringExtra(TASK_ID) as String,
                intent.getStringExtra(OSN) as String,
                intent.getIntExtra(ITEM_COUNT, 0),
                intent.getStringExtra(DROP_OFF_BY) as String,
                intent.getBooleanExtra(EXTRA_SHOW_ORDERLINE_WARNING, true)
            )
        } else if (hasNecessaryArgumentsForChaining()) {
            // On API 33 and later the model is read through IntentExtrasReader, and on older
            // versions through the deprecated untyped getParcelableExtra. If the result is null,
            // let skips initialisation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtrasReader.getOrderLinesUiModel(intent) as OrderLinesUiModel?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<OrderLinesUiModel>(ORDERLINE_UI_MODEL)
            }?.let { orderLinesUiModel ->
                presenter.initializeWithChaining(orderLinesUiModel)
            }
        } else {
            // Neither set of extras is present, so only a log line is written and the presenter is
            // never initialised.
            logger.printLog("OrderLineHostActivity", "Pass all the necessary arguments to $this")
        }
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.ORDERS_SCREEN)
        presenter.attachView(this, lifecycle)
        prepareToolbar()
    }

    /**
     * All five extras must be present with exactly these types. Passing a null osn to
     * createInstance stores an empty string under OSN, so the `is String` check still holds.
     */
    private fun hasNecessaryArguments(): Boolean {
        intent.apply {
            // Int and Boolean extras come back boxed, which is why the is Int and is Boolean
            // checks can match.
            return getSerializableExtra(TASK_ID) is String &&
                    getSerializableExtra(OSN) is String &&
                    getSerializableExtra(ITEM_COUNT) is Int &&
                    getSerializableExtra(DROP_OFF_BY) is String &&
                    getSerializableExtra(EXTRA_SHOW_ORDERLINE_WARNING) is Boolean
        }
    }

    private fun hasNecessaryArgumentsForChaining(): Boolean {
        // Checks only that the key is present, not the type of its value; a missing Bundle counts
        // as absent.
        return intent.extras?.containsKey(ORDERLINE_UI_MODEL)?:false
    }

    override fun navigateBack() {
        finishAndSlideDown()
    }

    override fun orderLineWarningVisibility(isVisible: Boolean) {
        // GONE takes the banner out of the layout, so it leaves no empty space.
        binding.wrongOrderInstruction.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTitle(titleRes: String) {
        this.setToolbarTitle(titleRes)
    }

    private fun prepareToolbar() {
        val toolbar: Toolbar? = getToolbar()
        toolbar?.let {
            setSupportActionBar(it)
            // A toolbar keeps one navigation listener, so this one and the one set in
            // setupLightStatusAndToolbar replace each other, and whichever is set last fires.
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun setupLightStatusAndToolbar() {
        setFullScreen(R.color.white)
        setupToolbarTitleStyle(R.style.regularGrey59Rubik20)
        setupToolbarColor(android.R.color.white)
        setBackButtonAsCloseIcon(R.drawable.ic_close_dark)
        getToolbar()?.setNavigationOnClickListener {
            finishAndSlideDown()
        }
    }

    override fun showOrderLineListFragment(
        taskIds: List<String>,
        tripId: String?,
        requestIdentifiers: List<TaskInfoItem>?,
    ) {
        // add, not replace: each call puts another fragment into the container. At runtime taskIds
        // must be an ArrayList for the cast to succeed; the single-task path passes arrayListOf.
        // requestIdentifiers uses a safe cast and becomes null when it is not an ArrayList.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                R.id.orderLineContainerView,
                DeliveryDetailsOrderDetailsFragment.newInstance(
                    taskIds as ArrayList<String>,
                    false,
                    tripId,
                    requestIdentifiers as? ArrayList<TaskInfoItem>
                )
            )
        }
    }

    override fun updateOrderHeader(osn: String?, itemCount: Int, eta: String, activityType: ActivityType?) {
        binding.header.root.visible()
        binding.header.items.text = itemCount.toString()
        binding.header.osnTextView.text = osn
        binding.header.dropOffTime.text = eta

        // A null activityType leaves the label as the layout has it. Any type other than the three
        // listed falls back to the drop-off label.
        activityType?.let {
            binding.header.activityType.text =
                when (activityType) {
                    ActivityType.DROPOFF -> getString(R.string.drop_off_by_label)
                    ActivityType.PICKUP -> getString(R.string.pick_up_by_label)
                    ActivityType.RETURN -> getString(R.string.return_by)
                    else -> getString(R.string.drop_off_by_label)
                }
        }
    }

    companion object {
        private const val OSN = "OrderLineHostActivity.OSN"
        private const val TASK_ID = "OrderLineHostActivity.TASK_ID"
        private const val ITEM_COUNT = "OrderLineHostActivity.ITEM_COUNT"
        private const val DROP_OFF_BY = "OrderLineHostActivity.DROP_OFF_BY"
        const val EXTRA_SHOW_ORDERLINE_WARNING = "OrderLineHostActivity.SHOW_ORDERLINE_WARNING"
        private const val ORDERLINE_UI_MODEL = "OrderLineHostActivity.ORDERLINE_UI_MODEL"

        /**
         * Writes all five extras, so an Intent built here always passes hasNecessaryArguments.
         */
        fun createInstance(
            context: Context,
            taskId: String,
            osn: String?,
            itemCount: Int,
            dropOffBy: String,
            showOrderlineWarning: Boolean = true
        ): Intent {
            return Intent(context, OrderLineHostActivity::class.java).apply {
                putExtra(TASK_ID, taskId)
                putExtra(OSN, osn.orEmpty())
                putExtra(ITEM_COUNT, itemCount)
                putExtra(DROP_OFF_BY, dropOffBy)
                putExtra(EXTRA_SHOW_ORDERLINE_WARNING, showOrderlineWarning)
            }
        }

        /**
         * The model goes in as a Parcelable under ORDERLINE_UI_MODEL, which selects the chaining
         * path in initializePresenter.
         */
        fun createInstance(context: Context, orderLinesUiModel: OrderLinesUiModel): Intent {
            return Intent(context, OrderLineHostActivity::class.java).apply {
                putExtra(ORDERLINE_UI_MODEL, orderLinesUiModel)
            }
        }
    }
}
