/*
 * Adapts a Kotlin Function1 into an RxJava Function. apply passes each value and the stored
 * function to DeliveryDetailsInteractor$proceedToProofOfDelivery$1.invokeTaskLambda and returns
 * its result unchanged.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DeliveryProofFunctionAdapter implements Function {
  public final Function1 function;

  public DeliveryProofFunctionAdapter(Function1 function) {
    this.function = function;
  }

  @Override // io.reactivex.functions.Function
  public final Object apply(Object obj) {
    return DeliveryDetailsInteractor$proceedToProofOfDelivery$1.invokeTaskLambda(obj, this.function);
  }
}
