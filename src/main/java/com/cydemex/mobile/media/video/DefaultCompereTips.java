/*
 * Default seat tips that createTipsProvider returns, as fixed strings that never change.
 */
package com.cydemex.mobile.media.video;

/**
 * 默认提示
 */
public final class DefaultCompereTips implements CompereTipsProvider {

  @Override
  public CharSequence noLeftCompereTips() {
    return "主持暂未上麦";
  }

  @Override
  public CharSequence noRightCompereTips() {
    return "已断开连麦";
  }
}
