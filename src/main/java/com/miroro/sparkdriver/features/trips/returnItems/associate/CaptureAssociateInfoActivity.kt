/*
 * Shows the screen where the driver types the name of the associate who took the returned items.
 * Every keystroke goes to the presenter. The presenter keeps the name and enables or disables both
 * buttons to match it. It also picks the title and the confirm button for the screen. When the
 * presenter says to navigate, the name goes back to the calling screen as a RESULT_OK result extra
 * and the activity finishes. The typed name is saved into the instance state bundle and handed
 * back to the presenter on restore, so the presenter's field is the only copy the screen relies
 * on.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityCaptureAssociateInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.onDone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class CaptureAssociateInfoActivity : BaseActivity<ActivityCaptureAssociateInfoBinding>(), ICaptureAssociateInfoView {

    @Inject
    lateinit var presenter: CaptureAssociateInfoPresenter

    override fun inflateBinding(): ActivityCaptureAssociateInfoBinding =
        ActivityCaptureAssociateInfoBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        setBackButtonAsCloseIcon()

        // The keyboard's done action goes to the same confirm handler as both buttons.
        binding.associateNameEditText.onDone(presenter::onConfirmDropOffButtonClick)
        binding.confirmDropOffButton.clickWithDebounce { presenter.onConfirmDropOffButtonClick() }
        // Both buttons share one handler, and the presenter makes only one of them visible,
        // depending on the chaining feature flag.
        binding.confirmChainingButton.clickWithDebounce { presenter.onConfirmDropOffButtonClick() }

        binding.associateNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            // The whole current text is pushed on each change, so the presenter's name always
            // mirrors the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onAssociateNameTextChanged(s.toString())
            }
        })
    }

    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    override fun showConfirmDropOffButton() {
        binding.confirmDropOffButton.visible()
    }

    override fun showConfirmChainingButton() {
        binding.confirmChainingButton.visible()
    }

    override fun disableButtons() {
        binding.confirmDropOffButton.disable()
        binding.confirmChainingButton.disable()
    }

    override fun enableButtons() {
        binding.confirmDropOffButton.enable()
        binding.confirmChainingButton.enable()
    }

    override fun openHelpDialogFragment() {
        // The tag lookup stops repeated help taps from stacking a second dialog when one is
        // already shown.
        if (supportFragmentManager.findFragmentByTag(HELP_BOTTOM_SHEET_TAG) !is HelpDialogFragment) {
            HelpDialogFragment.newInstance().show(supportFragmentManager, HELP_BOTTOM_SHEET_TAG)
        }
    }

    override fun navigateToReturnScreen(associateName: String) {
        // The caller reads the name from this result using the public INTENT_ASSOCIATE_NAME key.
        setResult(Activity.RESULT_OK, Intent().putExtra(INTENT_ASSOCIATE_NAME, associateName))
        finish()
        // This is called after finish() so the exit uses the push-right animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun displayTitle(title: String) {
        setTitle(title)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem):
            Boolean = when (item.itemId) {
        R.id.helpAction -> {
            presenter.onHelpBtnClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The name is taken from the presenter rather than the view, so the value restored later is
     * the same one the buttons were judged on.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(UI_STATE_ASSOCIATE_NAME, presenter.associateName)
        super.onSaveInstanceState(outState)
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // Restore happens only when a name was saved, and the presenter then re-checks the
            // fields so the button enabled state matches the restored text.
            getString(UI_STATE_ASSOCIATE_NAME)?.let { associateName ->
                presenter.onRestoreState(associateName)
            }
        }
    }

    companion object {
        const val INTENT_ASSOCIATE_NAME = "CaptureAssociateInfoActivity.INTENT_ASSOCIATE_NAME"
        private const val HELP_BOTTOM_SHEET_TAG: String = "CaptureAssociateInfoActivity.HELP_BOTTOM_SHEET_TAG"
        private const val UI_STATE_ASSOCIATE_NAME = "CaptureAssociateInfoActivity.UI_STATE_ASSOCIATE_NAME"

        /**
         * The launch intent carries no extras, because the screen needs no input to start.
         */
        fun createInstance(context: Context) = Intent(context, CaptureAssociateInfoActivity::class.java)
    }
}
