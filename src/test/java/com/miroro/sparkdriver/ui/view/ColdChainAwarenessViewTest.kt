/*
 * Checks the title of ColdChainAwarenessView. A positive expiry timestamp is formatted with
 * DateUtils into the title string resource. A zero expiry falls back to the default title text.
 */
package com.miroro.sparkdriver.ui.view

import android.view.ContextThemeWrapper
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.util.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColdChainAwarenessViewTest {

    /**
     * The AppTheme wrapper lets the view's layout resolve theme attributes when it is inflated
     * outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun titleNamesTheExpiryTimeOnlyWhenItIsPositive() {
        // Any positive epoch-millisecond value works; the test only needs it to match what
        // DateUtils formats.
        val expiry = 1_700_000_000_000L
        val view = ColdChainAwarenessView(context)
        val title = view.findViewById<TextView>(R.id.titleText)

        view.setColdChainAwarenessText(ColdChainExpiryDetail("o1", expiry, "COLD", "t1"), alertInOrange = true)
        assertEquals(
            context.getString(R.string.cold_chain_awareness_title_text, DateUtils.timeStrSpaceFromTimestamp(expiry)),
            title.text.toString()
        )

        // A second, fresh view, so the default title cannot be left over from the first call.
        val other = ColdChainAwarenessView(context)
        other.setColdChainAwarenessText(ColdChainExpiryDetail("o1", 0L, "COLD", "t1"), alertInOrange = false)
        val otherTitle = other.findViewById<TextView>(R.id.titleText)
        assertEquals(context.getString(R.string.cold_chain_awareness_default_title_text), otherTitle.text.toString())
    }
}
