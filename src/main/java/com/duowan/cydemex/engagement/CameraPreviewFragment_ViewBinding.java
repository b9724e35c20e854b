/*
 * Binds the seven view fields of CameraPreviewFragment from its root view by resource id, and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, which take the field name for their error message; six of them also cast
 * to the declared type, while mTipsView stays a plain View.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.yy.mediaframework.CameraSurfaceView;

public class CameraPreviewFragment_ViewBinding implements Unbinder {
  private CameraPreviewFragment target;

  @UiThread
  public CameraPreviewFragment_ViewBinding(CameraPreviewFragment target, View source) {
    this.target = target;

    target.mCameraPreviewContainer = Utils.findRequiredViewAsType(source, R.id.camera_preview_container, "field 'mCameraPreviewContainer'", FrameLayout.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", CameraSurfaceView.class);
    target.mStartLiveUiContainer = Utils.findRequiredViewAsType(source, R.id.camera_preview_ui_container, "field 'mStartLiveUiContainer'", RelativeLayout.class);
    target.mStartLiveBtn = Utils.findRequiredViewAsType(source, R.id.camera_preview_start_live, "field 'mStartLiveBtn'", Button.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.camera_preview_close, "field 'mCloseBtn'", ImageView.class);
    target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.camera_preview_switch_camera, "field 'mSwitchCameraBtn'", ImageView.class);
    target.mTipsView = Utils.findRequiredView(source, R.id.tips, "field 'mTipsView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPreviewFragment target = this.target;
    // A second unbind() throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on mCameraPreview and mStartLiveUiContainer see null
    // and skip their work.
    target.mCameraPreviewContainer = null;
    target.mCameraPreview = null;
    target.mStartLiveUiContainer = null;
    target.mStartLiveBtn = null;
    target.mCloseBtn = null;
    target.mSwitchCameraBtn = null;
    target.mTipsView = null;
  }
}
