/*
 * Drop-off version of the manual code entry screen. Its two factories build a launch intent
 * carrying either a tote list or an item list, plus a help category. It fills its dependencies
 * from the application component. showHelpScreen turns the stored category back into an enum and
 * opens a help dialog for it, passing null when no category was stored.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff.insertManually

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.BaseInsertCodeManuallyActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class InsertCodeManuallyAtDropOffActivity : BaseInsertCodeManuallyActivity<InsertCodeManuallyAtDropOffPresenter>() {

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    companion object {
        fun createInstance(context: Context, toteList: ArrayList<Tote>, contextHelpCategory: ContextAwareCategory): Intent {
            val intent = Intent(context, InsertCodeManuallyAtDropOffActivity::class.java)
            intent.putParcelableArrayListExtra("InsertCodeManuallyActivity.TOTE_LIST_BUNDLE_EXTRA", toteList)
            // The category is stored by enum name, so showHelpScreen can rebuild the same constant
            // with valueOf.
            intent.putExtra("contextCategory", contextHelpCategory.name)
            return intent
        }

        fun createInstanceForItems(context: Context, itemList: ArrayList<Item>, contextHelpCategory: ContextAwareCategory): Intent {
            val intent = Intent(context, InsertCodeManuallyAtDropOffActivity::class.java)
            intent.putParcelableArrayListExtra("InsertCodeManuallyActivity.ITEM_LIST_BUNDLE_EXTRA", itemList)
            // Same key as in createInstance, so the help screen works the same whichever list was
            // passed.
            intent.putExtra("contextCategory", contextHelpCategory.name)
            return intent
        }
    }

    override fun showHelpScreen() {
        val extras = intent.extras
        // With no extras or no stored name, the safe-call chain yields null instead of calling
        // valueOf.
        val category = extras?.getString("contextCategory")?.let { ContextAwareCategory.valueOf(it) }
        showDialog(HelpDialogFragment.newInstance(HelpScreenUIModel(contextAwareCategory = category)))
    }
}
