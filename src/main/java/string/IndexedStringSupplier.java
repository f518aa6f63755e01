/*
 * When invoked, passes padding, the range's candidate text and its old and new strings to
 * OperationUtils.replaceRepeated and returns that result unchanged.
 */
package string;

public final class IndexedStringSupplier extends StringSupplier{
    public final ReplaceData range;
    public final int padding;
    public IndexedStringSupplier(ReplaceData range, int padding) {
        this.range = range;
        this.padding = padding;
    }

    @Override
    public final Object invoke() {
        String text = this.range.getReplaceCandidate();
        return operation.OperationUtils.replaceRepeated(this.padding, text, this.range.getOldString(), this.range.getNewString());
    }
}
