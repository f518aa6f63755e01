/*
 * Checks how JsonLogicEvaluator evaluates rules given as nested maps and lists against a data
 * object. The constructor builds one evaluator from the base operator table plus the string
 * operators, and every test shares it. The helpers build rules the way JSON would parse them, and
 * each assertion compares a Result, either a Success value or a Failure singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import evaluation.DefaultLogicEvaluator;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

@SuppressWarnings("unchecked")
public class JsonLogicEvaluatorTest {
    private final JsonLogicEvaluator evaluator;

    public JsonLogicEvaluatorTest() {
        RuleEvaluator.OperationTable table = new RuleEvaluator.OperationTable();
        // A new HashMap is filled, so putAll leaves table.operators unchanged; any string operator
        // with a name already in the table replaces that entry.
        Map operators = new HashMap(table.operators);
        operators.putAll(StringOperatorTable.operators);
        evaluator = new JsonLogicEvaluator(new DefaultLogicEvaluator(operators, table.arrayOperators));
    }

    private static Map<String, Object> rule(String operator, Object... args) {
        // One argument goes in bare and several become a list: rule("var", "a") gives {"var":
        // "a"}, and rule("<", 1, 2, 3) gives {"<": [1, 2, 3]}.
        return Collections.singletonMap(operator, args.length == 1 ? args[0] : Arrays.asList(args));
    }

    private static List<Object> list(Object... items) {
        return Arrays.asList(items);
    }

    private static Map<String, Object> var(String path) {
        return rule("var", path);
    }

    private Result eval(Map<String, ?> rule, Object data) {
        return evaluator.evaluate(rule, data);
    }

    private static Result ok(Object value) {
        return new Result.Success(value);
    }

    @Test
    public void evaluatesARuleOverData() {
        Map<String, Object> r = rule("if",
                rule("and", rule(">=", var("order.items"), 3), rule("in", var("store"), list("A1", "B2"))),
                rule("cat", "bulk-", var("store")),
                "single");
        Map<String, Object> data = new HashMap<>();
        data.put("store", "B2");
        // The dotted path "order.items" reaches into this nested map: 4 >= 3 and "B2" is in the
        // list, so the "cat" branch runs; with 2 the "and" fails and "single" is returned.
        data.put("order", Collections.singletonMap("items", 4));
        assertEquals(ok("bulk-B2"), eval(r, data));
        data.put("order", Collections.singletonMap("items", 2));
        assertEquals(ok("single"), eval(r, data));
    }

    @Test
    public void resultKinds() {
        // Whole-number doubles come back as longs, fractions stay doubles.
        assertEquals(ok(6L), eval(rule("*", 2, 3), null));
        assertEquals(ok(2.5), eval(rule("/", 5, 2), null));
        // An empty rule gives Missing, an unknown path gives Empty and an unknown operator gives
        // Invalid.
        assertEquals(Result.Failure.Missing.INSTANCE, eval(Collections.emptyMap(), null));
        assertEquals(Result.Failure.Empty.INSTANCE, eval(var("absent"), null));
        assertEquals(Result.Failure.Invalid.INSTANCE, eval(rule("no-such-op", 1), null));
    }

    @Test
    public void comparisonAndEqualityOperators() {
        // Comparison chains across all three arguments: 1<2<3 holds, but 4<3 breaks the chain.
        assertEquals(ok(true), eval(rule("<", 1, 2, 3), null));
        assertEquals(ok(false), eval(rule("<", 1, 4, 3), null));
        // Loose "==" matches 1 and "1", while strict "===" does not, yet it still counts 1 and 1.0
        // as equal.
        assertEquals(ok(true), eval(rule("==", 1, "1"), null));
        assertEquals(ok(false), eval(rule("===", 1, "1"), null));
        assertEquals(ok(true), eval(rule("===", 1, 1.0), null));
        assertEquals(ok(true), eval(rule("!==", null, 0), null));
        // The single argument is [[]], an empty list, which "!" turns into true.
        assertEquals(ok(true), eval(rule("!", list(list())), null));
        assertEquals(ok(1L), eval(rule("%", 7, 3), null));
        assertEquals(ok(-4L), eval(rule("-", list(4)), null));
    }

    @Test
    public void dataAndStringOperators() {
        Map<String, Object> data = new HashMap<>();
        data.put("a", Collections.singletonMap("b", list("x", "y")));
        data.put("name", "");
        // The last path step "1" indexes into the list, which yields "y".
        assertEquals(ok("y"), eval(var("a.b.1"), data));
        // "name" holds "" and is reported as missing, just like the absent "zip".
        assertEquals(ok(list("name", "zip")), eval(rule("missing", "a", "name", "zip"), data));
        // Needing only 1 of "a" and "zip", and finding "a", leaves nothing missing.
        assertEquals(ok(list()), eval(rule("missing_some", 1, list("a", "zip")), data));
        // A negative length trims from the end: from index 1, "ello" loses its last character.
        assertEquals(ok("ell"), eval(rule("substr", "hello", 1, -1), null));
        assertEquals(ok("lo"), eval(rule("substr", "hello", -2), null));
        assertEquals(ok("xx"), eval(rule("trim", "--xx--", "-", "bothEnds"), null));
        assertEquals(ok("xx--"), eval(rule("trim", "--xx--", "-", "start"), null));
        // The pattern must match the whole string, so the trailing "1" fails; IGNORE_CASE lets
        // "ABC" match.
        assertEquals(ok(false), eval(rule("match", "abc1", "[a-c]+", list()), null));
        assertEquals(ok(true), eval(rule("match", "ABC", "[a-c]+", list("IGNORE_CASE")), null));
    }

    @Test
    public void arrayOperatorsEvaluateTheirRulePerElement() {
        Map<String, Object> data = Collections.singletonMap("xs", list(1, 2, 3, 4));
        // var("") stands for the current element inside an array operator.
        Map<String, Object> current = var("");
        // Products come back as doubles here, while the top-level 6L in resultKinds was converted
        // to a long.
        assertEquals(ok(list(2.0, 4.0, 6.0, 8.0)), eval(rule("map", var("xs"), rule("*", current, 2)), data));
        assertEquals(ok(list(3, 4)), eval(rule("filter", var("xs"), rule(">", current, 2)), data));
        // Reduce binds "current" and "accumulator" and starts at 0: 0+1+2+3+4 gives 10.
        Map<String, Object> sum = rule("+", var("current"), var("accumulator"));
        assertEquals(ok(10L), eval(rule("reduce", var("xs"), sum, 0), data));
        // "all" over an empty list is false.
        assertEquals(ok(false), eval(rule("all", list(), current), null));
        assertEquals(ok(true), eval(rule("some", var("xs"), rule("==", current, 3)), data));
        assertEquals(ok(true), eval(rule("none", var("xs"), rule(">", current, 9)), data));
        // Array arguments are flattened one level into a single list.
        assertEquals(ok(list(1, 2, 3)), eval(rule("merge", list(1), 2, list(3)), null));
    }

    @Test
    public void stringOperatorsTakeOneStringAndReplaceRepeats() {
        assertEquals(ok("Hello"), eval(rule("capitalize", "hello"), null));
        assertEquals(ok("ABC"), eval(rule("uppercase", var("s")), Collections.singletonMap("s", "aBc")));
        assertEquals(ok("abc"), eval(rule("lowercase", "aBc"), null));
        assertEquals(ok(3), eval(rule("length", "abc"), null));
        assertEquals(ok(true), eval(rule("isBlank", "  "), null));
        // Two strings or a non-string give no single string, hence no result.
        assertEquals(Result.Failure.Empty.INSTANCE, eval(rule("length", "a", "b"), null));
        assertEquals(Result.Failure.Empty.INSTANCE, eval(rule("uppercase", 5), null));
        assertEquals(ok("a-b-c"), eval(rule("replace", "a b c", " ", "-", "all"), null));
        // A count repeats the replacement on its own result: "aaaa" -> "aa" -> "a".
        assertEquals(ok("a"), eval(rule("replace", "aaaa", "aa", "a", "2"), null));
        // A count that isn't a number gives no result.
        assertEquals(Result.Failure.Empty.INSTANCE, eval(rule("replace", "aaaa", "aa", "a", "x"), null));
    }
}
