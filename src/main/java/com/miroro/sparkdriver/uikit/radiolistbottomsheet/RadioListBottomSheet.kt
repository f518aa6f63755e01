/*
 * Shows a single-choice list in a bottom sheet dialog and posts the chosen item to the parent
 * fragment manager as a fragment result. createInstance packs the items, preselected position,
 * icon, title and button text into the arguments bundle. onCreateDialog reads them back into
 * fields, and setupView applies them to the views, builds the adapter and hands the list to
 * RadioListPresenter. The presenter owns the selection state and calls back showRadioListViewList,
 * updateRadioListListItem and submitSelectedRadioListItem, while the sheet only renders rows and
 * forwards clicks.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.databinding.BottomSheetRadioListBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.model.RadioListListItemModel
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.ui.RadioListListItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * Bundle keys shared by createInstance and onCreateDialog; the two public result keys name the
 * entries of the result bundle that submitSelectedRadioListItem posts.
 */
private const val RADIO_LIST_BOTTOM_SHEET_ITEMS_ARG = "radioListBottomSheetItemsArg"
private const val RADIO_LIST_BOTTOM_SHEET_SHOW_CLOSE_ICON_ARG = "radioListBottomSheetShowCloseIconArg"
private const val RADIO_LIST_BOTTOM_SHEET_ICON_ARG = "radioListBottomSheetIconArg"
private const val RADIO_LIST_BOTTOM_SHEET_TEXT_ARG = "radioListBottomSheetTextArg"
private const val RADIO_LIST_BOTTOM_SHEET_SUBMIT_BUTTON_TEXT_ARG = "radioListBottomSheetSubmitButtonTextArg"
private const val SELECTED_RADIO_LIST_ITEM_ARG = "selectedRadioListItemArg"
private const val RADIO_LIST_BOTTOM_SHEET_REQUEST_KEY = "radioListBottomSheetRequestKey"
const val RADIO_LIST_BOTTOM_SHEET_ITEM_RESULT_KEY = "radioListBottomSheetItemResultKey"
const val RADIO_LIST_BOTTOM_SHEET_ITEM_POSITION_RESULT_KEY = "radioListBottomSheetItemPositionResultKey"

class RadioListBottomSheet(override val uniqueTag: String = RadioListBottomSheet::class.java.simpleName) :
        BottomSheet<BottomSheetRadioListBinding>(), IRadioListView {

    @Inject
    lateinit var presenter: RadioListPresenter
    /**
     * -1 means no row is preselected; the presenter only marks a row when this value is above -1.
     */
    private var selectedItemPosition: Int = -1
    private var radioListArg: ArrayList<RadioListListItemModel>? = null
    /**
     * These stay null only when the sheet has no arguments; getBoolean and getInt return false or
     * 0 for a missing key, so each ?.let in setupView then runs with that default.
     */
    private var showCloseIconArg: Boolean? = null
    private var iconArg: Int? = null
    private var bottomSheetTextArg: Int? = null
    private var submitButtonTextArg: Int? = null
    /**
     * Assigned in setupRecyclerView; reading it before then throws, so presenter callbacks must
     * not arrive earlier.
     */
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    companion object {
        /**
         * Creates an instance of the radio list bottom sheet with arguments bundle prepared.
         *
         * These items will be used to prepare the bottom sheet items.
         * @param showCloseBottomSheetIcon Shows or hides close bottom sheet icon.
         * @param bottomSheetIcon Drawable resource id set on the bottom sheet icon.
         * @param bottomSheetText String Resource Id describing what bottom sheet contains.
         * @param submitButtonText String Resource Id describing what the submit Button does.
         * @param selectedRadioListItemPosition The selected radio list item position that will be checked on creation.
         * @param radioListItems List<RadioListListItemModel> items to display and execute actions for.
         * @return an instance of the radio list bottom sheet with arguments bundle prepared.
         */
        fun createInstance(
                selectedRadioListItemPosition: Int? = null,
                radioListItems: ArrayList<RadioListListItemModel>,
                showCloseBottomSheetIcon: Boolean,
                bottomSheetIcon: Int,
                bottomSheetText: Int,
                submitButtonText: Int
        ) =
                RadioListBottomSheet().withArgs {
                    // A null position is stored as -1 because a Bundle int cannot hold null.
                    putInt(SELECTED_RADIO_LIST_ITEM_ARG, selectedRadioListItemPosition ?: -1)
                    putParcelableArrayList(RADIO_LIST_BOTTOM_SHEET_ITEMS_ARG, radioListItems)
                    putBoolean(RADIO_LIST_BOTTOM_SHEET_SHOW_CLOSE_ICON_ARG, showCloseBottomSheetIcon)
                    putInt(RADIO_LIST_BOTTOM_SHEET_ICON_ARG, bottomSheetIcon)
                    putInt(RADIO_LIST_BOTTOM_SHEET_TEXT_ARG, bottomSheetText)
                    putInt(RADIO_LIST_BOTTOM_SHEET_SUBMIT_BUTTON_TEXT_ARG, submitButtonText)
                }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BottomSheetRadioListBinding.inflate(inflater, parent, attachToParent)


    private fun initializePresenter() {
        presenter.onFragmentReady(radioListArg, selectedItemPosition)
    }

    private fun setupListeners() {
        binding.submitButton.clickWithDebounce {
            presenter.onSubmitButtonClicked()
        }

        binding.closeIcon.clickWithDebounce {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        adapter = FlexibleAdapter(mutableListOf())
        binding.radioListRecyclerView.adapter = adapter
        binding.radioListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onAttach(context: Context) {
        // Injection fills presenter here, so it is set before setupView attaches the view and
        // calls onFragmentReady.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Arguments are copied into fields here because setupView reads the fields, and it skips
        // any view setting whose field is still null.
        arguments?.let {
            radioListArg = it.getParcelableArrayList(RADIO_LIST_BOTTOM_SHEET_ITEMS_ARG)
            showCloseIconArg = it.getBoolean(RADIO_LIST_BOTTOM_SHEET_SHOW_CLOSE_ICON_ARG)
            iconArg = it.getInt(RADIO_LIST_BOTTOM_SHEET_ICON_ARG)
            bottomSheetTextArg = it.getInt(RADIO_LIST_BOTTOM_SHEET_TEXT_ARG)
            submitButtonTextArg = it.getInt(RADIO_LIST_BOTTOM_SHEET_SUBMIT_BUTTON_TEXT_ARG)
            selectedItemPosition = it.getInt(SELECTED_RADIO_LIST_ITEM_ARG)
        }


        return dialog
    }

    override fun setupView() {
        // The view is attached before initializePresenter runs, because the presenter reaches this
        // sheet through getView() during onFragmentReady.
        presenter.attachView(this, lifecycle)

        showCloseIconArg?.let {
            binding.closeIcon.visibility = if (it) View.VISIBLE else View.GONE
        }

        iconArg?.let {
            binding.icon.setImageResource(it)
        }

        bottomSheetTextArg?.let {
            binding.title.setText(it)
        }

        submitButtonTextArg?.let {
            binding.submitButton.setText(it)
        }

        // Order matters: the adapter must exist before initializePresenter, whose onFragmentReady
        // calls showRadioListViewList on it; listeners are wired once the list is in place.
        setupRecyclerView()
        initializePresenter()
        setupListeners()
    }

    override fun showRadioListViewList(viewList: List<RadioListListItemModel>,
                                       itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>) {
        // Replaces the whole data set; every row wraps its model with the same click subject,
        // which is how a row click reaches the presenter.
        adapter.updateDataSet(viewList.map { RadioListListItem(it, itemClickObserver) })
    }

    override fun submitSelectedRadioListItem(objectAndPosition: ObjectAndPosition<RadioListListItemModel>) {
        // The caller reads the chosen model and its index from this bundle under the two public
        // result keys.
        val result = bundleOf(
                RADIO_LIST_BOTTOM_SHEET_ITEM_RESULT_KEY to objectAndPosition.data,
                RADIO_LIST_BOTTOM_SHEET_ITEM_POSITION_RESULT_KEY to objectAndPosition.position
        )
        // The result goes to the parent fragment manager under the request key, and then the sheet
        // closes itself.
        parentFragmentManager.setFragmentResult(RADIO_LIST_BOTTOM_SHEET_REQUEST_KEY, result)
        dismiss()
    }

    override fun updateRadioListListItem(objectAndPosition: ObjectAndPosition<RadioListListItemModel>,
                                         itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>) {
        // A fresh wrapper around the same model replaces the row at its position, so the adapter
        // redraws the changed isSelected flag.
        adapter.updateItem(RadioListListItem(objectAndPosition.data, itemClickObserver), objectAndPosition.position)
    }
}
