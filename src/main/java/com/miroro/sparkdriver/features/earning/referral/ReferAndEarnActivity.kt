/*
 * Hosts the refer-and-earn screen as two tabs, the referral invite page and the referral status
 * list, in a ViewPager linked to a TabLayout. setupView records the open-screen event, sets the
 * title and builds the tabs. createInstance gives callers the Intent that launches it.
 */
package com.miroro.sparkdriver.features.earning.referral

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.common.ui.FragmentsAdapter
import com.miroro.sparkdriver.databinding.ActivityReferAndEarnBinding
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class ReferAndEarnActivity : BaseActivity<ActivityReferAndEarnBinding>() {

    /**
     * Created on first use in setupTabs; the order here sets the tab order.
     */
    private val fragments: Array<Fragment> by lazy {
        arrayOf(ReferralFragment(), ReferralStatusFragment())
    }

    /**
     * Index i titles fragments[i], so both arrays must keep the same length and order; a longer
     * fragments array throws ArrayIndexOutOfBoundsException.
     */
    private val fragmentTitle: Array<Int> = arrayOf(
        R.string.refer_a_friend,
        R.string.status_referral
    )

    override fun inflateBinding(): ActivityReferAndEarnBinding = ActivityReferAndEarnBinding.inflate(layoutInflater)

    private fun setupTabs() {
        val adapter = FragmentsAdapter(supportFragmentManager).apply {
            fragments.forEachIndexed { index, fragment ->
                addFragmentProvider(fragment, getString(fragmentTitle[index]))
            }
        }
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.REFER_EARN_SCREEN)
        setTitle(R.string.refer_and_earn)
        setupTabs()
    }

    companion object {
        fun createInstance(context: Context): Intent {
            return Intent(context, ReferAndEarnActivity::class.java)
        }
    }
}
