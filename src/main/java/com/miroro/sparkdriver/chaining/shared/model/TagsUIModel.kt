package com.miroro.sparkdriver.chaining.shared.model

import com.miroro.sparkdriver.features.tripTags.ITagsProvider

/**
 * The tags a stop shows in its tags container, and whether the container shows at all.
 */
data class TagsUIModel(
    val showTags: Boolean,
    val tags: ITagsProvider
)
