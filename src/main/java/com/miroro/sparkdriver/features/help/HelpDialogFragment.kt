/*
 * Shows a full-screen help dialog with a list of help cards, and sends the user's choices on to
 * other screens, phone calls or bottom sheets. The presenter is attached in onCreateDialog and
 * given the HelpScreenUIModel stored under "helpConfigData". It answers through the IHelpView
 * overrides: updateList turns HelpScreenElement values into list items, and the other overrides
 * open screens or show snack bars. Two local broadcast receivers forward chat events to the
 * presenter, but only between onResume and onPause. Child bottom sheets report back through
 * fragment result keys, and newInstance wraps the caller's cancel callback so that the dialog
 * closes itself after a trip is cancelled.
 */
package com.miroro.sparkdriver.features.help

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.databinding.FragmentHelpDialogNewBinding
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.bugReport.BugReportActivity
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity
import com.miroro.sparkdriver.features.help.ui.CancelTripItemView
import com.miroro.sparkdriver.features.help.ui.ContactSupportItemVIew
import com.miroro.sparkdriver.features.help.ui.DividerItemDecorator
import com.miroro.sparkdriver.features.help.ui.HelpListItemHeaderView
import com.miroro.sparkdriver.features.help.ui.ReportAnIssueItemView
import com.miroro.sparkdriver.features.help.ui.ResourceCenterItemView
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.help.uiModel.ContextAwareHelpItemUiModel
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * Acts as the IHelpView for HelpPresenter. The presenter, binding and logger come from
 * DialogFragmentViewBinding, and the binding is built by inflateBinding.
 */
class HelpDialogFragment : DialogFragmentViewBinding<FragmentHelpDialogNewBinding, IHelpView, HelpPresenter>(), IHelpView {

    /**
     * Filled by the component injection in onAttach, before onCreateDialog uses it to track the
     * screen opening.
     */
    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager
    @Inject lateinit var sparkLinkManager: SparkLinkManager

    /**
     * One adapter serves the whole life of the fragment. It starts empty, and updateList swaps in
     * a complete new data set each time instead of changing single items.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList())

    /**
     * Only newInstance sets this field. A fragment built any other way, including one the system
     * rebuilds with the no-argument constructor, keeps it null, and then the cancel sheet gets a
     * null listener.
     */
    private var onCancelTripListener: (() -> Unit)? = null

    /**
     * Reacts only to the chat-count action. The when expression quietly ignores any other action,
     * even though the filter in registerEventReceiver already lets only that action through.
     */
    private val messageReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NotificationType.NOTIFICATION_CHAT_COUNT_EVENT" -> {
                    presenter.onNotificationReceived()
                }
            }
        }
    }

    /**
     * Does not check the intent action, so it relies on the filter built in
     * registerEndChatReceiver to limit it to the end-chat event.
     */
    private val endChatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logger.printLog("HelpDialogFragment",
                "END_CHAT_RECEIVED_EVENT received")
            presenter.onEndChatReceived()
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the @Inject fields are set before any later
        // lifecycle callback can read them.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs on every dialog creation, so a dialog rebuilt after a configuration change counts
        // as another screen open.
        uiAnalyticsManager.trackScreenOpen(OpenScreen.HELP_SCREEN)
        // The toolbar and list are set up before the presenter is attached and initialized. The
        // fragment result listeners are registered last, and they are tied to this fragment's
        // lifecycle.
        return super.onCreateDialog(savedInstanceState).apply {
            prepareToolbar(binding.toolbar)
            prepareListView(binding.listView)
            initializePresenter()
            setupDriverPinAlreadyEnteredListener()
            setupShowCancelTripAlertListener()
        }
    }

    override fun inflateBinding(): FragmentHelpDialogNewBinding =
        FragmentHelpDialogNewBinding.inflate(layoutInflater)

    private fun initializePresenter() {
        // The lifecycle is handed to the presenter together with the view.
        presenter.attachView(this, lifecycle)
        arguments?.let { args ->
            val configData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("helpConfigData", HelpScreenUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("helpConfigData") as? HelpScreenUIModel
            }
            // If there are no arguments, or no model is stored under the key, presenter.initialize
            // is never called.
            configData?.let { presenter.initialize(it) }
        }
    }

    private fun setupShowCancelTripAlertListener() {
        // The key string must match the one the child bottom sheet uses when it sets its fragment
        // result. The listener ignores both the key and the result bundle.
        childFragmentManager.setFragmentResultListener(
            "showCancelBottomSheetRequestKey", this) { _, _ ->
            presenter.onCancelBottomSheetRequest()
        }
    }

    /**
     * Same pattern as the cancel listener: only the arrival of a result under this key matters,
     * not its contents.
     */
    private fun setupDriverPinAlreadyEnteredListener() {
        childFragmentManager.setFragmentResultListener(
            "driverPinAlreadyEnteredKey", this) { _, _ ->
            presenter.onDriverPinAlreadyEntered()
        }
    }

    private fun prepareListView(listView: RecyclerView) {
        listView.apply {
            val linearLayoutManager = LinearLayoutManager(activity)
            // The explicit label is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@HelpDialogFragment.adapter
            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecorator(
                    this@HelpDialogFragment.context?.let {
                        ContextCompat.getDrawable(it, R.drawable.divider)
                    }
                )
            )
        }
    }

    private fun prepareToolbar(toolbar: Toolbar) {
        toolbar.apply {
            setTitle(R.string.help)
            // The navigation icon closes the whole dialog.
            setNavigationOnClickListener { dismiss() }
        }
    }

    /**
     * Called from onResume and paired with unregisterEventReceiver in onPause, so chat-count
     * events reach the presenter only while the dialog is in the foreground.
     */
    private fun registerEventReceiver() {
        val filter = IntentFilter()
        filter.addAction("NotificationType.NOTIFICATION_CHAT_COUNT_EVENT")
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(messageReceiver, filter)
    }

    private fun unregisterEventReceiver() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(messageReceiver)
    }

    /**
     * Has the same pairing as the chat-count receiver, and logs registration so it can be matched
     * against the unregister log in onPause.
     */
    private fun registerEndChatReceiver() {
        val filter = IntentFilter()
        filter.addAction("END_CHAT_RECEIVED_EVENT")
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(endChatReceiver, filter)
        logger.printLog("HelpDialogFragment",
            "END_CHAT_RECEIVED_EVENT registered")
    }

    private fun unregisterEndChatReceiver() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(endChatReceiver)
        logger.printLog("HelpDialogFragment",
            "END_CHAT_RECEIVED_EVENT unregistered")
    }

    override fun launchHelpResourceUrl(url: String) {
        startActivity(ContextAwareHelpWebViewActivity.createInstance(requireContext(), url))
    }

    /**
     * Builds a CancelTripUIModel from the trip metadata and shows the cancel sheet. A null tripId
     * becomes an empty string, and RejectActionType.valueOf throws IllegalArgumentException if
     * rejectActionType is not the exact name of an enum constant.
     */
    override fun navigateToCancelAlert(
        rejectActionType: String, orderNotReadyEnabled: Boolean,
        orderNotReadyWaitTimer: Int, helpTripMetaData: HelpTripMetaData) {
        this.showDialog(CancelTripBottomSheet.createInstance(
            CancelTripUIModel(tripId = helpTripMetaData.tripId ?: "",
                rejectActionType = RejectActionType.valueOf(rejectActionType),
                orderNotReady = orderNotReadyEnabled,
                orderNotReadyWaitTimer = orderNotReadyWaitTimer,
                totalPriceValue = helpTripMetaData.totalPriceValue,
                taskIds = helpTripMetaData.taskIds,
                stopId = helpTripMetaData.stopId,
                pickReadyStatusEnabled = helpTripMetaData.pickReadyStatusEnabled
            ),
            onCancelTripListener
        ))
    }

    override fun showPauseOfferBottomSheet() {
        // The analytics event is logged before the sheet is shown.
        uiAnalyticsManager.onPauseOfferAlertDisplayed()
        this.showDialog(CancelTripPauseOfferBottomSheet.createInstance())
    }

    override fun navigateToDriverSupport() {
        startActivity(DriverSupportChatOptionsActivity.createInstance(requireContext()))
    }

    override fun navigateToReportAnIssue() {
        startActivity(BugReportActivity.createInstance(requireContext()))
    }

    override fun navigateToResourcesHub() {
        uiAnalyticsManager.actionResourceCenterTapped()
        // The two null arguments start the resources hub without any extra input.
        startActivity(ResourcesHubActivity.createInstance(requireContext(), null, null))
    }

    override fun showOrHideContextAwareMenuItems(showOrHide: Boolean) {
        if (showOrHide) binding.contextAwareGroup.visibility = View.VISIBLE
        else binding.contextAwareGroup.visibility = View.GONE
    }

    /**
     * Each call sets a new HelpResourceAdapter and layout manager on the context-aware list,
     * replacing the earlier ones, and adds another divider decoration.
     */
    override fun showHelpResourceList(contextAwareHelpItemUiModel: ContextAwareHelpItemUiModel) {
        val manager = LinearLayoutManager(context)
        with(binding.helpMenuContextAware) {
            adapter = HelpResourceAdapter(
                contextAwareHelpItemUiModel = contextAwareHelpItemUiModel
            )
            layoutManager = manager
            addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider)))
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told about the resume before the receivers are registered, so
        // broadcasts sent in between are not received.
        presenter.onResume()
        registerEventReceiver()
        registerEndChatReceiver()
    }

    override fun onPause() {
        // The receivers are removed before super.onPause, mirroring the order in onResume.
        unregisterEventReceiver()
        unregisterEndChatReceiver()
        super.onPause()
    }

    /**
     * Each element becomes exactly one list item, in the same order, chosen by its subtype. The
     * resulting list replaces the adapter's whole data set.
     */
    override fun updateList(listItems: List<HelpScreenElement>) {
        listItems.map { element ->
            when(element) {
                is HelpScreenElement.CancelTrip -> showCancelCard(element)
                is HelpScreenElement.CancelTripForPickupDropAbuse -> showPickupDropAbuseCancelCard(element)
                is HelpScreenElement.Header -> setupHeader(element)
                is HelpScreenElement.SupportContact -> setupCard(element)
                is HelpScreenElement.ReportAnIssue -> setupReportAnIssueCard(element)
                is HelpScreenElement.ResourceCenter -> setupResourceCenterCard(element)
            }
        }.toMutableList().also { adapter.updateDataSet(it) }
    }

    /**
     * Only the click observer comes from the element. The texts, icon and CANCEL_TRIP card type
     * are fixed.
     */
    private fun showCancelCard(screenElement: HelpScreenElement.CancelTrip): IFlexible<*> {
        return CancelTripItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.cancel_current_trip),
            description = getString(R.string.cancel_trip_description),
            iconId = R.drawable.ic_cancel_trip_white,
            cardType = CardType.CANCEL_TRIP
        )
    }

    /**
     * Works like the normal cancel card, except that the description is a format string filled
     * with pickupDropAbuseThreshold. A threshold of 3, for example, is placed into that string's
     * argument, and the card type is CANCEL_TRIP_DROP_ABUSE.
     */
    private fun showPickupDropAbuseCancelCard(
        screenElement: HelpScreenElement.CancelTripForPickupDropAbuse
    ): IFlexible<*> {
        return CancelTripItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.cancel_current_trip),
            description = getString(R.string.cancel_trip_description_for_drop_abuse,
                 screenElement.pickupDropAbuseThreshold),
            iconId = R.drawable.ic_cancel_trip_white,
            cardType = CardType.CANCEL_TRIP_DROP_ABUSE
        )
    }

    /**
     * The snack bar is attached to the binding root, so it appears inside the dialog.
     */
    override fun showChatEndedSnackBar() {
        showSnackBar(
            binding.root,
            R.string.chat_session_ended
        )
        logger.printLog("HelpDialogFragment",
            "displaying chat session ended snackbar")
    }

    override fun callSupportNumber() {
        callSupportNumber(R.string.support_phone_number)
    }

    override fun onGetAreaError() {
        showSnackBar(binding.root, R.string.error_try_again)
    }

    /**
     * The card type picks the card style. CALL gives a secondary "call now" button, CHAT a primary
     * "chat now" button, CHAT_RESUME a secondary "resume chat" button, UNAVAILABLE a plain contact
     * item, and NONE a loading card. Any other type gives null.
     */
    private fun setupCard(it: HelpScreenElement.SupportContact): IFlexible<*>? {
        return when (it.cardType) {
            CardType.CONTACT_SUPPORT_CALL -> setupSupportCallCard(it)
            CardType.CONTACT_SUPPORT_CHAT -> setupSupportChatNowCard(it)
            CardType.CONTACT_SUPPORT_CHAT_RESUME -> setupSupportResumeChatCard(it)
            CardType.CONTACT_SUPPORT_UNAVAILABLE -> setupSupportUnavailableCard(it)
            CardType.NONE -> setupSupportLoadingCard(it)
            else -> null
        }
    }

    /**
     * The element's message is shown as the description, so the presenter decides what text
     * explains why support is unavailable.
     */
    private fun setupSupportUnavailableCard(screenElement: HelpScreenElement.SupportContact): IFlexible<*> {
        return ContactSupportItemVIew(
            clickObserver = screenElement.clickObserver,
            supportTitle = getString(R.string.contact_support),
            supportDescription = screenElement.message,
            supportIconId = R.drawable.ic_driver_support,
            supportCardType = CardType.CONTACT_SUPPORT_UNAVAILABLE
        )
    }

    private fun setupResourceCenterCard(screenElement: HelpScreenElement.ResourceCenter): IFlexible<*> {
        return ResourceCenterItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.resources_hub_title),
            description = getString(R.string.resource_desc),
            iconId = R.drawable.ic_resource_center_white,
            cardType = CardType.RESOURCE_CENTER
        )
    }

    private fun setupReportAnIssueCard(screenElement: HelpScreenElement.ReportAnIssue): IFlexible<*> {
        return ReportAnIssueItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.report_an_issue),
            description = getString(R.string.report_an_issue_desc),
            iconId = R.drawable.ic_report_issue,
            cardType = CardType.REPORT_AN_ISSUE
        )
    }

    /**
     * This is the one support card built without a click observer. It stands for the state while
     * the support option is still being resolved.
     */
    private fun setupSupportLoadingCard(screenElement: HelpScreenElement.SupportContact): IFlexible<*> {
        return LoadingButtonItemView(
            title = getString(R.string.contact_support),
            description = screenElement.message,
            buttonLabel = getString(
                R.string.help_chat_button_loading
            ),
            iconId = R.drawable.ic_driver_support,
            cardType = CardType.NONE
        )
    }

    /**
     * Only this card and the two secondary-button cards carry the unread flag, so a chat-count
     * broadcast can show up only on those support cards.
     */
    private fun setupSupportChatNowCard(screenElement: HelpScreenElement.SupportContact): IFlexible<*> {
        return PrimaryButtonItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.contact_support),
            description = screenElement.message,
            buttonLabel = getString(
                R.string.chat_now
            ),
            iconId = R.drawable.ic_driver_support,
            cardType = CardType.CONTACT_SUPPORT_CHAT,
            isNotificationUnread = screenElement.unreadNotificationAvailable
        )
    }

    private fun setupSupportResumeChatCard(screenElement: HelpScreenElement.SupportContact): IFlexible<*> {
        return SecondaryButtonItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.contact_support),
            description = screenElement.message,
            buttonLabel = getString(
                R.string.resume_chat
            ),
            iconId = R.drawable.ic_driver_support,
            cardType = screenElement.cardType,
            isNotificationUnread = screenElement.unreadNotificationAvailable
        )
    }

    private fun setupSupportCallCard(screenElement: HelpScreenElement.SupportContact): IFlexible<*> {
        return SecondaryButtonItemView(
            clickObserver = screenElement.clickObserver,
            title = getString(R.string.contact_support),
            description = screenElement.message,
            buttonLabel = getString(R.string.call_now),
            iconId = R.drawable.ic_driver_support,
            cardType = CardType.CONTACT_SUPPORT_CALL,
            isNotificationUnread = screenElement.unreadNotificationAvailable
        )
    }

    /**
     * The header title depends on the element's card type. Both cancel types share one title, all
     * support states including NONE share another, RESOURCE_CENTER has its own, and any other type
     * gives an empty title.
     */
    private fun setupHeader(it: HelpScreenElement.Header): IFlexible<*> {
        val title = when (it.cardType) {
            CardType.CANCEL_TRIP_DROP_ABUSE, CardType.CANCEL_TRIP -> {
                getString(R.string.need_help_with_trip)
            }
            CardType.CONTACT_SUPPORT_CALL,
            CardType.CONTACT_SUPPORT_CHAT,
            CardType.CONTACT_SUPPORT_CHAT_RESUME,
            CardType.CONTACT_SUPPORT_UNAVAILABLE,
            CardType.NONE -> {
                getString(R.string.additional_help)
            }
            CardType.RESOURCE_CENTER -> {
                getString(R.string.resource_string)
            }
            else -> ""
        }

        return HelpListItemHeaderView(title)
    }

    override fun showContactSupportDescription() {
        binding.apply {
            contactSupportDescription.visibility = View.VISIBLE
            // The help contact string is turned into a Spanned before display, and tapping
            // anywhere on the text view dials the support number.
            contactSupportDescription.text = getString(R.string.help_contact_details).toSpanned()
            contactSupportDescription.setOnClickListener {
                callSupportNumber(R.string.support_phone_number)
            }
        }
    }

    override fun showDriverPinAlreadyEnteredBottomSheet() {
        this.showDialog(DriverPinAlreadyEnteredBottomSheet.createInstance())
    }

    /**
     * Resolves the string resource to the phone number text and passes it to makeCall.
     */
    private fun callSupportNumber(
        @StringRes supportPhoneNumber: Int
    ) {
        makeCall(
            getString(supportPhoneNumber)
        )
    }

    companion object {
        /**
         * The model is stored in the arguments bundle and survives recreation. The cancel listener
         * is held only in a field and does not survive.
         */
        fun newInstance(
            helpScreenUIModel: HelpScreenUIModel = HelpScreenUIModel(),
            cancelTripListener: (() -> Unit)? = null
        ): HelpDialogFragment {
            val helpDialogFragment = HelpDialogFragment().withArgs {
                putParcelable("helpConfigData", helpScreenUIModel)
            }
            helpDialogFragment.apply {
                // The wrapper always dismisses this dialog after running the caller's callback,
                // even when the caller passed null.
                onCancelTripListener = {
                    cancelTripListener?.invoke()
                    this.dismiss()
                }
            }
            return helpDialogFragment
        }
    }
}
