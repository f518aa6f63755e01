/*
 * Declares the ongoing-jobs screen contract: progress from IProgress, empty and job lists as
 * FlexibleAdapter items, error messages, and job actions keyed by a Long id.
 */
package com.miroro.sparkdriver.features.home

interface IOngoingTasksView: IProgress {
    fun showEmptyView(ongoingTasksEmptyViewList: List<eu.davidea.flexibleadapter.items.IFlexible<*>>)
    fun showGenericJobNotReadyMessage()
    fun showErrorMessage(errorMessage: String)
    fun goToJobExecution(jobId: Long)
    fun cancelJob(jobId: Long)
    fun showOngoingJobList(reservedJobList: List<eu.davidea.flexibleadapter.items.IFlexible<*>>)
    fun resetUser()
    fun enableBoosterView()
}
