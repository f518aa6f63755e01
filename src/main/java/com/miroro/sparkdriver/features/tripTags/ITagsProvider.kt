package com.miroro.sparkdriver.features.tripTags

/**
 * Gives TagsContainerView the tags to show, split into its two tiers.
 */
interface ITagsProvider {
    fun getTagsTaxonomy(): TagsTaxonomy
}
