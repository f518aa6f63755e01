/*
 * Hosts the settings navigation graph under a toolbar-backed action bar. setupView installs the
 * toolbar first and then ties the action bar to the NavController, so the title and up arrow
 * follow the current destination.
 */
package com.miroro.sparkdriver.features.settings

import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivitySettingsBinding
import com.miroro.sparkdriver.ui.BaseActivity

class SettingsHostActivity : BaseActivity<ActivitySettingsBinding>() {

    companion object {
        /**
         * Only builds the Intent; the caller starts it.
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, SettingsHostActivity::class.java)
        }
    }

    override fun setupView() {
        prepareToolbar()
        initNavUi()
    }

    override fun inject() {
        // Not needed here.
    }

    override fun inflateBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    private fun initNavUi() {
        val navController = findNavController(R.id.settings_nav_host_fragment)
        // The graph's start destination is the only top-level destination.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        // Relies on the support action bar that prepareToolbar sets, which is why setupView calls
        // prepareToolbar first.
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun prepareToolbar() {
        // When there is no toolbar, no support action bar is set here.
        this.getToolbar()?.let {
            it.let { tb ->
                setSupportActionBar(tb)
                // The toolbar's navigation icon runs onBackPressed, so it acts like the system
                // back key rather than navigating up directly.
                tb.setNavigationOnClickListener { onBackPressed() }
            }
        }

        showBackButton()
    }
}
