package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.AddressViewBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.resolveColorStateListForId
import com.miroro.sparkdriver.extensions.toLongOrDefault

/**
 * This class is used to generate the address group view
 * of Address Line 1, Address Line 2,
 * City, State, County, and Zip Code.
 * This custom view that contain an view coupled binding [AddressViewBinding]
 * The view can be hidden with [CustomAddressView.disable].
 */
class CustomAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AddressViewBinding = AddressViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays true until the first onSizeChanged, and while it is true the text watchers leave field
     * colors alone. Text set before the first layout therefore never turns an empty field red.
     */
    var isInitializing: Boolean = true

    private var storedAddressLine1: String
    private var storedAddressLine2: String?
    private var storedCounty: String
    private var storedState: String
    private var storedZipCode: String
    private var storedCity: String

    /**
     * Matching ignores case, so a value that differs from an array entry only in letter case still
     * matches. indexOf gives -1 when nothing matches; 0 is returned only when reading the array
     * throws.
     */
    private fun getIndexFromArrayResource(@ArrayRes arrayResId: Int, value: String): Int {
        return try {
            resources
                .getStringArray(arrayResId)
                .map { it.lowercase() }
                .indexOf(value.lowercase())
        } catch (e: Exception) {
            0
        }
    }

    private fun initCountiesAdapter() {
        val adapterCounties = ClearTextArrayAdapter(context, resources.getStringArray(R.array.ca_counties))
        binding.countySpinner.adapter = adapterCounties
    }

    /**
     * Initializes the states adapter.
     * Every time a new item is selected, this method shows the CA spinner
     * if CA is selected and shows nothing if other value is selected.
     */
    private fun initStatesAdapter() {
        binding.apply {
            stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // This compares exactly, including case. It is stricter than the
                    // case-insensitive lookup that setState uses.
                    countyGroup.visibility =
                        if (stateSpinner.selectedItem == getString(R.string.CA)) View.VISIBLE else View.GONE
                }
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

            val adapterStates = ClearTextArrayAdapter(context, resources.getStringArray(R.array.states))
            stateSpinner.adapter = adapterStates
        }
    }

    /**
     * Validates the zipCode received.
     *
     * @param zipCode: Is the string to validate
     *
     * @return true if the [zipCode] matches a valid zipcode, false otherwise.
     * A valid zipcode is the one that matches the following conditions
     *
     * [zipCode] >= 501L && [zipCode] < 99951L && zipCode.length == 5
     */
    private fun isValidZipCode(zipCode: CharSequence): Boolean {
        // Text that does not parse falls back to 0, which is below the range. The length check
        // uses the raw text, so leading zeros count: "00501" parses to 501 and is valid, "501"
        // fails on length, and "99951" fails on range.
        val zip = zipCode.toString().toLongOrDefault(0L)
        return zip in 501L..99950L && zipCode.length == 5
    }

    /**
     * Sets the colors for the views passed.
     *
     * @param associatedEdittext: Is the edittext that is changing.
     * @param text: Value of the text that is changing.
     * @param associatedLabel: Label of the text that is changing. This label resides over the text.
     */
    private fun setColors(associatedEdittext: EditText, text: CharSequence?, associatedLabel: TextView) {

        // The zip field also turns red when it has text but is not a valid zip code. Other fields
        // turn red only when empty. The editing palette is used because this runs while the user
        // types.
        val color = if (associatedEdittext.id == binding.zipEditText.id) {
            isEditingAndIsEmptyValidator(text.isNullOrEmpty() || !isValidZipCode(text))
        } else {
            isEditingAndIsEmptyValidator(text.isNullOrEmpty())
        }.run {
            associatedEdittext.resolveColorStateListForId(this)
        }

        associatedEdittext.setBackgroundTintList(color)
        associatedEdittext.setTextColor(color)
        associatedLabel.setTextColor(color)
    }

    /**
     * These are the available functions to validate whether
     * the field is empty or not.
     *
     * There is one for when the field is being edited and one
     * for when the field is not being edited.
     */
    private val isEditingAndIsEmptyValidator: (isEmpty: Boolean) -> Int = { isEmpty ->
        if (isEmpty)
            R.color.color_red
        else
            R.color.blue_31
    }

    /**
     * Used once a field loses focus: red when empty, grey when filled, instead of the blue shown
     * while editing.
     */
    private val isNotEditingAndIsEmptyValidator: (isEmpty: Boolean) -> Int = { isEmpty ->
        if (isEmpty)
            R.color.color_red
        else
            R.color.grey_83
    }

    /**
     * Sets focus behavior for the edit text and
     * label of the four fields that are
     * being handled.
     */
    private fun setFocusBehavior() {
        binding.apply {
            setFocusedBehavior(line1EditText, line1LabelTextView)
            setFocusedBehavior(line2EditText, line2LabelTextView)
            setFocusedBehavior(cityEditText, cityLabelTextView)
            setFocusedBehavior(zipEditText, zipLabelTextView)
        }
    }

    /**
     * This method sets focus behavior for [editText].
     *
     * @param editText is the edittext to set the focus behavior.
     * @param label is the label related to the [editText] to change the color.
     *
     * Every field except line 2 is colored according to its focus and whether it is empty.
     */
    private fun setFocusedBehavior(editText: EditText, label: TextView) {
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (view.id == binding.line2EditText.id) {
                return@setOnFocusChangeListener
            }
            val associatedEditText = view as EditText
            val associatedEditTextText = associatedEditText.text
            val isEmpty = associatedEditTextText.isNullOrEmpty()
            val colorId =
                if (hasFocus)
                    isEditingAndIsEmptyValidator(isEmpty)
                else
                    isNotEditingAndIsEmptyValidator(isEmpty)

            val color = editText.resolveColorStateListForId(colorId)
            editText.setBackgroundTintList(color)
            editText.setTextColor(color)
            label.setTextColor(color)
        }
    }

    /**
     * Sets changes when a [TextWatcher] is triggered by [newEditText].
     *
     * @param newEditText: is the edit text that is listening
     * to changes to trigger [setColors]
     * @param newLabel: is the label where the [newEditText] is associated with.
     *
     * Triggers [setColors].
     */
    private fun setOnTextChangedBehavior(newEditText: EditText, newLabel: TextView) {
        newEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(modifiedString: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips coloring until the view has been sized, so text set during setup is not
                // judged as user input.
                if (isInitializing) {
                    return
                }
                setColors(newEditText, modifiedString, newLabel)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Sets on text change behavior for [CustomAddressView]. This method
     * specifically choses which fields to listen to their changes.
     *
     * E.g., line 2 field is not listened.
     */
    private fun setTextChangeBehavior() {
        setOnTextChangedBehavior(binding.line1EditText, binding.line1LabelTextView)
        setOnTextChangedBehavior(binding.cityEditText, binding.cityLabelTextView)
        setOnTextChangedBehavior(binding.zipEditText, binding.zipLabelTextView)
    }

    /**
     * Sets up the listeners and adapters and stores the initial
     * address line 1, address line 2, county, state, zip code and city.
     *
     * This is done so when [isInitializing] turns to false, [setColors]
     * are able to function properly.
     */
    init {
        // Property initializers and init blocks run in file order, so binding is already inflated
        // here. The stored* fields have no initializer and must all be assigned in this block.
        setTextChangeBehavior()
        initStatesAdapter()
        initCountiesAdapter()
        setFocusBehavior()
        storedAddressLine1 = binding.line1EditText.text.toString()
        storedAddressLine2 = binding.line2EditText.text.toString().ifBlank { null }
        // Setting a non-empty adapter selects position 0, so both spinners have a selection here.
        // With an empty array, selectedItem would be null and this cast would throw.
        storedCounty =  binding.countySpinner.selectedItem as String
        storedState = binding.stateSpinner.selectedItem as String
        storedZipCode = binding.zipEditText.text.toString()
        storedCity = binding.cityEditText.text.toString()
    }
    /**
     * Returns the address line 1
     * stores on [storedAddressLine1].
     */
    fun getAddressLine1() = binding.line1EditText.text.toString().also { storedAddressLine1 = it }

    /**
     * Returns the address line 2
     * stores in [storedAddressLine2].
     */
    fun getAddressLine2() = binding.line2EditText.text.toString().ifBlank { null }.also { storedAddressLine2 = it }

    /**
     * Returns the city stored in [storedCity].
     */
    fun getCity() = binding.cityEditText.text.toString().also { storedCity = it }

    /**
     * Returns the county stored in [storedCounty].
     */
    fun getCounty() = (binding.countySpinner.selectedItem as String).also { storedCounty = it }

    /**
     * Returns the state stored in [storedState].
     */
    fun getState() = (binding.stateSpinner.selectedItem as String).also { storedState = it }

    /**
     * Returns the zipCode stored in [storedZipCode].
     */
    fun getZipCode() = binding.zipEditText.text.toString().also { storedZipCode = it }

    /**
     * Sets the address line 1 with [value].
     */
    fun setAddressLine1(value: String) = binding.line1EditText.setText(value)

    /**
     * Sets the address line 2 with [value].
     */
    fun setAddressLine2(value: String) = binding.line2EditText.setText(value)

    /**
     * Sets the city with [value].
     */
    fun setCity(value: String) = binding.cityEditText.setText(value)

    /**
     * Sets the county with [value].
     */
    fun setCounty(value: String) = binding.countySpinner.setSelection(
        getIndexFromArrayResource(R.array.ca_counties, value)
    )

    /**
     * Sets the state with [value].
     */
    fun setState(value: String) = binding.stateSpinner.setSelection(
        getIndexFromArrayResource(R.array.states, value)
    )

    /**
     * Sets the zip code with [value].
     */
    fun setZipCode(value: String) = binding.zipEditText.setText(value)

    /**
     * Disable the view in case of don't showing the address group to the user
     *
     * This view is hidden
     */
    fun disable() {
        // Hides the whole address group. The fields keep their values.
        gone()
    }

    /**
     * Change the value of the property [isInitializing]
     * depending the view were already inflated
     *
     * @param w equal to size of the new view's width.
     * @param h equal to size of the new view's height.
     * @param oldw equal to old width of the view before it was changed.
     * @param oldh equal to old height of the view before it was changed.
     *
     * Use this argument to make a verification when the view is being modified ignore certain
     * updates and make some validations
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change sets the flag to false, so only the first one changes anything.
        isInitializing = false
    }
}
