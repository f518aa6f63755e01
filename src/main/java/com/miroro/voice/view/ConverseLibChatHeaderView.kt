/*
 * A card view that shows a chat header: a display name, a placeholder text and an icon that is
 * either a text label on a tinted circle or an image. Each constructor leads to the three-argument
 * one. That constructor inflates the layout, binds the four child views and, only when attributes
 * are given, reads them through initializeAttributes. Those attributes become a ChatHeader passed
 * to setChatHeader, which is also the method callers use later; it chooses between label and image
 * and fills in the texts.
 */
package com.miroro.voice.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.service.ChatHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConverseLibChatHeaderView : CardView {
    private val iconLabel: TextView
    private val placeHolder: TextView
    private val displayName: TextView
    private var iconImage: ImageView

    /**
     * Child views must be bound before initializeAttributes runs, since setChatHeaderIcon and
     * setChatHeader write into them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.converse_lib_chat_header_view, this)
        iconLabel = findViewById(R.id.iconLabel)
        placeHolder = findViewById(R.id.placeholder)
        displayName = findViewById(R.id.displayName)
        iconImage = findViewById(R.id.IconImage)
        attrs?.let { initializeAttributes(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Label and image are kept mutually exclusive: true shows the label and hides the image, false
     * does the reverse.
     */
    private fun showLabel(boolean: Boolean) {
        if (boolean) {
            iconLabel.visible()
            iconImage.gone()
        } else {
            iconLabel.gone()
            iconImage.visible()
        }
    }

    /**
     * Loads the circle shape and tints it with color using SRC_IN, so only its drawn pixels take
     * the color. The transparent stroke, with the width of the 4dp dimension, adds an invisible
     * ring around the fill.
     */
    fun getCircularDrawable(color: Int): Drawable {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.converse_lib_circle) as GradientDrawable
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        drawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.converse_lib_space_4dp), Color.TRANSPARENT)
        return drawable
    }

    fun getDisplayName(): TextView {
        return displayName
    }

    fun getIconImage(): ImageView {
        return iconImage
    }

    fun getIconLabel(): TextView {
        return iconLabel
    }

    fun getPlaceHolder(): TextView {
        return placeHolder
    }

    /**
     * displayName and placeholder fall back to an empty string, while iconLabel and
     * iconBackgroundColor may stay null for ChatHeader to judge.
     */
    fun initializeAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ConverseLibChatHeaderView)
        val iconLabel = typedArray.getString(R.styleable.ConverseLibChatHeaderView_converse_lib_iconLabel)
        val iconBackgroundColor = typedArray.getString(R.styleable.ConverseLibChatHeaderView_converse_lib_iconBackgroundColor)
        val displayName = typedArray.getString(R.styleable.ConverseLibChatHeaderView_converse_lib_displayName) ?: ""
        val placeholder = typedArray.getString(R.styleable.ConverseLibChatHeaderView_converse_lib_placeholder) ?: ""

        setChatHeaderIcon(typedArray)
        this.setChatHeader(
            ChatHeader(
                iconLabel = iconLabel,
                iconBackgroundColor = iconBackgroundColor,
                displayName = displayName,
                placeholder = placeholder
            )
        )
        // Recycled only after setChatHeaderIcon, which still reads the icon drawable from the same
        // array.
        typedArray.recycle()
    }

    /**
     * Starts the report on a new scope over the given dispatcher and returns at once; nothing
     * keeps or cancels the launched job.
     */
    fun sendCrashReport(exception: Exception, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        CoroutineScope(dispatcher).launch {
            Converse.crashReportUseCase.sendCrashReport(context, exception)
        }
    }

    /**
     * The icon label is shown only when isValidIconData passes and getIconBackgroundColorResId
     * returns non-null; isValidIconData receives sendCrashReport as its reporting callback. Every
     * other case shows the image instead, and both texts are set in every case.
     */
    fun setChatHeader(chatHeader: ChatHeader) {
        if (chatHeader.isValidIconData(::sendCrashReport)) {
            val colorResId = chatHeader.getIconBackgroundColorResId()
            if (colorResId == null) showLabel(false)
            else {
                showLabel(true)
                // The returned value is passed straight in as the tint of the circle drawn behind
                // the label.
                iconLabel.background = getCircularDrawable(colorResId)
                iconLabel.text = chatHeader.iconLabel
            }
        } else showLabel(false)
        placeHolder.text = chatHeader.placeholder
        this.displayName.text = chatHeader.displayName
    }

    fun setChatHeaderIcon(typedArray: TypedArray) {
        // A missing iconImage attribute falls back to the bundled header icon, so the image view
        // is not left empty after inflation.
        val drawable = typedArray.getDrawable(R.styleable.ConverseLibChatHeaderView_converse_lib_iconImage)
        if (drawable != null) {
            this.iconImage.setImageDrawable(drawable)
        } else {
            // Set the default drawable image when "converse_lib_iconImage" is null
            this.iconImage.setImageResource(R.drawable.converse_lib_header_icon)
        }
    }

    /**
     * Only the field changes; the view in the layout stays where it is, and later showLabel calls
     * toggle the new reference instead.
     */
    fun setIconImage(iconImage: ImageView) {
        this.iconImage = iconImage
    }
}
