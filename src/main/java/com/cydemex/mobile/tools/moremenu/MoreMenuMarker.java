package com.cydemex.mobile.tools.moremenu;

/**
 * 更多菜单项的标记接口
 */

public interface MoreMenuMarker {

}
