/*
 * An empty interface that declares no methods.
 */
package com.duowan.cydemex.common;

public interface MvpBaseView {

}
