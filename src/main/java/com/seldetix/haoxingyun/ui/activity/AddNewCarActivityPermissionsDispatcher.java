/*
 * Runs the activity's picture-picking method only once camera and storage permissions are all
 * held. needPerWithPermissionCheck calls it directly, shows the activity's rationale with a
 * request object, or asks the system. The system's answer reaches onRequestPermissionsResult here
 * through the activity. That method calls needPer on a full grant, and otherwise askPer or
 * denyPer.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddNewCarActivityPermissionsDispatcher {
  /**
   * Links the request to its result; only this code is handled in onRequestPermissionsResult.
   */
  private static final int REQUEST_NEEDPER = 2;

  private static final String[] PERMISSION_NEEDPER = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AddNewCarActivityPermissionsDispatcher() {
  }

  static void needPerWithPermissionCheck(@NonNull AddNewCarActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPER)) {
      target.needPer();
    } else {
      // The rationale shows only when the system says the user should be told why; otherwise the
      // system prompt appears directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
        target.showPer(new AddNewCarActivityNeedPerPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull AddNewCarActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPER:
      // Every requested permission must be granted; a single denial fails the whole request.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPer();
      } else {
        // After a denial, no rationale means the system will not ask again, so askPer runs;
        // otherwise it is an ordinary denial.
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

  private static final class AddNewCarActivityNeedPerPermissionRequest implements PermissionRequest {
    /**
     * Weak reference, so a pending rationale dialog does not keep a destroyed activity alive;
     * proceed and cancel then do nothing.
     */
    private final WeakReference<AddNewCarActivity> weakTarget;

    private AddNewCarActivityNeedPerPermissionRequest(@NonNull AddNewCarActivity target) {
      this.weakTarget = new WeakReference<AddNewCarActivity>(target);
    }

    @Override
    public void proceed() {
      AddNewCarActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the same request code as the direct request, so the answer goes through the same
      // switch.
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPER, REQUEST_NEEDPER);
    }

    @Override
    public void cancel() {
      AddNewCarActivity target = weakTarget.get();
      if (target == null) return;
      target.denyPer();
    }
  }
}
