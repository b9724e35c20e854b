/*
 * CompereView subclass that supplies its own layout and the standard side decorations. Its
 * constructors chain to the three-argument superclass constructor. getLayoutId returns
 * cydemex_view_sylevel_compere, and the two factory methods build a plain CompereLeftDecoration
 * and CompereRightDecoration from the given root and controller.
 */
package com.fenvalor.sylevel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.fenvalor.CompereViewController;
import com.fenvalor.baseui.CompereLeftDecoration;
import com.fenvalor.baseui.CompereRightDecoration;
import com.fenvalor.baseui.CompereView;

public class SyleVelCompereView extends CompereView {
  public SyleVelCompereView(@NonNull Context context) {
    this(context, null);
  }

  public SyleVelCompereView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SyleVelCompereView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.cydemex_view_sylevel_compere;
  }

  @Override
  public CompereLeftDecoration createLeftDecoration(View root, CompereViewController controller) {
    // Each call builds a new decoration; this class keeps no reference to it.
    return new CompereLeftDecoration(root, controller);
  }

  @Override
  public CompereRightDecoration createRightDecoration(View root, CompereViewController controller) {
    return new CompereRightDecoration(root, controller);
  }
}
