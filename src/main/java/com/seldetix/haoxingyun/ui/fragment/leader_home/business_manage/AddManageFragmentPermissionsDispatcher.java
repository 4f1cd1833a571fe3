/*
 * Guards the fragment's camera action behind the camera and storage permissions.
 * needPerWithPermissionCheck runs needPer directly when both are already granted; otherwise it
 * shows the fragment's rationale dialog or asks the system. The fragment forwards the permission
 * result to onRequestPermissionsResult, which runs needPer, askPer or denyPer.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddManageFragmentPermissionsDispatcher {
    /**
     * Must differ from the fragment's camera request code 1001; only this code is handled in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_NEEDPER = 1;

    private static final String[] PERMISSION_NEEDPER = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AddManageFragmentPermissionsDispatcher() {
    }

    static void needPerWithPermissionCheck(AddManageFragment target) {
        // True only when every permission in the array is already granted.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPER)) {
            target.needPer();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
                target.showPer(new AddManageFragmentNeedPerPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_NEEDPER, REQUEST_NEEDPER);
            }
        }
    }

    static void onRequestPermissionsResult(AddManageFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPER:
                // Succeeds only if every grant result is PERMISSION_GRANTED.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPer();
                } else {
                    // After a denial, no rationale means the user chose not to be asked again, so
                    // askPer runs; otherwise denyPer runs.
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

    private static final class AddManageFragmentNeedPerPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending request from holding the fragment in memory; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<AddManageFragment> weakTarget;

        private AddManageFragmentNeedPerPermissionRequest(AddManageFragment target) {
            this.weakTarget = new WeakReference<AddManageFragment>(target);
        }

        @Override
        public void proceed() {
            AddManageFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_NEEDPER, REQUEST_NEEDPER);
        }

        @Override
        public void cancel() {
            AddManageFragment target = weakTarget.get();
            if (target == null) return;
            target.denyPer();
        }
    }
}
