package com.duowan.yylove.base;

/**
 * 功能描述：模块对应 Activty/Fragment 必须实现的接口
 */
public interface BaseModuleView {

}
