/*
 * A button component built from a verify-persona config that holds a loading flag and a list of
 * associated views. The disabled and hidden values come from the ButtonComponent defaults, and the
 * name comes from the shared config-name helper. Only the config is written to a Parcel, so
 * CREATOR rebuilds a component from the config alone, with loading false and a new empty list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

import java.util.ArrayList;

public final class VerifyPersonaButtonComponent implements ButtonComponent {

    /**
     * Not written to the Parcel, so a rebuilt component starts with loading false.
     */
    public boolean loading=false;
    public final UiComponentConfig.VerifyPersonaButton config;
    /**
     * getAssociatedViews returns this same list, so anything a caller adds to it is kept here.
     */
    public final ArrayList children;


    @Override
    public UiComponentConfig.Button getConfig() {
        return config;
    }

    public VerifyPersonaButtonComponent(UiComponentConfig.VerifyPersonaButton config) {
        this.config = config;
        this.children=new ArrayList();
    }


    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ArrayList getAssociatedViews() {
        return this.children;
    }


    @Override
    public JsonLogicBoolean getDisabled() {
        return ButtonComponent.DefaultImpls.getDisabled(this);
    }

    @Override
    public JsonLogicBoolean getHidden() {
        return ButtonComponent.DefaultImpls.getHidden(this);
    }

    @Override
    public String getName() {
        return UiComponent.ComponentNameHelper.getConfigName(this);
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only the config; createFromParcel reads back this single parcelable, so the two
        // must stay matched.
        parcel.writeParcelable(this.config, i);
    }

    public static final class VerifyPersonaButtonCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The class's own loader is used so the config class can be found when reading.
            return new VerifyPersonaButtonComponent((UiComponentConfig.VerifyPersonaButton)parcel.readParcelable(VerifyPersonaButtonComponent.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array typed as this component for the Parcelable array machinery.
            return new VerifyPersonaButtonComponent[i];
        }
    }

    /**
     * Parcelable looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<VerifyPersonaButtonComponent> CREATOR = (Parcelable.Creator)new VerifyPersonaButtonCreator();

}
