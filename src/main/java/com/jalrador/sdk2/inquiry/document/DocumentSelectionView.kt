/*
 * Binds a selection rendering to the page's views: its texts, the file tiles, the continue button
 * and the navigation bar. Each render maps the review's documents into tile items. A picked file
 * is shown by its path on disk and a server-held one by its name and address, both with a MIME
 * type taken from the file name's extension. The add-file tile always goes last. The adapter is
 * created on the first render and reused after that, with its items and selection handler replaced
 * and the whole list redrawn each time.
 */
package com.jalrador.sdk2.inquiry.document

import android.webkit.MimeTypeMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Screen.DocumentSelectionRendering
import com.jalrador.sdk2.inquiry.document.databinding.DocumentSelectionBinding
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationBarBinder
import com.miroro.sparkdriver.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import java.io.File

/** Binds a document step's selection page: its texts, the tiles of the files picked so far and continue. */
internal class DocumentSelectionView(private val binding: DocumentSelectionBinding) : LayoutRunner<DocumentSelectionRendering> {
    override fun showRendering(rendering: DocumentSelectionRendering, viewEnvironment: ViewEnvironment) {
        val review = rendering.review
        binding.titleView.text = rendering.title
        binding.subtitleView.text = rendering.prompt
        binding.helpText.text = rendering.helpText
        // The adapter keeps the image loader, add-click callback and styles of the rendering it
        // was first built from; later renderings only replace its items and selection handler.
        val adapter = binding.recyclerView.adapter as DocumentTileAdapter?
            ?: DocumentTileAdapter(binding.root.context, review.imageLoader, review.onAddDocumentClick, review.styles)
                .also { binding.recyclerView.adapter = it }
        adapter.items = review.documents.map { item ->
            when (item) {
                is DocumentItem.LocalDocumentItem -> File(item.absoluteFilePath).let {
                    DocumentTileAdapter.DocumentTileItem.DocumentFileItem.LocalFileItem(it, item, mimeTypeOf(it.name))
                }
                is DocumentItem.RemoteDocumentItem -> DocumentTileAdapter.DocumentTileItem.DocumentFileItem.RemoteFileItem(
                    item.filename, item.url, item, item.filename?.let(::mimeTypeOf),
                )
            }
        } + DocumentTileAdapter.DocumentTileItem.ProgressItem(review.canAddMore && !review.isSubmitting)
        adapter.itemSelectionHandler = ItemSelectionHandler(review)
        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()
        binding.continueButton.isEnabled = rendering.continueButtonEnabled
        binding.continueButton.setOnClickListener { rendering.onContinue() }
        NavigationBarBinder.bind(review.navigationState, BackAction(review), CloseAction(review), binding.navigationBar, binding.root)
    }

    /**
     * Uses the text after the last dot, so "scan.pdf" looks up "pdf"; an extension the map doesn't
     * know gives null, and the tile then keeps its document icon.
     */
    private fun mimeTypeOf(name: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', ""))

    companion object : ViewFactory<DocumentSelectionRendering> by LayoutRunner.bind(
        R.layout.pi2_document_selection,
        { view ->
            DocumentSelectionView(
                DocumentSelectionBinding(
                    view as CoordinatorLayout, view.findViewById(R.id.title_text), view.findViewById(R.id.subtitle_text),
                    view.findViewById(R.id.navigation_bar), view.findViewById(R.id.recycler_view),
                    view.findViewById(R.id.continue_button), view.findViewById(R.id.help_text),
                ),
            )
        },
    )
}
