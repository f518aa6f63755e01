/*
 * A pager adapter whose pages are appended at runtime; null fragments are dropped, and callers
 * notify the adapter after adding pages.
 */
package com.miroro.sparkdriver.features.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.miroro.sparkdriver.common.ui.FragmentsAdapter

class OnBoardingPagerAdapter(fm: FragmentManager) : FragmentsAdapter(fm) {

    fun addFragmentProvider(page: Fragment?) {
        if (page == null) return
        getPageProviders().add(page)
    }
}
