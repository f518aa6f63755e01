/*
 * Info bottom sheet warning that the device looks unsafe; its title, description, button text and
 * icon are fixed and passed to InfoBottomSheet. createInstance stores the opening screen and an
 * optional username in the fragment arguments. Once the view exists, both are read back and
 * reported through AppSecurityAnalytics. The analytics field is injected in onAttach before
 * super.onAttach, so it is set before onViewCreated uses it.
 */
package com.miroro.sparkdriver.features.security

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class UnsafeDeviceWarningBottomSheet(override val uniqueTag: String = "UnsafeDeviceWarningBottomSheet") :
    InfoBottomSheet(
        R.string.unsafe_device_warning_title,
        R.string.unsafe_device_warning_description,
        R.string.got_it,
        R.drawable.ic_warning_blue,
        null,
        false,
        true
    ) {

    companion object {
        fun createInstance(
            screenSource: OpenScreen,
            username: String? = null
        ) = UnsafeDeviceWarningBottomSheet().withArgs {
            putSerializable(STATE_SCREEN_NAME, screenSource)
            // A null username is left out of the bundle, so getString later returns null for it
            // and the event is sent without one.
            if (username != null) putString(STATE_USERNAME, username)
        }
    }

    @Inject
    lateinit var appSecurityAnalytics: AppSecurityAnalytics

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetInfoBinding {
        return BottomSheetInfoBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val username = arguments?.getString(STATE_USERNAME)
        // The safe cast gives null for a missing or non-OpenScreen value, and then no analytics
        // event is sent.
        val screenSource = arguments?.getSerializable(STATE_SCREEN_NAME) as? OpenScreen
        screenSource?.let {
            appSecurityAnalytics.onUnsafeDeviceCheck(it, username)
        }
    }
}

/**
 * Argument keys prefixed with the class name; being file-private, only createInstance and
 * onViewCreated use them.
 */
private const val STATE_SCREEN_NAME = "UnsafeDeviceWarningBottomSheet.STATE_SCREEN_NAME"

private const val STATE_USERNAME = "UnsafeDeviceWarningBottomSheet.STATE_USERNAME"
