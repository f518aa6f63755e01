/*
 * Shows a task's order items as a pickup checklist and relays the driver's choices upward. In
 * setupView the injected presenter is attached to the view lifecycle and initialised with the
 * "taskId" argument, then it calls back into the view methods here: row updates, selection
 * changes, confirm-button enabling, image zoom and error display. Each row publishes checks and
 * image taps to the PublishSubjects the presenter hands over. Selection and confirm events go to
 * the listener set by newInstance, or to the parent fragment when that listener is null.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentPickupItemsOrderDetailsChecklistBinding
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.ProductImageBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PickupOrderDetailsChecklistFragment : BaseTripFlowFragment<FragmentPickupItemsOrderDetailsChecklistBinding>(),
	IPickupOrderItemCheckListView {

	companion object {
		/**
		 * The listener is set on the instance after the arguments are written and is not stored in
		 * them, so only this factory path gives a fragment its own listener.
		 */
		fun newInstance(
			taskId: String? = null,
			returnItemChecklistListener: IPickupOrderItemCheckListListener
		) = PickupOrderDetailsChecklistFragment().withArgs {
			// A null taskId is stored as null, and setupView then skips presenter initialisation.
			putString("taskId", taskId)
		}.apply { returnChecklistListener = returnItemChecklistListener }
	}

	/**
	 * Listener that receives the checklist events forwarded by this fragment; one the system
	 * recreates has none and forwards them to its parent.
	 */
	private var returnChecklistListener: IPickupOrderItemCheckListListener? = null

	@Inject
	lateinit var presenter: PickupItemChecklistPresenter
	/**
	 * Assigned in setupView; touching it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var adapter: FlexibleAdapter<IFlexible<*>>

	/**
	 * The attachToParent flag is not passed on; the binding is always inflated detached.
	 */
	override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
		FragmentPickupItemsOrderDetailsChecklistBinding.inflate(inflater, parent, false)

	override fun enableConfirmPickupButton() {
		(returnChecklistListener ?: parentFragment as? IPickupOrderItemCheckListListener)?.enableConfirmPickupButton()
	}

	override fun inject() {
		SparkDriverApplication.getInstance().component.inject(this)
	}

	override fun setupView(savedInstanceState: Bundle?) {
		presenter.apply {
			// The view is attached before initialize runs, so whatever initialize starts already
			// has a view and lifecycle to report to.
			attachView(this@PickupOrderDetailsChecklistFragment, viewLifecycleOwner.lifecycle)
			arguments?.getString("taskId")?.let { initialize(it) }
		}

		// Starts empty; rows only arrive through updateDataSet in updateOrderDetailsAdapter.
		adapter = FlexibleAdapter(ArrayList())
		binding.productList.adapter = adapter
	}

	override fun showBackButton(): Boolean = true

	override fun showError() = showSnackBar(binding.deliveryDetailsRoot, R.string.unknown_error_try_again)

	override fun showNetworkError() = showErrorSnackBar(binding.deliveryDetailsRoot, R.string.network_error)

	override fun showNoContentView() = binding.noContentView.root.visible()

	override fun updateOrderDetailsAdapter(
		orderItemList: List<OrderItemViewModel>,
		checkReturnItemObserver: PublishSubject<List<OrderItemViewModel>>,
		zoomImageClickObserver: PublishSubject<String>
	) {
		// showNoContentView makes this view visible and nothing else here hides it, so arriving
		// data must hide it again.
		binding.noContentView.root.gone()
		adapter.updateDataSet(
			orderItemList.map {
				// Every row shares the same two subjects, so all checks and zoom taps reach the
				// presenter through one stream each.
				PickUpCheckListOrderDetailsItemView(it, checkReturnItemObserver, zoomImageClickObserver)
			}
		)
	}

	override fun updateSelectedReturnItems(selectedReturnItems: List<OrderItemViewModel>, allIemsselected: Boolean) {
		(returnChecklistListener ?: parentFragment as? IPickupOrderItemCheckListListener)?.updateSelectedReturnItems(selectedReturnItems, allIemsselected)
	}

	override fun zoomImage(productImageUrl: String) {
		showBottomSheet(ProductImageBottomSheet.createInstance(productImageUrl))
	}
}
