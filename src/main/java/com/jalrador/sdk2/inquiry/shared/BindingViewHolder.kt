package com.jalrador.sdk2.inquiry.shared

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row held by its view binding. */
class BindingViewHolder<T : ViewBinding>(@JvmField val binding: T) : RecyclerView.ViewHolder(binding.root)
