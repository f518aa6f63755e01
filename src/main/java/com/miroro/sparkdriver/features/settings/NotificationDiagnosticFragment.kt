/*
 * Shows push-notification diagnostic results in a list driven by NotificationDiagnosticsPresenter.
 * During view setup the presenter receives three string arrays from resources. The run-tests
 * button asks the presenter to run the checks, and the presenter sends back whole lists through
 * showDiagnosticsResult and single rows through updateDiagnosticListItem. A local broadcast
 * receiver is registered in onCreate and unregistered in onDestroy; in between it forwards the
 * diagnostic broadcast action to the presenter.
 */
package com.miroro.sparkdriver.features.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentNotificationDiagnosticBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class NotificationDiagnosticFragment :
    BaseFragment<FragmentNotificationDiagnosticBinding>(),
    INotificationDiagnosticsView {

    @Inject
    lateinit var presenter: NotificationDiagnosticsPresenter

    /**
     * Set in onAttach, which runs before onCreate, so the receiver registration in onCreate can
     * use it.
     */
    lateinit var activity: AppCompatActivity

    /**
     * Held by the fragment rather than the view, so its items survive a view being recreated.
     */
    private val listAdapter = FlexibleAdapter<AbstractFlexibleItem<*>>(emptyList())

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotificationDiagnosticBinding {
        // Always inflates detached, whatever attachToParent says.
        return FragmentNotificationDiagnosticBinding.inflate(inflater, parent, false)
    }

    private val diagnosticReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents with no action are dropped silently. Only the action registered in onCreate
            // reaches the presenter; any other action is just logged.
            intent.action?.let {
                when (it) {
                    "NotificationType.PUSH_NOTIFICATION_DIAGNOSTICS" -> {
                        presenter.onDiagnosticNotificationReceived()
                    }
                    else -> {
                        logger.printLog(NotificationDiagnosticFragment::class.java.simpleName, "not a diagnostic push notification action")
                    }
                }
            }
        }
    }

    private fun setupUI() {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as BaseActivity<*>).delegateBackPressHandlingToFragment(true)

        // The three arrays are copied into ArrayLists for the presenter. setupView attaches the
        // presenter before calling this method.
        val diagnosticItems = resources.getStringArray(R.array.push_diagnostic_items)
        val diagnosticFailures = resources.getStringArray(R.array.push_diagnostic_failures)
        val diagnosticWarnings = resources.getStringArray(R.array.push_diagnostic_warnings)
        presenter.initialize(ArrayList(diagnosticItems.asList()), ArrayList(diagnosticFailures.asList()), ArrayList(diagnosticWarnings.asList()))

        val linearLayoutManager = LinearLayoutManager(context)
        listAdapter.setNotifyChangeOfUnfilteredItems(true)
        binding.rvDiagnostic.adapter = listAdapter
        binding.rvDiagnostic.layoutManager = linearLayoutManager
        binding.rvDiagnostic.addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This action string must match the one checked in diagnosticReceiver. Otherwise the
        // broadcast is either not delivered or only logged.
        val filter = IntentFilter("NotificationType.PUSH_NOTIFICATION_DIAGNOSTICS")
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            diagnosticReceiver,
            filter
        )
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(diagnosticReceiver)
        super.onDestroy()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Attached with the view lifecycle, before setupUI hands the presenter the diagnostic
        // arrays.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupUI()

        // Debounced so that rapid taps do not start several runs. Each accepted tap is recorded in
        // analytics before the presenter is told.
        binding.runTestsButton.clickWithDebounce {
            uiAnalyticsManager.runTestsTapped()
            presenter.onRunTestsClicked()
        }
    }

    override fun showDiagnosticsResult(data: List<DiagnosticListItemView>) {
        listAdapter.updateDataSet(data)
    }

    override fun updateDiagnosticListItem(index: Int, item: DiagnosticListItemView) {
        // Replaces the row at index in place, with no change payload.
        listAdapter.updateItem(index, item, null)
    }
}
