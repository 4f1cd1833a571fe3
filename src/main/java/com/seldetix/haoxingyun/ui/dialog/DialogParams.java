/*
 * Mutable settings for showing a dialog: a fragment manager and a cancel flag. Until they are set
 * they are null and false.
 */
package com.seldetix.haoxingyun.ui.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * Settings a BaseDialogFragment is shown with; subclasses add their own.
 */
public class DialogParams {
    private FragmentManager fragmentManager;
    /**
     * Defaults to false, so a dialog is not cancelable unless this is set.
     */
    private boolean cancelable;

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
