/*
 * When invoked, replaces every case-sensitive occurrence of the old string in the candidate with
 * the new string and returns the result.
 */
package string;

import kotlin.text.StringsKt;

public final class RangeStringSupplier extends StringSupplier{
    public final ReplaceData range;
    public RangeStringSupplier(ReplaceData range) {
        this.range = range;
    }

    @Override
    public final Object invoke() {
        return StringsKt.replace(this.range.getReplaceCandidate(), this.range.getOldString(), this.range.getNewString(), false);
    }
}
