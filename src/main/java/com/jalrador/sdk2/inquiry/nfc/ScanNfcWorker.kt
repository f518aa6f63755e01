/*
 * A workflow worker that launches the passport NFC reader activity with a config built from its
 * fields, then collects an NfcReader into a DelayedNfcCollector so each event reaches the workflow
 * after the transition duration.
 */
package com.jalrador.sdk2.inquiry.nfc

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ScanNfcWorker(
    val resultLauncher: ActivityResultLauncher<PassportNfcReaderConfig>,
    val context: Context,
    val stepName: String,
    val mrzKey: MrzKey,
    val nfcStrings: PassportNfcStrings,
    val enabledDataGroups: List<DataGroup>,
    val styles: StepStyles.UiStepStyle,
) : Worker<NfcEvent> {

    /**
     * Always null, so every launched config carries no theme.
     */
    val theme: Int? = null

    /**
     * Any other ScanNfcWorker counts as the same work, so the workflow runtime keeps the running
     * one instead of restarting it when fields change.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
        return otherWorker is ScanNfcWorker
    }

    override fun run(): Flow<NfcEvent> = flow {
        resultLauncher.launch(
            PassportNfcReaderConfig(
                stepName,
                mrzKey,
                nfcStrings,
                enabledDataGroups,
                theme,
                styles,
            )
        )
        val delayedCollector = DelayedNfcCollector(this@ScanNfcWorker, this@flow)
        NfcReader().collect(delayedCollector)
    }

    class ScanNfcWorkerArgs(
        val context: Context,
        val resultLauncher: ActivityResultLauncher<PassportNfcReaderConfig>,
    )
}
