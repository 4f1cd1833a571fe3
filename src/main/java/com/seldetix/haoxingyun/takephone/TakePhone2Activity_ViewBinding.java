/*
 * Connects a TakePhone2Activity to its layout: the constructor looks up six views by id, stores
 * them in the activity's fields, and routes clicks on four of them to the activity's onViewClicked
 * through debouncing listeners. The four clickable views are also held here so that unbind can
 * detach their listeners. unbind then clears every field and works only once, because a second
 * call finds the target null and throws.
 */
package com.seldetix.haoxingyun.takephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class TakePhone2Activity_ViewBinding implements Unbinder {
  private TakePhone2Activity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three view fields
   * below.
   */
  private View ivCancelView;

  private View ivOkView;

  private View cameraBackView;

  private View takePictureView;

  @UiThread
  public TakePhone2Activity_ViewBinding(TakePhone2Activity target) {
    // Uses the window's decor view as the search root, so each bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhone2Activity_ViewBinding(final TakePhone2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // iv_cancel stops binding at this step.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    ivOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get no click listener, so they have no matching view field for unbind to
    // clean up.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camera_back, "field 'cameraBack' and method 'onViewClicked'");
    target.cameraBack = Utils.castView(view, R.id.camera_back, "field 'cameraBack'", ImageView.class);
    cameraBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePicture' and method 'onViewClicked'");
    target.takePicture = Utils.castView(view, R.id.take_picture, "field 'takePicture'", ImageView.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhone2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing makes a repeated call hit the exception above instead of
    // touching the views twice.
    this.target = null;

    target.ivCancel = null;
    target.ivOk = null;
    target.llChoose = null;
    target.ivPicture = null;
    target.cameraBack = null;
    target.takePicture = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivOkView.setOnClickListener(null);
    ivOkView = null;
    cameraBackView.setOnClickListener(null);
    cameraBackView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
  }
}
