/*
 * Gates the fragment's phone call behind the CALL_PHONE runtime permission.
 * needPerWithPermissionCheck calls needPer directly when the permission is held; otherwise it
 * shows the fragment's rationale dialog or asks the system. The fragment's
 * onRequestPermissionsResult forwards the answer here, and only request code 6 is mapped to
 * needPer, askPer or denyPer.
 */
package com.seldetix.haoxingyun.ui.fragment.divider_home;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_NEEDPER = new String[]{"android.permission.CALL_PHONE"};

  /**
   * Ties the system's answer back to this check; results with any other code fall to the default
   * case and are ignored.
   */
  private static final int REQUEST_NEEDPER = 6;

  private MineFragmentPermissionsDispatcher() {
  }

  static void needPerWithPermissionCheck(@NonNull MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPER)) {
      target.needPer();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
        target.showPer(new MineFragmentNeedPerPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDPER, REQUEST_NEEDPER);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull MineFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPer();
      } else {
        // If no rationale is due after a denial, the user chose never to be asked again, so askPer
        // runs; otherwise denyPer runs for a plain denial.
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

  private static final class MineFragmentNeedPerPermissionRequest implements PermissionRequest {
    /**
     * Held weakly, so a pending rationale dialog does not keep the fragment alive. proceed and
     * cancel do nothing once the fragment is gone.
     */
    private final WeakReference<MineFragment> weakTarget;

    private MineFragmentNeedPerPermissionRequest(@NonNull MineFragment target) {
      this.weakTarget = new WeakReference<MineFragment>(target);
    }

    @Override
    public void proceed() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_NEEDPER, REQUEST_NEEDPER);
    }

    @Override
    public void cancel() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.denyPer();
    }
  }
}
