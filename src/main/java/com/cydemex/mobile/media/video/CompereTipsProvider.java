/*
 * Supplies the never-null texts shown when the left compere is absent or the right guest is absent
 * or disconnected.
 */
package com.cydemex.mobile.media.video;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public interface CompereTipsProvider {

  /**
   * 暂无主持上麦
   */
  @NonNull
  @NotNull
  CharSequence noLeftCompereTips();

  /**
   * 暂无嘉宾或者已经断开连麦
   */
  @NonNull
  @NotNull
  CharSequence noRightCompereTips();
}
