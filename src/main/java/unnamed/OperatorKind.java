/*
 * Three singleton markers separating scalar, list and map operator kinds; no subclass holds state,
 * so each kind is one shared INSTANCE compared by identity.
 */
package unnamed;

public abstract class OperatorKind {

    public static final class ScalarKind extends OperatorKind {
        public static final ScalarKind INSTANCE = new ScalarKind();
    }
    public static final class ListKind extends OperatorKind {
        public static final ListKind INSTANCE = new ListKind();
    }
    public static final class MapKind extends OperatorKind {
        public static final MapKind INSTANCE = new MapKind();
    }
}
