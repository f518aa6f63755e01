/*
 * Routes one click callback to one of four handlers chosen by an integer type, casting the stored
 * owner and argument to what that handler expects: 0 forwards to the full in-app message view, 1
 * runs a web-view test selection, 2 accepts a legal document, and any other value deletes a chat
 * message.
 */
package com.braze.ui.inappmessage.views

import android.view.View
import android.widget.Button
import com.evreren.mobile_sdk.doctor_app.ui.DoctorTestSelectionController
import com.evreren.mobile_sdk.doctor_app.ui.DoctorTestType
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.viewholder.ResendCapableMessageViewHolder

/** Click listener shared by several screens; [type] selects the handler. */
class InAppMessageClickListener(
    private val type: Int,
    private val owner: Any?,
    private val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A wrong owner or argument type for the chosen branch throws ClassCastException only when
        // the click arrives, not at construction.
        when (type) {
            0 -> InAppMessageFullView.onViewClicked(owner as InAppMessageFullView, argument as View, view)
            1 -> {
                val root = argument as View
                val webViewButton = root.findViewById<Button>(R.id.doctor_test_selection_web_view_button)
                val fakeWebViewButton = root.findViewById<Button>(R.id.doctor_test_selection_web_view_fake_button)
                // Here the argument is the root view holding both buttons, and the !! throws if no
                // static activity instance is set.
                val activity = PXDoctorActivity.instance!!
                (owner as DoctorTestSelectionController).onTestSelected(
                    activity,
                    root,
                    fakeWebViewButton,
                    webViewButton,
                    DoctorTestType.WEB_VIEW
                )
            }
            2 -> TermsConditionsActivity.acceptLegalDocumentClicked(owner as TermsConditionsActivity, argument as DocumentType, view)
            else -> ResendCapableMessageViewHolder.onDeleteClicked(owner as ResendCapableMessageViewHolder, argument as ChatMessageItem, view)
        }
    }
}
