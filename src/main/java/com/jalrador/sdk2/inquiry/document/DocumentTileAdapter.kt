/*
 * Lays out a document step's file tiles in a RecyclerView. The layout resource id is used as the
 * view type, so onCreateViewHolder inflates exactly the layout chosen for a position. A file tile
 * shows the file's name and starts with the document icon. For an image MIME type, the image is
 * loaded over the icon through the given loader or Coil's app-wide one, and picked files also show
 * their upload progress. Items and the selection handler are set from outside before the adapter
 * is notified.
 */
package com.jalrador.sdk2.inquiry.document

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.jalrador.sdk2.inquiry.document.databinding.DocumentItemBinding
import com.jalrador.sdk2.inquiry.document.databinding.ProcessingCardBinding
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.miroro.sparkdriver.R
import java.io.File

/**
 * The tiles of a document step's files: each picked or uploaded file (an image shows itself, any
 * other file a document icon, an upload in flight its progress), then the tile that adds a file.
 */
internal class DocumentTileAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader?,
    private val onAddDocumentClick: () -> Unit,
    private val styles: StepStyles.DocumentStepStyle?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the view on each render; the adapter itself only reads it.
     */
    var items: List<DocumentTileItem> = emptyList()

    /** Told which file's tile was tapped. */
    var itemSelectionHandler: (DocumentItem) -> Unit = {}

    sealed class DocumentTileItem {
        sealed class DocumentFileItem : DocumentTileItem() {
            abstract val mimeType: String?

            /** A picked file; the same file is the same tile whatever its upload progress. */
            class LocalFileItem(val file: File, val localItem: DocumentItem.LocalDocumentItem, override val mimeType: String?) :
                DocumentFileItem() {
                // Only the file counts, so the same path at 10% and at 60% uploaded compares equal
                // and hashes alike.
                override fun equals(other: Any?): Boolean = other is LocalFileItem && other.file == file
                override fun hashCode(): Int = file.hashCode()
            }

            /**
             * A data class, so two remote tiles are equal only when the name, address, server item
             * and MIME type all match.
             */
            data class RemoteFileItem(
                val name: String?,
                val imageUrl: String?,
                val remoteItem: DocumentItem.RemoteDocumentItem,
                override val mimeType: String?,
            ) : DocumentFileItem()
        }

        /** The tile that adds a file, shown while [visible]. */
        data class ProgressItem(val visible: Boolean) : DocumentTileItem()
    }

    private class FileHolder(val binding: DocumentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The image load running for this holder; it is kept so that a rebind can cancel it before
         * the recycled view shows another file.
         */
        var imageRequest: Disposable? = null
    }
    private class AddHolder(val binding: ProcessingCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * For example, with two files, positions 0 and 1 get the item layout and position 2 gets the
     * processing-card layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is DocumentTileItem.ProgressItem) R.layout.pi2_document_processing_card else R.layout.pi2_document_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        return if (viewType == R.layout.pi2_document_processing_card) {
            AddHolder(ProcessingCardBinding(view as androidx.constraintlayout.widget.ConstraintLayout, view.findViewById(R.id.animation), view.findViewById(R.id.card)))
        } else {
            FileHolder(
                DocumentItemBinding(
                    view as androidx.constraintlayout.widget.ConstraintLayout, view.findViewById(R.id.card), view.findViewById(R.id.title_text),
                    view.findViewById(R.id.icon), view.findViewById(R.id.content_layout), view.findViewById(R.id.progress_indicator),
                    view.findViewById(R.id.animation_view),
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        // A payload only moves the upload's progress.
        if (payloads.isNotEmpty() && holder is FileHolder && item is DocumentTileItem.DocumentFileItem.LocalFileItem) {
            holder.binding.progressIndicator.progress = item.localItem.uploadProgress
        } else {
            // Without a payload, or for any tile other than a picked file, the full bind runs.
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DocumentTileItem.ProgressItem -> (holder as AddHolder).binding.apply {
                root.visibility = if (item.visible) View.VISIBLE else View.GONE
                card.setOnClickListener { onAddDocumentClick() }
            }
            is DocumentTileItem.DocumentFileItem -> (holder as FileHolder).binding.apply {
                val (name, image, documentItem) = when (item) {
                    is DocumentTileItem.DocumentFileItem.LocalFileItem -> Triple(item.file.name, item.file, item.localItem)
                    is DocumentTileItem.DocumentFileItem.RemoteFileItem -> Triple(item.name, item.imageUrl, item.remoteItem)
                }
                titleText.text = name
                // Cancelling first stops a slower load for the file this view showed before from
                // landing on the new one; the icon is reset before any new load starts.
                holder.imageRequest?.dispose()
                holder.imageRequest = null
                icon.setImageResource(R.drawable.ic_document)
                // Only a file with an image/ MIME type and a path or address gets a preview:
                // image/png loads, application/pdf keeps the icon, and so does a remote tile with
                // no URL.
                if (image != null && item.mimeType?.startsWith("image/") == true) {
                    holder.imageRequest = (imageLoader ?: Coil.imageLoader(context)).enqueue(ImageRequest.Builder(context).data(image).target(icon).build())
                }
                // Only picked files are still uploading; a server-held file hides the progress
                // bar.
                val uploading = item is DocumentTileItem.DocumentFileItem.LocalFileItem
                progressIndicator.visibility = if (uploading) View.VISIBLE else View.GONE
                if (item is DocumentTileItem.DocumentFileItem.LocalFileItem) progressIndicator.progress = item.localItem.uploadProgress
                // Without a step style, the card keeps the layout's background.
                styles?.backgroundColorValue?.let { card.setCardBackgroundColor(it) }
                // The tap hands the local or remote DocumentItem to whichever handler the view set
                // last.
                card.setOnClickListener { itemSelectionHandler(documentItem) }
            }
        }
    }
}
