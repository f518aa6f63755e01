/*
 * Turns NFC reader events into workflow actions for a government ID scan component, with the
 * state, scan state and component fixed at construction. An idle event just ends the scan, and a
 * scan result becomes a single input error. A reading event hands the data group URIs to the
 * component's controller and marks the scan complete.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.nfc.NfcEvent
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData

/**
 * Maps each NFC event to the action that updates the displayed state; every branch clears the NFC scan.
 */
internal class NfcEventHandler(
  private val props: UiWorkflow,
  private val state: UiState.Displaying,
  private val scanState: UiState.Displaying.NfcScanState,
  private val component: GovernmentIdNfcScanComponent
) : (NfcEvent) -> WorkflowAction<UiWorkflow.InquiryProps, UiState, UiWorkflow.InquiryOutput> {
  /**
   * The when is used as the return value with no else, so each new NfcEvent subtype needs its own
   * branch here.
   */
  override fun invoke(nfcEvent: NfcEvent) =
    when (nfcEvent) {
      NfcEvent.NfcIdleEvent -> {
        props.action {
          nextState =
            state.copy(
              nfcScan = null
            )
        }
      }
      is NfcEvent.NfcScanResult -> {
        props.action {
          // This one entry replaces any earlier errors; orEmpty gives an empty message when the
          // attribute object or its text is null.
          nextState =
            state.copy(
              componentErrors =
                listOf(
                  UiComponentError.UiInputComponentError(
                    component = scanState.component.name,
                    subcomponent = "",
                    message = component.config.attributes?.scanDocumentError.orEmpty()
                  )
                ),
              nfcScan = null
            )
        }
      }
      is NfcEvent.NfcReadingEvent -> {
        props.action {
          val paths = GovernmentIdNfcData(
            dg1Path = nfcEvent.dg1Uri,
            dg2Path = nfcEvent.dg2Uri,
            dg3Path = nfcEvent.dg3Uri
          )
          // This runs when the action is applied, not when invoke returns, so the controller's b
          // value is set just before the state update.
          scanState.component.nfcDataController.b.value = paths

          nextState =
            state.copy(
              nfcScan = null,
              nfcScanComplete = true
            )
        }
      }
    }
}
