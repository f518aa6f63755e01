/*
 * Robolectric tests that read a UI step's component JSON with Moshi into UiComponentConfig values
 * and build components from them. They check ConditionalVisibilityView, which shows or hides by an
 * associated component's hidden rule over a map of current input values. They also check that a
 * copy of an InputTextComponent keeps its text controller, and that a HorizontalStackComponent
 * with a rule-bearing child comes back equal from a Parcel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalrador.sdk2.inquiry.steps.ui.view

import android.os.Parcel
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.HorizontalStackComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputTextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SpacerComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/**
 * A UI step's components as the server sends them: read into their configs, made into
 * components, and shown or hidden by their "hidden" rules over the step's current inputs.
 */
@RunWith(RobolectricTestRunner::class)
class ConditionalVisibilityTest {
    /**
     * Moshi tries factories in the order added, so the config, JsonLogicBoolean and button-type
     * adapters come before the reflective KotlinJsonAdapterFactory fallback.
     */
    private val moshi = Moshi.Builder()
        .add(UiComponentConfig.adapterFactory)
        .add(JsonLogicBoolean.Companion)
        .add(UiComponentConfig.Button.ButtonType.Companion)
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * hidden arrives as a literal false, a JsonLogic rule, a literal true, or not at all; the last
     * type is one the adapter does not know.
     */
    private val step = """[
        {"type":"text","name":"intro","attributes":{"text":"Hello","hidden":false}},
        {"type":"text","name":"state_hint","attributes":{"text":"Pick a state",
            "hidden":{"!=":[{"var":"country"},"US"]}}},
        {"type":"spacer","name":"gap","attributes":{"height":"8","hidden":true}},
        {"type":"horizontal_stack","name":"row","children":[{"type":"text","name":"inner"}]},
        {"type":"input_text","name":"country","attributes":{"prefill":"US"}},
        {"type":"some_new_kind","name":"later"}
    ]"""

    private fun components(): List<UiComponentConfig> =
        moshi.adapter<List<UiComponentConfig>>(Types.newParameterizedType(List::class.java, UiComponentConfig::class.java))
            .fromJson(step)!!

    /**
     * A WeakReference ties the component to the view; the test's local keeps it reachable.
     */
    private fun viewFor(component: UiComponent) = ConditionalVisibilityView(RuntimeEnvironment.getApplication()).apply {
        associatedComponents.add(WeakReference(component))
    }

    @Test
    fun hiddenRulesFollowTheInputs() {
        val configs = components()
        // The unknown type reads as UiComponentConfig.Unknown, whose name is empty.
        assertEquals(listOf("intro", "state_hint", "gap", "row", "country", ""), configs.map { it.name })
        assertEquals(UiComponentConfig.Unknown, configs[5])

        val hint = viewFor(TextComponent(configs[1] as UiComponentConfig.Text))
        // The rule is country != US: with US it is false and the hint shows; with CA it is true
        // and the hint is gone.
        hint.updateVisibility(linkedMapOf("country" to "US"), false)
        assertEquals(View.VISIBLE, hint.visibility)
        hint.updateVisibility(linkedMapOf("country" to "CA"), false)
        assertEquals(View.GONE, hint.visibility)

        val intro = viewFor(TextComponent(configs[0] as UiComponentConfig.Text))
        // hidden: false keeps the view visible with no inputs at all.
        intro.updateVisibility(linkedMapOf<String, Any>(), false)
        assertEquals(View.VISIBLE, intro.visibility)
        // A disabled step hides the view whatever the rule says.
        intro.updateVisibility(linkedMapOf<String, Any>(), true)
        assertEquals(View.GONE, intro.visibility)

        val gap = viewFor(SpacerComponent(configs[2] as UiComponentConfig.Spacer))
        gap.updateVisibility(linkedMapOf<String, Any>(), false)
        // A literal true hides the spacer.
        assertEquals(View.GONE, gap.visibility)

        // A component without a rule is shown.
        val stack = configs[3] as UiComponentConfig.HorizontalStack
        // The children are made into TextComponents here, since the stack takes built components.
        val row = viewFor(HorizontalStackComponent(stack, stack.children!!.map { TextComponent(it as UiComponentConfig.Text) }))
        row.updateVisibility(linkedMapOf<String, Any>(), false)
        assertEquals(View.VISIBLE, row.visibility)
    }

    @Test
    fun typedTextIsKeptAcrossComponentCopies() {
        val input = InputTextComponent(components()[4] as UiComponentConfig.InputText)
        // The prefill US starts the controller's text.
        assertEquals("US", input.textController.textValue)

        // Each edit makes a new component; it keeps the one controller the view is bound to.
        val edited = input.createTextComponent("CA") as InputTextComponent
        // The same instance, not an equal copy, while the config is only equal.
        assertSame(input.textController, edited.textController)
        assertEquals(input.config, edited.config)
    }

    @Test
    fun componentsKeepTheirRulesThroughAParcel() {
        val stack = components()[3] as UiComponentConfig.HorizontalStack
        val hint = TextComponent(components()[1] as UiComponentConfig.Text)
        val original = HorizontalStackComponent(stack, listOf(hint))
        val parcel = Parcel.obtain()
        // Written with flags 0, then rewound so reading starts at the beginning; recycled once
        // read.
        parcel.writeParcelable(original, 0)
        parcel.setDataPosition(0)
        // The test's class loader finds the component classes while unparcelling.
        val restored = parcel.readParcelable<HorizontalStackComponent>(javaClass.classLoader)!!
        parcel.recycle()

        assertEquals(original, restored)
        val restoredHint = restored.children[0] as TextComponent
        // The child's rule came back with it: with country CA, hidden is true.
        assertEquals(true, restoredHint.hidden!!.getValue(mapOf("country" to "CA"), restoredHint))
    }
}
