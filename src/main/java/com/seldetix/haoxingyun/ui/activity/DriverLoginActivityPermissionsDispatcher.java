/*
 * Runs the camera-and-storage permission check for DriverLoginActivity. needPerWithPermissionCheck
 * calls needPer at once when both permissions are held. Otherwise it shows the rationale through
 * showPer when the system says one is due, or asks the system directly with REQUEST_NEEDPER. The
 * activity must forward onRequestPermissionsResult here: a grant calls needPer, a refusal with no
 * rationale due calls askPer, and any other refusal calls denyPer.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DriverLoginActivityPermissionsDispatcher {
  /**
   * Both permissions are checked and requested together as one set.
   */
  private static final String[] PERMISSION_NEEDPER = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_NEEDPER = 4;

  private DriverLoginActivityPermissionsDispatcher() {
  }

  static void needPerWithPermissionCheck(@NonNull DriverLoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPER)) {
      target.needPer();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
        target.showPer(new DriverLoginActivityNeedPerPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull DriverLoginActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPER:
      // Any refused entry counts as a refusal of the whole set.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPer();
      } else {
        // When no rationale is due after a refusal, the case is treated as never-ask-again.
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

  private static final class DriverLoginActivityNeedPerPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep the activity alive. If the activity is gone,
     * proceed and cancel do nothing.
     */
    private final WeakReference<DriverLoginActivity> weakTarget;

    private DriverLoginActivityNeedPerPermissionRequest(DriverLoginActivity target) {
      this.weakTarget = new WeakReference<DriverLoginActivity>(target);
    }

    @Override
    public void proceed() {
      DriverLoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
    }

    @Override
    public void cancel() {
      DriverLoginActivity target = weakTarget.get();
      if (target == null) return;
      target.denyPer();
    }
  }
}
