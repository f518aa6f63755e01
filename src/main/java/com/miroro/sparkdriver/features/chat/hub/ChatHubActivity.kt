/*
 * Screen that shows the chat hub list and reflects loading and error state for its presenter.
 * setupView wires the recycler view to a FlexibleAdapter and then attaches itself to the presenter
 * with its lifecycle. The presenter then pushes items, progress and errors back through the view
 * interface.
 */
package com.miroro.sparkdriver.features.chat.hub

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityChatHubBinding
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * Lists the current trip's customers the driver can chat with; tapping one opens that chat.
 */
class ChatHubActivity : BaseActivity<ActivityChatHubBinding>(), IChatHubView {

    companion object {
        private const val EXTRA_TRIP_ID = "ChatHubActivity.EXTRA_TRIP_ID"

        /**
         * Builds the launch intent, carrying the trip id as an extra under EXTRA_TRIP_ID.
         */
        fun createInstance(context: Context, tripId: String): Intent =
            Intent(context, ChatHubActivity::class.java).putExtra(EXTRA_TRIP_ID, tripId)
    }

    @Inject
    lateinit var presenter: ChatHubPresenter

    private val adapter = FlexibleAdapter<IFlexible<*>>(arrayListOf())

    override fun inflateBinding(): ActivityChatHubBinding = ActivityChatHubBinding.inflate(layoutInflater)

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun setupView() {
        setToolbarTitle(R.string.chat_title)
        showBackButton()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Attaching must come last: the presenter starts loading as soon as it is attached and may
        // call showProgressBar and showChatHubItems. The adapter and layout manager therefore have
        // to be in place already.
        presenter.attachView(this, lifecycle)
    }

    override fun showChatHubItems(items: List<IFlexible<*>>) {
        // Replaces the whole data set with each load's result rather than appending to it.
        adapter.updateDataSet(items)
    }

    override fun showError() = showSnackBar(binding.root, R.string.error_try_again)

    override fun showProgressBar() {
        binding.includedProgressBar.root.isVisible = true
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.root.isVisible = false
    }
}
