package com.miroro;

/**
 * A view that waits for the answer to a permission request its host made for it.
 */
public interface PermissionEventSubscriber {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
