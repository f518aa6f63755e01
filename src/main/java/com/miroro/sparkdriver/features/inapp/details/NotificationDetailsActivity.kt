/*
 * Shows the details of one in-app notification and, when its action button is tapped, returns the
 * notification's page address to the screen that launched it. The message comes either from a
 * fetch by id through the presenter or straight from a parcelled Message in the intent.
 * createInstance builds that intent. setupView attaches the presenter before picking a source, so
 * the fetch callbacks can reach this view. renderUi fills the screen and stores the page address
 * for the click handler.
 */
package com.miroro.sparkdriver.features.inapp.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.databinding.ActivityNotificationDetailsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.formatToRelativeTimeText
import javax.inject.Inject

class NotificationDetailsActivity:
  BaseActivity<ActivityNotificationDetailsBinding>(),
  INotificationDetailsView {

  override fun inflateBinding(): ActivityNotificationDetailsBinding =
    ActivityNotificationDetailsBinding.inflate(layoutInflater)

  /**
   * Set by renderUi and read by the action click handler; it stays null until a message has been
   * rendered.
   */
  private var deepLinkUrl: String? = null

  @Inject
  lateinit var presenter: NotificationDetailsPresenter

  override fun inject() {
    SparkDriverApplication.instance.component.inject(this)
  }

  override fun setupView() {
    // Attaching comes first so that the progress, result and error callbacks started by
    // fetchNotification find this view.
    presenter.attachView(this, lifecycle)
    initClickListener()
    // If both extras are present, the id wins and the parcelled message is ignored; if neither is
    // present, nothing loads or renders.
    when {
      intent != null && intent.getStringExtra("NOTIFICATION_ID") != null -> presenter.fetchNotification(
        intent.getStringExtra(
          "NOTIFICATION_ID"
        )!!
      )
      intent != null && intent.getParcelableExtra<Message>(
        Message::class.java.name
      ) != null -> renderUi(intent.getParcelableExtra(Message::class.java.name)!!)
    }
  }

  private fun initClickListener() {
    binding.action.clickWithDebounce {
      // Passes the stored page address back under "DEEP_LINK_URL", possibly as null, before the
      // screen closes.
      setResult(
        Activity.RESULT_OK,
        Intent().putExtra(
          "DEEP_LINK_URL",
          deepLinkUrl
        )
      )
      finish()
    }
  }

  companion object {
    fun createInstance(
      context: Context,
      notificationId: String? = null,
      message: Message? = null
    ) = Intent(
      context,
      NotificationDetailsActivity::class.java
    ).apply {
      notificationId?.let { putExtra("NOTIFICATION_ID", it) }
      message?.let { putExtra(Message::class.java.name, it) }
    }
  }

  override fun hideProgressBar() {
    binding.progressBar.root.gone()
  }

  override fun showProgressBar() {
    binding.progressBar.root.visible()
  }

  override fun showErrorMessage() {
    showSnackBar(binding.root, R.string.error_try_again)
  }

  override fun renderUi(message: Message) {
    binding.contentLayout.notificationCreatedDate.text =
      formatToRelativeTimeText(
        message.createdTime,
        this
      )
    message.request.apply {
      deepLinkUrl = customData.pageAddress
      binding.action.text = customData.buttonTitle
      // The comparison is true for both null and empty titles, so the button is hidden in either
      // case and shown only for a non-empty title.
      binding.action.visibility =
        if (customData.buttonTitle?.isEmpty() != false)
          View.GONE
        else
          View.VISIBLE
      binding.contentLayout.notificationTitle.text = title
      binding.contentLayout.notificationBody.apply {
        text = body
        // Lets links inside the body text respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
      }
    }
  }
}
