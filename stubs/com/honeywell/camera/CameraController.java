// Stand-in for the Honeywell decoder SDK's CameraController (not served by any registry): holds
// one android.hardware.Camera.
package com.honeywell.camera;

import android.content.Context;
import android.hardware.Camera;

public class CameraController {
    private static CameraController instance;
    private int cameraId;
    private Camera camera;

    public static synchronized CameraController getInstance(Context context) {
        if (instance == null) {
            instance = new CameraController();
        }
        return instance;
    }

    /**
     * Which camera (index for Camera.open) getCamera opens next.
     */
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Opens the chosen camera on first use and keeps it until release.
     */
    public synchronized Camera getCamera() {
        if (camera == null) {
            camera = Camera.open(cameraId);
        }
        return camera;
    }

    public synchronized void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * The clockwise turn of the chosen camera's picture for a display turned by degrees.
     */
    public int adjustRotation(int degrees) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
