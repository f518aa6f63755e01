/*
 * A bottom sheet where the user reports whether an ID was validated for a Task. setupView reads
 * the Task from the arguments and passes it to the injected presenter, then attaches this sheet as
 * the presenter's view. The presenter then drives the sheet through the IDigitalDeliveryIdTypeView
 * methods: list contents, refreshes, the progress bar and enabling the confirm button. Each
 * outcome runs its optional handler and then dismisses the sheet.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.DigitalDeliveryIdTypeBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class DigitalDeliveryIdTypeBottomSheet(override val uniqueTag: String = "DigitalDeliveryIdTypeBottomSheet") :
    BottomSheet<DigitalDeliveryIdTypeBottomSheetBinding>(false), IDigitalDeliveryIdTypeView {

    companion object {
        /**
         * The Task is stored as a serializable argument. A sheet built any other way skips
         * presenter.initialize.
         */
        fun createInstance(task: Task): DigitalDeliveryIdTypeBottomSheet {
            return DigitalDeliveryIdTypeBottomSheet().withArgs {
                putSerializable(TASK_ARGUMENT, task)
            }
        }

        private const val TASK_ARGUMENT = "DigitalDeliveryIdTypeBottomSheet.TASK_ARGUMENT"
    }

    lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    @Inject
    lateinit var presenter: DigitalDeliveryIdTypePresenter

    /**
     * The caller sets these handlers. If one is null, that outcome only dismisses the sheet.
     */
    var idNotVerifiedHandler: (() -> Unit)? = null
    var idVerifiedHandler: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        DigitalDeliveryIdTypeBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so that presenter is set before setupView uses it.
        SparkDriverApplication.instance.component.inject(this)
    }

    private fun verifyArgsAndInitializePresenter() {
        val task: Task? =
            if (arguments != null && arguments!!.getSerializable(TASK_ARGUMENT) is Task) {
                arguments?.getSerializable(TASK_ARGUMENT) as Task
            } else {
                null
            }
        task?.let {
            presenter.initialize(it)
        }
    }

    override fun setupView() {
        // The adapter starts empty and is filled later through updateIdTypeList.
        adapter = FlexibleAdapter(mutableListOf())
        binding.run {
            // The not-validated button closes the sheet directly, while the validated button goes
            // through the presenter.
            idNotValidatedButton.clickWithDebounce {
                invokeIdNotValidated()
            }
            idValidatedButton.clickWithDebounce {
                presenter.idTypeValidated()
            }
            idValidationList.adapter = adapter
        }
        // The presenter is initialized with the Task before the view is attached.
        verifyArgsAndInitializePresenter()
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun invokeIdNotValidated() {
        idNotVerifiedHandler?.let {
            it()
        }
        // The handler runs before the sheet is dismissed.
        dismiss()
    }

    override fun invokeIdValidated() {
        idVerifiedHandler?.let {
            it()
        }
        dismiss()
    }

    override fun enableConfirmButton() {
        binding.idValidatedButton.enable()
    }

    override fun updateIdTypeList(idTypeListItems: List<AbstractFlexibleItem<*>>?) {
        // This replaces the whole list with the items given.
        adapter.updateDataSet(idTypeListItems)
    }

    override fun updateList() {
        // Rebinding every row refreshes each radio button, because the checked state is only set
        // at bind time.
        adapter.notifyDataSetChanged()
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.loadingProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

}
