/*
 * Logs the request, result and failure of loading context-aware help menu items for a category.
 * Every event is named "contextHelpCategory" and carries the category's enum name as subCategory
 * inside a "data" map. The result event also adds the menu items, converted to plain maps. Events
 * go straight to analytics.track, with no private helper.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsResponse
import com.miroro.sparkdriver.data.model.ContextAwareHelpMenuItem
import javax.inject.Inject

class HelpAnalyticsManager @Inject constructor(
    private val analytics: Analytics
) {

    /**
     * The error event also nests the category under "data", matching the layout of the request
     * event.
     */
    fun logContextAwareHelpMenuError( contextAwareCategory: ContextAwareCategory, exception: Throwable) {
        analytics.buildErrorEvent(
            exception,
            "contextHelpCategory",
            "Error in getting help category menu items"
        ).apply {
            putValue(
                mapOf("subCategory" to contextAwareCategory.name),
                "data"
            )
        }.let {
            analytics.track(it)
        }

    }

    fun logContextAwareHelpMenuRequest( contextAwareCategory: ContextAwareCategory) {
        analytics.buildEvent(
            "contextHelpCategory",
            "requested"
        ).apply {
            putValue(
                mapOf("subCategory" to contextAwareCategory.name),
                "data"
            )
        }.let {
            analytics.track(it)
        }

    }

    fun logContextAwareHelpMenuResponse( contextAwareCategory: ContextAwareCategory, contextAwareHelpItemsResponse: ContextAwareHelpItemsResponse) {
        analytics.buildEvent(
            "contextHelpCategory",
            "result"
        )
            .apply {
                putValue(setupContextAwareHelpMenuMap(contextAwareCategory , contextAwareHelpItemsResponse), "data")
            }
            .let {
                analytics.track(it)
            }
    }

    /**
     * Turns each menu item into a map of type, title and url; an empty menuItems list gives an
     * empty list, so the key is not missing.
     */
    private fun setupContextAwareHelpMenuMap(helpCategory: ContextAwareCategory, helpItems: ContextAwareHelpItemsResponse) : Map<String, Any?> {
        return mapOf(
            "menuItems" to helpItems.menuItems.map { setupHelpMenuItems(it) },
            "subCategory" to helpCategory.name
        )
    }

    private fun setupHelpMenuItems(menuItems: ContextAwareHelpMenuItem): Map<String, Any?> {
       return mapOf(
           "type" to menuItems.type,
           "title" to menuItems.title,
           "url" to menuItems.url
       )
    }
}
