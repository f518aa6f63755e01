/*
 * Shows a dialog fragment that lists the return reasons from its arguments as radio rows, with a
 * title, a cancel button and a select button. On dialog creation it first builds the adapter, then
 * passes the reason list to the presenter. The presenter sends row items back through
 * showReasonList and asks for redraws through onNotifyDataChanged. The select button reports the
 * presenter's chosen reason to the listener and closes the dialog. When the view is destroyed, the
 * listener is also told, if it handles dialog events.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.FragmentDialogSelectReasonBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class SelectReasonDialog : DialogFragmentViewBinding<FragmentDialogSelectReasonBinding, ISelectReason, SelectReasonDialogPresenter>(), ISelectReason {

  /**
   * Set only by createInstance and kept in a field, not in the arguments; every call on it is
   * null-safe.
   */
  private var listener: OnReasonSelectedListener? = null
  lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

  override fun inflateBinding(): FragmentDialogSelectReasonBinding = FragmentDialogSelectReasonBinding.inflate(layoutInflater)

  companion object {

    // The title defaults to the customer-reject string. The reason list goes into the arguments
    // under the key that setupArguments reads.
    fun createInstance(returnReasonList: ArrayList<ReturnReason>,
                       listener: OnReasonSelectedListener,
                       @StringRes titleRes: Int = R.string.trip_customer_reject): DialogFragment {

      val fragment = SelectReasonDialog().withArgs {
        putSerializable("SelectReasonDialog.REASON_EXTRA", returnReasonList)
        putSerializable("SelectReasonDialog.DIALOG_TITLE_EXTRA", titleRes)
      }

      fragment.apply {
        this.listener = listener
      }

      return fragment

    }

  }

  /**
   * True only when arguments exist and the reason entry is an ArrayList; a missing or differently
   * typed entry gives false.
   */
  private fun hasNecessaryArguments(): Boolean {
    arguments?.let {
      return it.getSerializable("SelectReasonDialog.REASON_EXTRA") as? ArrayList<ReturnReason> is ArrayList<ReturnReason>
    }
    return false
  }

  private fun onReasonClicked() {
    // If no reason has been chosen yet, nothing happens and the dialog stays open.
    presenter.returnReason?.let {
      listener?.onReasonSelected(it)
      this@SelectReasonDialog.dismiss()
    }
  }

  private fun setupArguments() {
    if (hasNecessaryArguments()) {
      arguments!!.apply {
        val returnReasonList = getSerializable("SelectReasonDialog.REASON_EXTRA") as ArrayList<ReturnReason>
        presenter.initialize(returnReasonList)
      }
    } else {
      logger.printLog("SelectReasonDialog", "Pass all the necessary arguments to $this")
    }
  }

  private fun setupUI() {
    arguments?.apply {
      // Reads the title resource id saved by createInstance and resolves it to text.
      binding.tvTitle.text = getString(getInt("SelectReasonDialog.DIALOG_TITLE_EXTRA"))
    }
    // Starts empty; rows arrive later through showReasonList.
    adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(ArrayList())
    binding.reasonList.adapter = adapter
    binding.reasonList.layoutManager = LinearLayoutManager(context)

    binding.cancelButton.clickWithDebounce {
      this@SelectReasonDialog.dismiss()
    }

    binding.selectButton.clickWithDebounce {
      onReasonClicked()
    }
  }

  override fun getTheme() = R.style.DialogStyle

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the presenter is available by the time
    // onCreateDialog uses it.
    SparkDriverApplication.instance.component.inject(this)
    super.onAttach(context)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // setupUI must run before setupArguments. Initializing the presenter leads to showReasonList,
    // which uses the lateinit adapter created here.
    setupUI()

    isCancelable = true

    setupArguments()

    return dialog
  }

  override fun onDestroyView() {
    (listener as? OnReasonEventsListener)?.onSelectReasonDialogDismiss()
    super.onDestroyView()
  }

  override fun showReasonList(listItems: List<AbstractFlexibleItem<*>>) {
    adapter.updateDataSet(listItems)
  }

  override fun onNotifyDataChanged() {
    adapter.notifyDataSetChanged()
  }

}
