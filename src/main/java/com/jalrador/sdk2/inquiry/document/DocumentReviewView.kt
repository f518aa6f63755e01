/*
 * Binds a document review rendering to its inflated layout on every showRendering call, redrawing
 * the text, a tile list of local and remote documents, the submit button, navigation bar, error
 * display and optional styles. The list adapter is made on the first call and reused afterwards,
 * with each call diffing the old tiles against the new ones. Taps go back to the rendering through
 * small wrapper callbacks.
 */
package com.jalrador.sdk2.inquiry.document

import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.DiffUtil
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Screen.DocumentRendering
import com.jalrador.sdk2.inquiry.document.databinding.Pi2DocumentReviewBinding
import com.jalrador.sdk2.inquiry.shared.EditTextBinder
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationBarBinder
import com.jalrador.sdk2.inquiry.shared.systemUiController.SystemUiController
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyButtonStyleDeferred
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler
import java.io.File

internal class DocumentReviewView(
    private val binding: Pi2DocumentReviewBinding,
) : LayoutRunner<DocumentRendering> {

    init {
        WindowInsetsHelper.applyInsetsFlags(15, binding.root)
    }

    override fun showRendering(
        rendering: DocumentRendering,
        viewEnvironment: ViewEnvironment
    ) {
        val root = binding.root

        binding.title.text = rendering.title

        binding.body.apply {
            // When body is null the view is left untouched, so text from an earlier rendering
            // stays shown.
            rendering.body?.let {
                val markwon = io.noties.markwon.Markwon.create(root.context)
                markwon.setParsedMarkdown(this, markwon.toMarkdown(it))
            }
        }
        binding.disclaimer.apply {
            text = rendering.disclaimer
        }

        // Built only once, so the image loader, add-document callback and styles it holds come
        // from the first rendering; later renderings don't pass new values for these to it.
        val adapter = if (binding.reviewItemList.adapter == null) {
            val newAdapter =
                DocumentTileAdapter(root.context, rendering.imageLoader, rendering.onAddDocumentClick, rendering.styles)
            binding.reviewItemList.adapter = newAdapter
            newAdapter
        } else {
            binding.reviewItemList.adapter as DocumentTileAdapter
        }

        // For example, isSubmitting false and canAddMore true gives true, while either submitting
        // or a full list gives false.
        val showProgressItem = !rendering.isSubmitting && rendering.canAddMore

        // Each document becomes one tile, and one progress tile carrying showProgressItem is
        // always appended last.
        val items = rendering.documents.map {
            when (it) {
                is DocumentItem.LocalDocumentItem -> {
                    val file = File(it.absoluteFilePath)
                    // Extension is the text after the last dot of the file name, such as "pdf" for
                    // "scan.pdf"; a name with no dot gives an empty extension.
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        file.name.substringAfterLast('.', "")
                    )
                    DocumentTileAdapter.DocumentTileItem.DocumentFileItem.LocalFileItem(
                        file = file,
                        localItem = it,
                        mimeType = mimeType
                    )
                }
                is DocumentItem.RemoteDocumentItem -> {
                    val mimeType =
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(
                                MimeTypeMap.getFileExtensionFromUrl(
                                    it.filename
                                )
                            )
                    DocumentTileAdapter.DocumentTileItem.DocumentFileItem.RemoteFileItem(
                        name = it.filename,
                        imageUrl = it.url,
                        remoteItem = it,
                        mimeType = mimeType
                    )
                }
            }
        } + DocumentTileAdapter.DocumentTileItem.ProgressItem(showProgressItem)

        // Captured before the adapter's list is replaced, since both the diff and the progress
        // check below compare against it.
        val existingItems = adapter.items
        // True turns on move detection. The new list is set on the adapter before dispatching, so
        // the adapter reads the new items when notified.
        DiffUtil.calculateDiff(
            DocumentTileDiffCallback(existingItems, items),
            true
        ).also { diffResult ->
            adapter.items = items
            diffResult.dispatchUpdatesTo(adapter)
        }

        // Keys are the old items themselves, so the lookup below finds an old item only when it
        // equals the new one under the item classes' equals and hashCode.
        val existingItemsMap = existingItems.associateWith { it }

        items.forEachIndexed { idx, it ->
            val oldItem = existingItemsMap[it]

            if (oldItem is DocumentTileAdapter.DocumentTileItem.DocumentFileItem.LocalFileItem &&
                it is DocumentTileAdapter.DocumentTileItem.DocumentFileItem.LocalFileItem

            ) {
                // Only local tiles whose upload progress changed get this extra notification, at
                // their index in the new list.
                if (oldItem.localItem.uploadProgress != it.localItem.uploadProgress) {
                    // A finished upload rebinds the whole item, progress changes use a partial payload
                    if (it.localItem.uploadProgress == 100) {
                        adapter.notifyItemChanged(idx)
                    } else {
                        adapter.notifyItemChanged(idx, Unit)
                    }
                }
            }
        }

        // Replaced on every call so remote item taps reach the current rendering.
        adapter.itemSelectionHandler = ItemSelectionHandler(rendering)

        binding.submitButton.apply {
            text = rendering.submitButtonText
            isEnabled = rendering.submitButtonEnabled
            // Set again each call, so it always calls onSubmit of the latest rendering.
            setOnClickListener {
                rendering.onSubmit()
            }
        }

        NavigationBarBinder.bind(
            rendering.navigationState,
            BackAction(rendering),
            CloseAction(rendering),
            binding.navigationBar,
            root
        )
        EditTextBinder.bind(
            root,
            rendering.error,
            rendering.onErrorDismissed,
            binding.submitButton,
            4,
            10_000
        )

        val styles = rendering.styles
        if (styles != null) {
            // The same color goes to both the root and the status bar.
            styles.backgroundColorValue?.let {
                val newValue = it.toInt()
                root.setBackgroundColor(newValue)
                SystemUiController.setStatusBarColor(viewEnvironment, newValue)
            }
            // Runs after the background color, so a non-null image drawable replaces that color as
            // the root's background.
            styles.backgroundImageDrawable(root.context)
                ?.let(root::setBackground)

            styles.headerButtonColorValue?.let { newValue ->
                binding.navigationBar.setControlsColor(newValue.toInt())
            }

            styles.titleStyleValue?.let { newValue ->
                TextViewStyler.applyTextStyle(binding.title, newValue)
            }

            styles.textStyleValue?.let { newValue ->
                TextViewStyler.applyTextStyle(binding.body, newValue)
            }

            styles.disclaimerStyleValue?.let { newValue ->
                TextViewStyler.applyTextStyle(binding.disclaimer, newValue)
            }

            styles.buttonPrimaryStyleValue?.let { newValue ->
                applyButtonStyleDeferred(binding.submitButton, newValue)
            }
        }
    }

    /**
     * Inflates the review layout and wraps each inflated binding in a new view runner.
     */
    companion object : ViewFactory<DocumentRendering> by LayoutRunner.bind(
        Pi2DocumentReviewBinding::inflate,
        { binding ->
            DocumentReviewView(binding)
        }
    )
}
