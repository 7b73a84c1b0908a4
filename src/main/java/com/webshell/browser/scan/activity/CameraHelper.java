package com.webshell.browser.scan.activity;

import android.hardware.Camera;

public class CameraHelper {
    /** True when a camera can be opened now (it is released again at once). */
    public static boolean isCameraCanUse() {
        try {
            Camera camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.release();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
