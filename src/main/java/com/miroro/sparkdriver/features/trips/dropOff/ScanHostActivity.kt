/*
 * Hosts a single scan fragment and turns its outcome into an activity result for the caller. The
 * intent extras select one of two launch modes. The trip/task mode, with ScanSource NONE, shows
 * the drop-off scan and returns the updated task. The chaining mode, with trip, stop, activity and
 * a result key, picks a pickup or drop-off scan by ScanSource and returns the key, a completion
 * flag and a scan count. The fragment is added once under "scanFragmentTag", and back and
 * navigation presses read its state through that tag before finishing.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ActivityContainerLayoutBinding
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.trips.baseScan.uiModel.ScanArgs
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment
import com.miroro.sparkdriver.ui.BaseActivity
import java.io.Serializable

class ScanHostActivity : BaseActivity<ActivityContainerLayoutBinding>(), HostViewScanResultListener {

    companion object {
        /**
         * Starts the non-chaining mode. The NONE key makes getFragment pick the plain drop-off
         * scan, and isChainingArguments is false because the tripId, stopId and activityId extras
         * are absent.
         */
        fun createInstance(context: Context, tripId: String, taskId: String): Intent {
            return Intent(context, ScanHostActivity::class.java).apply {
                putExtra("ScanDropOffItemsFragment.CURRENT_TRIP_ID", tripId)
                putExtra("ScanDropOffItemsFragment.CURRENT_TASK_ID", taskId)
                putExtra("scanResultKey", ScanSource.NONE.name)
            }
        }

        fun createInstance(
            context: Context,
            tripId: String,
            stopId: String,
            activityId: String? = null,
            resultKey: String,
            contextAwareCategory: ContextAwareCategory = ContextAwareCategory.USING_THE_APP
        ): Intent {
            // A null activityId is stored as an empty string so that isChainingArguments, which
            // only checks that each extra is a String, still passes. resultKey must name a
            // ScanSource for a chaining fragment to be chosen.
            return Intent(context, ScanHostActivity::class.java).apply {
                putExtra("tripId", tripId)
                putExtra("stopId", stopId)
                putExtra("activityId", activityId ?: "")
                putExtra("scanResultKey", resultKey)
                putExtra("contextCategory", contextAwareCategory.name)
            }
        }
    }

    override fun inflateBinding(): ActivityContainerLayoutBinding {
        return ActivityContainerLayoutBinding.inflate(layoutInflater)
    }

    override fun inject() {
        // no-op
    }

    override fun onBackPressed() {
        onNavigationClicked()
    }

    /**
     * Returns the launch key with RESULT_OK so the caller can match the result to the scan it
     * started. Without a key it only logs, and it finishes either way.
     */
    override fun onChainingScanDone(isComplete: Boolean, scanCount: Int) {
        val scanResultKey = intent?.getStringExtra("scanResultKey")
        if (scanResultKey != null) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("scanResultKey", scanResultKey)
                    putExtra("scanCompleted", isComplete)
                    putExtra("scanCount", scanCount)
                }
            )
        } else {
            logger.printErrorLog("ScanDropOffActivityTag", null, "no scan result key available")
        }
        finish()
    }

    /**
     * Disabling the item for one second keeps rapid taps from stacking several help dialogs.
     */
    private fun openHelpDialogFragment(helpAction: MenuItem) {
        // disable the action menu item
        helpAction.isEnabled = false

        // With no contextCategory extra, as in the first createInstance, the category is null. A
        // name that is not a ContextAwareCategory makes valueOf throw IllegalArgumentException.
        val contextAwareCategory = intent?.extras?.getString("contextCategory")?.let {
            ContextAwareCategory.valueOf(it)
        }

        showDialog(
            HelpDialogFragment.newInstance(
                HelpScreenUIModel(contextAwareCategory = contextAwareCategory)
            )
        )

        // re-enable the action menu item after one second
        postDelayed(1000L) { helpAction.isEnabled = true }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.helpAction) {
            openHelpDialogFragment(menuItem)
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    private fun isChainingArguments(): Boolean {
        // Each check requires the extra to be present and a String. The first createInstance sets
        // only scanResultKey among these four, so its launches never count as chaining.
        val activityId = intent.extras?.get("activityId") is String
        val tripId = intent.extras?.get("tripId") is String
        val stopId = intent.extras?.get("stopId") is String
        val resultKey = intent.extras?.get("scanResultKey") is String
        return tripId && stopId && activityId && resultKey
    }

    override fun onNavigationClicked() {
        // Chaining mode cancels with the fragment's current scan count so the caller learns how
        // far scanning got. Both branches rely on the fragment that setupView added under this
        // tag.
        if (isChainingArguments()) {
            val fragment = supportFragmentManager.findFragmentByTag("scanFragmentTag")
            val totalScanned = (fragment as IScanResultListener).getScannedCount()

            setResult(
                Activity.RESULT_CANCELED,
                Intent().apply {
                    putExtra("scanCompleted", false)
                    putExtra("scanCount", totalScanned)
                    putExtra("scanResultKey", intent.getStringExtra("scanResultKey"))
                }
            )
        } else {
            // Non-chaining mode returns the presenter's task, if there is one, so changes made
            // before leaving still reach the caller.
            val fragment = supportFragmentManager.findFragmentByTag("scanFragmentTag")
            val task = (fragment as ScanDropOffItemsFragment).presenter.getTask()
            setResult(
                Activity.RESULT_CANCELED,
                if (task != null) Intent().apply { putExtra("updated_task", task as Serializable) } else null
            )
        }
        finish()
    }

    override fun setupView() {
        showBackButton()
        // Skips adding when the manager already holds the tagged fragment, such as after
        // recreation, so no second copy is stacked. If getFragment returns null, the container
        // stays empty.
        if (supportFragmentManager.findFragmentByTag("scanFragmentTag") == null) {
            getFragment()?.let {
                supportFragmentManager.commit {
                    add(binding.container.id, it, "scanFragmentTag")
                }
            }
        }
    }

    override fun onDropOffScanComplete(updatedTask: Task) {
        // Success path of the non-chaining mode, which uses the same updated_task key as the
        // cancel path.
        setResult(Activity.RESULT_OK, Intent().putExtra("updated_task", updatedTask as Serializable))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        return true
    }

    private fun getFragment(): Fragment? {
        // A missing or unknown key maps to NONE and gets the plain drop-off fragment. Matching
        // ignores case, so "dropoff" resolves to DROPOFF.
        val constraint = ScanSource.getByValue(intent?.getStringExtra("scanResultKey"))
        return if (constraint == ScanSource.NONE) {
            createScanDropOffFragment()
        } else if (isChainingArguments()) {
            when (constraint) {
                ScanSource.PICKUP, ScanSource.RETURN -> createChainingScanPickupFragment()
                ScanSource.DROPOFF, ScanSource.ITEM_DROP_OFF -> createChainingScanDropOffFragment(
                    constraint
                )

                else -> {
                    logger.printErrorLog("ScanDropOffActivityTag", null, "invalid source found")
                    null
                }
            }
        } else null
    }

    private fun createScanDropOffFragment(): Fragment {
        val tripId = intent.getStringExtra("ScanDropOffItemsFragment.CURRENT_TRIP_ID") as String
        val taskId = intent.getStringExtra("ScanDropOffItemsFragment.CURRENT_TASK_ID") as String
        return ScanDropOffItemsFragment.createInstance(tripId, taskId, true)
    }

    private fun createChainingScanPickupFragment(): Fragment {
        // These assertions hold on this path because getFragment calls this only after
        // isChainingArguments has confirmed each extra is a String.
        val activityId = intent.getStringExtra("activityId")!!
        val stopId = intent.getStringExtra("stopId")!!
        val tripId = intent.getStringExtra("tripId")!!

        return ScanPickupItemsFragment.createInstanceForChaining(
            tripId,
            stopId,
            activityId
        )
    }

    private fun createChainingScanDropOffFragment(constraint: ScanSource): Fragment {
        val stopId = intent.getStringExtra("stopId")!!
        val tripId = intent.getStringExtra("tripId")!!
        // ITEM_DROP_OFF marks a return-item drop-off, while DROPOFF passes false.
        val isReturnItem = constraint == ScanSource.ITEM_DROP_OFF

        val args = ScanArgs(tripId, stopId, isReturnItem)

        return ScanDropOffItemsFragment.createInstanceForChaining(args)
    }
}
