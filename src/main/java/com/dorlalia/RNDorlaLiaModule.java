/*
 * Exposes Android device services to React Native JavaScript: device metadata, memory and storage
 * figures, cache clearing, notification display and sounds, screen orientation, a string key-value
 * store and app restart. The constructor builds a NotificationSoundPlayer (SoundPool, context and
 * two maps) and a KeyValueStore over SharedPreferences, and the bridge methods below work only
 * through these two objects. The wifiInfo field is shared by fetchMACAddress and fetchIPAddress,
 * and getApplicationMetaData clears it before calling them. Results that hold several values are
 * sent as JSON strings. Failures mostly resolve the promise with false or an empty string, while
 * getNotificationVolume rejects instead.
 */
package com.dorlalia;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.soloader.recovery.a_2;
import com.facebook.soloader.recovery.b;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.dorlalia.models.NotificationData;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as a host lifecycle listener so that onHostDestroy can release the sound player
 * when the React host goes away.
 */
public class RNDorlaLiaModule extends ReactContextBaseJavaModule implements
    LifecycleEventListener,
    SoundPool.OnLoadCompleteListener {

  /**
   * Connection info cached between fetchMACAddress and fetchIPAddress; null means the next of
   * those calls fetches it again.
   */
  private WifiInfo wifiInfo;
  /**
   * Built once in the constructor and used by playSound, showNotification, stopSound,
   * removeNotification and onHostDestroy.
   */
  private NotificationSoundPlayer notificationSoundPlayer;
  /**
   * Backed by the private "GIF2KeyValueStore" preferences file; store, retrieve and the partial
   * clearAppCache all go through it.
   */
  private KeyValueStore keyValueStore;

  public RNDorlaLiaModule(ReactApplicationContext applicationContext) {
    super(applicationContext);
    // Without this registration onHostDestroy is never called and the SoundPool is never released.
    applicationContext.addLifecycleEventListener(this);
    wifiInfo = null;

    /* Init notification sound player */
    NotificationSoundPlayer player = new NotificationSoundPlayer();
    player.context = applicationContext;

    AudioAttributes audioAttributes = new AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_NOTIFICATION)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build();
    // At most two streams play at once, because of setMaxStreams(2).
    player.soundPool = new SoundPool.Builder()
      .setMaxStreams(2)
      .setAudioAttributes(audioAttributes)
      .build();
    // Load-complete callbacks go to the player object, not to this module.
    player.soundPool.setOnLoadCompleteListener(player);

    // ConcurrentHashMap allows the player's maps to be read and written from different threads
    // without outside locking.
    player.soundIds = new ConcurrentHashMap<>();
    player.playingStreams = new ConcurrentHashMap<>();

    // Channel setup failures are only printed, so the module is still built and the sound player
    // is still assigned below.
    try {
      NotificationChannel mChannel = new NotificationChannel(
        "GIF2Notification",
        "GIF2Notification",
        NotificationManager.IMPORTANCE_HIGH);
      mChannel.setDescription("GIF2Notification");
      mChannel.enableLights(true);
      mChannel.enableVibration(true);
      NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(mChannel);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    this.notificationSoundPlayer = player;

    /* Init key-value store */
    KeyValueStore store = new KeyValueStore();
    store.preferences =
        applicationContext
            .getApplicationContext()
            .getSharedPreferences("GIF2KeyValueStore", Context.MODE_PRIVATE);
    this.keyValueStore = store;

  }

  /**
   * Deletes children before their parent, because a directory must be empty before File.delete
   * succeeds. The non-short-circuit & makes every sibling get an attempt even after one fails.
   * Returns false for null, for paths that do not exist, and for any directory whose contents were
   * not all removed.
   */
  private boolean deleteDirectory(File path) {
    if (path == null) {
      return false;
    }

    if (path.isDirectory()) {
      String[] children = path.list();
      boolean success = true;
      for (String child : children) {
        boolean ok = deleteDirectory(new File(path, child));
        success = success & ok;
      }
      if (!success) {
        return false;
      }
      return path.delete();
    } else if (path.isFile()) {
      return path.delete();
    } else {
      return false;
    }
  }

  private String fetchIPAddress() {
    String ipAddress = "";
    try {
      Context applicationContext = getReactApplicationContext().getApplicationContext();
      // WifiInfo is fetched only while the field is null. getApplicationMetaData clears it first,
      // so one request shares a single fresh WifiInfo with fetchMACAddress.
      if ((wifiInfo == null) && (applicationContext != null)) {
        WifiManager wim = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        if (wim != null) {
          wifiInfo = wim.getConnectionInfo();
        }
      }
      if (wifiInfo != null) {
        int ipInt = wifiInfo.getIpAddress();
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN).putInt(ipInt);
        byte[] addressByte = buffer.array();
        InetAddress address = InetAddress.getByAddress(addressByte);
        ipAddress = address.getHostAddress();
      }
    } catch (Exception exception) {
    }
    return ipAddress;
  }

  private String fetchMACAddress() {
    String macAddress = "";

    try {
      /* Get application context */
      Context applicationContext = getReactApplicationContext().getApplicationContext();

      /* Check and initialize wifi info, if required */
      if ((wifiInfo == null) && (applicationContext != null)) {
        WifiManager wim = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        if (wim != null) {
          wifiInfo = wim.getConnectionInfo();
        }
      }

      /* Get mac address */
      if (wifiInfo != null) {
        // This value from WifiInfo is kept unless the wlan0 interface lookup below replaces it.
        macAddress = wifiInfo.getMacAddress();
        /* Check whether the app has internet permission or not */
        if ((applicationContext != null)
            && (applicationContext.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == 0)) {
          List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
          for (NetworkInterface networkInterface : interfaces) {
            // Only an interface named wlan0, in any letter case, can replace the value. If no such
            // interface exists, the WifiInfo value stays.
            if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
              byte[] networkAddress = networkInterface.getHardwareAddress();
              if (networkAddress == null) {
                macAddress = "";
              } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (byte address : networkAddress) {
                  // Each byte becomes two uppercase hex digits plus a colon. For example, {0x02,
                  // 0xAB} builds "02:AB:", and the trailing colon is removed below to give
                  // "02:AB".
                  stringBuilder.append(String.format("%02X:", address));
                }
                if (stringBuilder.length() > 0) {
                  stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                macAddress = stringBuilder.toString();
              }
            }
          }
        }
      }
    } catch (Exception exception) {
    }

    return macAddress;
  }

  /**
   * Returns an empty JSON object when the context or ActivityManager is missing. JSONException
   * from put goes to the caller, which resolves "".
   */
  private JSONObject getMemoryInformation() throws JSONException {
    JSONObject jsonObject = new JSONObject();
    Context applicationContext = getReactApplicationContext().getApplicationContext();
    if (applicationContext != null) {
      ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager != null) {
        /* Get meminfo */
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        /* Get memory-information about application */
        Debug.MemoryInfo debugMemoryInfo  = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debugMemoryInfo);

        /* Get ram info */
        jsonObject.put("freeMemoryInMB", ((double)memoryInfo.availMem / 0x100000L));
        jsonObject.put("totalMemoryInMB", ((double)memoryInfo.totalMem / 0x100000L));
        jsonObject.put("thresholdMemoryInMB", ((double)memoryInfo.threshold / 0x100000L));

        /* Get application information */
        double jsMemoryConsumption = ((double)debugMemoryInfo.otherPss / 0x400);
        double dalvikMemoryConsumption = ((double)debugMemoryInfo.dalvikPss / 0x400);
        double nativeMemoryConsumption = ((double)debugMemoryInfo.nativePss / 0x400);

        jsonObject.put("jsMemoryInMB", jsMemoryConsumption);
        jsonObject.put("dalvikMemoryInMB", dalvikMemoryConsumption);
        jsonObject.put("nativeMemoryInMB", nativeMemoryConsumption);
        // The app total is the sum of the three PSS figures above. For example, 10 + 20 + 30 gives
        // 60.0.
        jsonObject.put("appMemoryConsumptionInMB", (jsMemoryConsumption + dalvikMemoryConsumption + nativeMemoryConsumption));

        /* Get disk space */
        File path = Environment.getDataDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        long totalBlocks = statFs.getBlockCountLong();
        // Free space is available blocks times block size. For example, 1,000,000 blocks of 4096
        // bytes gives 4,096,000,000 bytes, which is about 3906.25 MB.
        jsonObject.put("freeDeviceStorageInMB", (availableBlocks * blockSize) / (double) 0x100000L);
        jsonObject.put("totalDeviceStorageInMB", (totalBlocks * blockSize) / (double) 0x100000L);
      }
    }

    return jsonObject;
  }

  /**
   * A heuristic over Build fields: any single match returns true, except brand and device, which
   * must both start with "generic".
   */
  private boolean isEmulator() {
    final String FINGERPRINT_FOR_UNKNOWN_BUILD = "unknown";
    final String FINGERPRINT_FOR_GENERIC_BUILD = "generic";
    final String MODEL_FOR_EMULATORS = "google_sdk";
    final String MODEL_FOR_EMULATOR_BUILD = "Android SDK built for x86";
    final String MODEL_FOR_GENYMOTION = "Emulator";
    final String MANUFACTURER_FOR_GENYMOTION = "Genymotion";
    return Build.FINGERPRINT.startsWith(FINGERPRINT_FOR_GENERIC_BUILD)
        || Build.FINGERPRINT.startsWith(FINGERPRINT_FOR_UNKNOWN_BUILD)
        || Build.MODEL.contains(MODEL_FOR_EMULATORS)
        || Build.MODEL.contains(MODEL_FOR_GENYMOTION)
        || Build.MODEL.contains(MODEL_FOR_EMULATOR_BUILD)
        || Build.MANUFACTURER.contains(MANUFACTURER_FOR_GENYMOTION)
        || (Build.BRAND.startsWith(FINGERPRINT_FOR_GENERIC_BUILD)
        && Build.DEVICE.startsWith(FINGERPRINT_FOR_GENERIC_BUILD))
        || MODEL_FOR_EMULATORS.equals(Build.PRODUCT);
  }

  @ReactMethod
  public void clearAppCache(final boolean fullClear, final Promise promise) {
    try {
      Context applicationContext = getReactApplicationContext();
      if (fullClear) {
        String appPackageName = applicationContext.getPackageName();
        Runtime runtime = Runtime.getRuntime();
        // The promise resolves true as soon as the command is started; its exit status is never
        // read.
        runtime.exec("pm clear " + appPackageName);
        promise.resolve(true);
      } else {
        /* Delete cache; stops at the first directory that fails */
        File cacheDirectory = applicationContext.getCacheDir();
        File cacheDirectoryDup = applicationContext.getCodeCacheDir();
        File cacheExternal = applicationContext.getExternalCacheDir();
        // The && chain short-circuits, so a later directory is not attempted once an earlier one
        // fails. A null external cache directory makes deleteDirectory return false, which leaves
        // the preferences untouched.
        boolean error = deleteDirectory(cacheDirectory)
            && deleteDirectory(cacheDirectoryDup)
            && deleteDirectory(cacheExternal);
        /* Delete Key-Value items */
        if (error) {
          SharedPreferences sharedPreferences = keyValueStore.preferences;
          try {
            Map<String, ?> keys = sharedPreferences.getAll();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for(String key : keys.keySet()) {
              editor.remove(key);
            }
            // apply writes asynchronously, so the promise can resolve before the removals reach
            // disk.
            editor.apply();
          } catch (Exception exception) {
            error = false;
            exception.printStackTrace();
          }
        }
        promise.resolve(error);
      }
    } catch (Exception exception) {
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void getApplicationMetaData(final Promise promise) {
    try {
      JSONObject jsonObject = new JSONObject();

      // Build fields are read as they are. sdkVersion is sent as a string, not a number.
      jsonObject.put("isEmulator", this.isEmulator());
      jsonObject.put("sdkVersion", Integer.toString(Build.VERSION.SDK_INT));
      jsonObject.put("device", Build.DEVICE);
      jsonObject.put("model", Build.MODEL);
      jsonObject.put("product", Build.PRODUCT);
      jsonObject.put("systemVersion", Build.VERSION.RELEASE);

      // Clearing the cache here makes the MAC lookup fetch fresh connection info, and the IP
      // lookup then reuses that same object.
      wifiInfo = null;
      String deviceId = this.fetchMACAddress();
      jsonObject.put("deviceId", deviceId);
      // deviceId and macAddress always carry the same value.
      jsonObject.put("macAddress", deviceId);
      jsonObject.put("ipAddress", this.fetchIPAddress());

      promise.resolve(jsonObject.toString());
    } catch (Exception exception) {
      // An empty string is how JavaScript callers detect failure here, because the promise is
      // never rejected.
      promise.resolve("");
    }
  }

  @ReactMethod
  public void getMemoryFootprint(final Promise promise) {
    try {
      JSONObject jsonObject = this.getMemoryInformation();
      promise.resolve(jsonObject.toString());
    } catch (Exception exception) {
      // A failure while building the JSON resolves "" rather than rejecting.
      promise.resolve("");
    }
  }

  @Override
  public String getName() {
    return "RNDorlaLia";
  }

  @ReactMethod
  public void getNotificationVolume(final Promise promise) {
    try {
      JSONObject jsonObject = new JSONObject();

      Context applicationContext = getReactApplicationContext().getApplicationContext();
      AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
      // All three values come from the notification stream, so they describe the same volume
      // scale.
      int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
      int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
      int minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_NOTIFICATION);

      jsonObject.put("min_volume", minVolume);
      jsonObject.put("max_volume", maxVolume);
      jsonObject.put("current_volume", currentVolume);

      promise.resolve(jsonObject.toString());
    } catch (Exception exception) {
      // Unlike most methods here, a failure rejects the promise with the exception.
      promise.reject(exception);
    }
  }

  @Override
  public void onHostDestroy() {
    try {
      // Errors are printed so that host teardown continues.
      this.notificationSoundPlayer.release();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Override
  public void onHostPause() {

  }

  @Override
  public void onHostResume() {

  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
    // Status 0 means SoundPool loaded the sound. Failed loads are not forwarded to the player.
    if (status == 0) {
      try {
        notificationSoundPlayer.onSoundLoaded(soundId);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  @ReactMethod
  public void playSound(final ReadableMap request, final Promise promise) {
    try {
      // A missing key yields null. The boxed Integer types let intervalInMillis and count stay
      // null instead of defaulting to 0.
      ReadableMap repeatingObject = request.hasKey("repeating")
        ? request.getMap("repeating")
        : null;
      String nameString = request.hasKey("name")
        ? request.getString("name")
        : null;
      a_2 repeatingSettings = null;
      if (repeatingObject != null) {
        Integer repeatingInterval = repeatingObject.hasKey("intervalInMillis")
          ? repeatingObject.getInt("intervalInMillis")
          : null;
        Integer repeatingCount = repeatingObject.hasKey("count")
          ? repeatingObject.getInt("count")
          : null;
        String repeatingDeadline = repeatingObject.hasKey("deadline")
          ? repeatingObject.getString("deadline")
          : null;
        repeatingSettings = new a_2(repeatingInterval, repeatingCount, repeatingDeadline);
      }
      // The name may be null when the request has no "name" key.
      b soundRequest = new b(nameString, repeatingSettings);
      this.notificationSoundPlayer.play(soundRequest);
      // Resolves true once play returns without throwing, not when the sound finishes.
      promise.resolve(true);
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void removeNotification(final String id, final Promise promise) {
    try {
      Context context = this.notificationSoundPlayer.context;
      try {
        if (context.getApplicationContext() != null) {
          ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id.hashCode());
        }
      } catch (Exception exception) {
        // Failures in this inner block, including a null id, are only printed, and the promise
        // still resolves true.
        exception.printStackTrace();
      }
      promise.resolve(true);
    } catch (Exception exception) {
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void requestNotificationPermissions(final Promise promise) {
    promise.resolve(true);
  }

  @ReactMethod
  public void restartApp() {
    Context applicationContext = getReactApplicationContext().getApplicationContext();
    try {
      String packageName = applicationContext.getPackageName();
      Intent intent = applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
      if (intent != null) {
        // CLEAR_TASK together with NEW_TASK makes the relaunched activity start in a fresh task
        // with no old activities kept.
        final int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flags);
        // ProcessPhoenix starts a new process with this intent and ends the current one. Nothing
        // happens when the package has no launch intent.
        ProcessPhoenix.triggerRebirth(applicationContext, intent);
      }
    } catch (Exception exception) {
      exception.getMessage();
    }
  }

  @ReactMethod
  public void retrieve(final String key, final String defaultValue, final Promise promise) {
    try {
      // Returns defaultValue when the key is absent. If the key holds a value that is not a
      // String, getString throws ClassCastException, and the promise resolves "".
      promise.resolve(keyValueStore.preferences.getString(key, defaultValue));
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.resolve("");
    }
  }

  @ReactMethod
  public void setViewMode(final String viewMode) {
    // With no current activity the call does nothing; it returns no promise, so the caller is
    // never told.
    Activity activity = getCurrentActivity();
    if (activity != null) {
      // Matching ignores case; any value other than portrait or landscape leaves the orientation
      // unchanged.
      if (viewMode.equalsIgnoreCase("portrait")) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else if (viewMode.equalsIgnoreCase("landscape")) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    }
  }

  @ReactMethod
  public void showNotification(final ReadableMap request, final Promise promise) {
    try {
      ReadableMap sound = request.hasKey("sound")
        ? request.getMap("sound")
        : null;
      // The repeating settings are read only from inside the sound map, not from the top level of
      // the request.
      ReadableMap repeating = sound != null && sound.hasKey("repeating")
        ? sound.getMap("repeating")
        : null;
      String id = request.hasKey("id")
          ? request.getString("id")
          : null;
      String title = request.hasKey("title")
          ? request.getString("title")
          : null;
      String message = request.hasKey("message")
          ? request.getString("message")
          : null;
      String smallIcon = request.hasKey("smallIcon")
          ? request.getString("smallIcon")
          : null;
      String largeIcon = request.hasKey("largeIcon")
          ? request.getString("largeIcon")
          : null;
      String queryParams = request.hasKey("queryParams")
          ? request.getString("queryParams")
          : null;
      Integer vibration = request.hasKey("vibration")
          ? request.getInt("vibration")
          : null;

      /* Create a valid notification sound */
      b soundRequest = null;
      if (sound != null) {
        String soundName = sound.hasKey("name")
          ? sound.getString("name")
          : null;
        a_2 repeatingSettings = null;
        if (repeating != null) {
          Integer repeatingInterval = repeating.hasKey("intervalInMillis")
              ? repeating.getInt("intervalInMillis")
              : null;
          Integer repeatingCount = repeating.hasKey("count")
              ? repeating.getInt("count")
              : null;
          String repeatingDeadline = repeating.hasKey("deadline")
              ? repeating.getString("deadline")
              : null;
          repeatingSettings = new a_2(repeatingInterval, repeatingCount, repeatingDeadline);
        }
        soundRequest = new b(soundName, repeatingSettings);
      }

      /* Create notification object */
      NotificationData notificationData = new NotificationData();
      notificationData.id = id;
      notificationData.title = title;
      notificationData.message = message;
      notificationData.smallIcon = smallIcon;
      notificationData.largeIcon = largeIcon;
      notificationData.queryParams = queryParams;
      notificationData.vibration = vibration;
      notificationData.sound = soundRequest;
      
      // The notification is posted before its sound is played; if posting throws, play is skipped
      // and the promise resolves false.
      this.notificationSoundPlayer.showNotification(notificationData);

      /* Play notification sound */
      this.notificationSoundPlayer.play(soundRequest);

      promise.resolve(true);
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void stopSound(final String soundId, final Promise promise) {
    try {
      // soundId is passed to the player as a string; any exception resolves false.
      this.notificationSoundPlayer.stop(soundId);
      promise.resolve(true);
    } catch (Exception exception) {
      promise.resolve(false);
    }
  }

  @ReactMethod
  public void store(final String key, final String value, final Promise promise) {
    try {
      SharedPreferences.Editor editor = keyValueStore.preferences.edit();
      editor.putString(key, value);
      // apply writes asynchronously, so true means the change was queued, not that it is already
      // on disk.
      editor.apply();
      promise.resolve(true);
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.resolve(false);
    }
  }
}
