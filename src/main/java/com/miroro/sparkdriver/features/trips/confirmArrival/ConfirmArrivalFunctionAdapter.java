/*
 * Wraps a Kotlin Function1 so it can serve RxJava as a Consumer or a Function. Both paths forward
 * the value and the stored function to a static helper and return nothing of their own.
 */
package com.miroro.sparkdriver.features.trips.confirmArrival;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ConfirmArrivalFunctionAdapter implements Function, Consumer {
  public final Function1 function;

  public ConfirmArrivalFunctionAdapter(Function1 function) {
    this.function = function;
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    ConfirmArrivalPresenter.applyConfirmArrivalErrorConsumer(obj, this.function);
  }

  @Override // io.reactivex.functions.Function
  public Object apply(Object obj) {
    return ConfirmArrivalInteractor$loadTrip$1.mapTrip(obj, this.function);
  }
}
