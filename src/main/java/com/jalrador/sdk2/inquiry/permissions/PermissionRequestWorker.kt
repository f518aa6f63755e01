/*
 * Worker that requests one runtime permission and emits Granted or Denied. run first asks the
 * launcher's contract for a synchronous answer; only when that is not a grant does it launch the
 * system request and relay each result from PermissionResultFlow.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.jalrador.sdk2.inquiry.launchers.PermissionResultFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PermissionRequestWorker(
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val context: Context,
    private val permission: PermissionType,
) :
    com.squareup.workflow1.Worker<PermissionRequestWorker.PermissionResult> {
    sealed class PermissionResult {
        object Granted : PermissionResult()
        object Denied : PermissionResult()
    }

    override fun run(): Flow<PermissionResult> = flow {
        val contract = permissionLauncher.contract
        val androidPermission = permission.manifestName
        val synchronousResult =
            contract.getSynchronousResult(context, androidPermission)?.value
        // A null synchronous result, as for a permission not yet held, counts as not granted and
        // falls through to the launch.
        if (synchronousResult == true) {
            emit(PermissionResult.Granted)
        } else {
            permissionLauncher.launch(permission.manifestName)
            // Every boolean from the flow is mapped and emitted, so the worker keeps emitting for
            // as long as that flow does.
            PermissionResultFlow().collect {
                if (it) {
                    emit(PermissionResult.Granted)
                } else {
                    emit(PermissionResult.Denied)
                }
            }
        }
    }

    /**
     * Matching on permission alone lets the workflow keep a running request rather than restart it
     * when a new worker for the same permission is rendered.
     */
    override fun doesSameWorkAs(other: com.squareup.workflow1.Worker<*>): Boolean =
        other is PermissionRequestWorker && other.permission == permission

    class PermissionWorkerProps(
        val context: Context,
        val launcher: ActivityResultLauncher<String>,
    )
}
