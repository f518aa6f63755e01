/*
 * Shows a bottom sheet that counts each time it is displayed and, when OK is tapped, saves the
 * checkbox choice and then dismisses itself. setupView needs the presenter that onCreate injects,
 * since the lateinit access throws otherwise. It attaches itself to the view lifecycle, raises the
 * stored display count and wires the button and checkbox to the presenter.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.DeliveryNextTaskBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class RejectTaskBottomSheet(override val uniqueTag: String = "RejectTaskBottomSheet") :
    BottomSheet<DeliveryNextTaskBottomSheetBinding>(false),
    RejectTaskView {

    @Inject
    lateinit var presenter: RejectTaskPresenter

    override fun setupView() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.setBottomSheetDisplayCount()
        binding.okButton.clickWithDebounce {
            presenter.markDoNotShowMeTimeSlot()
        }
        // The checkbox only updates presenter.isChecked; nothing is stored until OK is tapped.
        binding.doNotShowAgain.setOnClickListener { presenter.isChecked = (it as CheckBox).isChecked }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = DeliveryNextTaskBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SparkDriverApplication.instance.component.inject(this)
    }
}
