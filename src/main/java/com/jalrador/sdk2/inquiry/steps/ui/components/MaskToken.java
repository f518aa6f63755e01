/*
 * Token kinds for an input mask: a literal character and three singleton wildcards for letters,
 * digits, or either. PatternFormattingWatcher maps '#' to MaskAnyNumber, '@' to MaskAnyLetter, '*'
 * to MaskAnyNumberOrLetter and every other pattern character to a literal. It throws
 * NoWhenBranchMatchedException for any further subclass.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

public abstract class MaskToken {
    /**
     * Value type: two literals are equal exactly when their characters match, so the fresh
     * instances created for each pattern character still compare equal.
     */
    public static final class MaskLiteral extends MaskToken {
        public final char literal;

        public MaskLiteral(final char literal) {
            super();
            this.literal = literal;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MaskLiteral)) {
                return false;
            } else {
                MaskLiteral that = (MaskLiteral)other;
                return this.literal == that.literal;
            }
        }

        public int hashCode() {
            // Equals the char code, so '-' gives 45, and equal literals hash alike.
            return Character.hashCode(this.literal);
        }

        public String toString() {
            return "Literal(char=" + this.literal + ')';
        }
    }

    /**
     * Equality is by class rather than identity, so an instance built apart from INSTANCE still
     * equals it and shares the fixed hash. The other two wildcards follow the same scheme.
     */
    public static final class MaskAnyLetter extends MaskToken {
        public static final MaskAnyLetter INSTANCE = new MaskAnyLetter();

        public String toString() {
            return "AnyLetter";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof MaskAnyLetter) ? false : true;
            }
        }

        public int hashCode() {
            return 423652819;
        }
    }

    public static final class MaskAnyNumber extends MaskToken {
        public static final MaskAnyNumber INSTANCE = new MaskAnyNumber();

        public String toString() {
            return "AnyNumber";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof MaskAnyNumber) ? false : true;
            }
        }

        public int hashCode() {
            return 495461622;
        }
    }

    public static final class MaskAnyNumberOrLetter extends MaskToken {
        public static final MaskAnyNumberOrLetter INSTANCE = new MaskAnyNumberOrLetter();

        public String toString() {
            return "AnyNumberOrLetter";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof MaskAnyNumberOrLetter) ? false : true;
            }
        }

        public int hashCode() {
            return 1398807295;
        }
    }
}
