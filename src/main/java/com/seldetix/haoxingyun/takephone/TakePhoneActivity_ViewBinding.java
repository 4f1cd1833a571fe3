/*
 * Links TakePhoneActivity's fields to views found under a root view and sends their clicks back to
 * it. The constructor looks up each id, casts the view into the target field, and gives the four
 * clickable ones a debouncing listener that calls onViewClicked. unbind undoes this exactly once
 * by clearing the fields and removing the listeners.
 */
package com.seldetix.haoxingyun.takephone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

/**
 * Binds the views of TakePhoneActivity; the four clickable image views all go to
 * onViewClicked(View), which tells them apart by id.
 */
public class TakePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the already-cleared marker.
   */
  private TakePhoneActivity target;

  /**
   * Kept here because unbind sets the target's field to null but still has to remove this view's
   * listener.
   */
  private View ivCancelView;

  private View ivOkView;

  private View ivTakeView;

  private View cameraBackView;

  @UiThread
  public TakePhoneActivity_ViewBinding(TakePhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhoneActivity_ViewBinding(final TakePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing base class drops repeated taps that come in quick succession before handing
    // the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    ivOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and no reference to them is
    // kept.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_take, "field 'ivTake' and method 'onViewClicked'");
    target.ivTake = Utils.castView(view, R.id.iv_take, "field 'ivTake'", ImageView.class);
    ivTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.rlTakePhoto = Utils.findRequiredViewAsType(source, R.id.rl_takePhoto, "field 'rlTakePhoto'", RelativeLayout.class);
    target.cbPosition = Utils.findRequiredViewAsType(source, R.id.cb_position, "field 'cbPosition'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.camera_back, "field 'cameraBack' and method 'onViewClicked'");
    target.cameraBack = Utils.castView(view, R.id.camera_back, "field 'cameraBack'", ImageView.class);
    cameraBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout's surfaceview must be a SquareCameraPreview, or the cast throws.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SquareCameraPreview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhoneActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields cleared, the activity no longer holds these views.
    target.ivCancel = null;
    target.ivOk = null;
    target.llChoose = null;
    target.ivTake = null;
    target.ivPicture = null;
    target.rlTakePhoto = null;
    target.cbPosition = null;
    target.cameraBack = null;
    target.surfaceView = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the target.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivOkView.setOnClickListener(null);
    ivOkView = null;
    ivTakeView.setOnClickListener(null);
    ivTakeView = null;
    cameraBackView.setOnClickListener(null);
    cameraBackView = null;
  }
}
