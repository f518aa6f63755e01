/*
 * Shows a bottom sheet that lists apps from a ResolveInfo list passed in the fragment arguments,
 * and reports when the user has picked one. When the view is set up, the presenter is attached,
 * the list adapter is created, and the argument list goes to the presenter, which sends back
 * MapChooserListItem rows through showMapListItems. When a row is chosen, the presenter calls
 * dismissBottomSheet, which notifies the listener and then closes the sheet. The list is kept in
 * the arguments, but the listener is only a field, so a sheet rebuilt by the system has no
 * listener.
 */
package com.miroro.swift.sortation.profile

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ChooserListViewBinding
import com.miroro.sparkdriver.extensions.checkParcelableArrayList
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.profile.ui.MapChooserListItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import java.util.ArrayList
import javax.inject.Inject

class ChooserBottomSheet(override val uniqueTag: String = "ChooserBottomSheet") : BottomSheet<ChooserListViewBinding>(false), IChooserView{

    companion object {
        private const val RESOLVE_INFO_LIST_EXTRA = "ChooserBottomSheet.RESOLVE_INFO_LIST_EXTRA"
        /**
         * The list goes into the arguments so a recreated sheet can read it again, while the
         * listener is only set on this instance.
         */
        fun createInstance(listener: SelectionChangeListener, resolveInfoList: ArrayList<ResolveInfo>): ChooserBottomSheet =
            ChooserBottomSheet().withArgs {
                putParcelableArrayList(RESOLVE_INFO_LIST_EXTRA, resolveInfoList)
            }.apply {
                selectionChangeListener = listener
            }
    }

    @Inject
    lateinit var presenter: ChooserPresenter

    /**
     * Set in setupLayout; calling showMapListItems before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FlexibleAdapter<MapChooserListItem>

    var selectionChangeListener:SelectionChangeListener? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChooserListViewBinding = ChooserListViewBinding.inflate(inflater, parent, attachToParent)

    /**
     * The listener is told before the sheet closes. Without one (a sheet recreated by the system),
     * the host activity is told.
     */
    override fun dismissBottomSheet() {
        (selectionChangeListener ?: activity as? SelectionChangeListener)?.onDefaultAppSelected()
        dismiss()
    }

    private fun hasNecessaryArguments(): Boolean {
        // False when there are no arguments at all.
        return arguments?.checkParcelableArrayList<ResolveInfo>(RESOLVE_INFO_LIST_EXTRA) ?: false
    }

    override fun onAttach(context: Context) {
        // Injection runs before anything else in the lifecycle, so the presenter is ready when
        // setupView uses it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    private fun setupLayout() {
        adapter = FlexibleAdapter(ArrayList())
        binding.chooserListView.adapter = adapter
    }

    override fun onDestroyView() {
        // Drops the reference to the host; after this, dismissBottomSheet can only reach the
        // activity through the cast.
        selectionChangeListener = null
        super.onDestroyView()
    }

    override fun setupView() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        // Order matters: attachView must come first so the presenter's view is set when initialize
        // runs, or its view?. call is skipped. setupLayout must come before setupPresenter because
        // initialize calls showMapListItems, which uses the adapter.
        setupLayout()
        setupPresenter()
    }

    override fun showMapListItems(listItems: List<MapChooserListItem>) {
        adapter.updateDataSet(listItems)
    }

    private fun setupPresenter() {
        // Missing arguments give null, and the sheet stays empty with only a log line.
        val resolveInfoList = if (hasNecessaryArguments()) arguments?.getParcelableArrayList<ResolveInfo>(RESOLVE_INFO_LIST_EXTRA) else null
        if (resolveInfoList != null) {
            presenter.initialize(resolveInfoList)
        } else {
            logger.printLog("ChooserBottomSheet", "Pass all the necessary arguments to $this")
        }
    }

    interface SelectionChangeListener {
        fun onDefaultAppSelected()
    }


}
