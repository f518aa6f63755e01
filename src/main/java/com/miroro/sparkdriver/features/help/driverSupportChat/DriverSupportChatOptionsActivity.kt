/*
 * Shows the driver support chat options. After injection, setupView attaches the presenter with
 * the activity lifecycle, wires the RecyclerView and toolbar, and then asks the presenter for the
 * queue list in the device's primary language. The presenter drives the screen back through the
 * view interface: it toggles the progress bar, pushes list items into the single FlexibleAdapter,
 * shows an error snackbar or closes the screen. The presenter is attached before the list is
 * requested.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat

import android.content.Context
import android.content.Intent
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityDriverSupportChatOptionsBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class DriverSupportChatOptionsActivity : BaseActivity<ActivityDriverSupportChatOptionsBinding>(), IDriverSupportChatView {

    @Inject
    lateinit var presenter: DriverSupportChatPresenter
    /**
     * Created empty with the activity and kept for its whole life; updateList swaps its contents
     * instead of creating a new adapter, so the RecyclerView hookup made in prepareListView stays
     * in place.
     */
    private val adapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(emptyList())

    companion object {
        fun createInstance(context: Context): Intent {
            return Intent(context, DriverSupportChatOptionsActivity::class.java)
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        prepareListView(binding.listView)
        prepareToolbar(binding.toolbar.toolbar)
        presenter.getQueueList(getLanguage())
    }

    private fun getLanguage(): String {
        // Takes the first locale in the configuration list, which is the user's top preference,
        // and sends only its language part, for example en for en-US.
        return resources.configuration.locales[0].language
    }

    override fun inflateBinding() = ActivityDriverSupportChatOptionsBinding.inflate(layoutInflater)


    override fun showProgressBar() {
        binding.loadingProgressBar.root.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.root.gone()
    }

    override fun showErrorMessage() {
        showSnackBar(binding.root.rootView, R.string.try_again_later)
    }

    override fun closeActivity() {
        finish()
    }

    private fun prepareListView(listView: RecyclerView) {
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(this)
    }

    private fun prepareToolbar(toolbar: Toolbar) {
        val drawable = AppCompatResources.getDrawable(toolbar.context, R.drawable.close_white)
        toolbar.navigationIcon = drawable
    }

    override fun updateList(listItems: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(listItems)
    }

    override fun broadcastDriverAgentChatLaunchSuccess() {
        // The action is a literal string, so a receiver must register for exactly this text;
        // LocalBroadcastManager delivers it only inside this app's process.
        val intent = Intent("NotificationType.NOTIFICATION_CHAT_COUNT_EVENT")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
