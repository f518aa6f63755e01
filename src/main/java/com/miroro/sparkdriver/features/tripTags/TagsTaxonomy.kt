package com.miroro.sparkdriver.features.tripTags

//this tell us which tags we have and which on which tier we need to display them
data class TagsTaxonomy(val tier1Tags: List<Tag>, val tier2Tags: List<Tag>) {
    /**
     * Empty only when both tiers have no tags.
     */
    fun isEmpty(): Boolean = (tier1Tags.isEmpty() && tier2Tags.isEmpty())
    fun isNotEmpty(): Boolean = !isEmpty()
}
