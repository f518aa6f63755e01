/*
 * Lets the user write or edit a free-text comment and returns it as an activity result to the
 * screen that opened it. The caller builds the launch intent with createInstance, which can carry
 * earlier text under COMMENTS_EXTRA. setupView attaches the presenter and feeds every text change
 * into presenter.comments, which drives the save button's enabled state. It then preloads any
 * earlier text. Saving puts the field's current text into the result intent under the same key and
 * finishes the activity.
 */
package com.miroro.sparkdriver.features.bugReport.addComment

import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentView
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.miroro.sparkdriver.databinding.ActivityAddCommentIssueBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class AddCommentIssueActivity : BaseActivity<ActivityAddCommentIssueBinding>(),
        AddCommentView {

    @Inject
    lateinit var presenter: AddCommentPresenter

    companion object {
        fun createInstance(
                context: Context,
                comments: String?
        ): Intent {
            return Intent(context, AddCommentIssueActivity::class.java).apply {
                putExtra(
                        COMMENTS_EXTRA,
                        comments
                )
            }
        }

        const val COMMENTS_EXTRA = "commentsIssue"
    }

    override fun inflateBinding(): ActivityAddCommentIssueBinding {
        return ActivityAddCommentIssueBinding.inflate(layoutInflater)
    }

    /**
     * Reads the text from the field, not from the presenter. The result is set before finish so
     * the caller receives RESULT_OK with the comment.
     */
    private fun sendCommentsToIssueScreen() {
        Intent().apply {
            putExtra(
                    COMMENTS_EXTRA,
                    binding.commentsText.text.toString()
            )
            setResult(RESULT_OK, this)
        }
        finish()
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
        // Attached before the text listener and the preload below so the presenter has this view
        // when the comments setter toggles the save button.
        presenter.attachView(
                this,
                lifecycle
        )
        setBackButtonAsCloseIcon()

        binding.saveButton.clickWithDebounce {
            sendCommentsToIssueScreen()
        }

        binding.commentsText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                presenter.comments = s.toString()
            }
        })

        // With no extra, nothing sets comments here, so the save button keeps its layout state.
        // With an extra, setText also fires onTextChanged, which assigns the same value to
        // comments a second time.
        intent.getStringExtra(COMMENTS_EXTRA)?.let {
            presenter.comments = it
            binding.commentsText.setText(it)
        }
    }
}
