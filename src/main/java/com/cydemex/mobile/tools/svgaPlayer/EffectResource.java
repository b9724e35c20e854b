package com.cydemex.mobile.tools.svgaPlayer;

/**
 * 特效资源（基类）
 */
public abstract class EffectResource {
}
