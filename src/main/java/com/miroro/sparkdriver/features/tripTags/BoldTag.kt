package com.miroro.sparkdriver.features.tripTags

/**
 * A tag that TagView draws with a bold typeface (the first tier of TagsProvider).
 */
interface BoldTag : Tag
