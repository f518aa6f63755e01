/*
 * Handles view clicks using a kind and two objects captured at construction. onClick casts the
 * objects to the types the chosen case expects. Kind 0 passes an
 * AvailabilityDeliveryAreaUpdateActivity and a String to handleCountyCarensError. Kind 1 passes a
 * HomeActivity and an Intent to onLaunchIntentClick. Every other kind runs an inline step on the
 * captured pair. If the captured objects do not match the kind, a ClassCastException is thrown at
 * click time, not at construction.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea;

import android.content.Intent;
import android.view.View;

import androidx.work.o;

import com.miroro.sparkdriver.features.home.HomeActivity;
import com.jalrador.sdk2.inquiry.governmentid.B1;
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.y;
import com.jalrador.sdk2.inquiry.steps.ui.components.h0;

/** Dispatches view clicks that carry two captured values to the handler selected by kind. */
public final class DeliveryAreaActionClickListener implements View.OnClickListener {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeliveryAreaActionClickListener(int kind, Object obj, Object obj2) {
      this.kind = kind;
      this.first = obj;
      this.second = obj2;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            AvailabilityDeliveryAreaUpdateActivity.handleCountyCarensError((AvailabilityDeliveryAreaUpdateActivity) this.first, (String) this.second, view);
            return;
         case 1:
            HomeActivity.onLaunchIntentClick((HomeActivity) this.first, (Intent) this.second, view);
            return;
         default:
            // Reached by every kind except 0 and 1. The fields c and j are read from the second
            // object, j is wrapped in a new o with argument 1, and both are passed to d on the
            // first object's b_4 field.
            B1.a_2 callbacks = (B1.a_2) this.second;
            h0 component = callbacks.c;
            y runner = (y) this.first;
            runner.b_4.d(component, new o(callbacks.j, 1));
            return;
      }
   }
}
