/*
 * Wraps runtime permission checks and requests, plus a location settings check.
 * requestMultiplePermissions uses shouldAskPermission to ask only for permissions not yet granted,
 * all under one request code. The arrays the activity receives in its permission result callback
 * are then passed to handleOnPermissionResult, which reports each permission to the listener and
 * returns the denied ones. enableLocationSettings asks Google Play services whether the device
 * settings satisfy a high-accuracy location request and, when the failure is resolvable, shows the
 * system resolution with request code 0.
 */
package com.garvavan.antroshell.util;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

    public interface PermissionResultListener {
        void onPermissionGranted(String permission);

        void onPermissionDenied(String permission);
    }

    public static boolean shouldAskPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * If every permission is already granted, the request is still made, with an empty array.
     */
    public static void requestMultiplePermissions(Activity activity, List<String> permissions, int requestCode) {
        List<String> permissionsToAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (shouldAskPermission(activity, permission))
                permissionsToAsk.add(permission);
        }

        ActivityCompat.requestPermissions(activity, permissionsToAsk.toArray(new String[permissionsToAsk.size()]), requestCode);
    }

    /**
     * permissions and grantResults are read in parallel by index, with grantResults setting the
     * loop length. An empty grantResults array gives no listener calls and an empty list.
     */
    public static List<String> handleOnPermissionResult(Context context, String[] permissions, int[] grantResults, PermissionResultListener listener) {
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                listener.onPermissionDenied(permissions[i]);
            } else {
                listener.onPermissionGranted(permissions[i]);
            }
        }
        return deniedPermissions;
    }

    public static void enableLocationSettings(Activity activity) {
        // The 60000 ms interval and 1000 ms fastest interval only describe the request being
        // checked; no location updates are started here.
        LocationRequest locationRequest = LocationRequest.create().setInterval(60000)
                .setFastestInterval(1000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
        // Success is not handled. Failures that are not resolvable, and SendIntentException from
        // the resolution, are dropped silently. A started resolution returns to the activity's
        // result callback under request code 0.
        task.addOnFailureListener(activity, e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(activity, 0);
                } catch (IntentSender.SendIntentException sendEx) {}
            }
        });
    }
}
