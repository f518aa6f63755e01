/*
 * Lets the user write or edit a free-text comment and returns it to the calling screen as an
 * activity result. Any starting comment comes in the intent extra and goes into both the presenter
 * and the text field. Each text change is passed to the presenter, which enables or disables the
 * save button through the view callbacks. Tapping save sends the current text back under the same
 * extra key with RESULT_OK and closes the screen.
 */
package com.miroro.sparkdriver.features.trips.feedback.addComment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.miroro.sparkdriver.databinding.ActivityAddCommentFeedbackBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class AddCommentFeedbackActivity : BaseActivity<ActivityAddCommentFeedbackBinding>(), AddCommentView {

    companion object {
        /**
         * The same key is used for the incoming comment and for the returned result, so callers
         * read the result with this constant too.
         */
        const val COMMENTS_EXTRA = "commentsFeedback"

        fun createInstance(context: Context, comments: String): Intent {
            return Intent(context, AddCommentFeedbackActivity::class.java).apply {
                putExtra(COMMENTS_EXTRA, comments)
            }
        }
    }

    @Inject
    lateinit var presenter: AddCommentPresenter

    override fun inflateBinding(): ActivityAddCommentFeedbackBinding {
        return ActivityAddCommentFeedbackBinding.inflate(layoutInflater)
    }

    override fun disableSaveButton() {
        binding.saveButton.disable()
    }

    override fun enableSaveButton() {
        binding.saveButton.enable()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        // Attach comes first because setting presenter.comments below calls back into the view,
        // and those calls do nothing while no view is attached.
        presenter.attachView(this, lifecycle)
        setBackButtonAsCloseIcon()
        // The returned text is read from the field at tap time, not from the presenter.
        binding.saveButton.clickWithDebounce {
            sendCommentsToFeedbackScreen(binding.commentsText.text.toString())
        }
        binding.commentsText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.comments = s.toString()
            }
        })

        // With no extra, the comment setter is never called, so no enable or disable call is made
        // here.
        intent.getStringExtra(COMMENTS_EXTRA)?.let {
            presenter.comments = it
            // setText also fires the text watcher, so the presenter is given the same value a
            // second time.
            binding.commentsText.setText(it)
        }
    }

    private fun sendCommentsToFeedbackScreen(comments: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(COMMENTS_EXTRA, comments)
        // The result intent carries the text under COMMENTS_EXTRA, even when it is empty.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
