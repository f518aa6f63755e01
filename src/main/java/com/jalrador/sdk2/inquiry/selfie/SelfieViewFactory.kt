/*
 * Builds the Android view for the selfie camera screen: it inflates the layout, binds the child
 * views by hand, picks a camera controller and sends renderings to a screen runner. When the first
 * rendering has a video mode, a Camera2 controller is built around a front camera chosen by
 * CameraSelection, or a fallback controller when none fits; otherwise the rendering's starter
 * factory wraps the shared camera options with a CameraStarter. The controller is chosen once per
 * view, from the initial rendering only.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.camera.CameraController
import com.jalrador.sdk2.camera.CameraOptions
import com.jalrador.sdk2.camera.FallbackCameraController
import com.jalrador.sdk2.camera.NoSuitableCameraError
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.camera.camera2.Camera2Controller
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView
import com.jalrador.sdk2.camera.camera2.CameraSelection
import com.jalrador.sdk2.camera.camera2.CameraFacing
import com.jalrador.sdk2.camera.video.VideoMode
import com.jalrador.sdk2.inquiry.selfie.databinding.SelfieBinding
import com.jalrador.sdk2.inquiry.selfie.view.SelfieOverlayView
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar
import kotlin.reflect.KClass

internal class SelfieViewFactory(
    private val cameraOptions: CameraOptions,
    private val cameraListener: SelfieDirectionFeed
) : ViewFactory<SelfieWorkflow.Screen.CameraScreen> {
    override fun buildView(
        initialRendering: SelfieWorkflow.Screen.CameraScreen,
        initialViewEnvironment: ViewEnvironment,
        contextForNewView: Context,
        container: ViewGroup?,
    ): View {
        // The inflater takes its base from the container's context when there is a container, but
        // is cloned into contextForNewView so the view uses that context. Inflating with a null
        // root and no attach leaves adding the view to the caller.
        val view = LayoutInflater.from(container?.context ?: contextForNewView).cloneInContext(contextForNewView).inflate(
            R.layout.pi2_selfie_camera, null, false
        )

        // Finds a required child view, failing the same way a generated view binding does
        fun requireView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root cast and each child cast throw if a view's type differs from what the layout
        // gives, and requireView throws if an ID is absent; the title ID comes from another
        // module's R class.
        val binding = SelfieBinding(
            view as ConstraintLayout,
            requireView(R.id.button) as Button,
            requireView(R.id.camera2_preview) as Camera2PreviewView,
            requireView(R.id.countdown) as TextView,
            requireView(R.id.hint_message) as TextView,
            requireView(R.id.initializing_progress_bar) as ProgressBar,
            requireView(R.id.navigation_bar) as Pi2NavigationBar,
            requireView(R.id.preview_container) as FrameLayout,
            requireView(R.id.previewview_selfie_camera) as PreviewView,
            requireView(R.id.selfie_window) as SelfieOverlayView,
            requireView(com.miroro.voice.R.id.title) as TextView,
        )

        // Any video mode other than None takes the Camera2 path; None uses the plain camera
        // starter.
        val cameraStarter: CameraController = if (initialRendering.videoMode != VideoMode.None) {
            val cameraChoices = CameraSelection.selectCamera(contextForNewView.applicationContext, CameraFacing.FRONT)
            // With no suitable front camera, the screen gets the error right away, during view
            // creation, and a fallback controller is still built so the runner has a controller.
            if (cameraChoices == null) {
                initialRendering.onError(NoSuitableCameraError())
                FallbackCameraController(camera2Preview = binding.camera2Preview)
            } else {
                // The video mode is rebuilt from its string form with VideoMode.valueOf and
                // passed, with the loading indicator and mirroring flag, to the rendering's camera
                // factory.
                Camera2Controller(
                    initialRendering.cameraFactory.create(
                        cameraChoices,
                        binding.camera2Preview,
                        cameraListener,
                        VideoMode.valueOf(initialRendering.videoMode.toString()),
                        initialRendering.loadingIndicator,
                        initialRendering.isMirrored
                    )
                )
            }
        } else {
            // The same cameraOptions instance goes to the factory and to CameraStarter, whose
            // onDone starts it on the PreviewView rather than the Camera2 preview.
            initialRendering.cameraStarterFactory.create(
                cameraOptions = cameraOptions,
                preview = binding.previewViewSelfieCamera,
                cameraEventListener = CameraStarter(
                    binding = binding,
                    cameraController = cameraOptions,
                    cameraListener = cameraListener,
                    screen = initialRendering
                )
            )
        }

        // Renderings for this view go to showRendering of one CameraScreenRunner made here, so
        // binding, controller and feed stay fixed for the view's life even if a later rendering
        // changes its video mode.
        view.bindShowRendering(
            initialRendering,
            initialViewEnvironment,
            CameraScreenRunner(
                binding = binding,
                cameraStarter = cameraStarter,
                cameraDirectionFeed = cameraListener
            )::showRendering
        )

        return view
    }

    /**
     * Lets the view registry match this factory to CameraScreen renderings.
     */
    override val type: KClass<in SelfieWorkflow.Screen.CameraScreen> = SelfieWorkflow.Screen.CameraScreen::class
}
