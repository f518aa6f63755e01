package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem

/** The options a select input's view has chosen, shared by the copies of one component. */
class SelectionHelper(var selectedOptions: List<OptionItem>)
