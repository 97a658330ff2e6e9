/*
 * Validates EditText input for forms, returning true or false and, on failure, showing the reason
 * as the field's error text. Each check reads the field's text trimmed of surrounding whitespace.
 * isValidEmail, isValidPassword and isValidRequired clear the field's error and then call hasText,
 * so an empty field reports "Please enter" plus the supplied name and skips the later format
 * checks.
 */
package com.bridelia.zooapp.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

public class Validation {

    public static final boolean isValidEmail(EditText inputText, String name) {
        if (inputText == null) {
            return false;
        }
        String emailString = inputText.getText().toString().trim();

        boolean status = true;

        //clear previous error (if any)
        inputText.setError(null);

        // Check for empty text
        if (!hasText(inputText, name))
            status = false;

        //check for email format
        if (status) {
            // The whole trimmed text must match Patterns.EMAIL_ADDRESS; the check runs only for a
            // non-empty field, so one error is shown at a time.
            if (!Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                inputText.setError("please enter valid email adress, example: user@example.com");
                status = false;
            }
        }
        return status;
    }

    public static final boolean isValidPassword(EditText inputText, String name) {
        if (inputText == null) {
            return false;
        }
        String passwordString = inputText.getText().toString().trim();

        boolean status = true;
        // clear previous error (if any)
        inputText.setError(null);

        // Check for empty text
        if (!hasText(inputText, name))
            status = false;

        // The minimum is 4 characters after trimming, so " abc " fails while "abcd" passes.
        if (status && passwordString.length() < 4) {
            inputText.setError("password tidak tepat");
            status = false;
        }

        return status;
    }

    /**
     * The field must not be null here, and clearing the error overwrites any message set earlier
     * on the same field.
     */
    public static boolean hasText(EditText editText, String name) {
        boolean status = true;

        String text = editText.getText().toString().trim();
        // clear previous error (if any)
        editText.setError(null);

        if (text.length() == 0) {
            status = false;
            editText.setError("Please enter " + name);
        }
        return status;
    }

    public static final boolean isValidRequired(EditText inputText, String name) {
        if (inputText == null) {
            return false;
        }

        boolean status = true;

        // clear previous error (if any)
        inputText.setError(null);

        // Check for empty text
        if (!hasText(inputText, name))
            status = false;

        return status;
    }

    public static final boolean isValidPhoneNumber(EditText inputText) {
        CharSequence target = inputText.getText().toString().trim();
        if (target == null)
            return false;
        // Empty text returns false without setting an error, and this check neither clears earlier
        // errors nor guards against a null field; non-empty text must fully match Patterns.PHONE.
        if (TextUtils.isEmpty(target))
            return false;
        else {
            if (!Patterns.PHONE.matcher(target).matches()) {
                inputText.setError("No telepon tidak benar");
                return false;
            } else
                return true;
        }
    }
}
