/*
 * Hosts the signature step of a drop-off in one container: it starts with a UserSignatureFragment
 * and, once a signature is set, swaps in a thanks screen. The launching intent picks the fragment
 * factory. createInstanceForChaining passes only a task id, while createInstance passes a
 * serialized trip and task. The activity returns RESULT_OK with the signature extra, or
 * RESULT_CANCELED when the navigation button is pressed.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityContainerLayoutBinding
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment
import com.miroro.sparkdriver.ui.BaseActivity

class UserSignatureActivity : BaseActivity<ActivityContainerLayoutBinding>() {
    override fun inject() {
    }

    override fun inflateBinding() = ActivityContainerLayoutBinding.inflate(layoutInflater)

    override fun setupView() {
        showBackButton()
        changeContent(createUserSignatureFragment(), "UserSignatureFragmentTag")
    }

    @Suppress("DEPRECATION")
    private fun createUserSignatureFragment(): UserSignatureFragment {
        val requestIntent = intent
        val currentTaskId = requestIntent.getStringExtra("UserSignatureActivity.CURRENT_TASK_ID")
        // A task id extra takes precedence. Only when it is absent are the trip and task read, and
        // the non-null casts throw if either extra is missing or has another type.
        return currentTaskId ?.let {
            UserSignatureFragment.createInstanceForChaining(it)
        } ?: run {
            val trip = requestIntent.getSerializableExtra("ScanDropOffItemsFragment.CURRENT_TRIP") as Trip
            val task = requestIntent.getSerializableExtra("ScanDropOffItemsFragment.CURRENT_TASK") as Task
            UserSignatureFragment.createInstance(trip, task)
        }
    }

    override fun onNavigationClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun navigateToUserThanksFragment() {
        changeContent(UserThanksFragment())
    }

    fun navigateToDeliveryChecklist() {
        finish()
    }

    /**
     * Passing no tag keeps the default of null, so the thanks fragment is added without one,
     * unlike the signature fragment.
     */
    private fun changeContent(fragment: Fragment, tag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.container.id, fragment, tag)
        transaction.commit()
    }

    /**
     * The result is set before the thanks screen appears. A later onNavigationClicked call would
     * overwrite it with RESULT_CANCELED and no data.
     */
    fun setSignature(signature: String?) {
        val intent = Intent()
        intent.putExtra("UserSignatureActivity.signature", signature)
        setResult(Activity.RESULT_OK, intent)
        navigateToUserThanksFragment()
    }

    companion object {
        fun createInstance(context: Context, trip: Trip, mTask: Task): Intent {
            return Intent(context, UserSignatureActivity::class.java).apply {
                putExtra("ScanDropOffItemsFragment.CURRENT_TRIP", trip)
                // The task is cast to Serializable to select that putExtra overload, which matches
                // the getSerializableExtra read in createUserSignatureFragment.
                putExtra("ScanDropOffItemsFragment.CURRENT_TASK", mTask as java.io.Serializable)
            }
        }
        fun createInstanceForChaining(context: Context, currentTaskId: String): Intent {
            return Intent(context, UserSignatureActivity::class.java).apply {
                putExtra("UserSignatureActivity.CURRENT_TASK_ID", currentTaskId)
            }
        }
    }
}
