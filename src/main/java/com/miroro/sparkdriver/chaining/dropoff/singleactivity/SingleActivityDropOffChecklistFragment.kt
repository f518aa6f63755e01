/*
 * Runs the drop-off checklist screen for a single activity. It renders what the injected presenter
 * decides, and sends the driver's actions back to it. The presenter is attached and initialized in
 * setupView with the activityId and stopId passed to createInstance, and it then drives the view
 * through the SingleActivityDropOffView callbacks: checklist items, titles, banners, bottom sheets
 * and the bottom options panel. Results come back to the presenter along two paths. Child bottom
 * sheets post fragment results under fixed keys, and launched activities return through launchers
 * registered when the fragment is constructed. When the activity is completed or skipped, the
 * parent fragment manager receives a result under RESULT_KEY.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.view.CustomerPasscodeValidationListItem
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.CustomerPasscodeValidationListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderDetailsUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.FragmentSingleActivityDropoffBinding
import com.miroro.sparkdriver.extensions.expandBottomSheet
import com.miroro.sparkdriver.extensions.collapseBottomSheet
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.view.AlcoholAlertBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.CustomerPasscodeInfoBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.PhotoInstructionsActivity
import com.miroro.sparkdriver.features.trips.dropOff.ReturnItemsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.ReturnReasonsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.UnattendedAlertBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.UserSignatureActivity
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment
import com.miroro.sparkdriver.features.trips.dropOff.view.AgeConfirmationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ContactCustomerCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DeliveryInstructionCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.DropOffLocationCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.ReturnOrderCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.SignatureCheckListItem
import com.miroro.sparkdriver.features.trips.dropOff.view.TakePhotoCheckListItem
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class SingleActivityDropOffChecklistFragment :
    BaseTripFlowFragment<FragmentSingleActivityDropoffBinding>(),
    SingleActivityDropOffView {

    companion object {

        /**
         * Request key under which the parent fragment manager receives this screen's outcome; a
         * parent must listen on this key to learn that the activity was completed or skipped.
         */
        const val RESULT_KEY = "SingleActivityDropOffChecklistFragment_result_key"
        /**
         * Bundle key inside the RESULT_KEY result; both informActivityCompletedAndDismiss and
         * informActivitySkipped put true here.
         */
        const val COMPLETION_AND_SKIPPING_KEY =
            "SingleActivityDropOffChecklistFragment_completionOrSkipped_key"

        /**
         * Either id may be null; it is stored as is and read back with getString in setupView, so
         * a null reaches presenter.initialize unchanged.
         */
        fun createInstance(activityId: String?, stopId: String?) =
            SingleActivityDropOffChecklistFragment().apply {
                arguments = bundleOf(
                    "activityId" to activityId,
                    "stopId" to stopId
                )
            }
    }

    @Inject
    lateinit var presenter: SingleActivityDropOffChecklistPresenter

    /**
     * lateinit because it is built in setupView; showChecklist must not run before that, or access
     * throws.
     */
    private lateinit var checkListAdapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Null until setupOtherOptionsBottomSheetBehavior runs, so the show/hide methods use ?.let and
     * silently skip the sheet work while it is null.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSingleActivityDropoffBinding {
        // Passes false regardless of attachToParent because the fragment manager attaches the
        // returned root itself; attaching here too would add the view twice.
        return FragmentSingleActivityDropoffBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * On API 33 and above the typed getSerializable is used; below it the untyped call is cast
     * with as?, so a missing or wrong-type value becomes null and that null is still handed to the
     * presenter.
     */
    private fun onReturnReasonsResult(requestKey: String, bundle: Bundle) {
        val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("selectedReason", ReturnReason::class.java)
        } else {
            bundle.getSerializable("selectedReason") as? ReturnReason
        }
        presenter.onReturnReasonSelected(reason)
    }

    /**
     * The bundle content is ignored; receiving any result under returnItemsKey counts as the
     * driver choosing to return.
     */
    private fun onReturnItemsResult(requestKey: String, result: Bundle) {
        presenter.onReturnSelected()
    }

    /**
     * Only a non-null packageLocation string is forwarded; a result without it is dropped.
     */
    private fun onPackageLocationResult(requestKey: String, result: Bundle) {
        result.getString("packageLocation")?.let {
            presenter.onPackageDropOffLocationSelected(it)
        }
    }

    /**
     * The adapter is created and attached first so any showChecklist call made during attachView
     * or initialize finds checkListAdapter ready. The bottom sheet and result listeners are set up
     * after initialize.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        checkListAdapter = FlexibleAdapter(mutableListOf())
        binding.returnChecklist.adapter = checkListAdapter
        presenter.attachView(this, lifecycle)
        presenter.initialize(
            arguments?.getString("activityId"),
            arguments?.getString("stopId")
        )
        setupOtherOptionsBottomSheet()
        setFragmentResultListeners()
    }

    /**
     * Each listener is registered on childFragmentManager, so only results set on that manager
     * under the matching key reach these handlers.
     */
    private fun setFragmentResultListeners() {
        setupReturnReasonsListener()
        setupReturnItemsListener()
        setupPackageLocationListener()
    }

    /**
     * Both buttons start hidden. The presenter later reveals them through
     * displayDeliveryIssueButton or showCompleteAction, so the panel shows nothing actionable
     * until then.
     */
    private fun setupOtherOptionsBottomSheet() {
        with(binding.otherOptionsLayout) {
            undeliverableButton.gone()
            confirmDropOffButton.gone()

            confirmDropOffButton.clickWithDebounce {
                presenter.onCompleteAction()
            }
        }
        setupOtherOptionsBottomSheetBehavior()
    }

    /**
     * The behavior is read from the panel root's layout params; the touch helper gets both title
     * callbacks so tapping the sheet swaps the expanded and collapsed headings.
     */
    private fun setupOtherOptionsBottomSheetBehavior() {
        val bottomSheet = binding.otherOptionsLayout.root as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            addBottomSheetCallback(bottomSheetCallback)
        }
        setOnTouchCollapseBehavior(
            bottomSheet,
            bottomSheetBehavior,
            ::showExpandedBottomSheetTitle,
            ::showCollapsedBottomSheetTitle
        )
        otherOptionBottomSheetBehavior = bottomSheetBehavior
    }

    /**
     * Held in a property so the exact same instance can be removed later in
     * makeOtherOptionsBottomSheetNotDraggable.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        // Every state change is reported, so dragging, settling, expanded and hidden states all
        // reach the presenter as false and only STATE_COLLAPSED as true.
        override fun onStateChanged(bottomSheet: View, newState: Int) =
            presenter.onBtmSheetSwiped(newState == BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Once the confirm button is shown the sheet is frozen. The callback is removed so state
     * changes no longer reach onBtmSheetSwiped, dragging is turned off, and the root stops taking
     * clicks.
     */
    private fun makeOtherOptionsBottomSheetNotDraggable() {
        otherOptionBottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        (binding.otherOptionsLayout.root as View).apply {
            // BottomSheetBehavior.from returns the behavior already attached to this view, so the
            // property is reassigned to that same behavior with dragging turned off.
            val bottomSheetBehavior = BottomSheetBehavior.from(this).apply {
                isDraggable = false
            }
            isClickable = false
            otherOptionBottomSheetBehavior = bottomSheetBehavior
        }
    }

    private fun setupReturnReasonsListener() {
        childFragmentManager.setFragmentResultListener(
            "returnReasonsKey",
            this,
            FragmentResultListener(::onReturnReasonsResult)
        )
    }

    private fun setupReturnItemsListener() {
        childFragmentManager.setFragmentResultListener(
            "returnItemsKey",
            this,
            FragmentResultListener(::onReturnItemsResult)
        )
    }

    private fun setupPackageLocationListener() {
        childFragmentManager.setFragmentResultListener(
            "packageLocationKey",
            this,
            FragmentResultListener(::onPackageLocationResult)
        )
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment reaches STARTED.
     */
    private val takePictureActivityResultLauncher = onActivityOkResult {
        // The photo URI is read from the result Intent's data; if there is no Intent or no URI,
        // the presenter is not called.
        it.data?.data?.let(presenter::onPhotoUriReceived)
    }

    /**
     * A missing result Intent ends the block early; a present Intent without the extra counts as
     * instructions not read.
     */
    private val photoInstructionsResultLauncher = onActivityOkResult { result ->
        val data = result.data ?: return@onActivityOkResult
        val instructionsWereRead =
            data.getBooleanExtra("instructionsWereRead", false)
        presenter.onPhotoInstructionsDismissed(instructionsWereRead)
    }

    /**
     * The signature arrives as a String extra; a missing extra means the presenter is never told
     * about a signature.
     */
    private val userSignatureActivityResultLauncher = onActivityOkResult {
        it.data?.getStringExtra("UserSignatureActivity.signature")?.let(
            presenter::onSignatureReceived
        )
    }

    /**
     * Uses onActivityResult rather than the OK-only variant because the age check can also finish
     * with DeliveryDetailsFragment.RESULT_RETURN; any other result code matches no branch and does
     * nothing.
     */
    private val ageVerificationLauncher = onActivityResult { result ->
        when (result.resultCode) {
            // a return reason was chosen on the age verification screen
            DeliveryDetailsFragment.RESULT_RETURN -> {
                result.data?.let { data ->
                    val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra(
                            "AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA",
                            ReturnReason::class.java
                        )
                    } else {
                        data.getSerializableExtra(
                            "AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA"
                        ) as? ReturnReason
                    }
                    // Unlike onReturnReasonsResult, a null reason here is skipped rather than
                    // passed to the presenter.
                    reason?.let {
                        presenter.onReturnReasonSelected(it)
                    }
                }
            }

            Activity.RESULT_OK -> {
                presenter.onAgeVerificationCompleted()
            }
        }
    }

    override fun showOrderDetails(uiModel: OrderDetailsUIModel) {
        binding.orderDetailsView.setupView(uiModel)
    }

    override fun navigateToAgeVerification(
        isScanEnabled: Boolean,
        isDriverSignatureRequired: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    ) {
        // Nothing launches if baseActivity is null or createInstance returns null; the presenter
        // gets no callback in either case.
        baseActivity?.let { ctx ->
            AlcoholConfirmationActivity.createInstance(
                context = ctx,
                isScanEnabled = isScanEnabled,
                minAgeForIdVerification = minAgeForIdVerification,
                containsAlcohol = containsAlcohol,
                isDriverSignatureRequired = isDriverSignatureRequired,
            )?.also(ageVerificationLauncher::launch)
        }
    }

    override fun navigateToPhotoInstructions(showContinueButton: Boolean) {
        baseActivity?.let { ctx ->
            PhotoInstructionsActivity.createInstance(
                context = ctx,
                shouldShowContinueButton = showContinueButton
            )?.also {
                photoInstructionsResultLauncher.launch(it)
            }
        }
    }

    /**
     * The launched activity's result returns through takePictureActivityResultLauncher and ends up
     * in presenter.onPhotoUriReceived.
     */
    override fun navigateToTakePicture(tripId: String, taskId: String) {
        baseActivity?.let {
            UnattendedTakePictureActivity.createInstanceForChaining(
                it,
                tripId,
                taskId
            )?.also {
                takePictureActivityResultLauncher.launch(it)
            }
        }
    }

    /**
     * The captured signature returns through userSignatureActivityResultLauncher to
     * presenter.onSignatureReceived.
     */
    override fun navigateToUserSignature(taskId: String) {
        baseActivity?.let {
            UserSignatureActivity.createInstanceForChaining(it, taskId)?.also {
                userSignatureActivityResultLauncher.launch(it)
            }
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
        binding.progressBarLayout.loadingProgressBar.visibility =
            if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The sheet's choice comes back under packageLocationKey and is handled by
     * onPackageLocationResult.
     */
    override fun selectPackageDropOffLocation() {
        showBottomSheet(
            bottomSheet = PackageDropOffBottomSheet.createInstance()
        )
    }

    override fun showTitle(title: String) = setTitle(title)

    /**
     * Replaces the whole adapter list. Model types without a branch map to null and are dropped,
     * so a list of a drop-off location, an unknown subtype and a signature renders two rows.
     */
    override fun showChecklist(models: List<BaseCheckListUiModel>) {
        checkListAdapter.updateDataSet(
            models.mapNotNull { uiModel ->
                when (uiModel) {
                    is DropOffLocationCheckListItemUIModel -> DropOffLocationCheckListItem(uiModel)
                    is TakePhotoCheckListItemUIModel -> TakePhotoCheckListItem(uiModel)
                    is DeliveryInstructionsCheckListItemUIModel -> {
                        DeliveryInstructionCheckListItem(uiModel)
                    }

                    is AgeConfirmationCheckListItemUIModel -> AgeConfirmationCheckListItem(uiModel)
                    is CustomerPasscodeValidationListItemUIModel -> {
                        CustomerPasscodeValidationListItem(uiModel)
                    }

                    is SignatureCheckListItemUIModel -> SignatureCheckListItem(uiModel)
                    is ContactCustomerCheckListItemUIModel -> ContactCustomerCheckListItem(uiModel)
                    is ReturnOrderCheckListItemUIModel -> ReturnOrderCheckListItem(uiModel)
                    else -> null
                }
            }
        )
    }

    /**
     * The list is copied into an ArrayList for the sheet's factory; the chosen reason returns
     * under returnReasonsKey.
     */
    override fun displayReturnReasons(reasons: List<ReturnReason>) {
        showBottomSheet(
            bottomSheet = ReturnReasonsBottomSheet.createInstance(ArrayList(reasons))
        )
    }

    /**
     * Posts to parentFragmentManager, so the parent that hosts this fragment receives it; this
     * fragment is not removed here.
     */
    override fun informActivityCompletedAndDismiss() {
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf(COMPLETION_AND_SKIPPING_KEY to true)
        )
    }

    /**
     * Sends the same bundle as informActivityCompletedAndDismiss, so a listener on RESULT_KEY
     * receives true in both cases.
     */
    override fun informActivitySkipped() {
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf(COMPLETION_AND_SKIPPING_KEY to true)
        )
    }

    /**
     * Registers a fresh debounced click handler each time it is called, along with the new title.
     */
    override fun displayDeliveryIssueButton(title: String) {
        with(binding.otherOptionsLayout.undeliverableButton) {
            visible()
            text = title
            clickWithDebounce {
                presenter.onDeliveryIssueClicked()
            }
        }
    }

    override fun launchPhoneDialer(phoneNumber: String) = makeCall(phoneNumber)

    /**
     * The lambda runs when the sheet is dismissed and lets the presenter continue the flow.
     */
    override fun launchUnattendedAlertBottomSheet() {
        showBottomSheet(
            bottomSheet = UnattendedAlertBottomSheet.createInstance {
                presenter.onUnattendedBottomSheetDismissed()
            }
        )
    }

    /**
     * The handle and both headings are hidden so the panel shows only the confirm action. The
     * visible confirm button also makes showCollapsedBottomSheetTitle return early, which keeps
     * the headings hidden.
     */
    override fun showCompleteAction() {
        with(binding.otherOptionsLayout) {
            root.visible()
            confirmDropOffButton.visible()
            otherOptionsSheetHandle.gone()
            collapsedHeadingView.gone()
            expandedHeadingView.gone()
        }
        // Runs before expanding, so removing the callback keeps this expansion from being reported
        // through onBtmSheetSwiped.
        makeOtherOptionsBottomSheetNotDraggable()
        otherOptionBottomSheetBehavior?.let { bottomSheetBehavior ->
            expandBottomSheet(bottomSheetBehavior)
            // Peek height is set from R.dimen.margin_size_100 after expanding; it only matters if
            // the sheet later reaches the collapsed state.
            bottomSheetBehavior.peekHeight =
                resources.getDimension(R.dimen.margin_size_100).toInt()
        }
    }

    override fun hideCompleteAction() {
        binding.otherOptionsLayout.confirmDropOffButton.gone()
    }

    /**
     * Collapses the sheet and shows the collapsed heading, unless the confirm button is visible,
     * in which case the headings stay as they are.
     */
    override fun showOtherOptions() {
        binding.otherOptionsLayout.root.visible()
        otherOptionBottomSheetBehavior?.let {
            collapseBottomSheet(it)
            showCollapsedBottomSheetTitle()
        }
    }

    override fun hideOtherOptions() {
        binding.otherOptionsLayout.root.gone()
    }

    override fun hideDeliveryIssueButton() {
        binding.otherOptionsLayout.undeliverableButton.gone()
    }

    /**
     * The sheet reports back under returnItemsKey, which onReturnItemsResult turns into
     * presenter.onReturnSelected.
     */
    override fun showReturnItemsBottomSheet() {
        showBottomSheet(
            bottomSheet = ReturnItemsBottomSheet.createInstance()
        )
    }

    /**
     * The minimum age is passed through so the sheet can show the required age.
     */
    override fun showAlcoholAlert(minAgeForIdVerification: Int) {
        showBottomSheet(
            bottomSheet = AlcoholAlertBottomSheet.createInstance(minAgeForVerification = minAgeForIdVerification)
        )
    }

    override fun showCustomerPasscodeInfoAlert() {
        showDialog(CustomerPasscodeInfoFragment.createInstance())
    }

    /**
     * Shown as a bottom sheet, while showCustomerPasscodeInfoAlert uses a dialog fragment.
     */
    override fun showCustomerPasscodeRequiredAlert() {
        showBottomSheet(
            bottomSheet = CustomerPasscodeInfoBottomSheet.createInstance()
        )
    }

    override fun showCustomerPasscodeErrorSnackBar() {
        showErrorSnackBar(
            binding.root,
            getString(R.string.customer_passcode_validation_error)
        )
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        showBottomSheet(
            bottomSheet = ContactCustomerBottomSheet
                .createInstance(
                    contactInfo,
                    tripType,
                    sourceScreen
                )
        )
    }

    /**
     * requireActivity throws if the fragment is detached, whereas the navigate methods above skip
     * silently when baseActivity is null.
     */
    override fun showOrderLinesView(model: OrderLinesUiModel) {
        startActivity(
            OrderLineHostActivity.createInstance(
                requireActivity(),
                model
            )
        )
    }

    @Suppress("NextLineChecker")
    override fun showGuidedDeliveryInstructions(
        returnGuidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel
    ) {
        // The banner is filled even when showCustomerInstructionsView is false; only its
        // visibility depends on that flag.
        binding.dropoffBannerView.guidedDeliveryInstruction.apply {
            setupView(
                returnGuidedDeliveryInstructionUIModel.accessCode,
                returnGuidedDeliveryInstructionUIModel.preferredDropOffLocation,
                returnGuidedDeliveryInstructionUIModel.deliveryInstructions
            )

            visibility = if (returnGuidedDeliveryInstructionUIModel.showCustomerInstructionsView) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Passed as a callback to setOnTouchCollapseBehavior and also a view method, so the touch
     * helper and the presenter can both switch the heading.
     */
    override fun showExpandedBottomSheetTitle() {
        with(binding.otherOptionsLayout) {
            collapsedHeadingView.gone()
            expandedHeadingView.visible()
        }
    }

    override fun showCollapsedBottomSheetTitle() {
        with(binding.otherOptionsLayout) {
            // Headings stay hidden while the confirm action is shown, because showCompleteAction
            // deliberately removed them.
            if (confirmDropOffButton.isVisible) return
            expandedHeadingView.gone()
            collapsedHeadingView.visible()
        }
    }
}
