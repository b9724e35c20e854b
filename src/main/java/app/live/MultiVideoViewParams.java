/*
 * Video layout parameters extended with indexed draw positions, a default position and a bitmap
 * that can be read and replaced.
 */
package app.live;

import android.graphics.Bitmap;

public interface MultiVideoViewParams extends app.camera.layout.VideoLayoutParams {

    int getDrawPositionCount();

    DrawPosition getVideoPosition(int orderPosition);

    void setDrawPosition(int index, DrawPosition position);

    void addDrawPosition(DrawPosition position);

    DrawPosition[] getDrawPosition();

    DrawPosition getDefaultPosition();

    Bitmap getBitmap();

    void setBitmap(Bitmap bitmap);
}
