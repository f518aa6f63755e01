/*
 * Hosts the metrics fragment in a standalone activity that has a toolbar back button, and
 * createInstance builds the Intent that launches it. setupView prepares the toolbar, then adds the
 * fragment that the injected AppModuleRouter supplies, under the tag the router also supplies.
 */
package com.miroro.sparkdriver.features.myMetrics

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.databinding.ActivityMyMatrixBinding
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class MyMetricsHostActivity : BaseActivity<ActivityMyMatrixBinding>() {

    companion object {
        fun createInstance(context: Context): Intent {
            return Intent(context, MyMetricsHostActivity::class.java)
        }
    }

    @Inject
    lateinit var appModuleRouter: AppModuleRouter

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        prepareToolbar()
        showBackButton()
        addMyMetricsFragment()
    }

    private fun addMyMetricsFragment() {
        val fragmentTag = appModuleRouter.getMyMetricsFragmentTag(this)
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // The fragment is added only when none with that tag exists, so after recreation the
        // restored fragment is reused instead of a second copy being stacked in the container.
        if (fragment == null) {
            val myMetricsFragment = appModuleRouter.getMyMetricsFragment(this)
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, myMetricsFragment, fragmentTag)
                .commit()
        }
    }

    override fun inflateBinding(): ActivityMyMatrixBinding {
        return ActivityMyMatrixBinding.inflate(layoutInflater)
    }

    private fun prepareToolbar() {
        getToolbar()?.let {
            setSupportActionBar(it)
            // A tap on the toolbar navigation icon behaves like the system back action.
            it.setNavigationOnClickListener { onBackPressed() }
        }
        showBackButton()
    }
}
