/*
 * Routes the home screen's location-permission check. If both permissions are held, needPer runs
 * at once; if the system asks for a rationale, showPer gets a request object; otherwise the system
 * prompt is shown with code 3. The result returns through onRequestPermissionsResult, which calls
 * needPer, askPer or denyPer.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DriverHomeActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; other codes are ignored.
     */
    private static final int REQUEST_NEEDPER = 3;

    private static final String[] PERMISSION_NEEDPER = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private DriverHomeActivityPermissionsDispatcher() {
    }

    static void needPerWithPermissionCheck(DriverHomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPER)) {
            target.needPer();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
            target.showPer(new DriverHomeActivityNeedPerPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
        }
    }

    static void onRequestPermissionsResult(DriverHomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPer();
                } else {
                    // After a refusal, no rationale means the user chose not to be asked again,
                    // which goes to askPer; otherwise denyPer.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
                        target.askPer();
                    } else {
                        target.denyPer();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class DriverHomeActivityNeedPerPermissionRequest implements PermissionRequest {
        /**
         * Weak so a pending rationale dialog does not keep the activity alive; proceed and cancel
         * do nothing once it is gone.
         */
        private final WeakReference<DriverHomeActivity> weakTarget;

        private DriverHomeActivityNeedPerPermissionRequest(DriverHomeActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DriverHomeActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
        }

        @Override
        public void cancel() {
            DriverHomeActivity target = weakTarget.get();
            if (target == null) return;
            target.denyPer();
        }
    }
}
