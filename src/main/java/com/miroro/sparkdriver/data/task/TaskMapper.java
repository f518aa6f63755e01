package com.miroro.sparkdriver.data.task;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Function-only counterpart. Id 0 and every other id map the item through function, so an
 * unexpected id still returns a value.
 */
public final class TaskMapper
implements Function {
    // Selects which case maps the item.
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
                Object result = function.invoke(object);
                return result;
            }
            default: {
                Object result = function.invoke(object);
                return result;
            }
        }
    }
}
