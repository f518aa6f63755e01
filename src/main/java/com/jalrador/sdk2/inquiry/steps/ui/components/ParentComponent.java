package com.jalrador.sdk2.inquiry.steps.ui.components;

import java.util.List;

/**
 * Component that holds child components. withChildren returns a ParentComponent for the given
 * replacement list.
 */
public interface ParentComponent extends UiComponent {
    List<UiComponent> getChildren();

    ParentComponent withChildren(List<? extends UiComponent> list);

}
