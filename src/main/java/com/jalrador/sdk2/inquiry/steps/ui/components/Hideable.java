package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;

import java.util.ArrayList;

/**
 * The rule may be null, as ButtonComponent returns when attributes are absent.
 */
public interface Hideable {
    JsonLogicBoolean getHidden();

    ArrayList getChildren2();
}
