/*
 * Robolectric tests of the input rules behind UI step fields. They cover a
 * PatternFormattingWatcher mask on a plain EditText, a DecimalInputFilter called directly, an
 * InputDateComponent's DateController built from a prefill, and a confirmation code view whose
 * fields split a pasted code. Each test builds its own field or component, so no state is shared
 * between tests.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The masks and filters that UI step inputs put on what the user types, and how a confirmation
 * code's fields share what is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    /**
     * Every setText passes through the watcher, so the field then holds the masked result.
     */
    private static EditText maskedField(String pattern) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new PatternFormattingWatcher(pattern));
        return field;
    }

    @Test
    public void typedTextIsFormattedToTheMask() {
        EditText field = maskedField("###-##");
        // In the mask # takes a digit and - is a literal the watcher inserts: 12345 becomes
        // 123-45.
        field.setText("12345");
        assertEquals("123-45", field.getText().toString());
    }

    @Test
    public void maskSkipsCharactersOfTheWrongKindAndDropsTheOverflow() {
        EditText letters = maskedField("@@-##");
        // @ takes a letter: a kept, 1 skipped, b kept, - inserted, then # takes 2, skips c and
        // takes 3; the rest overflows and is dropped.
        letters.setText("a1b2c34567");
        assertEquals("ab-23", letters.getText().toString());

        EditText any = maskedField("**/**");
        // * takes any character; at the mask's / the typed - is not kept, so the result is a1/b2.
        any.setText("a1-b2");
        assertEquals("a1/b2", any.getText().toString());
    }

    @Test
    public void deletingIsNotReformatted() {
        EditText field = maskedField("###-##");
        field.setText("12345");
        // Removes 45 from 123-45; the trailing literal stays, as deleting is not re-masked.
        field.getText().delete(4, 6);
        assertEquals("123-", field.getText().toString());
    }

    /**
     * Calls filter as if typed were inserted at the end of before (dstart = dend = its length); by
     * the InputFilter contract, null accepts the text as is and an empty string rejects it.
     */
    private static CharSequence typed(DecimalInputFilter filter, String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(before),
                before.length(), before.length());
    }

    @Test
    public void decimalFilterKeepsAtMostTheAllowedDecimals() {
        DecimalInputFilter filter = new DecimalInputFilter(2);
        // One decimal is already there, so a second is allowed.
        assertNull(typed(filter, "1.2", "5"));
        // A third decimal is rejected.
        assertEquals("", typed(filter, "1.25", "3"));
        // A letter is rejected.
        assertEquals("", typed(filter, "12", "a"));
        // A comma after 1 is accepted.
        assertNull(typed(filter, "1", ","));
        // A leading minus in an empty field is accepted.
        assertNull(typed(filter, "", "-"));
    }

    private static final List<String> MONTHS = Arrays.asList("January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November", "December");

    private static InputDateComponent dateInput(String prefill) {
        // Prefill, the "Month" placeholder and the month names; every other attribute is null.
        return new InputDateComponent(new UiComponentConfig.InputDate("birthdate",
                new UiComponentConfig.InputDate.Attributes(prefill, "Month", MONTHS, null, null, null, null, null), null));
    }

    @Test
    public void dateInputShowsThePrefillByMonthNameAndGivesBackTheDate() {
        InputDateComponent date = dateInput("1990-05-17");
        DateController fields = date.getDateController();
        assertEquals("1990", fields.getYear().getTextValue());
        // Month 05 is shown by name, index 4 of MONTHS.
        assertEquals("May", fields.getMonth().getTextValue());
        assertEquals("17", fields.getDay().getTextValue());
        // formatDate gives yyyy-MM-dd, with the month turned back into its number.
        assertEquals("1990-05-17", fields.formatDate());

        fields.getDay().setTextValue("03");
        fields.getMonth().setTextValue("November");
        // November is index 10, so month 11; the day keeps its leading zero.
        assertEquals("1990-11-03", fields.formatDate());
        // A copy made for the new value keeps the fields the view is bound to.
        assertSame(fields, ((InputDateComponent) date.createComponent("1990-11-03")).getDateController());

        // Until a month is picked the date is incomplete, and so empty.
        fields.getMonth().setTextValue("Month");
        // The placeholder counts as no month, so the date is incomplete.
        assertEquals("", fields.formatDate());
        assertNull(fields.toDate());
    }

    @Test
    public void dateInputWithoutAUsablePrefillStartsEmpty() {
        // Not in yyyy-MM-dd form, so nothing is prefilled: empty year, placeholder month, empty
        // date.
        DateController fields = dateInput("17.05.1990").getDateController();
        assertEquals("", fields.getYear().getTextValue());
        assertEquals("Month", fields.getMonth().getTextValue());
        assertEquals("", fields.formatDate());
    }

    @Test
    public void aPastedConfirmationCodeIsSpreadOverItsFieldsAndKept() {
        InputConfirmationCodeComponent code = new InputConfirmationCodeComponent(
                new UiComponentConfig.InputConfirmationCode("code", null, null), "");
        // The theme wrapper supplies the Material theme that TextInputLayout needs.
        ViewGroup row = (ViewGroup) InputConfirmationCodeViewFactoryKt.createInputConfirmationCodeView(code,
                new ComponentViewContext(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                        com.google.android.material.R.style.Theme_MaterialComponents_Light)));
        ((TextInputLayout) row.getChildAt(0)).getEditText().setText("123456");
        // Text set on the first field is spread one digit per field.
        assertEquals("1", ((TextInputLayout) row.getChildAt(0)).getEditText().getText().toString());
        assertEquals("6", ((TextInputLayout) row.getChildAt(5)).getEditText().getText().toString());
        // The controller holds the whole code, joined again.
        assertEquals("123456", code.getTextController().getTextValue());
    }
}
