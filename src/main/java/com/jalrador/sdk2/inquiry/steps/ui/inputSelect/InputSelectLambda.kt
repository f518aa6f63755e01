package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputSelectBottomSheetBinding
import io.ktor.http.I

class InputSelectLambda(private val target: Any, private val mode: Int): () -> Any? {
    override fun invoke(): Any? {
        when(mode) {
            0 -> {
                // A target of another type throws ClassCastException here, as at the cast in the
                // other branch.
                val holder = target as ViewHolder
                val inflater = LayoutInflater.from(holder.root.context)
                val parent = holder.root
                val view = inflater.inflate(R.layout.pi2_input_select_bottom_sheet, parent, false)
                // The view is added to parent before any check, so it stays attached when a
                // required child is then missing.
                parent.addView(view)
                // Tracks the id of the first required child view that is not found
                var missingId = R.id.bottom_sheet
                // Each lookup below is null-checked in turn, and missingId is moved to the next id
                // just before it is tried; if bottom_sheet is found but list_content is not, the
                // exception names list_content.
                val bottomSheet = androidx.core.content.d.h(R.id.bottom_sheet, view) as FrameLayout?
                if (bottomSheet != null) {
                    missingId = R.id.list_content
                    val listContent = androidx.core.content.d.h(R.id.list_content, view) as LinearLayout?
                    if (listContent != null) {
                        missingId = R.id.list_content_separator
                        val listContentSeparator = androidx.core.content.d.h(R.id.list_content_separator, view)
                        if (listContentSeparator != null) {
                            missingId = R.id.recyclerview_inquiry_select_list
                            val recyclerView = androidx.core.content.d.h(R.id.recyclerview_inquiry_select_list, view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.search_bar_edit_text
                                val searchBarEditText = androidx.core.content.d.h(R.id.search_bar_edit_text, view) as TextInputEditText?
                                if (searchBarEditText != null) {
                                    missingId = R.id.search_bar_text_input
                                    val searchBarTextInput = androidx.core.content.d.h(R.id.search_bar_text_input, view) as TextInputLayout?
                                    if (searchBarTextInput != null) {
                                        missingId = R.id.shadow
                                        val shadow = androidx.core.content.d.h(R.id.shadow, view)
                                        if (shadow != null) {
                                            missingId = R.id.textview_input_select_sheet_title
                                            val title = androidx.core.content.d.h(R.id.textview_input_select_sheet_title, view) as TextView?
                                            if (title != null) {
                                                missingId = R.id.top_app_bar
                                                val topAppBar = androidx.core.content.d.h(R.id.top_app_bar, view) as MaterialToolbar?
                                                if (topAppBar != null) {
                                                    // The root of the inflated layout must itself be a
                                                    // FrameLayout for this cast to succeed.
                                                    return InputSelectBottomSheetBinding(
                                                        view as FrameLayout,
                                                        bottomSheet, listContent, listContentSeparator, recyclerView,
                                                        searchBarEditText, searchBarTextInput, shadow, title, topAppBar
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returns null; the resource name of
                // missingId makes the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val url = target as I
                val user = url.f
                val result: String?
                if (user == null) {
                    result = null
                } else if (user.isEmpty()) {
                    result = ""
                } else {
                    // Part of the URL string that follows the protocol name and its three-character separator
                    val start = url.a.a.length + 3
                    val urlString = url.h
                    // If a.a has length 5, start is 8 and the result runs from index 8 up to, not
                    // including, the first ':' or '@' at or after it; one of them must occur
                    // there, since indexOfAny returns -1 otherwise and substring throws.
                    result = urlString.substring(start, urlString.indexOfAny(charArrayOf(':', '@'), start, false))
                }
                return result
            }
        }
    }
}
