/*
 * Receives geofence events and, for an enter or exit transition, forwards an intent supplied in
 * the incoming extras as a broadcast carrying the matching buildings. The request id of each
 * triggering geofence is looked up in the buildings database on a background thread. The names and
 * ids found are added as array extras, together with the transition code. Events with an error, a
 * missing client intent, another transition type or no matching buildings send nothing.
 */
package me.lanleza.ipssdk.common.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import me.lanleza.ipssdk.base.di.java.JavaDi;
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService;
import me.lanleza.ipssdk.common.utils.SdkExecutors;
import me.lanleza.ipssdk.common.utils.models.Building;

@Keep
public class IPSGeofenceTransitionsIntentService extends BroadcastReceiver {

    /**
     * Extra key holding the intent to forward; if the incoming intent lacks it, onReceive returns
     * without sending anything.
     */
    static final String CLIENT_INTENT_KEY = "ClientIntent";
    private static final String TAG = "GeofenceIntentService";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (!geofencingEvent.hasError()) {
            Intent clientIntent = intent.getParcelableExtra(CLIENT_INTENT_KEY);
            if (clientIntent == null) {
                return;
            }
            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            // Dwell and any other transition codes are dropped here.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                List<String> requestIdList = new ArrayList<>();
                for (int i = 0; i < triggeringGeofences.size(); i++) {
                    Geofence geofence = triggeringGeofences.get(i);
                    requestIdList.add(geofence.getRequestId());
                }
                // Geofence request ids are building ids; resolve them off the main thread
                SdkExecutors.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        BuildingsDatabaseService buildingsDb = JavaDi.get(BuildingsDatabaseService.class);
                        List<Building> buildings = buildingsDb.getBuildingsWithIdsJava(requestIdList);
                        // A null or empty lookup result sends no broadcast.
                        if (buildings != null && !buildings.isEmpty()) {
                            // The arrays hold only the buildings the lookup returned, in parallel
                            // order, so buildingNames[i] and buildingIds[i] describe the same
                            // building.
                            String[] buildingNames = new String[buildings.size()];
                            String[] buildingIds = new String[buildings.size()];
                            for (int i = 0; i < buildings.size(); i++) {
                                buildingNames[i] = buildings.get(i).getName();
                                buildingIds[i] = buildings.get(i).getId();
                            }
                            clientIntent.putExtra("TransitionType", geofenceTransition);
                            clientIntent.putExtra("BuildingNames", buildingNames);
                            clientIntent.putExtra("BuildingIds", buildingIds);
                            context.sendBroadcast(clientIntent);
                        }
                    }
                });
            }
        }
    }
}
