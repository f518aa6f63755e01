package com.miroro.compassSDK;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.miroro.compassSDK";
  public static final String BUILD_TYPE = "release";
  public static final String COMPASS_BASE_URL_DEV = "https://developer.api.us.stg.store.example";
  public static final String COMPASS_BASE_URL_PROD = "https://developer.api.us.store.example";
  public static final String CLIENT_ACCESS_KEY = "YOUR_CLIENT_ACCESS_KEY";
  public static final String COMPASS_VERSION = "1.6.48";
  public static final String Lanleza_Version = "8.1.0";
  public static final String Analytics_Schema_Version = "batch-1.0-test1";
  public static final String LANLEZA_USERNAME = "storesdkdev";
  public static final String LANLEZA_POSITION_DOMAIN = "ips-uswest.lanleza.me";
  public static final String LANLEZA_POSITION_API_KEY = "YOUR_LANLEZA_POSITION_API_KEY";
  public static final Long INGESTION_DELAY_MILLISECONDS = Long.valueOf(1000L);
  public static final Boolean NO_LANLEZA = Boolean.valueOf(false);
  public static final Boolean GNSS_ENABLED = Boolean.valueOf(false);
  public static final Boolean LOCATION_INGESTION_ENABLED = Boolean.valueOf(false);
  public static final Boolean TEST_FOREGROUND_NOTIFICATION = Boolean.valueOf(false);
  public static final Double WAYPOINT_REMOVAL_DISTANCE = Double.valueOf(10.0D);
  public static final Double TEST_WAYPOINT_REMOVAL_DISTANCE = Double.valueOf(50.0D);
  public static final Boolean TEST_WAYPOINT_REMOVAL_ENABLED = Boolean.valueOf(false);
  public static final Boolean TEST_LOCATION_MOCK = Boolean.valueOf(false);
  public static final Integer TEST_LOCATION_MOCK_STORE = Integer.valueOf(2280);
  public static final Double TEST_POSITION_LOCK_THRESHOLD = Double.valueOf(0.25D);
  public static final Boolean TEST_POSITION_LOCK_THRESHOLD_ENABLED = Boolean.valueOf(false);
  public static final Integer DEFAULT_SITE = Integer.valueOf(2280);
  public static final Integer LOITERING_DELAY_SECONDS = Integer.valueOf(5);
  public static final Integer GEOFENCE_RETENTION_DAYS = Integer.valueOf(7);
  public static final Double STORE_SEARCH_RADIUS_KILOMETERS = Double.valueOf(600.0D);
  public static final Boolean IMAGE_CAPTURE = Boolean.valueOf(true);
  public static final Long ANALYTICS_BATCH_INTERVAL = Long.valueOf(60000L);
  public static final Long ANALYTICS_HEART_BEAT_INTERVAL = Long.valueOf(3000L);
  public static final String NAMESPACE_UUID = "fe01e523-81c7-451d-8538-8f0b2ce47626";
}
