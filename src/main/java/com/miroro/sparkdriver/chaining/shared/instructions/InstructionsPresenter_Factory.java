package com.miroro.sparkdriver.chaining.shared.instructions;

import com.miroro.sparkdriver.chaining.shared.instructions.mapper.InstructionsMapper;

/**
 * Builds an InstructionsPresenter from its interactor and mapper; the application component then
 * sets the presenter's own injected members.
 */
public final class InstructionsPresenter_Factory {
    private InstructionsPresenter_Factory() {}

    public static InstructionsPresenter newInstance(InstructionsInteractor interactor, InstructionsMapper mapper) {
        return new InstructionsPresenter(interactor, mapper);
    }
}
