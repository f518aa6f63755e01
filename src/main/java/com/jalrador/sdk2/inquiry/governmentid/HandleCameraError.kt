/*
 * Routes a camera failure to a workflow action. Known CameraError subtypes each map to their own
 * report or reset action, and any other throwable becomes an unexpected-error report that carries
 * its class name.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.camera.CameraError
import com.jalrador.sdk2.camera.FinalizeRecordingError
import com.jalrador.sdk2.camera.NoActiveRecordingError
import com.jalrador.sdk2.camera.NoSuitableCameraError
import com.jalrador.sdk2.camera.RecordingInterrupted
import com.jalrador.sdk2.camera.RecordingTooLongError
import com.jalrador.sdk2.camera.UnsupportedDevice

internal class HandleCameraError(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (e) {
            is CameraError -> {
                // NoActiveRecordingError sends nothing, and a CameraError that matches none of
                // these branches also sends nothing.
                when (
                    e
                ) {
                    is NoActiveRecordingError -> {
                        // Nothing to report when there is no active recording.
                    }

                    is NoSuitableCameraError -> {
                        // The empty string is only the action's name; the updater object passed
                        // with it decides the effect.
                        sink.actionSink.send(action("", ReportNoSelfieCamera))
                    }

                    is RecordingTooLongError -> {
                        // Too-long and interrupted recordings reset the flow to instructions
                        // instead of emitting an error output.
                        sink.actionSink.send(action("", ResetRecordingTooLong))
                    }

                    is FinalizeRecordingError -> {
                        sink.actionSink.send(action("", ReportSaveVideoFailure))
                    }

                    is UnsupportedDevice -> {
                        sink.actionSink.send(action("", ReportUnsupportedDevice))
                    }

                    is RecordingInterrupted -> {
                        sink.actionSink.send(action("", ResetRecordingInterrupted))
                    }
                }
            }

            else -> {
                // Any throwable that is not a CameraError is wrapped, so its class name appears in
                // the error message.
                sink.actionSink.send(action("", ReportUnexpectedCameraError(e)))
            }
        }
    }
}
