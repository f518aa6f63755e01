/*
 * Shows the instructions for the current stop as a dialog with a toolbar, an image, a text block
 * and a close button. Creating the dialog sets up the UI and asks the presenter to load the stop.
 * The presenter then drives the view through updateViewState, the progress bar toggle and goBack.
 * Every close path, whether toolbar navigation, the close button or a presenter failure, ends in
 * dismiss().
 */
package com.miroro.sparkdriver.chaining.shared.instructions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.instructions.models.InstructionsUIModel
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.databinding.FragmentInstructionsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.ui.SparkDriverApplication

class InstructionsFragment : DialogFragmentViewBinding<FragmentInstructionsBinding, IInstructionsView, InstructionsPresenter>(), IInstructionsView {
    override fun inflateBinding() = FragmentInstructionsBinding.inflate(layoutInflater)

    override fun getTheme() = R.style.PickupDialogStyle

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so they are already set when later
        // lifecycle callbacks run.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setupUI, and with it the presenter's stop fetch, runs every time the dialog is created,
        // including when it is recreated.
        setupUI()
        return dialog
    }

    private fun setupUI() {
        binding.toolbar.root.apply {
            setTitleTextAppearance(activity, R.style.ToolbarTitle)
            setBackgroundColor(ContextCompat.getColor(this@InstructionsFragment.requireContext(), R.color.sw_blue_100))
            navigationIcon = getDrawable(R.drawable.close_white)
            setNavigationOnClickListener { dismiss() }
        }
        binding.closeButton.clickWithDebounce { dismiss() }

        presenter.initialize()
    }

    override fun updateViewState(uiModel: InstructionsUIModel) {
        binding.toolbar.root.title = uiModel.toolbarText
        // A null imageRes or imageURL leaves the image untouched. If both are set, the resource is
        // applied first and the URL load then replaces it.
        uiModel.imageRes?.let { binding.instructionsImage.setImageResource(it) }
        uiModel.imageURL?.let {
            binding.instructionsImage.loadUrl(it)
            // FIT_CENTER is applied only to URL images; resource images keep the view's existing
            // scale type.
            binding.instructionsImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        binding.instructions.text = uiModel.instructions
    }

    /**
     * The presenter calls this when loading or mapping the stop fails, which closes the dialog.
     */
    override fun goBack() {
        dismiss()
    }

    override fun handleProgressBarVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.includedProgressBar.loadingProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
