/*
 * Checks Validation's field checks on EditText inputs. Each check returns whether the text passes
 * and, on failure, sets an error on the field that names the label passed in. Helpers build a
 * field holding given text and read its error back as a string, or null when none is set.
 */
package com.bridelia.zooapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    private EditText input(String text) {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.setText(text);
        return input;
    }

    private String error(EditText input) {
        return input.getError() == null ? null : input.getError().toString();
    }

    @Test
    public void emailAndPassword() {
        // Spaces around the address are trimmed before matching. A null field gives false rather
        // than an exception.
        assertTrue(Validation.isValidEmail(input(" user@example.com "), "email"));
        assertFalse(Validation.isValidEmail(null, "email"));
        // Text of only spaces counts as empty and gets the "Please enter" message built from the
        // label.
        EditText empty = input(" ");
        assertFalse(Validation.isValidEmail(empty, "email"));
        assertEquals("Please enter email", error(empty));
        EditText bad = input("user@");
        assertFalse(Validation.isValidEmail(bad, "email"));
        assertEquals("please enter valid email adress, example: user@example.com", error(bad));

        assertTrue(Validation.isValidPassword(input("abcd"), "password"));
        empty = input("");
        assertFalse(Validation.isValidPassword(empty, "password"));
        assertEquals("Please enter password", error(empty));
        // "  abc " fails although it is six characters long, so the text is trimmed before its
        // length is checked; four characters pass.
        bad = input("  abc ");
        assertFalse(Validation.isValidPassword(bad, "password"));
        assertEquals("password tidak tepat", error(bad));
    }

    @Test
    public void requiredAndPhoneNumber() {
        EditText name = input("");
        assertFalse(Validation.isValidRequired(name, "name"));
        assertEquals("Please enter name", error(name));
        // A field that passes again has its earlier error cleared to null.
        name.setText("Budi");
        assertTrue(Validation.isValidRequired(name, "name"));
        assertNull(error(name));

        // Spaces between the digits are accepted.
        assertTrue(Validation.isValidPhoneNumber(input("0812 3456 7890")));
        EditText empty = input(" ");
        // A blank number fails without setting an error, unlike the other checks.
        assertFalse(Validation.isValidPhoneNumber(empty));
        assertNull(error(empty));
        EditText bad = input("call me");
        assertFalse(Validation.isValidPhoneNumber(bad));
        assertEquals("No telepon tidak benar", error(bad));
    }
}
