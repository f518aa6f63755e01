/*
 * Hosts the single-activity drop-off checklist fragment and returns its outcome to the caller.
 * createInstance puts the activity and stop ids into the launching intent. setupView reads both
 * ids, adds the fragment under a fixed tag if it is not already there, and registers a fragment
 * result listener. When the fragment posts a result, the activity sets RESULT_OK with the activity
 * id and a completed-or-skipped flag, then finishes.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.commit
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.databinding.ActivitySingleDropOffHostBinding
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class SingleDropOffHostActivity : BaseActivity<ActivitySingleDropOffHostBinding>() {

    override fun inflateBinding(): ActivitySingleDropOffHostBinding {
        return ActivitySingleDropOffHostBinding.inflate(layoutInflater)
    }

    companion object {
        const val ACTIVITY_ID_KEY = "activityId"
        const val IS_SKIPPED_OR_COMPLETED = "isComplete"

        fun createInstance(context: Context, stopId: String, activityId: String): Intent {
            return Intent(context, SingleDropOffHostActivity::class.java).apply {
                putExtra(ACTIVITY_ID_KEY, activityId)
                putExtra("stopId", stopId)
            }
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.CONFIRM_STORE_DROP_OFF_SCREEN)
        // If either id extra is missing, no fragment is added and no result listener is
        // registered.
        intent.getStringExtra(ACTIVITY_ID_KEY)?.let { activityId ->
            intent.getStringExtra("stopId")?.let { stopId ->
                if (supportFragmentManager.findFragmentByTag("singleDropOffFragmentTag") == null) {
                    supportFragmentManager.commit {
                        add(
                            binding.fragmentContainer.id,
                            SingleActivityDropOffChecklistFragment.createInstance(
                                activityId,
                                stopId
                            ),
                            "singleDropOffFragmentTag"
                        )
                    }
                }
                // This call sits outside the tag check, so the listener is registered even when
                // the fragment already existed.
                setupFragmentResultListener()
            }
        }
    }

    private fun setupFragmentResultListener() {
        this.supportFragmentManager.setFragmentResultListener(
            "SingleActivityDropOffChecklistFragment_result_key",
            this
        ) { _, bundle ->
            val intent = Intent().apply {
                // The activity id is copied from the launching intent, not from the result bundle.
                val activityId = this@SingleDropOffHostActivity.intent.getStringExtra(ACTIVITY_ID_KEY)
                putExtra(ACTIVITY_ID_KEY, activityId)
                putExtra(
                    IS_SKIPPED_OR_COMPLETED,
                    bundle.getBoolean("SingleActivityDropOffChecklistFragment_completionOrSkipped_key", false)
                )
            }
            this.setResult(RESULT_OK, intent)
            finish()
        }
    }
}
