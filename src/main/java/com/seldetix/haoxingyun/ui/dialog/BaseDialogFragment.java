/*
 * Base for dialogs: a subclass gives a layout id and wires its views in bindView. bindView runs on
 * the freshly inflated view before onCreateView returns it, and show(manager) shows the dialog
 * under a fixed tag.
 */
package com.seldetix.haoxingyun.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment whose content is getLayoutRes(), handed to bindView once inflated.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutRes();

    protected abstract void bindView(@NonNull View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    /**
     * Applies isCancelable() (which subclasses may override) before showing.
     */
    public void show(FragmentManager manager) {
        // Without an override this sets the flag to its current value again.
        setCancelable(isCancelable());
        // The tag is the simple class name, so every dialog of one class shares the same tag.
        show(manager, getClass().getSimpleName());
    }
}
