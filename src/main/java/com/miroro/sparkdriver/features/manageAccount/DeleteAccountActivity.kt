/*
 * Runs the account-deletion flow as a view driven by DeleteAccountPresenter. Taps, code input and
 * flipper layout changes go to the presenter, and the presenter replies through the
 * IDeleteAccountView methods to switch pages, toggle buttons, show progress or report errors. The
 * pages sit in a ViewFlipper: the reason list is child 1, the error banner goes with child 0, and
 * showNext moves forward one page at a time towards the code entry page at child 3. A fragment
 * result keyed "deleteAccountClickEvent" is routed to the presenter's delete call.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.databinding.ActivityDeleteAccountBinding
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.ui.DividerItemDecoratorWithPadding
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>(), IDeleteAccountView {

    companion object {
        /**
         * Returns a plain explicit intent with no extras.
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, DeleteAccountActivity::class.java)
        }
    }

    override fun inflateBinding(): ActivityDeleteAccountBinding =
        ActivityDeleteAccountBinding.inflate(layoutInflater)

    @Inject
    lateinit var presenter: DeleteAccountPresenter

    @Inject
    lateinit var chainingTrackingServiceManager: ChainingTrackingServiceManager

    /**
     * Starts empty and is attached in setupRecyclerView; showReasonCodeList later replaces its
     * contents.
     */
    private val listAdapter =
        FlexibleAdapter<AbstractFlexibleItem<*>>(emptyList())

    override fun inject() =
        SparkDriverApplication.instance.component.inject(this)

    /**
     * The recycler view and listeners are built before setupPresenter calls initialize, so
     * anything the presenter pushes right away has a view to land in.
     */
    override fun setupView() {
        prepareToolbar()
        showBackButton()
        setupRecyclerView()
        setupButtonListeners()
        setupPresenter()
        setDeleteAccountClickEventListener()
    }

    private fun prepareToolbar() {
        getToolbar()?.apply {
            setSupportActionBar(this)
            setNavigationOnClickListener { onBackPressed() }
        }
        // The error banner starts hidden; in this class only showSomethingWentWrongBanner shows it
        // again.
        binding.somethingWentWrongLayout.gone()
    }

    private fun setDeleteAccountClickEventListener() {
        // The key must match the one the sender uses. The bundle is ignored, so any result under
        // this key counts as a delete request, and the listener is bound to this activity's
        // lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "deleteAccountClickEvent", this
        ) { _, _ ->
            presenter.onDeleteAccountClicked()
        }
    }

    private fun setupButtonListeners() {
        binding.apply {
            reasonCodeListViewContainer.submitButton.setOnClickListener {
                presenter.onSubmitClicked()
            }

            sendVerificationViewContainer.sendCodeButton.setOnClickListener {
                presenter.onSendCodeClicked()
            }

            // Reads the code field's text at the moment of the tap.
            enterVerificationViewContainer.continueButton.setOnClickListener {
                presenter.onContinueButtonClicked(
                    enterVerificationViewContainer.nameEditText.text.toString()
                )
            }

            enterVerificationViewContainer.nameEditText.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // Runs on every edit with the full current text, so the presenter sees each
                    // intermediate value, not only the final code.
                    presenter.onVerificationCodeEntered(s.toString())
                }
            })

            // Passes the shown page's tag and the tag of the code entry page (child 3)
            viewFlipper.addOnLayoutChangeListener {
                // Fires on any flipper layout change, not only on page switches, so the same pair
                // of tags can arrive repeatedly. A null tag passes as null, but a tag that is not
                // a String would throw on the cast.
                _, _, _, _, _,
                _, _, _, _ ->
                presenter.onEnterVerificationCodeViewVisible(
                    viewFlipper.currentView.tag as String?,
                    viewFlipper[3].tag as String?)
            }

            enterVerificationViewContainer.resendCodeButton.setOnClickListener {
                presenter.onResendCodePressed()
            }

            // Retry reloads only the reason codes and does not restart the whole flow.
            somethingWentWrongLayout.retryClickListener {
                presenter.loadDeleteAccountReasonCode()
            }
        }
    }

    private fun setupPresenter() {
        // The view and lifecycle are attached before initialize, so the presenter has a view as
        // soon as it starts its work.
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = binding.reasonCodeListViewContainer.reasonCodesList
        recyclerView.apply {
            adapter = listAdapter
            this.layoutManager = layoutManager
            // Draws a grey divider between rows, inset by the padding_24dp dimension.
            addItemDecoration(
                DividerItemDecoratorWithPadding(
                    ContextCompat.getDrawable(this@DeleteAccountActivity, R.drawable.divider_grey),
                    recyclerView.getDimension(R.dimen.padding_24dp)
                )
            )
        }
    }

    override fun disableContinueButton() {
        binding.enterVerificationViewContainer.continueButton.disable()
    }

    override fun disableResendButton() {
        binding.enterVerificationViewContainer.resendCodeButton.disable()
    }

    override fun enableContinueButton() {
        binding.enterVerificationViewContainer.continueButton.enable()
    }

    override fun enableResendButton() {
        binding.enterVerificationViewContainer.resendCodeButton.enable()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.root.gone()
    }

    override fun navigateToDeleteAccountConfirmationActivity() {
        startActivity(DeleteAccountCompleteActivity.createInstance(this))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onNotifyItemChanged() {
        // Rebinds the whole list because the changed row is not known here. Submit stays disabled
        // until the first change the presenter reports.
        listAdapter.notifyDataSetChanged()
        binding.reasonCodeListViewContainer.submitButton.enable()
    }

    override fun setEmailOnEnterVerificationCode(emailId: String) {
        binding.enterVerificationViewContainer.emailText.setText (
            emailId
        )
    }

    override fun setEmailOnSendCodeView(emailId: String) {
        binding.sendVerificationViewContainer.emailText.apply {
            // Shows the email in the send-code page's row and checks that row's radio button.
            tvReason.text = emailId
            radioButton.isChecked = true
        }
    }

    override fun showDeleteConfirmationBottomSheet() {
        showBottomSheet(
            DeleteAccountConfirmationBottomSheet.createInstance()
        )
    }

    override fun showErrorToast() {
        // Shows a generic error message on the root view, and the callback does nothing.
        showSnackBar(binding.root, R.string.unknown_error_try_again, false) {}
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.root.visible()
    }

    override fun showReasonCodeList(reasons: List<DeleteAccountReasonsListItem>) {
        listAdapter.updateDataSet(reasons)
        // Jumps straight to child 1 instead of stepping, so the list appears whether the flipper
        // was on the banner page or on any other page.
        binding.viewFlipper.displayedChild = 1
    }

    /**
     * Ignores the username and steps forward one page, so it only reaches the send-code page when
     * called from the page just before it.
     */
    override fun showSendVerificationCodeView(username: String) {
        binding.viewFlipper.showNext()
    }

    override fun showSomethingWentWrongBanner() {
        binding.apply {
            // Goes back to child 0 and reveals the banner there, which is where retry starts from.
            viewFlipper.displayedChild = 0
            somethingWentWrongLayout.visible()
        }
    }

    override fun showSubmitVerificationCodeView() {
        binding.viewFlipper.showNext()
    }

    override fun stopLocationTracking() {
        chainingTrackingServiceManager.stopAllLocationTrackingServices()
    }

    override fun updateTimerValue(counter: String) {
        binding.enterVerificationViewContainer.resendCodeButton.text = counter
    }
}
