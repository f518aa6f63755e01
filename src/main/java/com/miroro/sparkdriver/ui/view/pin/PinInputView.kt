/*
 * Draws a row of single-digit EditText boxes that together collect a numeric PIN. The number of
 * boxes and the enabled state are read from XML attributes in init, so a view built without attrs
 * has no boxes and its public getters return fallback values. A shared currentBox pointer tracks
 * which box should hold focus. Typing moves it forward and backspace moves it back. The focus
 * listener then pulls focus back to that box, restyles every box and shows or hides the keyboard.
 * Each text change passes the combined PIN to the optional PinInputTextWatcher.
 */
package com.miroro.sparkdriver.ui.view.pin

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.miroro.sparkdriver.R
import kotlin.math.roundToInt

/**
 * Box sizes and spacing are in dp and are converted to pixels by getDp. The text size is given to
 * TextView.textSize, which reads it as scaled pixels.
 */
private const val DISTANCE_BETWEEN_INPUT_BOXES = 16
private const val BOX_HEIGHT = 60
private const val BOX_WIDTH = 54
private const val BOX_WEIGHT = 1f
private const val BOX_TEXT_SIZE = 28f
private const val DEFAULT_CHAR_INPUT_NUM = 4
/**
 * getPinInputLength returns this public sentinel when the boxes have not been created.
 */
const val PIN_INPUT_INVALID_LENGTH = -1
private const val FIRST_BOX_INDEX = 0

class PinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only setPinLength assigns this. The public methods check isInitialized because the boxes
     * stay unset when the view has no attributes.
     */
    private lateinit var inputBoxes: Array<EditText>
    /**
     * The box that should own focus and take the next digit. Each move between boxes updates it
     * before calling requestFocus, so the focus listener does not pull focus back to the previous
     * box.
     */
    private lateinit var currentBox: EditText
    private var pinInputTextWatcher: PinInputTextWatcher? = null

    init {
        attrs?.let {
            obtainAttributes(attrs)
        }
    }

    private fun obtainAttributes(attributeSet: AttributeSet) {
        attributeSet.let {
            // setPinLength has to run before setIsEnabled, because setIsEnabled returns early
            // while the boxes do not exist. If maxDigits is missing, four boxes are built.
            context.obtainStyledAttributes(it, R.styleable.PinInputView).apply {
                setPinLength(getInt(R.styleable.PinInputView_maxDigits, DEFAULT_CHAR_INPUT_NUM))
                setIsEnabled(getBoolean(R.styleable.PinInputView_enabled, true))

                recycle()
            }
        }
    }

    /**
     * Creates the custom our input boxes, attach all listeners, necessary to handle the box and the pin inputs
     */
    private fun createInputBox(currentInputBoxIndex: Int): EditText {
        val inputBox = EditText(context)
        inputBox.applyAttributesAt(currentInputBoxIndex)
        // Runs whenever any box gains or loses focus. A box that takes focus out of turn hands it
        // back to currentBox, and then every box is restyled and the keyboard is shown or hidden.
        inputBox.setOnFocusChangeListener { view, _ ->
            fixFocusToCurrentBox(view)
            setBoxStyle(false)
            handleKeyboardVisibility()
        }
        inputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The LengthFilter limits each box to one character, so a non-blank change here
                // means this box has just been filled.
                moveToNextBoxOnTextChanged(text, currentInputBoxIndex)
                onPinTextChanged()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        inputBox.setOnKeyListener { _, keyCode, event ->
            if (isBackspacePressed(keyCode, event)) {
                eraseTextOrMoveToPreviousBox(currentInputBoxIndex)
            }
            // Returning false lets the EditText run its default key handling after the erase logic
            // above.
            false
        }
        return inputBox
    }

    /**
     * Handles the backspace: clears the current box, or clears the previous box and moves to it
     * when the current box is empty
     */
    private fun eraseTextOrMoveToPreviousBox(currentInputBoxIndex: Int) {
        // Backspace in the first box does nothing in this method. For example, with currentBox at
        // index 2: if box 2 is empty, box 1 is cleared and becomes current; if box 2 holds a
        // digit, only box 2 is cleared.
        if (currentInputBoxIndex > FIRST_BOX_INDEX) {
            val previousBox = inputBoxes[currentInputBoxIndex - 1]
            if (currentBox.text.isBlank()) {
                // Clearing a box fires its text watcher with blank text, which returns early, so
                // the clear does not move focus forward again.
                previousBox.setText("")
                currentBox = previousBox
                previousBox.requestFocus()
            } else {
                currentBox.setText("")
            }
        }
    }

    private fun isBackspacePressed(keyCode: Int, event: KeyEvent) =
        keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN

    /**
     * Sets each box's background according to the error, focus and filled state
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setBoxStyle(isError: Boolean = false) {
        inputBoxes.forEach {
            // The order of the branches sets priority: the error look overrides the focused look,
            // and the focused look overrides the empty or filled look.
            it.background = when {
                isError -> {
                    it.context.getDrawable(R.drawable.pin_input_error_background)
                }

                isCurrentBoxAndHasFocus(it) -> {
                    it.context.getDrawable(R.drawable.pin_input_focused_background)
                }

                it.text.isBlank() -> {
                    it.context.getDrawable(R.drawable.pin_input_default_background)
                }

                else -> {
                    it.context.getDrawable(R.drawable.pin_input_filled_background)
                }
            }
        }
    }

    private fun isCurrentBoxAndHasFocus(it: EditText) =
        it == currentBox && currentBox.hasFocus()

    /**
     * Hides the keyboard when the last box is filled and has lost focus, otherwise keeps it shown
     */
    private fun handleKeyboardVisibility() {
        // For example, with four boxes, typing the fourth digit clears focus, which leaves the
        // last box current, unfocused and non-blank, so the keyboard is hidden. In every other
        // state the keyboard is shown for currentBox.
        if (currentBox == inputBoxes.last() && (!currentBox.hasFocus() && !currentBox.text.isBlank())) {
            hideKeyboard(this)
        } else {
            showKeyboard(currentBox)
        }
    }

    private fun moveToNextBoxOnTextChanged(text: CharSequence?, currentInputBoxIndex: Int) {
        if (text == null || text.isBlank()) { return }
        val nextBoxIndex = currentInputBoxIndex + 1
        // After the last box there is no box left to move to, so focus is cleared on the whole
        // view. This fires the focus listener, and handleKeyboardVisibility can then hide the
        // keyboard.
        if (nextBoxIndex <= inputBoxes.size - 1) {
            val nextBox = inputBoxes[nextBoxIndex]
            currentBox = nextBox
            nextBox.requestFocus()
        } else {
            clearFocus()
        }
    }

    private fun onPinTextChanged() {
        pinInputTextWatcher?.onPinTextChanged(getText())
    }

    /** Keeps the focus on the current box when another box takes it */
    private fun fixFocusToCurrentBox(view: View) {
        if (isCurrentBoxRequestFocusRequired(view)) {
            currentBox.requestFocus()
        }
    }

    private fun isCurrentBoxRequestFocusRequired(view: View) =
        (view.hasFocus() && view != currentBox)

    /**
     * Applies the size, spacing, background and input settings of a single box
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun EditText.applyAttributesAt(currentInputBoxIndex: Int) {
        val inputBox = this
        with(inputBox) {
            val layoutParams = LayoutParams(
                getDp(BOX_WIDTH),
                getDp(BOX_HEIGHT),
                BOX_WEIGHT
            )
            // Only the boxes after the first get a start margin, so the spacing falls between
            // boxes and not before the row.
            if (currentInputBoxIndex != FIRST_BOX_INDEX) {
                layoutParams.marginStart = getDp(DISTANCE_BETWEEN_INPUT_BOXES)
            }
            this.layoutParams = layoutParams
            background = context.getDrawable(R.drawable.pin_input_default_background)
            isCursorVisible = false
            isFocusableInTouchMode = true
            this.gravity = Gravity.CENTER
            inputType = InputType.TYPE_CLASS_NUMBER
            // Each box holds at most one digit, and the logic for moving forward and erasing
            // depends on that.
            filters = arrayOf(InputFilter.LengthFilter(1))
            textSize = BOX_TEXT_SIZE
        }
    }

    /**
     * For example, 16 dp at a density of 2.75 gives 44 px after rounding.
     */
    private fun getDp(dp: Int) = (dp * this.resources.displayMetrics.density).roundToInt()

    private fun Array<EditText>.applyForAllBoxes(block: EditText.(boxIndex: Int) -> Unit): Array<EditText> {
        this.forEachIndexed { index, box ->
            block(box, index)
        }
        return this
    }

    /**
     * Utility function to hide the keyboard
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Utility function to show the keyboard
     */
    private fun showKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getText(): String {
        // Joins the boxes in index order, and empty boxes add nothing: boxes holding "1", "", "3",
        // "" give "13".
        return inputBoxes.joinToString(separator = "") {
            it.text
        }
    }

    /**
     * This function rules how many pins the view will show to users
     */
    private fun setPinLength(pinLength: Int) {
        // Each box is added as a child in index order. All of them are added before currentBox is
        // set to the first box.
        inputBoxes = Array(pinLength) { boxIndex -> createInputBox(boxIndex) }.applyForAllBoxes {
            addView(this)
        }
        // Setting the current box
        currentBox = inputBoxes[FIRST_BOX_INDEX]
    }

    // public api
    @Suppress("UNUSED")
    fun setText(pin: String) {
        if (!this::inputBoxes.isInitialized) return
        // Each box gets the character at its own index, or is emptied if the pin is shorter, and
        // any extra characters are ignored. Filling a box fires its text watcher, which moves
        // currentBox and reports the pin.
        inputBoxes.forEachIndexed { index, editText ->
            editText.setText((pin.getOrNull(index) ?: "").toString())
        }
        // currentBox is worked out again after the watchers have moved it, as the first empty box
        // or the last box when all are full. For example, pin "12" on four boxes makes index 2
        // current.
        currentBox = inputBoxes.firstOrNull { it.text.isBlank() } ?: inputBoxes.last()
        if (hasFocus()) {
            currentBox.requestFocus()
        }
        setBoxStyle()
    }

    /**
     * Easy way to manipulate the pin input when needed with no need to deal with the input box views
     */
    interface PinInputTextWatcher {
        fun onPinTextChanged(insertedPin: String)
    }

    fun setPinInputListener(listener: PinInputTextWatcher) {
        pinInputTextWatcher = listener
    }

    fun getIsEnabled(): Boolean {
        if (!this::inputBoxes.isInitialized) return false
        // Returns true only when every box is enabled.
        return inputBoxes.all { it.isEnabled }
    }

    fun setIsEnabled(isEnabled: Boolean) {
        if (!this::inputBoxes.isInitialized) return
        inputBoxes.forEach { it.isEnabled = isEnabled }
        setBoxStyle(false)
    }

    fun getPinInputLength(): Int {
        if (!this::inputBoxes.isInitialized) return PIN_INPUT_INVALID_LENGTH
        return inputBoxes.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setErrorState() {
        // The error look lasts until the next restyle, which happens on any box focus change,
        // setText or setIsEnabled.
        setBoxStyle(true)
    }
}
