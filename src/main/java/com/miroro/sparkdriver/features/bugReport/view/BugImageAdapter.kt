/*
 * Shows the images attached to a bug report as rows, each loading its image URI, showing an error
 * overlay when the section is flagged, and offering a remove button. The adapter owns its own
 * mutable copy of the sections. `updateDataSet` replaces that copy wholesale. A remove click
 * changes the list directly, tells the listener and then redraws every row.
 */
package com.miroro.sparkdriver.features.bugReport.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.reportIssue.ImageSection
import com.miroro.sparkdriver.databinding.ItemBugreportImageBinding
import com.miroro.sparkdriver.extensions.loadUri

class BugImageAdapter(
    private val imageList: MutableList<ImageSection> = mutableListOf(),
    val listener:SingleClickListener
) :
    RecyclerView.Adapter<BugImageAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(imageList[position])
        // Views are recycled, so each of these three binds must set its state on every call, not
        // only when it changes.
        holder.bindRemove(imageList[position])
        holder.bindError(imageList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemBugreportImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )

    override fun getItemCount(): Int = imageList.size

    /**
     * Empties the adapter's own list and then copies the given items into it, so the caller's list
     * is not held.
     */
    fun updateDataSet(imageList: List<ImageSection>) {
        this!!.imageList.clear()
        this.imageList.addAll(imageList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding: ItemBugreportImageBinding = ItemBugreportImageBinding.bind(containerView)
        fun bind(imageSection:ImageSection){
            binding.selectedImage.loadUri(imageSection.imageUri, R.drawable.ic_image_placeholder_gray, R.drawable.placeholder, true, true)
        }

        fun bindError(imageSection:ImageSection){
            // This uses GONE rather than INVISIBLE so a hidden error view takes no room in the
            // row.
            binding.errorView.root.visibility = if(imageSection.showError){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        fun bindRemove(imageSection:ImageSection){
            // The listener is replaced on every bind and captures that bind's section, so a
            // recycled holder never removes the item it showed before.
            binding.removeImage.setOnClickListener {
                // This removes the first element equal to the bound section. The listener runs
                // after the list has already shrunk, and a full refresh follows because the
                // positions of later rows shift.
                imageList.remove(imageSection)
                listener.onRemoveImageClicked(imageSection)
                notifyDataSetChanged()
            }
        }
    }
    interface SingleClickListener{
        fun onRemoveImageClicked(imageSection:ImageSection)
    }
}
