/*
 * Hosts a single fragment chosen by name in the launch intent and turns that fragment's
 * confirmation into an activity result. createInstance writes the enum name under
 * "fragmentNameArgument"; setupView reads it back, resolves it through getByValue and puts the
 * fragment into fragment_container. When the fragment calls onItemsConfirmed, the activity returns
 * RESULT_OK and finishes.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityResultPassthroughBinding
import com.miroro.sparkdriver.ui.BaseActivity
import java.util.Locale

/**
 * Activity with the only role to inflate the required fragment named in its intent.
 */
class ResultPassthroughActivity : BaseActivity<ActivityResultPassthroughBinding>(), ReturnItemsCheckListFragmentListener {

	companion object {
		fun createInstance(context: Context, fragmentType: AvailableFragments): Intent =
			Intent(context, ResultPassthroughActivity::class.java).apply {
				putExtra(
					"fragmentNameArgument",
					fragmentType.name
				)
			}

		enum class AvailableFragments {
			RETURN_ITEM_CONFIRMATION;

			companion object {
				private val options = values().associateBy { it.name }
				/**
				 * Matching is case-insensitive: "return_item_confirmation" uppercases to
				 * RETURN_ITEM_CONFIRMATION, while null or an unknown name gives null.
				 * Locale.ENGLISH keeps uppercasing independent of the device locale.
				 */
				fun getByValue(value: String?) = value?.uppercase(Locale.ENGLISH)?.let { v -> options[v] }
			}
		}
	}

	override fun inflateBinding() = ActivityResultPassthroughBinding.inflate(layoutInflater)

	private fun changeMainContent(fragment: Fragment) {
		// Committing a transaction on a destroyed fragment manager throws, so the swap is dropped
		// instead.
		if (supportFragmentManager.isDestroyed) return
		supportFragmentManager.commit {
			replace(R.id.fragment_container, fragment, null)
		}
	}

	private fun getFragment(fragmentName: String?): Fragment? {
		return when (AvailableFragments.getByValue(fragmentName)) {
			// Any missing or unknown name yields null, and setupView then leaves the container
			// empty.
			AvailableFragments.RETURN_ITEM_CONFIRMATION -> ReturnItemsCheckListFragment.getInstance()
			else -> null
		}
	}

	override fun inject() {
		return
	}

	override fun onItemsConfirmed() {
		setResult(RESULT_OK)
		finish()
	}

	override fun setupView() {
		getFragment(intent?.getStringExtra("fragmentNameArgument"))?.let { changeMainContent(it) }
	}
}
