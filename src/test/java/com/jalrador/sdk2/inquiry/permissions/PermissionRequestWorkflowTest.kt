/*
 * Runs PermissionRequestWorkflow with renderWorkflowIn on a Robolectric ComponentActivity and
 * plays both the user and the system. It answers the workflow's rationale-check renderings through
 * their callbacks. It then waits for the shadow activity to record the permission request and
 * feeds the answer back through onRequestPermissionsResult. The launcher is registered while the
 * activity is only created, and the activity is started and resumed right after, all during
 * construction. Each run gets its own Job, which is cancelled at the end so the workflow's
 * coroutines stop with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.jalrador.sdk2.inquiry.launchers.ActivityLauncher
import com.jalrador.sdk2.inquiry.launchers.PermissionResultCallback
import com.jalrador.sdk2.inquiry.shared.ui.ValueHolder
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The camera permission asked through PermissionRequestWorkflow: the system request goes out through the
 * activity's result launcher, and the user's answer comes back through it to the workflow's output.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestWorkflowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only created here; start and resume follow once the launcher has been registered.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()

    // Registered before the activity starts, as AndroidX asks.
    @Suppress("UNCHECKED_CAST")
    private val launcher = ActivityLauncher(ActivityResultContracts.RequestPermission(), PermissionResultCallback() as ActivityResultCallback<Boolean>)
        .apply { register(activity) }
        .also { controller.start().resume() }
    /**
     * Asks for PermissionType.Camera; these props stay the same for the whole run, fed through a
     * MutableStateFlow that never changes.
     */
    private val props = PermissionRequestWorkflow.Props(
        PermissionType.Camera, false, "Camera", "The camera takes the photos", "Allow the camera in settings", null, null, null,
    )

    /** Runs the request; the user answers [granted], and, after a denial, the system would [explain] it again. */
    private fun request(granted: Boolean, explain: Boolean) = runBlocking {
        val job = Job()
        // Unlimited, so the workflow's output handler never suspends while nothing is receiving
        // yet.
        val outputs = Channel<PermissionRequestWorkflow.Output>(Channel.UNLIMITED)
        val workflow = PermissionRequestWorkflow(app, PermissionRequestWorker.PermissionWorkerProps(app, launcher))
        try {
            // this + job swaps in the separate Job. The workflow's coroutines run on runBlocking's
            // thread but belong to job, and job.cancel in finally stops them.
            val renderings = renderWorkflowIn(workflow, this + job, MutableStateFlow(props)) { outputs.send(it) }
            // Waits for the rationale-check rendering and asserts whether it is the first check or
            // the one after a denial.
            suspend fun check(permanent: Boolean) = withTimeout(10_000) {
                renderings.first { (it.rendering as? ValueHolder)?.value is CheckRequestPermissionRationaleStateView }
            }.rendering.let { ((it as ValueHolder).value as CheckRequestPermissionRationaleStateView) }
                .also { assertEquals(permanent, it.isPermanentPermissionRejectionCheck) }
            // The first check is answered with false; the test then expects the system request to
            // go out.
            check(permanent = false).callback(false)
            val request = withTimeout(10_000) {
                // Polls the shadow activity in 10 ms steps until the launcher's request has been
                // recorded.
                while (shadowOf(activity).lastRequestedPermission == null) delay(10)
                shadowOf(activity).lastRequestedPermission
            }
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            // The grant is also set in the shadow application, so any later permission check
            // agrees with the answer delivered below.
            if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            // Only after a denial does the workflow check the rationale again; explain is the
            // answer to that second check.
            if (!granted) check(permanent = true).callback(explain)
            // The first output ends the run, and its permission status is what each test asserts.
            withTimeout(10_000) { outputs.receive() }.permissionState.status
        } finally {
            job.cancel()
        }
    }

    @Test
    fun grantedRequestEndsGranted() {
        // Starts denied so that the workflow has to ask.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        assertEquals(PermissionEventType.PermissionGranted, request(granted = true, explain = false))
    }

    @Test
    fun deniedRequestEndsRejected() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        assertEquals(PermissionEventType.PermissionRejected, request(granted = false, explain = true))
    }
}
