package com.miroro.sparkdriver.features.training

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The credentials screen on its own: hosts TrainingCertificationFragment (which injects itself
 * and loads the credentials) full screen. Started from the chaining home banner, where no
 * HomeActivity holds the fragment.
 */
class TrainingCertificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(com.miroro.sparkdriver.R.string.title_credentials)
        // The fragment fills the window's content view; on recreation the fragment manager restores
        // it itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TrainingCertificationFragment.fragment, FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "TrainingCertificationActivity.FRAGMENT"

        fun createInstance(context: Context): Intent =
            Intent(context, TrainingCertificationActivity::class.java)
    }
}
