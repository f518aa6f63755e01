package com.miroro.sparkdriver.features.chat.notification.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.databinding.ItemInappChatLayoutBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

/**
 * Dialog that shows an in-app chat [Notification]. Tapping it hands the notification to the presenter. If the user
 * doesn't take any action, the dialog is automatically dismissed after a short delay.
 */
class InAppChatDialog :
  DialogFragmentViewBinding<ItemInappChatLayoutBinding, IInAppChatView, InAppChatDialogPresenter>(), IInAppChatView {

  override fun getTheme() = R.style.TransparentDialogStyle

  companion object {
    fun createInstance(notification: Notification) = InAppChatDialog().withArgs {
      // The key "notification" must match the reads in setupUI and hasNecessaryArguments.
      putParcelable("notification", notification)
    }
  }

  override fun inflateBinding(): ItemInappChatLayoutBinding {
    return ItemInappChatLayoutBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so injected members are set before the base class's
    // creation logic runs.
    SparkDriverApplication.instance.component.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Touches outside don't close the dialog; with isCancelable true below, the back key still
    // can.
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setFlags(
      WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    // Shown at the top, centred, without dimming the screen behind it.
    dialog.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    setupUI()
    isCancelable = true
    // Runs after setupUI, which sets nothing up when the notification is absent; this dismisses
    // instead.
    setupArguments()
    return dialog
  }

  /**
   * Passes the notification to the presenter and sets the tap listener on the root view.
   */
  private fun setupUI() {
    // Without a notification the presenter is never initialized, so no auto-dismiss timer starts.
    arguments?.getParcelable<Notification>("notification")?.let {
      presenter.initialize(it)
      binding.root.setOnClickListener { presenter.handleNotificationTap() }
    }
  }

  /**
   * Checks if all the required arguments pre-requisite to open the dialog is passed or not
   *
   * @return true if arguments have valid values
   */
  private fun hasNecessaryArguments(): Boolean =
    arguments?.containsKey("notification") ?: false

  /**
   * Closes dialog if [Notification] is not found in the [Bundle] passed
   */
  private fun setupArguments() {
    if (!hasNecessaryArguments()) {
      logger.printLog("InAppChatDialog", "Pass all the necessary arguments to $this")
      dismissDialog()
    }
  }

  override fun setOrderLabel(label: String, hexColor: String) {
    // The batched order group is only made visible here, never hidden.
    binding.batchedOrderGroup.visibility = View.VISIBLE
    binding.orderLabel.setColor(hexColor)
    binding.orderLabel.setText(label)
  }

  override fun setCustomerName(name: String) {
    binding.customerName.setText(name)
  }

  override fun setTitle(title: String) {
    binding.nameText.setText(title)
  }

  override fun setMessage(message: String) {
    binding.messageText.setText(message)
  }

  override fun dismissDialog() {
    dismiss()
  }
}
