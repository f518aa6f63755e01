/*
 * Shows one survey question's elements in a list, with an action button, a skip button and a back
 * arrow. The presenter decides which elements to show and when the action button is enabled. When
 * the presenter calls saveAndLoadNext, the answers and the navigation go to the hosting activity,
 * used as a SurveyQuestionRouter. The button's label comes from the arguments that createInstance
 * sets.
 */
package com.miroro.sparkdriver.features.trips.feedback.crSurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.ref.WeakReference
import javax.inject.Inject

import androidx.appcompat.app.AppCompatActivity

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentSurveyBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.feedback.SurveyQuestionRouter
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.recycler.SurveyElementsAdapter
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

class SurveyQuestionFragment : BaseFragment<FragmentSurveyBinding>(), SurveyQuestionView {

    companion object {
        fun createInstance(buttonTitle: String): SurveyQuestionFragment {
            return SurveyQuestionFragment().withArgs {
                putString("action_button_title", buttonTitle)
            }
        }
    }

    /**
     * attachToParent is ignored, so the binding is never attached to the parent here.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentSurveyBinding.inflate(inflater, parent, false)


    /**
     * Lazy, so the same adapter serves displayElements and the recycler, whichever reaches it
     * first.
     */
    private val adapter: SurveyElementsAdapter by lazy { SurveyElementsAdapter() }

    @Inject
    internal lateinit var presenter: SurveyQuestionPresenter

    override fun disableActionButton() {
        binding.next.disable()
    }

    override fun displayElements(elements: List<SurveyElement>) {
        adapter.setElements(elements)
    }

    override fun enableActionButton() {
        binding.next.enable()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun saveAndLoadNext(answers: Map<String, Any>) {
        // If the activity is not a SurveyQuestionRouter, both calls are skipped. The answers are
        // always saved before the next step loads.
        val router = activity as? SurveyQuestionRouter
        router?.saveAnswer(answers)
        router?.loadNextStep()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The presenter gets this view and the view lifecycle before initialize runs.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupPresenter()
        setupToolbar()
        setupActionButton()

        binding.recycler.adapter = adapter
    }

    private fun setupActionButton() {
        // Falls back to the next_label string when no title was passed, as happens when the
        // fragment is not built through createInstance.
        val actionButtonTitle = arguments?.getString("action_button_title") ?: getString(R.string.next_label)
        binding.next.text = actionButtonTitle

        binding.next.clickWithDebounce {
            presenter.onActionButtonPressed()
        }
    }

    private fun setupPresenter() {
        presenter.initialize()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        val parentActivity = activity as? AppCompatActivity

        parentActivity?.apply {
            setTitle(R.string.provide_feedback)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // The router is held weakly so the click listeners do not keep the activity alive.
            // Once the reference is cleared, clicks do nothing.
            val router = WeakReference(activity as? SurveyQuestionRouter)

            toolbar.setNavigationOnClickListener {
                router.get()?.loadPreviousStep()
            }

            // The back arrow and the skip button are wired only when the activity is an
            // AppCompatActivity, because this happens inside the apply block.
            binding.skip.clickWithDebounce {
                router.get()?.skip()
            }
        }
    }
}
