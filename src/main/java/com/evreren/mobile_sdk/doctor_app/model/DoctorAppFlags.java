/*
 * Mutable holder of four boolean flags, all false on construction.
 */
package com.evreren.mobile_sdk.doctor_app.model;

public final class DoctorAppFlags {

    public boolean flagOne;

    public boolean flagTwo;

    public boolean flagThree;

    public boolean flagFour;
}
