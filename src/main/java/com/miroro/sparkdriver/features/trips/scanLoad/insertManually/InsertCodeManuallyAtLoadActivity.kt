/*
 * Opens the manual code entry screen for the load step. createInstance packs the tote list, a
 * return flag and a help-category name into the Intent. setupLayout relabels the check button,
 * sets the presenter's starting state and wires the status toggle, and showHelpScreen reads the
 * category back for the help dialog.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.insertManually

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.SparkDriverApplication

class InsertCodeManuallyAtLoadActivity: BaseInsertCodeManuallyActivity<InsertCodeManuallyAtLoadPresenter>() {
    companion object {
        /**
         * The extra keys must match the ones the receiving side reads. The category is passed as
         * its enum name so that showHelpScreen can rebuild it with valueOf.
         */
        fun createInstance(context: Context, toteList: ArrayList<Tote>, isReturn: Boolean = false, contextHelpCategory: ContextAwareCategory): Intent {
            val intent = Intent(context, InsertCodeManuallyAtLoadActivity::class.java)
            intent.putParcelableArrayListExtra("InsertCodeManuallyActivity.TOTE_LIST_BUNDLE_EXTRA", toteList)
            intent.putExtra("IS_EASY_RETURNS", isReturn)
            intent.putExtra("contextCategory",contextHelpCategory.name)
            return intent
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupLayout() {
        super.setupLayout()
        binding.checkButton.setText(getString(R.string.action_submit))
        // Both presenter calls pass false once during setup, which sets a starting state before
        // the user touches anything.
        presenter.onCheckButtonClicked(false)
        presenter.onToteClicked(false)
        binding.status.clickWithDebounce {
            // Passes the inverse of the current selection, so each debounced click flips it.
            presenter.onToteClicked(!binding.status.isSelected)
        }
    }

    override fun showHelpScreen() {
        // If the extra is missing, the category is null. A name that matches no enum constant
        // makes valueOf throw IllegalArgumentException.
        val contextCategory = intent.extras?.getString("contextCategory")?.let {
            ContextAwareCategory.valueOf(it)
        }
        showDialog(
            HelpDialogFragment.newInstance(
                HelpScreenUIModel(contextAwareCategory = contextCategory)
            )
        )
    }
}
