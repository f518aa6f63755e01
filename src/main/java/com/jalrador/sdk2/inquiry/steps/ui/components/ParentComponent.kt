/*
 * A component holding child components; withChildren returns one with the given list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

interface ParentComponent : UiComponent {
    val children: List<UiComponent>

    fun withChildren(children: List<UiComponent>): ParentComponent
}
