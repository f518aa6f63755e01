/*
 * Returns SearchData's shared building search results LiveData on each invoke, so every caller
 * observes one instance.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.completion.SearchResult
import com.lanleza.data.SearchData

internal object BuildingSearchResultsDataInitializer : () -> MutableLiveData<SearchResult> {
    override fun invoke(): MutableLiveData<SearchResult> = SearchData.buildingSearchResults
}
