/*
 * Shows a camera document scanner inside its own layout and passes what the scanner reads to a
 * listener. onStart asks the view model to turn the camera on, and onStop asks it to turn the
 * camera off. The view model's isCameraOn state is observed, and each change starts or stops a
 * child ScannerFragment. That child is created and attached on the first start and reused
 * afterwards. Scan results that carry document data, and scan errors, go to the listener set
 * through setOnDocumentReaderListener.
 */
package com.miroro.sparkdriver.documentReader

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.miroro.sparkdriver.documentReader.R
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponentProvider
import com.miroro.sparkdriver.documentReader.models.DocumentData
import com.miroro.sparkdriver.documentReader.models.DocumentReaderError
import com.miroro.sparkdriver.documentReader.models.ScannerResult
import com.miroro.sparkdriver.scanner.ScanMode
import com.miroro.sparkdriver.scanner.ScannerFragment
import javax.inject.Inject

class DocumentReaderFragment : Fragment() {

    private lateinit var viewModel: DocumentReaderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var hasOnlyOnPauseBeingTriggered: Boolean = false
    private var scannerFragment: ScannerFragment? = null

    private val lock = Object()

    private var onDocumentReaderListener: OnDocumentReaderListener? = null

    /**
     * Injection runs before super.onAttach, so viewModelFactory is ready by onViewCreated. The
     * application must implement DocumentReaderComponentProvider, or the cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        context.applicationContext.run {
            (this as DocumentReaderComponentProvider)
                .provideDocumentReaderComponent()
                .inject(this@DocumentReaderFragment)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_document_reader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.run {
            super.onViewCreated(this, savedInstanceState)
            // Scoped to this fragment, so the view model and its camera flag outlive a recreated
            // view.
            viewModel = ViewModelProvider(this@DocumentReaderFragment, viewModelFactory).get(DocumentReaderViewModel::class.java)
            observeViewState()
        }
    }

    /**
     * With the listener cleared, results that arrive after the view is gone are dropped. A host
     * must call setOnDocumentReaderListener again for a new view.
     */
    override fun onDestroyView() {
        onDocumentReaderListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        hasOnlyOnPauseBeingTriggered = true
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        askForStartingCamera()
    }

    override fun onStop() {
        hasOnlyOnPauseBeingTriggered = false
        askForStoppingCamera()
        super.onStop()
    }

    private fun observeViewState() {
        // Tied to viewLifecycleOwner, so updates stop with the view. The first delivery is the
        // current state, off by default, which calls stopCamera while no scanner exists and so
        // does nothing.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState.isCameraOn) {
                startCamera()
            } else {
                stopCamera()
            }
        }
    }

    private fun startCamera() {
        // The scanner is built and added only once; later starts reuse it and only call
        // startScanning.
        if (scannerFragment == null) {
            scannerFragment = ScannerFragment.createInstance(ScanMode.BOTH).apply {
                setOnScanResult { scannerResult: ScannerResult ->
                    scannerResult.documentData?.let { documentData ->
                        onDocumentReaderListener?.onDocumentData(documentData)
                    }
                }
                setOnScanError {
                    // Every scanner error reaches the listener wrapped as GeneralError.
                    onDocumentReaderListener?.onDocumentReadError(DocumentReaderError.GeneralError(error = it))
                }
                // camScannerView is this reader's view, so the scanner is this reader's child.
                this@DocumentReaderFragment.childFragmentManager.commit {
                    add(R.id.camScannerView, this@apply)
                }
            }
        }
        scannerFragment?.startScanning()
    }

    private fun stopCamera() {
        scannerFragment?.stopScanning()
    }

    fun setOnDocumentReaderListener(onDocumentReaderListener: OnDocumentReaderListener) {
        this.onDocumentReaderListener = onDocumentReaderListener
    }

    /**
     * viewModel is lateinit, so calling this or askForStoppingCamera before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun askForStartingCamera() {
        synchronized(lock) {
            viewModel.onCameraOn(true)
        }
    }

    fun askForStoppingCamera() {
        synchronized(lock) {
            viewModel.onCameraOn(false)
        }
    }

    interface OnDocumentReaderListener {
        fun onDocumentData(documentData: DocumentData)
        fun onDocumentReadError(failure: DocumentReaderError)
    }
}
