/*
 * Hosts the voice assistant screen in a layout whose root acts as a dismiss area. Both a back
 * press and a tap on the root go through finishActivity.
 */
package com.miroro.voice.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.miroro.voice.Converse
import com.miroro.voice.R

/**
 * Activity used to inflate Voicify UI
 */
class VoicifyActivity: AppCompatActivity() {
    private var mRootLayout: LinearLayout? = null

    /**
     * Removes the voice assistant callback before finishing, then sets the transition to no enter
     * animation and a fade-out on exit.
     */
    private fun finishActivity() {
        Converse.removeVoiceAssistantCallback()
        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.converse_lib_voicify_activity)
        mRootLayout = findViewById<View>(R.id.root_layout) as LinearLayout
        mRootLayout?.setOnClickListener {
            // Tapping the root layout closes the activity
            finishActivity()
        }
    }
}
