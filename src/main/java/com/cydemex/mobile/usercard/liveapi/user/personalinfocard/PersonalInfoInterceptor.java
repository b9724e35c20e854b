/*
 * Single-method callback interface whose implementations answer with a boolean from onInterceptor.
 */
package com.cydemex.mobile.usercard.liveapi.user.personalinfocard;

public interface PersonalInfoInterceptor {
    boolean onInterceptor();
}
