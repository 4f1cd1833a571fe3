/*
 * Routes the fragment's CALL_PHONE request: needPerWithPermissionCheck dials at once if the
 * permission is held, shows the rationale dialog if the system advises one, or otherwise asks the
 * system directly. The fragment must forward onRequestPermissionsResult here so that the reply
 * tagged with REQUEST_NEEDPER reaches needPer, askPer or denyPer. The rationale dialog gets a
 * PermissionRequest that holds the fragment weakly and does nothing once the fragment is gone.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EnterpriseInfoFragmentPermissionsDispatcher {
    /**
     * Ties requestPermissions to the matching branch of onRequestPermissionsResult; results with
     * any other code fall to default and are ignored.
     */
    private static final int REQUEST_NEEDPER = 5;

    private static final String[] PERMISSION_NEEDPER = new String[] {"android.permission.CALL_PHONE"};

    private EnterpriseInfoFragmentPermissionsDispatcher() {
    }

    static void needPerWithPermissionCheck(EnterpriseInfoFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPER)) {
            target.needPer();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPER)) {
                target.showPer(new EnterpriseInfoFragmentNeedPerPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_NEEDPER, REQUEST_NEEDPER);
            }
        }
    }

    static void onRequestPermissionsResult(EnterpriseInfoFragment target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPer();
                } else {
                    // A refusal with no rationale advised is treated as never ask again and goes
                    // to askPer, while a refusal that can still be asked again goes to denyPer.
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

    private static final class EnterpriseInfoFragmentNeedPerPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a dialog outliving the fragment does not keep it alive; proceed and
         * cancel do nothing once the fragment has been collected.
         */
        private final WeakReference<EnterpriseInfoFragment> weakTarget;

        private EnterpriseInfoFragmentNeedPerPermissionRequest(EnterpriseInfoFragment target) {
            this.weakTarget = new WeakReference<EnterpriseInfoFragment>(target);
        }

        @Override
        public void proceed() {
            EnterpriseInfoFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_NEEDPER, REQUEST_NEEDPER);
        }

        @Override
        public void cancel() {
            EnterpriseInfoFragment target = weakTarget.get();
            if (target == null) return;
            target.denyPer();
        }
    }
}
