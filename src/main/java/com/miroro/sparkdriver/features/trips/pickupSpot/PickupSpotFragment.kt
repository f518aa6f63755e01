/*
 * A dialog fragment that shows trip instructions with a toolbar title, instruction text, an image
 * and a progress bar. createInstance stores an InstructionType name under "IS_PICKUP".
 * onCreateDialog reads that name back through getByValue, hands the type to the presenter and sets
 * up the toolbar and close button. The presenter then calls the view methods here to fill in the
 * title, text and image and to toggle the progress bar. If the argument is missing, the dialog
 * shows delivery pickup instructions.
 */
package com.miroro.sparkdriver.features.trips.pickupSpot

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.databinding.FragmentPickupSpotBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

class PickupSpotFragment : DialogFragmentViewBinding<FragmentPickupSpotBinding, IPickupSpotView, PickupSpotPresenter>(), IPickupSpotView {

    /**
     * Holds the default until onCreateDialog replaces it with the type read from the arguments.
     */
    private var instructionType = InstructionType.DELIVERY_PICKUP_INSTRUCTIONS

    override fun inflateBinding(): FragmentPickupSpotBinding {
        return FragmentPickupSpotBinding.inflate(layoutInflater)
    }

    private fun setupUI() {
        with(binding.toolbar.root) {
            setTitleTextAppearance(activity, R.style.ToolbarTitle)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sw_blue_100))
            navigationIcon = getDrawable(R.drawable.close_white)
            setNavigationOnClickListener { dismiss() }
        }

        binding.closeButton.clickWithDebounce { dismiss() }
    }

    override fun getTheme(): Int = R.style.PickupDialogStyle

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are already set when the base
        // class attach logic runs.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The argument holds an enum name; a missing or unrecognised value becomes
        // DELIVERY_PICKUP_INSTRUCTIONS through getByValue.
        instructionType = InstructionType.getByValue(arguments?.getString("IS_PICKUP"))

        val dialog = super.onCreateDialog(savedInstanceState)

        // The presenter gets the type before it sets the title or starts loading the trip, because
        // both depend on it.
        presenter.initialize(instructionType)

        // Setup view
        setupUI()

        return dialog
    }

    override fun setPageTitle(resId: Int) {
        binding.toolbar.root.setTitle(resId)
    }

    override fun showInstructions(instruction: String) {
        binding.pickupInstructions.text = instruction
    }

    override fun showPickupSpotImage(pickupLocationImageUrl: String) {
        with(binding.pickupInstructionsImage) {
            loadUrl(pickupLocationImageUrl)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    companion object {

        /**
         * The type's name is stored under the same key that onCreateDialog reads.
         */
        fun createInstance(isPickup: InstructionType = InstructionType.DELIVERY_PICKUP_INSTRUCTIONS) =
                PickupSpotFragment().withArgs {
                    putString("IS_PICKUP", isPickup.name)
                }

    }

}
