/*
 * Clips only the children to a rounded rectangle with a separate radius per corner. The background
 * is not clipped. setCornerRadii stores the radii and invalidates. Each dispatchDraw then rebuilds
 * the path from the current size and clips the canvas. It draws the children inside that clip and
 * restores the canvas.
 */
package com.cydemex.mobile.gamewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children are clipped to rounded corners, each corner with its own radius.
 */
public class CornerLinearLayout extends LinearLayout {

  /**
   * Holds an x and a y radius for each corner, in the order addRoundRect reads them. All are zero
   * until setCornerRadii runs, so the corners start square.
   */
  private final float[] radii = new float[8];
  private final Path clipPath = new Path();
  private final RectF bounds = new RectF();

  public CornerLinearLayout(Context context) {
    super(context);
  }

  public CornerLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Radii in pixels, clockwise from the top left corner. */
  public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
    float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
    for (int i = 0; i < corners.length; i++) {
      // Each corner gets the same x and y radius. For example, bottomRight 12 fills radii[4] and
      // radii[5] with 12.
      radii[2 * i] = corners[i];
      radii[2 * i + 1] = corners[i];
    }
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The bounds are rebuilt on every draw, so a resized view clips to its new size.
    bounds.set(0, 0, getWidth(), getHeight());
    clipPath.reset();
    clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
    // Restoring to this count keeps the clip on the children alone.
    int save = canvas.save();
    canvas.clipPath(clipPath);
    super.dispatchDraw(canvas);
    canvas.restoreToCount(save);
  }
}
