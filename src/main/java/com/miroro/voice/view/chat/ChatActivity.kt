/*
 * Hosts the chat for a configuration received as a Parcelable extra, and closes itself when the
 * extra is missing or is not a ChatConfiguration. The end-chat flow runs through
 * ChatActivityViewModel: the button posts the configuration, an observer shows the host's
 * confirmation sheet, and the result of callEndChat either closes the screen or shows a toast.
 * launch packs the configuration into the intent.
 */
package com.miroro.voice.view.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.api.ChatListener
import com.miroro.voice.model.ConverseUIDialogData
import com.miroro.voice.service.ConverseError
import com.miroro.voice.viewmodel.ChatActivityViewModel

/**
 * The full-screen chat: shows the [ChatFragment] of the given configuration under its title, with
 * the end-chat button of support chats. Errors go to the host app's chat callbacks.
 */
class ChatActivity : AppCompatActivity(), ChatListener {

    private val chatActivityViewModel: ChatActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.converse_lib_chat_activity)
        @Suppress("DEPRECATION")
        val configuration = intent.getParcelableExtra<Parcelable>(EXTRA_CHAT_CONFIGURATION) as? ChatConfiguration
        if (configuration == null) {
            finish()
            return
        }
        title = configuration.windowtitle
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // ChatFragment, and replacing it would build a new one and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.converse_lib_chat_container, ChatFragment.newInstance(configuration))
                .commit()
        }
        val endChatButton = findViewById<Button>(R.id.converse_lib_end_chat_button)
        // The click only posts the configuration; the sheet itself is shown by the observer below.
        endChatButton.setOnClickListener { chatActivityViewModel.showEndChatConfirmationDialog.value = configuration }
        // The sheet's defaults ask to end the chat; "Keep chatting" only closes the sheet.
        chatActivityViewModel.showEndChatConfirmationDialog.observe(this) { chat ->
            Converse.config?.getUiConfiguration()?.showConfirmationDialog(this, supportFragmentManager,
                ConverseUIDialogData(positiveButtonListener = { it.dismiss(); chatActivityViewModel.callEndChat(chat) }))
        }
        // The view model decides whether the end-chat button is shown.
        chatActivityViewModel.showEndChatLiveData.observe(this) { show ->
            endChatButton.visibility = if (show) View.VISIBLE else View.GONE
        }
        // A null error means ending the chat succeeded, so the screen closes; any error keeps the
        // chat open and shows a toast.
        chatActivityViewModel.endChatErrorLiveData.observe(this) { error: ConverseError? ->
            if (error != null) {
                Toast.makeText(this, R.string.converse_lib_end_chat_error_message, Toast.LENGTH_LONG).show()
            } else {
                finish()
            }
        }
    }

    override fun onError(error: ConverseError) {
        // Errors from the fragment reach the host app through Converse rather than being shown
        // here.
        Converse.onChatError(error)
    }

    /**
     * This activity ignores menu clicks.
     */
    override fun onMenuItemClick(item: ClickOptions) {
    }

    companion object {
        const val EXTRA_CHAT_CONFIGURATION = "converse_lib_chat_configuration"

        /**
         * Opens the chat; the configuration must be Parcelable to reach the activity.
         */
        fun launch(context: Context, configuration: ChatConfiguration) {
            // The cast throws a ClassCastException for a configuration that is not Parcelable.
            val intent = Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_CHAT_CONFIGURATION, configuration as Parcelable)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
