/*
 * Shows the driver's notifications and leaves the logic to NotificationsPresenter. setupView wires
 * the list, row clicks, scrolling and pull-to-refresh to the presenter, then attaches this view to
 * it. The presenter calls back through INotificationsView to add or replace pages, switch to the
 * empty state, mark a row read and report the unread count. The count goes to the parent fragment
 * manager as a fragment result. Opening a message launches NotificationDetailsActivity, and a deep
 * link in an OK result is handed to the hosting IHomeView.
 */
package com.miroro.sparkdriver.features.inapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.databinding.FragmentNotificationsBinding
import com.miroro.sparkdriver.features.home.IHomeView
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity
import com.miroro.sparkdriver.features.inapp.ui.NotificationItem
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

/**
 * The notification center: the driver's messages page by page, newest first. Opening a message
 * marks it read; the new unread count is posted to the parent under UNREAD_COUNT_REQUEST_KEY.
 */
class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(), INotificationsView {

    /**
     * A listener in the parent fragment manager must register on UNREAD_COUNT_REQUEST_KEY and read
     * the Int stored under UNREAD_COUNT.
     */
    companion object {
        const val UNREAD_COUNT_REQUEST_KEY = "NotificationsFragment.UNREAD_COUNT_REQUEST_KEY"
        const val UNREAD_COUNT = "unreadCount"
    }

    /**
     * Filled by inject() through the application component; setupView uses it right away.
     */
    @Inject
    lateinit var presenter: NotificationsPresenter

    /** The details' button hands back the page address, which the home opens as a deep link. */
    private val notificationDetails = onActivityOkResult {
        (activity as? IHomeView)?.navigateToDeepLink(it.data?.getStringExtra("DEEP_LINK_URL"))
    }

    /**
     * Starts empty and grows by pages. Its positions are the ones the click handler passes to the
     * presenter and the ones markMessageAsRead gets back.
     */
    private val adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(arrayListOf())

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentNotificationsBinding.inflate(inflater, parent, attachToParent)

    override fun setupView(savedInstanceState: Bundle?) {
        activity?.setTitle(R.string.menu_notifications)
        val layoutManager = LinearLayoutManager(context)
        binding.notificationsList.layoutManager = layoutManager
        binding.notificationsList.adapter = adapter
        // Only NotificationItem rows go to the presenter, with their message and position; every
        // click returns true, whatever the row.
        adapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
            (adapter.getItem(position) as? NotificationItem)?.let {
                presenter.updateNotificationStatusForRead(it.message, position)
            }
            true
        })
        binding.notificationsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires only when scrolling down with the final row in view and another page
            // available. For example, with 20 rows loaded it fires once
            // findLastVisibleItemPosition returns 19. The page loads without the full-screen
            // progress bar, so the list stays visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1 && presenter.hasNext) {
                    presenter.fetchNotificationHistory(showProgressBar = false)
                }
            }
        })
        // A pull reloads from the start; while the refresh indicator is on, onLoadMoreSuccess
        // replaces the rows instead of appending them.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.forceFetchNotificationHistory() }
        // Attached last, so any callback the presenter makes on attach finds the adapter and
        // listeners in place. Passing the view lifecycle ties the presenter to this view's
        // lifetime.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.progressBar.root.isVisible = show
    }

    /**
     * When not refreshing, with 20 rows loaded, a page of 20 goes in at index 20, giving 40 rows.
     */
    override fun onLoadMoreSuccess(items: List<AbstractFlexibleItem<*>>) {
        // A refresh starts from the first page, so its items replace the list.
        if (binding.swipeRefreshLayout.isRefreshing) adapter.updateDataSet(items) else adapter.addItems(adapter.itemCount, items)
    }

    override fun onLoadMoreError() {
        Snackbar.make(binding.root, R.string.error_try_again, Snackbar.LENGTH_LONG).show()
    }

    override fun stopIfRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Shows exactly one of the empty state and the list.
     */
    override fun changeNoNotificationsViewVisibility(isVisible: Boolean) {
        binding.noNotificationsLayout.root.isVisible = isVisible
        binding.notificationsList.isVisible = !isVisible
    }

    /**
     * Changes the row's Message object in place and redraws only that row. A position holding some
     * other item type gets no flag but is still redrawn.
     */
    override fun markMessageAsRead(position: Int) {
        (adapter.getItem(position) as? NotificationItem)?.message?.isRead = true
        adapter.notifyItemChanged(position)
    }

    /**
     * Goes to the fragment manager that holds this fragment, so the listener lives in the parent,
     * not here.
     */
    override fun handleUnReadNotificationsCount(unreadCount: Int) {
        parentFragmentManager.setFragmentResult(UNREAD_COUNT_REQUEST_KEY, bundleOf(UNREAD_COUNT to unreadCount))
    }

    /**
     * The details screen reports back to notificationDetails, which acts only on an OK result.
     */
    override fun handleMessageType(message: Message) {
        notificationDetails.launch(NotificationDetailsActivity.createInstance(requireContext(), message = message))
    }
}
