/*
 * Hosts the post-trip feedback screen: the fragment renders whatever the presenter asks for
 * through FeedbackView and forwards taps, rating changes, cause selections and activity results
 * back to that presenter. In setupView the fragment attaches the presenter, then feeds it the
 * argument model, then any saved state, and only then wires the UI listeners. Comments come back
 * from a comment activity, and the survey outcome from a survey activity, through two result
 * launchers. The presenter's comments, feedback, selected causes and cause list are written to the
 * saved-state bundle and read back on recreation.
 */
package com.miroro.sparkdriver.features.trips.feedback

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.databinding.FragmentFeedbackBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyAction
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.feedback.FeedbackContainer
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Implements FeedbackContainer.Listener so rating changes reach the presenter through
 * onValueChanged.
 */
class FeedbackFragment : BaseTripFlowFragment<FragmentFeedbackBinding>(), FeedbackView, FeedbackContainer.Listener {

    companion object {
        /**
         * The model is stored as a Serializable under FEEDBACK_MODEL_ARGUMENT, and setupArguments
         * reads it back under the same key.
         */
        fun createInstance(feedbackUIModel: FeedbackUIModel): FeedbackFragment = FeedbackFragment().withArgs {
            putSerializable(FEEDBACK_MODEL_ARGUMENT, feedbackUIModel)
        }

        /**
         * The keys below must stay in sync between onSaveInstanceState and setupPresenterState.
         */
        private const val FEEDBACK_MODEL_ARGUMENT = "FeedbackFragment.FEEDBACK_MODEL_ARGUMENT"
        private const val COMMENTS_SIS = "FeedbackFragment.COMMENTS"
        private const val FEEDBACK_SIS = "FeedbackFragment.FEEDBACK"
        private const val SELECTED_CAUSES_SIS = "FeedbackFragment.SELECTED_CAUSES"
        private const val ALL_CAUSES_SIS = "FeedbackFragment.ALL_CAUSES"

    }

    /**
     * Assigned when inject() hands the fragment to the application component, and used first by
     * setupView.
     */
    lateinit var presenter: FeedbackPresenter

    /**
     * Starts empty and is only filled when the presenter calls showCurrentTask.
     */
    private val orderListAdapter = FlexibleAdapter<IFlexible<*>>(arrayListOf())

    /**
     * Reads the "commentsFeedback" string extra; if it is missing, presenter.comments keeps its
     * previous value.
     */
    private val addCommentActivityResultLauncher: ActivityResultLauncher<Intent> = onActivityOkResult(this) { result ->
        val commentData = result.data?.getStringExtra("commentsFeedback")
        commentData?.let {
            presenter.comments = it
        }
    }

    /**
     * Always passes false, ignoring attachToParent.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentFeedbackBinding.inflate(inflater, parent, false)

    private val resultContract = ActivityResultContracts.StartActivityForResult()

    // A submitted survey completes the feedback; any other OK result skips it
    private val getResult = registerForActivityResult(resultContract) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The extra is compared with equals, so a missing extra or any other action goes to
            // skipFeedback; a result that is not OK leaves the presenter untouched.
            if (result.data?.getSerializableExtra("key_survey_result") == SurveyAction.SUBMITTED) {
                presenter.onSurveyFeedbackSubmitted()
            } else {
                presenter.skipFeedback()
            }
        }
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    /**
     * Arguments are applied before saved state, so restored values overwrite whatever
     * initialize(model) set, and the cause selection listener is only registered afterwards in
     * setupUI.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setHasOptionsMenu(true)
        setupArguments()
        setupPresenterState(savedInstanceState)
        setupUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(COMMENTS_SIS, presenter.comments)
        // Feedback is saved by enum name, causes as a typed array, and selections as an ArrayList
        // copy of the set.
        outState.putString(FEEDBACK_SIS, presenter.feedback.name)
        outState.putStringArrayList(SELECTED_CAUSES_SIS, ArrayList(presenter.selectedCauses))
        outState.putSerializable(ALL_CAUSES_SIS, presenter.causeList.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    private fun setupArguments() {
        // On TIRAMISU and later the typed getSerializable overload is used. The safe cast turns a
        // missing or wrongly typed argument into null, which logs a message and skips
        // presenter.initialize.
        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                FEEDBACK_MODEL_ARGUMENT, FeedbackUIModel::class.java
            ) else it.getSerializable(FEEDBACK_MODEL_ARGUMENT)) as? FeedbackUIModel
        }?.also { model ->
            presenter.initialize(model)
        } ?: logger.printLog("FeedbackFragment", "Pass all the necessary arguments to " +
                "$this")
    }

    private fun setupPresenterState(savedInstanceState: Bundle?) {
        // A null bundle on first creation skips every restore step.
        savedInstanceState?.also { bundle ->
            presenter.comments = bundle.getString(COMMENTS_SIS)

            // A missing key falls back to Feedback.NONE.
            presenter.feedback = Feedback.valueOf(bundle.getString(FEEDBACK_SIS, Feedback.NONE.name))

            (bundle.getSerializable(ALL_CAUSES_SIS) as? Array<*>)?.filterIsInstance<FeedbackCause>()?.let {
                presenter.causeList = it
            }

            // A missing list becomes an empty set.
            presenter.selectedCauses =
                (bundle.getStringArrayList(SELECTED_CAUSES_SIS) ?: emptyList<String>()).toHashSet()

            // Reapplies the check state on causesList, using the names from
            // presenter.getCauseNames().
            binding.causesList.checkAll(presenter.getCauseNames())
        }
    }

    private fun setupUI() {
        // Every selection change replaces presenter.selectedCauses with a fresh HashSet copy.
        binding.causesList.setOnSelectionChangeListener { selectedCauses ->
            presenter.selectedCauses = selectedCauses.toHashSet()
        }
        binding.feedbackContainer.listener = this
        setupOrderList()
        setupActionButtons()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the comment and survey activities.
        presenter.resetRatingSelection()
    }
    private fun setupOrderList() {
        binding.orderList.run {
            adapter = orderListAdapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun setupActionButtons() {
        // The done button posts the feedback, the skip button skips it, and the comment button
        // opens the comment editor.
        binding.doneButton.clickWithDebounce {
            presenter.postFeedback()
        }

        binding.skipButton.clickWithDebounce {
            presenter.skipFeedback()
        }

        binding.addComment.clickWithDebounce {
            goToAddCommentActivity()
        }
    }

    private fun enableDoneButton() {
        binding.doneButton.enable()
    }

    private fun disableDoneButton() {
        binding.doneButton.disable()
    }

    private fun enableCommentButton() {
        binding.addComment.enable()
    }

    private fun disableCommentButton() {
        binding.addComment.disable()
    }

    private fun resetFeedbackView() {
        // Unchecks both rating buttons inside the container.
        binding.feedbackContainer.binding.positiveFeedbackButton.isChecked = false
        binding.feedbackContainer.binding.negativeFeedbackButton.isChecked = false
    }

    private fun showDoneButton() {
        binding.doneButton.visible()
    }

    private fun hideDoneButton() {
        binding.doneButton.gone()
    }

    private fun showCauses() {
        binding.causeGroup.visible()
    }

    private fun hideCauses() {
        binding.causeGroup.gone()
    }

    private fun showCommentButton() {
        binding.addComment.visible()
    }

    private fun hideCommentButton() {
        binding.addComment.gone()
    }

    private fun hideSkipButton() {
        binding.skipButton.gone()
    }

    private fun showSkipButton() {
        binding.skipButton.visible()
    }

    private fun goToAddCommentActivity() {
        // Nothing launches if the fragment has no baseActivity or if createInstance returns null;
        // the current presenter.comments is passed into the intent.
        baseActivity?.let { activityContext ->
            val addCommentIntent = AddCommentFeedbackActivity.createInstance(activityContext, presenter.comments)
            addCommentIntent?.let { addCommentActivityResultLauncher.launch(it) }
        }
    }

    override fun displayTitle(title: String, shouldShowStandaloneTitle: Boolean) {
        binding.questionTitle.text = title
        if (shouldShowStandaloneTitle) {
            // Only the standalone case changes padding, style and list visibility, and a later
            // call with false does not revert them.
            binding.questionTitle.setPadding(0, getTopMarginForChainingQuestionTitle(), 0, 0)
            binding.questionTitle.setTextAppearance(R.style.BoldFontText)
            binding.orderList.gone()
        }
    }

    /**
     * Converts 64dp to pixels and truncates the result; at density 1.5 this gives 96px.
     */
    private fun getTopMarginForChainingQuestionTitle(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            64f, resources.displayMetrics)
            .toInt()
    }

    override fun showCurrentTask(items: List<IFlexible<*>>) {
        orderListAdapter.updateDataSet(items)
    }

    override fun showProgress() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun dismissProgress() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    /**
     * No rating chosen shows only the skip button and clears both rating buttons.
     */
    override fun setupLayoutForNoneFeedback() {
        showSkipButton()
        hideCauses()
        hideCommentButton()
        hideDoneButton()
        resetFeedbackView()
    }

    /**
     * A positive rating needs no causes, so the comment and done buttons are enabled right away.
     */
    override fun setupLayoutForPositiveFeedback() {
        hideSkipButton()
        hideCauses()
        showCommentButton()
        enableCommentButton()
        showDoneButton()
        enableDoneButton()
    }

    /**
     * The enabled state is not set here; setupLayoutForAtLeastOneCauseSelected and
     * setupLayoutForNoneCauseSelected decide it.
     */
    override fun setupLayoutForNegativeFeedback() {
        hideSkipButton()
        showCauses()
        showCommentButton()
        showDoneButton()
    }

    override fun showFeedbackCauses(causeNames: List<String>) {
        binding.causesList.updateItems(causeNames)
    }

    override fun setupLayoutForAtLeastOneCauseSelected() {
        enableCommentButton()
        enableDoneButton()
    }

    override fun setupLayoutForNoneCauseSelected() {
        disableCommentButton()
        disableDoneButton()
    }

    override fun changeCommentButtonToAdd() {
        binding.addComment.setText(R.string.add_comment)
    }

    override fun changeCommentButtonToEdit() {
        binding.addComment.setText(R.string.edit_comment)
    }

    override fun handleToolbar() {
        removeToolbar()
    }

    /**
     * Does nothing when listener is null, and the same holds for chainingListener below.
     */
    override fun finishTripOrStartNextTask() {
        listener?.onNextTripStep()
    }

    override fun goToNextChainingTask() {
        chainingListener?.onNextTripStep()
    }

    override fun showPostFeedbackError() {
        view?.let { rootView ->
            showSnackBar(rootView, R.string.unknown_error_try_again) {
                presenter.postFeedback()
            }
        }
    }

    override fun showSkipFeedbackError() {
        view?.let { rootView ->
            showSnackBar(rootView, R.string.unknown_error_try_again) {
                presenter.skipFeedback()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clears the menu on every prepare, so no options appear even though
        // setHasOptionsMenu(true) is set.
        menu.clear()
    }

    override fun startCRSurveyFor(survey: CRSurvey, feedback: Feedback, orderMeta: HashMap<String, String>) {
        // The survey only starts for a positive or negative rating; its result arrives in
        // getResult.
        if (feedback != Feedback.NONE) {
            getResult.launch(SurveyActivity.createInstance(requireContext(), feedback, survey,  orderMeta))
        }
    }

    override fun onValueChanged(feedback: Feedback) {
        presenter.feedback = feedback
    }
}
