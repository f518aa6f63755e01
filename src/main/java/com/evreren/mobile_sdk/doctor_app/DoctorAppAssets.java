/*
 * Supplies image assets for the doctor app. unpackAssets hands a zip path and a versioned folder
 * in the app cache directory to a helper and records the folder if no exception occurs. loadImage
 * then reads PNG files from that folder and keeps the decoded bitmaps in memory by name, so it
 * returns null until unpacking has succeeded.
 */
package com.evreren.mobile_sdk.doctor_app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.imagecapture.s;

import com.evreren.mobile_sdk.api_data.PXAPIDataManager;
import com.evreren.mobile_sdk.configurations.DoctorAppConfig;

import java.io.File;
import java.util.HashMap;

public final class DoctorAppAssets {

    /**
     * Stays null until unpackAssets succeeds; loadImage returns null while it is null.
     */
    public String cacheDir;

    public final PXAPIDataManager responseCache = new PXAPIDataManager();

    public final HashMap<String, Bitmap> images = new HashMap<>();

    public final Context context;

    public DoctorAppAssets(Context context) {
        this.context = context;
    }

    /**
     * Checks the memory map first, then the file <cacheDir>/<name>.png. For example, "logo" reads
     * .../px/doctor_app/2.0/logo.png.
     */
    public final Bitmap loadImage(String name) {
        Bitmap cached = images.get(name);
        if (cached != null) {
            return cached;
        }
        String dir = cacheDir;
        if (dir != null) {
            File file = new File(dir + "/" + name + ".png");
            if (file.exists()) {
                // If decoding yields null, that null is stored, but get then returns null, so the
                // file is decoded again on the next call.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                images.put(name, bitmap);
                return bitmap;
            }
        }
        return null;
    }

    public final boolean unpackAssets() {
        boolean result;
        try {
            String version = DoctorAppConfig.version;
            String archiveAssetsPath = context.getCacheDir().getAbsolutePath() + "/px/doctor_app_2.0.zip";
            String assetsPath = context.getCacheDir().getAbsolutePath() + "/px/doctor_app/2.0";
            s.f(new File(archiveAssetsPath), assetsPath);
            // Assigned only after the helper returns, so any exception keeps the previous value
            // (null on first use) and makes the method return false.
            cacheDir = assetsPath;
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
