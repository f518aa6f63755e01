/*
 * Checks the three NFC scan inputs and sends the outcome straight to the sink, so the caller gets
 * no return value. The action it sends swaps in a single error entry for the scan component and
 * ends any running scan.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import java.util.Date

/**
 * Sends an action that marks every missing NFC scan input as required and clears the NFC scan.
 */
internal fun govIdNfcScanWork(
  sink: Sink<WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput>>,
  props: UiWorkflow,
  component: GovernmentIdNfcScanComponent,
  documentNumber: String,
  dateOfBirth: Date?,
  expirationDate: Date?,
  scanSelection: UiState.Displaying.NfcScanState,
  state: UiState.Displaying
) {
  sink.send(
    props.action {
      nextState =
        state.copy(
          componentErrors =
            listOf(
              UiComponentError.UiGovernmentIdNfcScanComponentError(
                component = scanSelection.component.name,
                componentSpecificErrors =
                  mutableMapOf<String, String>().apply {
                    // The configured required text is used when present; if the attributes or
                    // requiredText is null, the pi2_retry string resource is shown for every
                    // missing field.
                    val fieldRequiredText =
                      component.config.attributes?.requiredText
                        ?: props.context.getString(R.string.pi2_retry)
                    // Keys are added only for missing inputs: a document number of spaces plus a
                    // null birth date gives two entries, and when all three are present the error
                    // is still sent with an empty map.
                    if (documentNumber.isBlank()) {
                      put("document_number", fieldRequiredText)
                    }
                    if (dateOfBirth == null) {
                      put("date_of_birth", fieldRequiredText)
                    }
                    if (expirationDate == null) {
                      put("expiration_date", fieldRequiredText)
                    }
                  }
                )
            ),
          nfcScan = null
        )
    }
  )
}
