package com.miroro.sparkdriver.data.task;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Function-only counterpart. Id 0 maps through TaskRepository$delivery$2 and every other id
 * through forwardCancelResult, so an unexpected id still returns a value.
 */
public final class TaskMapper
implements Function {
    // Selects which lambda body this instance forwards to.
    public final int classId;
    public final Function1 function;

    public TaskMapper(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        Function1 function = this.function;
        switch (this.classId) {
            case 0: {
                Object result = TaskRepository$delivery$2.applyWithCallback(object, function);
                return result;
            }
            default: {
                Object result = TaskRepository.forwardCancelResult$lambda$39(object, function);
                return result;
            }
        }
    }
}
