package com.miroro.sparkdriver.features.settings

/**
 * The add-on orders setting: whether add-on orders are accepted automatically.
 */
interface IDynamicBatchPreferenceView {
    fun setUpCheckBox(isChecked: Boolean)
}
