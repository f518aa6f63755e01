/*
 * Declares the screen operations that the freelancer delivery summary presenter drives, including
 * list display, header setup and the alcohol and order-line prompts.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.home.IRestrictedItemsView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface FreelancerDeliveryDetailsSummaryView : IContactCustomerView, IProgressView, IRestrictedItemsView {
    fun showInstructionList(items: List<AbstractFlexibleItem<*>>)
    /**
     * Returns the formatted instruction text, which the presenter stores in the call-center
     * instruction.
     */
    fun setCallCenterNumber(stringResource: String, callCenterNumber: String) : String
    fun setupHeader(currentTask: Task, postDeliveryStartEnabled: Boolean)
    /**
     * Callers omitting the flag get true.
     */
    fun showOrderLineWarning(task: Task, showOrderLineWarning: Boolean = true)
    fun setupAlcoholLicenseInfoListener()
}
