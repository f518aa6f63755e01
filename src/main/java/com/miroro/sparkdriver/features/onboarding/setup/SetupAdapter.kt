/*
 * Hands a fixed list of setup fragments to a view pager; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed state.
 */
package com.miroro.sparkdriver.features.onboarding.setup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The setup pages, in the order they were added.
 */
class SetupAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    /**
     * Pages map one to one onto list indexes, so an index outside the list throws.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
