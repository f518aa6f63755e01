/*
 * Final setup page with a single button that hands control back to the hosting HomeSetupActivity
 * through finishSetup. The listener is set only in onAttach, so this fragment works only inside
 * that activity.
 */
package com.miroro.sparkdriver.features.onboarding.setup.finish

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.databinding.FragmentSetupFinishBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupListener
import com.miroro.sparkdriver.ui.BaseFragment

class SetupFinishFragment : BaseFragment<FragmentSetupFinishBinding>() {

    private lateinit var listener: HomeSetupListener

    companion object {
        fun createInstance(): SetupFinishFragment {
            return SetupFinishFragment()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentSetupFinishBinding.inflate(inflater, parent, false)

    override fun inject() {
    }

    /**
     * Any host other than HomeSetupActivity leaves listener uninitialised, and the first button
     * tap would then throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeSetupActivity) {
            listener = context
        }
    }

    /**
     * The click is debounced, which guards against a rapid double tap calling finishSetup twice.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        binding.finishButton.clickWithDebounce {
            listener.finishSetup()
        }
    }
}
