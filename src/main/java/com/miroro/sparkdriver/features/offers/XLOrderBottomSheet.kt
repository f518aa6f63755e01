/*
 * Shows an info bottom sheet with a fixed title, description and button text and no icon, adding
 * nothing to the base class.
 */
package com.miroro.sparkdriver.features.offers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet

class XLOrderBottomSheet(
  override val uniqueTag: String = "XLOrderBottomSheet"
) : InfoBottomSheet(
  title = R.string.xl_order_bottom_sheet_title,
  description = R.string.xl_order_bottom_sheet_description,
  buttonText = R.string.got_it
) {
  companion object {
    fun createInstance() = XLOrderBottomSheet()
  }
}
