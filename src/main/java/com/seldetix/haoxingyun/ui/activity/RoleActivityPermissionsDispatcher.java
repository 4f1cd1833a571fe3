/*
 * Permission routing for the location request of RoleActivity. The check call either runs needPer
 * at once, shows the rationale, or asks the system, and the result handler sends the answer back
 * to needPer, askPer or denyPer. Both paths use request code 7 and the same two location
 * permissions, and onRequestPermissionsResult ignores any other code.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// Generated code. Do not modify!
final class RoleActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDPER = 7;

  private static final String[] PERMISSION_NEEDPER = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private RoleActivityPermissionsDispatcher() {
  }

  static void needPerWithPermissionCheck(@NonNull RoleActivity target) {
    // Both permissions must already be held for needPer to run without asking.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPER)) {
      target.needPer();
    } else {
      // On the rationale path showPer receives a request object, and the system dialog only
      // appears when its proceed runs.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
        target.showPer(new RoleActivityNeedPerPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull RoleActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPER:
      // Every entry must be granted. After a refusal, if the system would no longer show a
      // rationale, the user has chosen never to be asked again and askPer runs; otherwise denyPer
      // runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPer();
      } else {        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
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

  private static final class RoleActivityNeedPerPermissionRequest implements PermissionRequest {
    private final WeakReference<RoleActivity> weakTarget;

    private RoleActivityNeedPerPermissionRequest(@NonNull RoleActivity target) {
      // Held weakly so that a pending request does not keep the activity alive; once the activity
      // has been collected, proceed and cancel do nothing.
      this.weakTarget = new WeakReference<RoleActivity>(target);
    }

    @Override

    public void proceed() {
      RoleActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
    }

    @Override

    public void cancel() {
      RoleActivity target = weakTarget.get();
      if (target == null) return;
      target.denyPer();
    }
  }
}
