package com.jalrador.sdk2.inquiry.steps.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The masks and filters that UI step inputs put on what the user types.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    private static EditText maskedField(String pattern) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new PatternFormattingWatcher(pattern));
        return field;
    }

    @Test
    public void typedTextIsFormattedToTheMask() {
        EditText field = maskedField("###-##");
        field.setText("12345");
        assertEquals("123-45", field.getText().toString());
    }

    @Test
    public void maskSkipsCharactersOfTheWrongKindAndDropsTheOverflow() {
        EditText letters = maskedField("@@-##");
        letters.setText("a1b2c34567");
        assertEquals("ab-23", letters.getText().toString());

        EditText any = maskedField("**/**");
        any.setText("a1-b2");
        assertEquals("a1/b2", any.getText().toString());
    }

    @Test
    public void deletingIsNotReformatted() {
        EditText field = maskedField("###-##");
        field.setText("12345");
        field.getText().delete(4, 6);
        assertEquals("123-", field.getText().toString());
    }

    private static CharSequence typed(DecimalInputFilter filter, String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(before),
                before.length(), before.length());
    }

    @Test
    public void decimalFilterKeepsAtMostTheAllowedDecimals() {
        DecimalInputFilter filter = new DecimalInputFilter(2);
        assertNull(typed(filter, "1.2", "5"));
        assertEquals("", typed(filter, "1.25", "3"));
        assertEquals("", typed(filter, "12", "a"));
        assertNull(typed(filter, "1", ","));
        assertNull(typed(filter, "", "-"));
    }
}
