/*
 * Compares two lists of document tiles for DiffUtil. Remote files match by server id and the add
 * tile always matches itself. Anything else, such as a picked file, matches by its own equality,
 * which for a picked file is its path.
 */
package com.jalrador.sdk2.inquiry.document

import androidx.recyclerview.widget.DiffUtil
import com.jalrador.sdk2.inquiry.document.DocumentTileAdapter.DocumentTileItem

/** Tells the document tiles apart: a picked file by its file, an uploaded one by its server id. */
internal class DocumentTileDiffCallback(
    private val oldItems: List<DocumentTileItem>,
    private val newItems: List<DocumentTileItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when {
            old is DocumentTileItem.DocumentFileItem.RemoteFileItem && new is DocumentTileItem.DocumentFileItem.RemoteFileItem ->
                old.remoteItem.id == new.remoteItem.id
            old is DocumentTileItem.ProgressItem && new is DocumentTileItem.ProgressItem -> true
            else -> old == new
        }
    }

    /**
     * Uses full equality, so a picked file whose progress moved still counts as unchanged, while a
     * remote file with a changed name or address does not.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
