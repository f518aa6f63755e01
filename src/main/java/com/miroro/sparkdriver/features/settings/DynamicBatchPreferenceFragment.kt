package com.miroro.sparkdriver.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.databinding.FragmentDynamicBatchingPreferencesBinding
import com.miroro.sparkdriver.ui.BaseNavigationFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * The add-on orders setting. The box shows the driver's choice and posts each change.
 */
class DynamicBatchPreferenceFragment : BaseNavigationFragment<FragmentDynamicBatchingPreferencesBinding>(),
    IDynamicBatchPreferenceView {

    @Inject
    lateinit var presenter: DynamicBatchPreferencePresenter

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentDynamicBatchingPreferencesBinding.inflate(inflater, parent, attachToParent)

    override fun setupView(savedInstanceState: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    // The presenter follows the view's lifecycle, which ends its work.
    override fun onDestroyPresenter() {
    }

    override fun setUpCheckBox(isChecked: Boolean) {
        // The listener is set after the state, so showing the stored choice posts nothing.
        binding.autoAcceptCheckBox.setOnCheckedChangeListener(null)
        binding.autoAcceptCheckBox.isChecked = isChecked
        binding.autoAcceptCheckBox.setOnCheckedChangeListener { _, checked ->
            presenter.postDynamicBatchPreference(checked)
        }
    }
}
