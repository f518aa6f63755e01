/*
 * Hosts a survey with several steps. The intent carries feedback, a survey and an optional string
 * map, and setupView hands them to the presenter, which then drives the screen through SurveyView
 * callbacks. Question fragments call SurveyQuestionRouter methods, which pass navigation and
 * answers on to the presenter. Each question gets a new fragment under one tag: it is added the
 * first time and replaced after that, with slide animations that depend on direction. Skip and
 * submit return RESULT_OK with a SurveyAction under SURVEY_RESULT, while exitToLandingPage
 * finishes without setting a result.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.feedback.Feedback
import com.miroro.sparkdriver.data.model.survey.CRSurvey
import com.miroro.sparkdriver.databinding.ActivitySurveyBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.feedback.SurveyQuestionRouter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class SurveyActivity : BaseActivity<ActivitySurveyBinding>(), SurveyQuestionRouter, SurveyView {

    companion object {
        private const val ARG_FEEDBACK = "arg_Feedback"
        private const val ARG_SURVEY = "arg_survey"
        private const val ARG_SURVEY_META = "arg_survey_meta"
        private const val SURVEY_QUE_FRAGMENT_TAG = "surveyQuestionFragmentTag"

        /**
         * Public key under which callers find the SurveyAction in the result intent.
         */
        const val SURVEY_RESULT = "key_survey_result"

        fun createInstance(
            context: Context, feedback: Feedback?,
            survey: CRSurvey?, surveyMeta: HashMap<String, String>?
        ): Intent {
            return Intent(context, SurveyActivity::class.java).apply {
                putExtra(ARG_FEEDBACK, feedback)
                putExtra(ARG_SURVEY, survey)
                putExtra(ARG_SURVEY_META, surveyMeta)
            }
        }
    }

    @Inject
    lateinit var presenter: SurveyPresenter

    /**
     * The extras are read lazily on first access, which happens in setupView. Feedback is read
     * back as Serializable and CRSurvey as Parcelable.
     */
    private val feedback: Feedback? by lazy { intent.getSerializableExtra(ARG_FEEDBACK) as Feedback? }
    private val survey: CRSurvey? by lazy { intent.getParcelableExtra<CRSurvey>(ARG_SURVEY) }
    @Suppress("UNCHECKED_CAST")
    private val meta: HashMap<String, String>? by lazy { intent.getSerializableExtra(ARG_SURVEY_META) as HashMap<String, String>? }

    override fun inflateBinding() = ActivitySurveyBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        val currentSurvey: CRSurvey? = survey
        val currentFeedback: Feedback? = feedback
        // If either the survey or the feedback is missing, the presenter is never initialised and
        // no question is shown. meta may be null.
        if (currentSurvey != null && currentFeedback != null) presenter.initSurvey(
            currentSurvey,
            currentFeedback,
            meta
        )
    }

    /**
     * For example, isLastQuestion = true gives the submit label and false gives the next label.
     */
    private fun getActionButtonLabel(isLastQuestion: Boolean): String {
        return getString(if (isLastQuestion) R.string.action_submit else R.string.next_label)
    }

    override fun loadNextStep() {
        presenter.next()
    }

    override fun loadPreviousStep() {
        presenter.back()
    }

    /**
     * The system back press goes to the presenter rather than the default handling, so the
     * presenter decides whether to step back or leave.
     */
    override fun onBackPressed() {
        presenter.back()
    }

    override fun saveAnswer(answers: Map<String, Any>) {
        presenter.saveAnswer(answers)
    }

    override fun skip() {
        // Reports SKIP so the caller can tell a skipped survey from a submitted one.
        val result = Intent().apply {
            putExtra(SURVEY_RESULT, SurveyAction.SKIP)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    override fun exitToLandingPage() {
        // No result is set, so the caller receives Android's default RESULT_CANCELED.
        finish()
    }

    override fun displayLoading(show: Boolean) {
        if (show) {
            binding.includedProgressBar.loadingProgressBar.visible()
        } else {
            binding.includedProgressBar.loadingProgressBar.gone()
        }
    }

    override fun displayQuestion(inForwardDirection: Boolean, isLastQuestion: Boolean) {
        val surveyQuestionFragment =
            SurveyQuestionFragment.createInstance(getActionButtonLabel(isLastQuestion))
        // The tag lookup separates the first question, which is added without animation, from
        // later ones, which replace the current fragment.
        if (supportFragmentManager.findFragmentByTag(
                SURVEY_QUE_FRAGMENT_TAG
            ) != null
        ) {
            supportFragmentManager.beginTransaction().apply {
                if (inForwardDirection) {
                    // Going forward, the new question enters from the right and the old one leaves
                    // to the left.
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                } else {
                    // Going back uses the mirror image: the new question enters from the left and
                    // the old one leaves to the right.
                    setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
                replace(R.id.fragment_container, surveyQuestionFragment, SURVEY_QUE_FRAGMENT_TAG)
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, surveyQuestionFragment, SURVEY_QUE_FRAGMENT_TAG)
                commit()
            }
        }
    }

    override fun showSkipFeedbackError() {
        // The snackbar action retries skipping the feedback through the presenter.
        showSnackBar(
            binding.root,
            R.string.unknown_error_try_again
        ) {
            presenter.skipFeedback()
        }
    }

    override fun finishTripOrStartNextTask() {
        // Reports SUBMITTED once the presenter has finished the survey.
        val returnIntent = Intent().apply {
            putExtra(SURVEY_RESULT, SurveyAction.SUBMITTED)
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }
}
