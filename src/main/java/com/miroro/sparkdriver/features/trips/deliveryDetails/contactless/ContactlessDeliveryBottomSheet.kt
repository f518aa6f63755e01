/*
 * Shows a bottom sheet inflated from its generated view binding. Its only wired behaviour is
 * closing itself when the OK button is tapped.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.contactless

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ContactlessDeliveryBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ContactlessDeliveryBottomSheet(override val uniqueTag: String = "ContactlessDeliveryBottomSheet") : BottomSheet<ContactlessDeliveryBottomSheetBinding>(false) {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContactlessDeliveryBottomSheetBinding {
        return ContactlessDeliveryBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        // Dismissing is the sheet's only action, and nothing is handed back to whoever showed it.
        binding.okButton.clickWithDebounce { dismiss() }
    }
}
