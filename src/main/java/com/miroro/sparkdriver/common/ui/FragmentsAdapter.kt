/*
 * Pager adapter backed by two parallel lists, fragments and titles, which addFragmentProvider
 * fills in step; only the visible page is resumed.
 */
package com.miroro.sparkdriver.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class FragmentsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pageProviders = ArrayList<Fragment>()
    private val pageTitles = ArrayList<String>()

    fun getPageProviders() = pageProviders

    /**
     * A null provider is skipped together with its title, so both lists stay the same length and
     * positions line up.
     */
    fun addFragmentProvider(provider: Fragment?, title: String) {
        if (provider != null) {
            pageProviders.add(provider)
            pageTitles.add(title)
        }
    }

    override fun getCount(): Int = pageProviders.size

    override fun getItem(position: Int): Fragment = pageProviders[position]

    /**
     * Since the lists grow together, any valid position has a title; the empty check covers only
     * an adapter with no pages.
     */
    override fun getPageTitle(position: Int): CharSequence? = if (pageTitles.isNotEmpty()) {
        pageTitles[position]
    } else {
        null
    }
}
