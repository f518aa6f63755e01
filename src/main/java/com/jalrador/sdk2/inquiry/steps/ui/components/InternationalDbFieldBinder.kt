/*
 * Builds and updates an international ID field made of a country picker, an ID-type picker and a
 * value input, along with a label and a description. inflate creates the view tree and checks that
 * each required child exists. It then fills the label and hints from the config attributes,
 * connects the value text controller, applies any configured styles and stores the resulting
 * binding as the root's tag. bindState takes that binding with the current selections and fills
 * the pickers and auto-fills single choices. It also enables or hides parts according to what is
 * selected, sets up masking for the value input, attaches click listeners and shows the given
 * errors.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.steps.ui.databinding.Pi2UiInternationalDbFieldBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputSelectStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle
import com.jalrador.sdk2.inquiry.ui.BackButtonSetup
import com.jalrador.sdk2.inquiry.ui.ComponentListLoader
import com.miroro.sparkdriver.features.help.ui.MultiClickListener
import com.miroro.sparkdriver.features.help.ui.SimpleClickListener
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonClickListener

object InternationalDbFieldBinder {

    fun inflate(
        component: FormComponentModel,
        viewFactory: androidx.constraintlayout.core.c
    ): ConstraintLayout {
        val layoutInflater = viewFactory.b as LayoutInflater
        // Inflated with no parent and without attaching, so the returned view is not inside any
        // container yet.
        val view = layoutInflater.inflate(R.layout.pi2_ui_international_db_field, null, false)
        // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        val root = view as ConstraintLayout

        // Looks up a required child view and fails with the view's resource name when it is missing.
        fun requireChild(id: Int): View =
            androidx.core.content.d.h(id, view) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each child below must exist and have the given type, or inflation fails. The two picker
        // text views and the value edit text are only checked here and are not kept in the
        // binding.
        val idbCountryInput = requireChild(R.id.idb_country_input) as TextInputLayout
        requireChild(R.id.idb_country_text_view) as AutoCompleteTextView
        val idbDescription = requireChild(R.id.idb_description) as TextView
        val idbIdTypeInput = requireChild(R.id.idb_id_type_input) as TextInputLayout
        requireChild(R.id.idb_id_type_text_view) as AutoCompleteTextView
        val idbLabel = requireChild(R.id.idb_label) as TextView
        val idbValueInput = requireChild(R.id.idb_value_input) as TextInputLayout
        requireChild(R.id.idb_value_text_view) as TextInputEditText

        val binding = Pi2UiInternationalDbFieldBinding(
            root,
            idbCountryInput,
            idbDescription,
            idbIdTypeInput,
            idbLabel,
            idbValueInput
        )

        // When attributes is null, the label and all three hints are set to null, which leaves
        // them empty.
        val attributes = component.config.attributes

        idbLabel.text = attributes?.label
        idbCountryInput.hint = attributes?.labelIdbCountry
        idbIdTypeInput.hint = attributes?.labelIdbType
        idbValueInput.hint = attributes?.labelIdbValue

        // The value controller is connected only when the value layout holds an edit text;
        // otherwise this step is skipped without error.
        idbValueInput.editText?.let {
            com.squareup.workflow1.ui.v.b(component.valueTextController, it)
        }

        // Each style group in this block is optional. The one select style is shared by both
        // pickers, the text-input style goes to the value field, and the text style goes only to
        // the description, not the label.
        viewFactory.b {
            component.config.styles?.let {
                it.inputSelectStyle?.let { style ->
                    applyInputSelectStyle(binding.idbCountryInput, style)
                    applyInputSelectStyle(binding.idbIdTypeInput, style)
                }

                it.inputTextStyle?.let { style ->
                    applyInputStyle(binding.idbValueInput, style)
                }

                it.textStyle?.let { style ->
                    TextViewStyler.applyTextStyle(binding.tvIdbDescription, style)
                }
            }
        }

        // Keeping the binding on the root's tag lets code that holds only the returned view read
        // the binding back for bindState.
        root.tag = binding

        return root
    }

    /**
     * Needs the binding created by inflate. Each call sets text, enablement, visibility, listeners
     * and errors afresh from the component and the three error strings.
     */
    fun bindState(
        component: FormComponentModel,
        binding: Pi2UiInternationalDbFieldBinding,
        sessionBackButtonHandler: BackButtonSetup,
        activity: ComponentListLoader,
        countryError: String?,
        idTypeError: String?,
        valueError: String?
    ) {
        // The options are joined with newlines (the countries by text, the ID types by value), so
        // values "US" and "CA" give "US\nCA".
        binding.idbCountryInput.editText?.setText(component.countryHelper.options.value.joinToString(
            separator = "\n",
            transform = OptionTextMapper
        ))

        // Both picker texts are set from the options as they stand on entry, before the
        // single-choice setOptions calls further down run.
        binding.idbIdTypeInput.editText?.setText(component.idTypeHelper.options.value.joinToString(
            separator = "\n",
            transform = OptionValueMapper
        ))

        val attributes = component.config.attributes

        val selectedCountry = component.selectedCountry

        // Null when no country is selected, when idTypesByCountry is null, or when it has no entry
        // for that country.
        val idTypesForSelectedCountry = selectedCountry?.let {
            component.idTypesByCountry?.get(it)
        }

        val isCountrySelected = selectedCountry == null
        // The ID-type picker is enabled only once a country has been selected.
        binding.idbIdTypeInput.isEnabled = isCountrySelected == false

        val countryChoices = component.countryChoices

        // With no country selected and exactly one country choice, that choice becomes the only
        // country option; a single choice with code CA, for example, yields one OptionItem of its
        // name and CA. The picker is then hidden if hideCountryIfSingleChoice is true, and
        // otherwise hideCountryField decides. A null or longer choice list goes straight to
        // hideCountryField.
        val hideCountry = if (isCountrySelected && countryChoices?.size == 1) {
            val singleCountry = countryChoices.first()
            component.countryHelper.setOptions(listOf(OptionItem(singleCountry.name, singleCountry.countryCode)))
            if (attributes?.hideCountryIfSingleChoice == true) true else component.hideCountryField
        } else {
            component.hideCountryField
        }

        // Applies the same rule to ID types, but only after a country is selected. If that country
        // maps to exactly one ID type, that type becomes the only option, and
        // hideTypeIfSingleChoice, or else hideIdTypeField, decides its visibility.
        val hideIdType = if (selectedCountry != null && idTypesForSelectedCountry?.size == 1) {
            val singleIdType = idTypesForSelectedCountry.first()
            component.idTypeHelper.setOptions(listOf(OptionItem(singleIdType.name, singleIdType.idType)))
            if (attributes?.hideTypeIfSingleChoice == true) true else component.hideIdTypeField
        } else {
            component.hideIdTypeField
        }

        // GONE removes a hidden picker from the layout, so it takes up no space.
        binding.idbCountryInput.visibility = if (hideCountry) View.GONE else View.VISIBLE
        binding.idbIdTypeInput.visibility = if (hideIdType) View.GONE else View.VISIBLE

        val idbDescription = binding.tvIdbDescription
        val idbValueInput = binding.idbValueInput

        val selectedIdType = component.selectedIdType

        // The value input stays disabled and the description hidden until both a country and an ID
        // type are selected.
        if (selectedCountry == null) {
            idbValueInput.isEnabled = false
            idbDescription.visibility = View.GONE
        } else if (selectedIdType == null) {
            idbValueInput.isEnabled = false
            idbDescription.visibility = View.GONE
        } else {
            idbValueInput.isEnabled = true

            // Picks the first allowed ID type whose country code and type both match the
            // selection. When none matches, the mask, secure flag, placeholder and description are
            // all treated as absent.
            val allowedIdType = component.config.attributes?.allowedIdTypes?.find {
                it.countryCode == selectedCountry && it.idType == selectedIdType

            }

            // Prefill and label are null, so applyState leaves the typed text and the hint set in
            // inflate untouched.
            val maskTextInputState = MaskTextInputState(
                prefill = null,
                mask = allowedIdType?.mask,
                secure = allowedIdType?.secure,
                label = null,
                placeholder = allowedIdType?.placeholder
            )
            // applyState returns at once when this state equals the one last applied to the field,
            // so repeated binds with the same selection do not add another mask watcher.
            TextInputStateBinder.applyState(idbValueInput, maskTextInputState)

            // A missing or blank description hides the description view instead of showing empty
            // text.
            if (allowedIdType?.description.isNullOrBlank()) {
                idbDescription.visibility = View.GONE
            } else {
                idbDescription.visibility = View.VISIBLE
                idbDescription.text = allowedIdType?.description
            }
        }

        // listeners
        binding.idbCountryInput.setOnClickListener(
            MultiClickListener(
                sessionBackButtonHandler,
                2
            )
        )

        // The country layout and its edit text each get their own listener built on
        // sessionBackButtonHandler; the ID-type pair below is built on activity instead.
        binding.idbCountryInput.editText?.setOnClickListener(
            SimpleClickListener(
                sessionBackButtonHandler,
                1
            )
        )

        binding.idbIdTypeInput.setOnClickListener(
            com.braze.ui.inappmessage.b(
                activity,
                8
            )
        )

        binding.idbIdTypeInput.editText?.setOnClickListener(
            SelectReasonClickListener(
                activity,
                1
            )
        )

        // Errors are set on every call, so a null argument clears any error previously shown on
        // that input.
        binding.idbCountryInput.error = countryError
        binding.idbIdTypeInput.error = idTypeError
        binding.idbValueInput.error = valueError
    }
}
