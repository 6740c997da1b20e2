/*
 * Holds MaterialEditText validators: one rejects empty input, and the other rejects text shorter
 * than a minimum length.
 */
package com.lannoren.appmakerstorenative.utils;

import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * MaterialEditText validators shared by several fields.
 */
public class METMassValidator {

    public static class EmptyValidator extends METValidator {

        public EmptyValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(CharSequence text, boolean isEmpty) {
            // Relies on the isEmpty flag the library passes in, not on the text itself.
            return !isEmpty;
        }
    }

    public static class LengthValidator extends METValidator {

        private final int minLength;

        public LengthValidator(String errorMessage, int minLength) {
            super(errorMessage);
            this.minLength = minLength;
        }

        @Override
        public boolean isValid(CharSequence text, boolean isEmpty) {
            // Counts characters only, so a minLength of 0 accepts empty text and a minLength of 6
            // rejects "abcde".
            return text.length() >= minLength;
        }
    }
}
