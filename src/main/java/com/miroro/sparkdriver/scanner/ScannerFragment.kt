/*
 * Runs a CameraX preview with image analysis that scans barcodes, passport text or both, depending
 * on the mode stored in the fragment's arguments. Once the view exists it checks the camera
 * permission and then starts scanning at once, shows a rationale dialog or launches the system
 * request. Starting fetches the ProcessCameraProvider future, and its main-thread listener binds
 * the preview and the mode's analysis use cases to the view lifecycle, reapplies the torch and
 * installs tap-to-focus. Analyzer callbacks turn detections into a ScannerResult for onScanResult,
 * while failures go to onScanError. Destroying the view unbinds the use cases, cancels the pending
 * future and drops the binding.
 */
package com.miroro.sparkdriver.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import com.miroro.sparkdriver.documentReader.R
import com.miroro.sparkdriver.documentReader.databinding.FragmentScannerBinding
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponentProvider
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import com.miroro.sparkdriver.documentReader.utils.CameraHardwareDetailsUtils
import com.miroro.sparkdriver.scanner.analytics.ScannerAnalytics
import javax.inject.Inject

/**
 * A [Fragment] to set up the default camera use-case for document scanning.
 *
 * @property barcodeAnalyzer the barcode analyzer to use
 * @property passportAnalyzer the passport analyzer to use
 * @property analytics the analytics event manager to use
 * @property onScanResult the result callback
 * @property onScanError the error callback
 * @property onPermissionResult the callback invoked after getting the camera permission status
 * @property isTorchOn whether the device's torch should be turned on or off
 */

class ScannerFragment : Fragment() {

    /**
     * Injected in onAttach, so reading these before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var barcodeAnalyzer: BarcodeAnalyzer
    @Inject lateinit var passportAnalyzer: PassportAnalyzer
    @Inject lateinit var cameraHardwareDetailsUtils: CameraHardwareDetailsUtils
    private val analytics = ScannerAnalytics

    /**
     * Throws outside the onCreateView to onDestroyView window, which is why asynchronous callbacks
     * below use _binding?. and simply skip their work after the view is gone.
     */
    private val binding: FragmentScannerBinding get() = _binding!!
    private var _binding: FragmentScannerBinding? = null

    /**
     * Set in onCreate and read when use cases are bound.
     */
    private lateinit var scanMode: ScanMode
    /**
     * Kept so onDestroyView can cancel a provider request that is still pending.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Set only by a successful bindToLifecycle, so torch and focus calls do nothing until then.
     */
    private var camera: Camera? = null

    /**
     * Lazy so every rebind reuses the same ImageAnalysis instance; the retry path relies on that
     * identity when it removes passportUseCase from the list.
     */
    private val barcodeUseCase: ImageAnalysis by lazy {
        useCaseFromAnalyzer(BarcodeScanner(::analyzeBarcode, { error -> onScanError?.invoke(error) }))
    }

    private val passportUseCase: ImageAnalysis by lazy {
        useCaseFromAnalyzer(PassportScanner(::analyzePassport, { error -> onScanError?.invoke(error) }))
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created. The result
     * is reported to the host first, then scanning starts or the refusal path runs.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult?.invoke(isGranted)
            if (isGranted) {
                startScanning()
            } else {
                explainFeatureWontWork()
            }
        }

    /**
     * Renames the JVM setter, because the default name setOnScanResult would clash with the
     * explicit method of the same signature below.
     */
    @set:JvmName("onScanResult")
    var onScanResult: ((ScannerResult) -> Unit)? = null

    @set:JvmName("onScanError")
    var onScanError: ((error: Exception) -> Unit)? = null

    /**
     * Same effect as assigning onScanResult directly.
     */
    fun setOnScanResult(listener: (ScannerResult) -> Unit) {
        onScanResult = listener
    }

    fun setOnScanError(listener: (error: Exception) -> Unit) {
        onScanError = listener
    }
    var onPermissionResult: ((granted: Boolean) -> Unit)? = null
    /**
     * A change applies at once if a camera is bound; otherwise the value waits and is applied
     * after binding.
     */
    var isTorchOn: Boolean = false
        set(value) {
            field = value
            toggleTorch()
        }

    companion object {

        /**
         * The mode travels as a Serializable under the key that onCreate reads back.
         */
        fun createInstance(scanMode: ScanMode = ScanMode.BARCODE) = ScannerFragment().apply {
            arguments = Bundle().apply { putSerializable("ScannerFragment.ARGS_SCAN_MODE", scanMode) }
        }
    }

    /** Injects the dependencies. */
    override fun onAttach(context: Context) {
        (context.applicationContext as DocumentReaderComponentProvider)
            .provideDocumentReaderComponent()
            .inject(this)
        analytics.onAttach(context)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to BARCODE when the arguments are missing or the stored value is not a
        // ScanMode, for example when the fragment is constructed without createInstance.
        scanMode = arguments?.let { args ->
            args.getSerializable("ScannerFragment.ARGS_SCAN_MODE") as? ScanMode ?: ScanMode.BARCODE
        } ?: ScanMode.BARCODE
        analytics.onCreate(context, scanMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerBinding.inflate(inflater, container, false)
        // Keeps the screen awake while the view exists; onDestroyView clears the flag.
        activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        analytics.onCreateView(context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view goes through the permission check and
        // binds the camera again.
        checkCameraPermission()
    }

    /** Releases the camera. */
    override fun onDestroy() {
        analytics.onDestroy(context)
        // Only drops the reference; unbinding happens through stopScanning in onDestroyView.
        camera = null
        super.onDestroy()
    }

    /** Stops scanning, cancels the camera provider future and releases the binding. */
    override fun onDestroyView() {
        analytics.onDestroyView(context)
        stopScanning()
        // A listener that is still queued sees isCancelled and returns without binding to a
        // destroyed view.
        cameraProviderFuture?.cancel(true)
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        _binding = null
        super.onDestroyView()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Order matters: an existing grant starts scanning, a pending rationale shows the dialog, and
     * only otherwise is the system request launched.
     */
    private fun checkCameraPermission() {
        when {
            hasCameraPermission() -> {
                analytics.hasCameraPermission(context)
                startScanning()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                analytics.shouldShowRequestPermissionRationale(context)
                showCameraRationaleDialog()
            }
            else -> {
                analytics.requestCameraPermission(context)
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun explainFeatureWontWork() {
        // TODO: explain why scanning won't work
    }

    /**
     * The listener is added before the future is stored. A repeated call overwrites the field, so
     * onDestroyView cancels only the latest request.
     */
    private fun defineCameraProviderFuture(context: Context) {
        ProcessCameraProvider.getInstance(context).let {
            addCameraProviderFutureListener(it, context)
            cameraProviderFuture = it
        }
    }

    private fun addCameraProviderFutureListener(
        future: ListenableFuture<ProcessCameraProvider>,
        context: Context
    ) {
        future.addListener(
            { onCameraProviderFutureReady(future, context) },
            ContextCompat.getMainExecutor(context)
        )
    }

    /**
     * Runs on the main executor after the future completes, so get() returns immediately; a
     * failure is reported and nothing is bound.
     */
    private fun onCameraProviderFutureReady(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        context: Context
    ) {

        if (cameraProviderFuture.isCancelled) return
        cameraProvider = try {
            cameraProviderFuture.get()
        } catch (exception: Exception) {
            onScanError?.invoke(exception)
            return
        }
        analytics.cameraProviderFutureListenerInvoked(context)
        bindCameraUseCases()
        enableTapToFocus()
    }

    private fun bindCameraUseCases() {
        // Built only while the binding exists; a null surface provider means the view is gone and
        // binding stops.
        val imageAnalyzer = _binding?.cameraPreview?.surfaceProvider?.let {
            Preview.Builder()
                .setTargetResolution(TARGET_RESOLUTION)
                .build()
                .apply { setSurfaceProvider(it) }
        }

        if (imageAnalyzer == null) {
            analytics.failedToGetSurfaceProvider(context)
            return
        }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        try {
            val useCaseGroup = UseCaseGroup.Builder()
            useCaseGroup.addUseCase(imageAnalyzer)
            // The viewport crops every use case in the group to the preview's visible area.
            // Without one, the group is built uncropped and analytics records the gap.
            _binding?.cameraPreview?.viewPort?.let { useCaseGroup.setViewPort(it) }
                ?: analytics.failedToGetViewPort(context)

            // BOTH adds two analysis use cases; any other mode value adds none, leaving only the
            // preview.
            when (scanMode) {
                ScanMode.BARCODE -> useCaseGroup.addUseCase(barcodeUseCase)
                ScanMode.PASSPORT -> useCaseGroup.addUseCase(passportUseCase)
                ScanMode.BOTH -> useCaseGroup.addUseCase(barcodeUseCase).addUseCase(passportUseCase)
                else -> {}
            }

            val builtUseCaseGroup = useCaseGroup.build()
            // Clears earlier bindings so a rebind replaces the use cases instead of adding to
            // them.
            cameraProvider?.unbindAll()

            // If the camera rejects the combination, the group's use cases are bound again one by
            // one without the viewport and without passportUseCase. BOTH then retries with preview
            // plus barcode, and PASSPORT with the preview alone.
            try {
                camera = cameraProvider?.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    builtUseCaseGroup
                )
            } catch (exception: IllegalArgumentException) {
                // Binding failed: retry without the passport use case and without the viewport.
                builtUseCaseGroup.useCases.toMutableList().also { useCaseList ->
                    useCaseList.remove(passportUseCase)
                    camera = cameraProvider?.bindToLifecycle(
                        viewLifecycleOwner,
                        cameraSelector,
                        *useCaseList.toTypedArray()
                    )
                }
            }

            // Applies the stored isTorchOn value to the newly bound camera.
            toggleTorch()

        } catch (exception: Exception) {
            // Any other failure, including a failed retry, is wrapped with hardware details before
            // being reported.
            val cameraDetails = cameraHardwareDetailsUtils.getCameraHardwareDetails()
            onScanError?.invoke(
                Exception(
                    "Use case binding failed. Camera details: $cameraDetails",
                    exception
                )
            )
        }
    }

    /**
     * Analysis runs on the main executor, so analyzer callbacks and onScanResult arrive on the
     * main thread; requireContext throws if the fragment is detached.
     */
    private fun useCaseFromAnalyzer(
        analyzer: ImageAnalysis.Analyzer
    ) = ImageAnalysis.Builder()
        .setTargetResolution(TARGET_RESOLUTION)
        .build()
        .apply {
            setAnalyzer(
                ContextCompat.getMainExecutor(requireContext()),
                analyzer
            )
        }

    /**
     * Does nothing without a bound camera or when it has no flash unit.
     */
    private fun toggleTorch() {
        camera?.apply {
            if (cameraInfo.hasFlashUnit()) {
                cameraControl.enableTorch(isTorchOn)
            }
        }
    }

    private fun enableTapToFocus() {
        _binding?.cameraPreview?.apply {
            setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    // Claiming ACTION_DOWN is what lets the listener receive the matching
                    // ACTION_UP.
                    MotionEvent.ACTION_DOWN -> true
                    MotionEvent.ACTION_UP -> {
                        // Maps the touch position to a sensor metering point, then requests
                        // autofocus, auto-exposure and auto-white-balance there; performClick
                        // keeps accessibility click handling.
                        _binding?.cameraPreview?.meteringPointFactory?.let { factory ->
                            val autoFocusPoint = factory.createPoint(motionEvent.x, motionEvent.y)
                            val autoFocusAction = FocusMeteringAction.Builder(
                                autoFocusPoint,
                                FocusMeteringAction.FLAG_AF or FocusMeteringAction.FLAG_AE or FocusMeteringAction.FLAG_AWB
                            ).build()
                            camera?.cameraControl?.startFocusAndMetering(autoFocusAction)
                            view.performClick()
                            true
                        }
                            ?: run {
                                analytics.failedToGetCameraPreviewWhileTouching(this@ScannerFragment.context)
                                false
                            }
                    }
                    else -> false
                }
            }
        }
            ?: analytics.failedToGetCameraPreview(context)
    }

    private fun analyzeBarcode(barcodes: List<Barcode>) {
        // Only the first barcode of a frame is used, and an empty list returns without any
        // callback.
        val visionBarcode = barcodes.firstOrNull() ?: return
        try {
            // A null result from the analyzer means no usable data, so nothing is reported; thrown
            // exceptions go to onScanError.
            barcodeAnalyzer.analyze(visionBarcode)?.let { result ->
                analytics.analyzeBarcode(context, barcodes)
                onScanResult?.invoke(result)
            }
        } catch (e: Exception) {
            onScanError?.invoke(e)
        }
    }

    private fun analyzePassport(text: Text) {
        try {
            // Same contract as barcode analysis: null is silent, a result is forwarded and an
            // exception becomes an error.
            passportAnalyzer.analyze(text)?.let { result ->
                analytics.analyzePassport(context, text)
                onScanResult?.invoke(result)
            }
        } catch (e: Exception) {
            onScanError?.invoke(e)
        }
    }

    /**
     * The positive button relaunches the system request, whose answer arrives through
     * requestCameraPermission; the negative button takes the refusal path.
     */
    private fun showCameraRationaleDialog() {
        requireContext().run {
            AlertDialog.Builder(this@run).apply {
                setTitle(R.string.camera_rationale_title)
                setMessage(R.string.camera_rationale_description)
                setPositiveButton(R.string.give_permission) { _, _ ->
                    analytics.rationalePositive(context)
                    requestCameraPermission.launch(Manifest.permission.CAMERA)
                }
                setNegativeButton(R.string.no_thanks) { _, _ ->
                    analytics.rationaleNegative(context)
                    explainFeatureWontWork()
                }
                create()
                show()
            }
        }
    }

    /**
     * Public so a host can restart after stopScanning; when detached, only the analytics call
     * runs.
     */
    fun startScanning() {
        analytics.startScanning(context)
        context?.let { defineCameraProviderFuture(it) }
    }

    /**
     * Unbinds every use case but keeps the provider and camera references, so a later
     * startScanning rebinds through a new provider future.
     */
    fun stopScanning() = cameraProvider?.unbindAll()
}
