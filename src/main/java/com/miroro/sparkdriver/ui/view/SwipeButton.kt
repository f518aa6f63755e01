/*
 * A horizontal swipe-to-confirm control: the user drags a sliding button across a background, and
 * releasing it far enough right grows it to full width and fires performClick on this view. Touch
 * events flow from the sliding button's listener, which marks that the press began on it, to this
 * view's own touch listener, which moves the button, fades the title and decides on release
 * whether to expand or spring back. The fields active, isEnabled and initialButtonWidth link
 * release, expand and collapse: expand sets active and disables the view, and collapse or
 * resetButtonState undo that. Optional auto reset posts a delayed runnable that is cancelled on
 * detach.
 */
package com.miroro.sparkdriver.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SwipeButtonBinding
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.visible

class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Width of the sliding button captured on release just before expanding; collapse animates
     * back to this width.
     */
    private var initialButtonWidth = 0

    private val binding = SwipeButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only when a press starts on the sliding button and cleared on up or cancel; moveButton
     * ignores drags that did not begin there.
     */
    private var isOverSwipeButton = false
    /**
     * Offset subtracted from touch x while dragging, taken from this view's x in its parent by
     * onLayout.
     */
    private var initialDiff = 0f

    private var enabledDrawable = 0
    private var disabledDrawable = 0

    /**
     * True after a completed expand and until a collapse ends; decides whether a release collapses
     * or evaluates the drag.
     */
    private var active = false
    private var shouldAutoReset = false
    private var autoResetDelay = 500

    /**
     * Reads XML attributes with fallbacks for each, applies them through the setup helpers, then
     * recycles the TypedArray, which must not be read afterwards.
     */
    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.SwipeButton, defStyleAttr, 0)

        val centerTextResId = styledAttributes.getString(R.styleable.SwipeButton_titleText)

        val textColorRes = styledAttributes.getColor(
            R.styleable.SwipeButton_titleColor,
            ResourcesCompat.getColor(context.resources, R.color.white, context.theme)
        )

        val bkRes =
            styledAttributes.getResourceId(
                R.styleable.SwipeButton_buttonBackground,
                R.drawable.btn_dark_blue_56_ripple
            )

        val swipeBackgroundDrawable =
            styledAttributes.getResourceId(
                R.styleable.SwipeButton_swipeButtonBackground,
                R.drawable.btn_swipe_circle
            )

        val disabled = styledAttributes.getBoolean(R.styleable.SwipeButton_disabled, false)
        val swipeButtonSrc = styledAttributes.getResourceId(
            R.styleable.SwipeButton_swipeButtonDrawable,
            R.drawable.start_trip_blue_arrow
        )

        // Both image fields take the same swipeButtonDrawable attribute, so expand and collapse
        // show that one image.
        enabledDrawable = swipeButtonSrc
        disabledDrawable = swipeButtonSrc
        shouldAutoReset = styledAttributes.getBoolean(
            R.styleable.SwipeButton_shouldAutoReset,
            false
        )
        autoResetDelay = styledAttributes.getInt(
            R.styleable.SwipeButton_autoResetDelay,
            500
        )
        binding.rootLayout.setBackgroundResource(bkRes)

        verifyIfButtonDisabled(disabled)
        setTouchListener()
        setupTitle(centerTextResId, textColorRes)
        setupSlidingButton(swipeBackgroundDrawable)

        styledAttributes.recycle()
    }

    /**
     * Asks every ancestor not to intercept this gesture, so a scrolling parent cannot take the
     * horizontal drag away mid-swipe.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    // Posted after a completed swipe when auto reset is enabled; kept so it can be removed on detach.
    private val autoResetRunnable = Runnable {
        // The view may have been detached between posting and running; resetting then would
        // animate a view no longer shown.
        if (!isAttachedToWindow) return@Runnable
        resetButtonState()
        isEnabled = true
    }

    /**
     * Sets the width to 0 at once, without animating or touching active, position, title alpha or
     * enabled state.
     */
    fun resetButtonStateWithNoAnimations() {
        setSlidingButtonWidth(0)
    }

    /**
     * Animates the button back and re-enables the view; enabling matters because Android does not
     * call an OnTouchListener on a disabled view, so no new swipe is possible until this runs.
     */
    fun resetButtonState() {
        collapseButton()
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoResetRunnable)
        super.onDetachedFromWindow()
    }

    private fun verifyIfButtonDisabled(swipeButtonDisabled: Boolean) {
        if (swipeButtonDisabled) disable()
    }

    /**
     * Shows the overlay and disables the view; while disabled the touch listener is not invoked,
     * so swiping is blocked.
     */
    fun disable() {
        binding.disableView.visible()
        isEnabled = false
    }

    fun enable() {
        binding.disableView.invisible()
        isEnabled = true
    }

    fun setButtonTitle(@StringRes centerTextResId: Int) {
        binding.tvTitle.setText(centerTextResId)
    }

    fun setButtonTitle(centerTextResId: String?) {
        binding.tvTitle.setText(centerTextResId)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSlidingButton(swipeBackgroundDrawable: Int) {
        binding.slidingButton.setBackgroundResource(swipeBackgroundDrawable)
        binding.slidingButton.setImageResource(enabledDrawable)

        // Returns false so this listener does not consume the event; it only records that the
        // gesture started on the button.
        binding.slidingButton.setOnTouchListener { _: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isOverSwipeButton = true
            }
            false
        }
    }

    private fun setupTitle(title: String?, textColorRes: Int) {
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(textColorRes)
    }

    /**
     * Shrinks the button from its current width to initialButtonWidth while fading the title back
     * to full opacity; both animators run together in one AnimatorSet.
     */
    private fun collapseButton() {
        val expandAnimation = ValueAnimator.ofInt(binding.slidingButton.width, initialButtonWidth)
        expandAnimation.addUpdateListener {
            val newLayoutParams = binding.slidingButton.layoutParams
            val newLayoutWidth = it.animatedValue as Int
            newLayoutParams.width = newLayoutWidth
            binding.slidingButton.layoutParams = newLayoutParams
        }

        expandAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                active = false
                binding.slidingButton.setImageResource(disabledDrawable)
            }
        })

        val fadeInTitleAnimation = ObjectAnimator.ofFloat(binding.tvTitle, "alpha", 1f)

        val resetButtonAnimation = AnimatorSet()
        resetButtonAnimation.playTogether(fadeInTitleAnimation, expandAnimation)
        resetButtonAnimation.start()
    }

    /**
     * Slides the button to x 0 while widening it to this view's full width, so it covers the whole
     * track once both animators finish.
     */
    private fun expandButton() {
        val expandAnimation = ValueAnimator.ofFloat(binding.slidingButton.x, 0f)
        expandAnimation.addUpdateListener { animation ->
            val translationX = animation.animatedValue as Float
            binding.slidingButton.x = translationX
        }

        val valueAnimator = ValueAnimator.ofInt(binding.slidingButton.width, this.width)
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            setSlidingButtonWidth(value)
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Runs when both animators finish: marks the swipe complete, disables the view so
            // further touches are ignored, reports the swipe via performClick if still attached
            // and optionally schedules the reset.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                active = true
                binding.slidingButton.setImageResource(enabledDrawable)
                isEnabled = false

                if (isAttachedToWindow) {
                    this@SwipeButton.performClick()
                }

                if (shouldAutoReset)
                    postDelayed(autoResetRunnable, autoResetDelay.toLong())
            }
        })

        animatorSet.playTogether(expandAnimation, valueAnimator)
        animatorSet.start()
    }

    companion object {
        /** Collapse step of AnimatorUpdateDispatcher: the sliding button takes the animated width. */
        @JvmStatic
        fun onCollapseAnimationUpdate(view: SwipeButton, animator: ValueAnimator) {
            view.setSlidingButtonWidth(animator.animatedValue as Int)
        }
    }

    /**
     * Writes the new width back through layoutParams so the layout pass picks it up.
     */
    private fun setSlidingButtonWidth(value: Int) {
        binding.slidingButton.layoutParams = binding.slidingButton.layoutParams.apply {
            this.width = value
        }
    }

    /**
     * Drags the button to the touch position minus initialDiff, clamped between 0 and the track
     * width minus the button width, and fades the title with progress. Example: track 1000, button
     * 200 gives maxTranslation 800; a position of 400 sets alpha 1 - 280/800 = 0.65, and at 800
     * alpha bottoms out at 0.3.
     */
    private fun moveButton(event: MotionEvent) {
        if (!isOverSwipeButton) return

        val newX = event.x
        var endPosition = newX - initialDiff
        var startPosition = 0f

        val maxTranslation = width - binding.slidingButton.width.toFloat()

        when {
            // Only one bound can apply per move; a negative position pins to 0, one past the track
            // end pins to maxTranslation.
            startPosition > endPosition -> {
                endPosition = startPosition
            }
            endPosition > maxTranslation -> {
                endPosition = maxTranslation
            }
        }

        binding.slidingButton.x = endPosition
        val alpha = 1 - (endPosition * 0.7f) / maxTranslation

        binding.tvTitle.alpha = alpha
    }

    /**
     * Springs the button back to x 0 over 200 ms with ease in and out, restoring the title's
     * opacity at the same time.
     */
    private fun moveButtonBack() {
        val startTranslation = binding.slidingButton.x
        val moveButtonBack = ValueAnimator.ofFloat(startTranslation, 0f)
        moveButtonBack.interpolator = AccelerateDecelerateInterpolator()
        moveButtonBack.duration = 200
        moveButtonBack.addUpdateListener { animation ->
            val translationX = animation.animatedValue as Float
            binding.slidingButton.x = translationX
        }

        val fadeInTitleAnimation = ObjectAnimator.ofFloat(binding.tvTitle, "alpha", 1f)

        val animationsSet = AnimatorSet()
        animationsSet.playTogether(fadeInTitleAnimation, moveButtonBack)
        animationsSet.start()
    }

    /**
     * When not active, the swipe counts if the button's right edge passes 85% of the track.
     * Example: track 1000, button 200: x 700 gives 900 > 850 and expands; x 600 gives 800 and
     * springs back.
     */
    private fun releaseButton() {
        if (active) {
            collapseButton()
        } else {
            // Captured before expand changes the width, so a later collapse knows the original
            // size.
            this.initialButtonWidth = binding.slidingButton.width

            if (binding.slidingButton.x + binding.slidingButton.width > width * 0.85) {
                expandButton()
            } else {
                moveButtonBack()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener() {
        // Returning true for down, move, up and cancel keeps this view receiving the rest of the
        // gesture; other actions return false.
        this.setOnTouchListener { _: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {
                    moveButton(event)
                }
                MotionEvent.ACTION_UP -> {
                    isOverSwipeButton = false
                    releaseButton()
                }
                MotionEvent.ACTION_CANCEL -> {
                    isOverSwipeButton = false
                    // An interrupted gesture springs back without counting as a release, and
                    // leaves a completed swipe as it is.
                    if (!active) moveButtonBack()
                }
                else -> return@setOnTouchListener false
            }
            true
        }
    }

    /**
     * Computes initialDiff once it is positive; while the found x is 0 or the view is not found
     * the lookup repeats on each layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (initialDiff > 0) return
        // Finds this button among the parent's children by id and keeps its x position
        // as the offset subtracted from touch positions while swiping.
        val parentViewGroup = parent as ViewGroup
        for (index in 0 until parentViewGroup.childCount) {
            val childView = parentViewGroup.getChildAt(index)

            if (childView is SwipeButton && childView.id == id) {
                initialDiff = childView.x
                break
            }
        }
    }
}
