/*
 * Combines two strings into a Pair, keeping their argument order.
 */
package com.miroro.sparkdriver.chaining.stoplist

/**
 * Pair combiner for strings
 */
internal object StringPairCombiner : (String, String) -> Pair<String, String> {

    override fun invoke(original: String, other: String) =
            Pair(original, other)
}
