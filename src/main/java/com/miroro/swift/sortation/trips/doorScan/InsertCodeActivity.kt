/*
 * Lets the user type a code by hand, prefilled from the CODE_EXTRA of the launching intent.
 * Pressing OK returns the text as RESULT_OK under the same key and then finishes. Input is forced
 * to upper case, and OK is enabled only while the field is non-empty.
 */
package com.miroro.swift.sortation.trips.doorScan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SortationInsertAccessCodeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.BaseActivity

class InsertCodeActivity: BaseActivity<SortationInsertAccessCodeBinding>() {
    companion object {
        /**
         * The same key carries the prefilled code in and the entered code back out to the caller.
         */
        const val CODE_EXTRA = "codeExtra"

        fun createInstance(context: Context, code: String): Intent {
            return Intent(context, InsertCodeActivity::class.java).putExtra(CODE_EXTRA, code)
        }
    }

    override fun inflateBinding(): SortationInsertAccessCodeBinding {
        return SortationInsertAccessCodeBinding.inflate(layoutInflater)
    }

    override fun inject() {
        // no-op
    }

    private fun sendEnteredCode(codeEntered: String) {
        val resultIntent = Intent().putExtra(CODE_EXTRA, codeEntered)
        // The result is set before finish so the caller receives it.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setupLayout() {
        setBackButtonAsCloseIcon()
        title = getString(R.string.insert_code_manually)
        binding.okButton.clickWithDebounce {
            sendEnteredCode(binding.insertCodeText.text.toString())
        }
        // The filter is installed before setText, so the prefilled code is upper-cased too.
        binding.insertCodeText.filters = arrayOf(InputFilter.AllCaps())
        // The watcher is added before the prefill, so setting the initial text already updates the
        // cursor and the OK button.
        binding.insertCodeText.addTextChangedListener(insertCodeTextWatcher)
        val enteredCode = intent.getStringExtra(CODE_EXTRA)
        binding.insertCodeText.setText(enteredCode)
    }

    private val insertCodeTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // not used
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // not used
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Moves the cursor to the end after every change; for example, "AB12" places it at
            // index 4.
            binding.insertCodeText.setSelection(s.toString().length)
            // An empty field disables OK, so an empty code cannot be submitted.
            binding.okButton.isEnabled = s.toString().isNotEmpty()
        }
    }

    override fun setupView() {
        setupLayout()
    }
}
