/*
 * Gates the viewfinder behind the camera permission: when already granted the target opens at
 * once, otherwise the system prompt is shown and its answer decides.
 */
package com.belvomex.capture.socketcam.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Started by a trigger: asks for the camera, then opens the viewfinder activity named by
 * TARGET_ACTIVITY with the trigger's extras. Without the grant, or without that activity, it just
 * closes.
 */
public class SocketCamPermissionActivity extends Activity {

    private static final String TAG = SocketCamPermissionActivity.class.getSimpleName();
    public static final String TARGET_ACTIVITY = "TARGET_ACTIVITY";
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openTarget();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults counts as a denial and just closes the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openTarget();
        } else {
            finish();
        }
    }

    private void openTarget() {
        // The target is a class in this app named by the TARGET_ACTIVITY extra; a missing extra
        // becomes the string "null", which resolves to nothing. All incoming extras are copied
        // onto it.
        Intent intent = new Intent().setClassName(this, String.valueOf(getIntent().getStringExtra(TARGET_ACTIVITY)))
                .putExtras(getIntent());
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Log.e(TAG, "No viewfinder activity " + intent.getComponent());
        }
        // Finishes in either case, so this activity never stays open after forwarding.
        finish();
    }
}
