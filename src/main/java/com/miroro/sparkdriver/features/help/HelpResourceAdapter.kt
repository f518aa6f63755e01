/*
 * Shows the help resource list by binding each menu item's title to a row. A tap on a row pushes
 * that item into the UI model's shared click subject. The adapter reads its list and its observer
 * from the one UI model passed in, so the row count and the bound items come from the same
 * menuItems list.
 */
package com.miroro.sparkdriver.features.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ContextAwareHelpMenuItem
import com.miroro.sparkdriver.databinding.ItemHelpResourceBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.help.uiModel.ContextAwareHelpItemUiModel
import io.reactivex.subjects.PublishSubject

internal class HelpResourceAdapter(private val contextAwareHelpItemUiModel: ContextAwareHelpItemUiModel) :
    RecyclerView.Adapter<HelpResourceAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items are looked up by the holder's bindingAdapterPosition, and every row gets the same
        // click subject from the model.
        holder.bind(contextAwareHelpItemUiModel.menuItems[holder.bindingAdapterPosition], contextAwareHelpItemUiModel.itemClickObserver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_help_resource, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contextAwareHelpItemUiModel.menuItems.size
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = ItemHelpResourceBinding.bind(containerView)

        fun bind(menuItem: ContextAwareHelpMenuItem, infoClickObserver: PublishSubject<ContextAwareHelpMenuItem>) {
            binding.popularResource.text = menuItem.title
            // The listener is set again on each bind, so a recycled row emits the item it now
            // shows and not an earlier one.
            itemView.clickWithDebounce {
                // Subscribers to the model's subject get the tapped item; this adapter does
                // nothing else with the click.
                infoClickObserver.onNext(menuItem)
            }
        }
    }
}
