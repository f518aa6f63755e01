/*
 * Text helpers: blank checks, case-insensitive whole-word bolding with HTML tags, first-letter
 * capitalising, bullet and indent spans, HTML parsing, deep-link path parsing and styling of a
 * substring. The span helpers mutate the SpannableString they are given. getBulletText wraps the
 * text in a new SpannableString, indents it, then adds the bullet over the same range.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Locale

private const val LINE_BREAK = "<br/>"
private const val NEW_LINE = "\n"
private const val SPANNABLE_FLAG = 0
private const val BULLET_GAP = 30
private const val HTTPS_SCHEME = "https"
private const val APP_SCHEME = "sparkdriver"

internal fun String?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}

internal fun String.bolding(vararg subStrings: Any): String {
    if (subStrings.isEmpty()) return this
    // Each argument is escaped and fenced by word boundaries, and the alternatives are joined with
    // "|". For example, "Call john".bolding("John") gives "Call <b>john</b>", keeping the original
    // casing, while "Johnny" would not match.
    val queryRegex = Regex(subStrings.joinToString("|") { "(?i)\\b${Regex.escape(it.toString())}\\b" })
    return queryRegex.replace(this) { matchResult ->
        "<b>${matchResult.value}</b>"
    }
}

internal fun String.capitalized(): String {
    // Only the first character can change. "abc" becomes "Abc", and an empty string is returned
    // unchanged.
    return if (isNotEmpty()) {
        // safe and fast because a lowercase character is always lowercase in any Locale
        (first()
            .takeIf { it.isLowerCase() }?.titlecase(Locale.getDefault()) ?: first().toString()) + substring(1)
    } else this
}

internal fun CharSequence.getBulletText(
    start: Int,
    margin: Int,
    bulletRadius: Int
): SpannableString {
    val outputString = SpannableString(this)
    // The indent and the bullet both run from start to the end of the text.
    outputString.applyIndent(start, margin)
    outputString.setSpan(
        BulletSpan(BULLET_GAP, Color.BLACK, bulletRadius),
        start,
        outputString.length,
        SPANNABLE_FLAG
    )

    return outputString
}

internal fun SpannableString.applyIndent(start: Int, margin: Int) {
    this.setSpan(
        LeadingMarginSpan.Standard(margin),
        start,
        this.length,
        SPANNABLE_FLAG
    )
}

@Suppress("SwallowedException")
fun String.toLongOrDefault(default: Long) =
    try {
        // Non-numeric, empty or out-of-range input returns default; for example, "12a" gives
        // default.
        this.toLong()
    } catch (ex: NumberFormatException) {
        default
    }

internal fun String?.toSpanned(supportNewLine: Boolean = false): Spanned {
    // A null text spans as empty. Html.fromHtml turns raw newlines into spaces, so they become
    // line-break tags first.
    val text: String = this ?: ""
    val result: String = if (supportNewLine) {
        text.replace(NEW_LINE, LINE_BREAK)
    } else {
        text
    }

    return Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
}

internal fun String.getQueryValues(queryKey: String): String? {
    // Every occurrence of APP_SCHEME is replaced, not just the prefix, so toHttpUrl can parse the
    // link. Input that still fails to parse yields null.
    val urlString = this.replace(APP_SCHEME, HTTPS_SCHEME)
    var result: String? = null
    val httpUrl = try {
        urlString.toHttpUrl()
    } catch (ex: IllegalArgumentException) {
        null
    }

    httpUrl?.let {
        result = it.run {
            // path segments are read as key/value pairs
            for (i in 0 until pathSegments.size step 2) {
                if (queryKey == pathSegments[i]) return@run pathSegments.getOrNull(i + 1)
            }
            return@run null
        }
    }

    return result
}

internal fun String.getStyledText(
    context: Context,
    subStringToStyle: String,
    @StyleRes styleRes: Int
): SpannableString {
    // Only the first occurrence of subStringToStyle is styled.
    val startIndexStyledText = this.indexOf(subStringToStyle)
    val endIndexStyledText = startIndexStyledText + subStringToStyle.length
    val styledText = SpannableString(this)
    styledText.setSpan(
        TextAppearanceSpan(context, styleRes),
        startIndexStyledText,
        endIndexStyledText,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return styledText
}
