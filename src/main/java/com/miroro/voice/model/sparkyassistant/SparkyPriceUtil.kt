/*
 * Splits an item's linePrice string into currency symbol, whole units and two-digit cents,
 * treating the first character as the symbol. For "$12.5" the results are "$", "12" and "50". When
 * priceInfo or linePrice is null, all three return "".
 */
package com.miroro.voice.model.sparkyassistant

/**
 * Sparky Assist price helpers
 */
object SparkyPriceUtil {

    /**
     * Returns item Currency
     */
    @Throws
    internal fun getCurrency(sparkyAssistItem: SparkyAssistItem): String {
        return sparkyAssistItem.priceInfo?.linePrice?.take(1) ?: ""
    }

    /**
     * Returns item's Dollar value
     */
    @Throws
    internal fun getDollarValue(sparkyAssistItem: SparkyAssistItem): String {
        return sparkyAssistItem.priceInfo?.linePrice?.drop(1)
            ?.takeWhile { it != '.' }
            ?.toString() ?: ""
    }

    /**
     * Returns item's cents value
     */
    @Throws
    internal fun getCents(sparkyAssistItem: SparkyAssistItem): String {
        // Cents come from the text after the first dot, padded or cut to two digits, so "$3.456"
        // gives "45". A price with no dot, such as "$12", gives "00".
        sparkyAssistItem.priceInfo?.linePrice?.let { linePrice ->
            if (linePrice.contains(".")) linePrice.split(".")[1].padEnd(2, '0').take(2)
                .let { cent ->
                    return cent
                }
            return "00"
        }
        return ""
    }
}
