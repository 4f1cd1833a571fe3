/*
 * Runs the READ_CONTACTS check for AddEmergencyContact2Activity. If the permission is held,
 * needPer runs at once. If not, showPer gets a rationale request when the system asks for one;
 * otherwise the permission is requested with code 0. The grant result comes back through
 * onRequestPermissionsResult, which sends a grant to needPer and a refusal to askPer or denyPer.
 * The rationale request holds the activity only weakly.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddEmergencyContact2ActivityPermissionsDispatcher {
  /**
   * The only request code handled in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_NEEDPER = 0;

  private static final String[] PERMISSION_NEEDPER = new String[] {"android.permission.READ_CONTACTS"};

  private AddEmergencyContact2ActivityPermissionsDispatcher() {
  }

  static void needPerWithPermissionCheck(AddEmergencyContact2Activity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPER)) {
      target.needPer();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
        target.showPer(new AddEmergencyContact2ActivityNeedPerPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
      }
    }
  }

  static void onRequestPermissionsResult(AddEmergencyContact2Activity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPER:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needPer();
        } else {
          // After a refusal, a missing rationale means the user chose not to be asked again, which
          // leads to askPer; otherwise denyPer.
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

  private static final class AddEmergencyContact2ActivityNeedPerPermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets a pending rationale dialog outlive a destroyed activity without
     * keeping it alive; proceed and cancel then do nothing.
     */
    private final WeakReference<AddEmergencyContact2Activity> weakTarget;

    private AddEmergencyContact2ActivityNeedPerPermissionRequest(AddEmergencyContact2Activity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AddEmergencyContact2Activity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
    }

    @Override
    public void cancel() {
      AddEmergencyContact2Activity target = weakTarget.get();
      if (target == null) return;
      target.denyPer();
    }
  }
}
