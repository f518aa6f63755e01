/*
 * Shows one image full screen and styles its header from two intent extras: "imageName", turned
 * into a URI through ImageUtils with the "images" folder name, and a parcelable "chatType".
 * onCreate inflates the layout and then wires the views. setupUI picks which close control to show
 * and colours the toolbar, and both close buttons go to onBackPressed. Every touch the activity
 * receives is passed to a scale detector and a gesture detector, each built around the image view.
 * Both detectors are lateinit and created during onCreate, so onTouchEvent depends on onCreate
 * having run first.
 */
package com.miroro.voice.view.imageSharing

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.miroro.voice.R
import com.miroro.voice.utils.ImageUtils
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.visible

internal class ImageFullScreenActivity : AppCompatActivity() {

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector

    /**
     * setupUI reaches this only for a non-null type other than CUSTOMER. SHOPPER and AGENT each
     * set the status bar, title and toolbar background colours. Any other type changes only the
     * title colour, so the status bar and background stay as the theme and layout left them.
     */
    private fun configureCustomToolbar(chatType: ChatType?, customToolbar: Toolbar) {
        val headerTitle = customToolbar.findViewById<TextView>(R.id.tv_header_title)
        headerTitle.setText(R.string.converse_lib_image_header_title)

        when (chatType) {

            ChatType.SHOPPER -> {
                window.statusBarColor =
                    ContextCompat.getColor(this, R.color.converse_lib_lmd_customer_ab_title_color)
                headerTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.converse_lib_shopper_title_text_color
                    )
                )
                customToolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.converse_lib_lmd_customer_ab_title_color
                    )
                )
            }

            ChatType.AGENT -> {
                window.statusBarColor =
                    ContextCompat.getColor(this, R.color.converse_lib_lmd_agent_ab_color)
                headerTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.converse_lib_lmd_agent_ab_title_color
                    )
                )
                customToolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.converse_lib_lmd_agent_ab_color
                    )
                )
            }

            else -> headerTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.converse_lib_shopper_title_text_color
                )
            )
        }
    }

    private fun initializeViewsAndSetUpClickListeners() {
        val fullScreenImageView: ImageView = findViewById(R.id.fullscreenImageView)
        val customToolbar: Toolbar = findViewById(R.id.spark_custom_toolbar_full_image)
        val sparkCancelButton: ImageView =
            customToolbar.findViewById(R.id.header_cancel_button)
        val glassTopCancelBtn: ImageView = findViewById(R.id.glass_top_cancel_button)

        // Either extra may be missing. With no imageName, setImageURI receives null. With no
        // chatType, this code makes neither the toolbar nor the top cancel button visible.
        setupUI(
            intent.getStringExtra("imageName"),
            intent.getParcelableExtra("chatType"),
            fullScreenImageView,
            customToolbar,
            glassTopCancelBtn
        )
        setupButtonClickListeners(sparkCancelButton, glassTopCancelBtn)

        // The detectors are built after the image view is found because each listener is given
        // that view.
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener(fullScreenImageView))
        gestureDetector = GestureDetector(this, GestureListener(fullScreenImageView))
    }

    private fun setupButtonClickListeners(
        sparkCancelButton: ImageView,
        glassTopCancelBtn: ImageView
    ) {
        sparkCancelButton.setOnClickListener {
            onBackPressed()
        }
        glassTopCancelBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupUI(
        imageName: String?,
        chatType: ChatType?,
        fullScreenImageView: ImageView,
        customToolbar: Toolbar,
        glassTopCancelBtn: ImageView
    ) {
        // CUSTOMER gets the floating cancel button instead of the toolbar. Every other non-null
        // type shows and styles the toolbar.
        when (chatType) {
            null -> Unit

            ChatType.CUSTOMER -> {
                glassTopCancelBtn.visible()
            }

            else -> {
                customToolbar.visible()
                configureCustomToolbar(chatType, customToolbar)
            }
        }
        fullScreenImageView.setImageURI(imageName?.let { ImageUtils.createUriFromFile(this, it, "images") })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.converse_lib_image_full_screen_activity)
        initializeViewsAndSetUpClickListeners()
    }


    /**
     * Both detectors are fed every event, so a pinch and a single-finger gesture can each be
     * recognised. Returning true claims the whole touch stream, so later move and up events keep
     * arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)

        gestureDetector.onTouchEvent(event)

        return true
    }

}
