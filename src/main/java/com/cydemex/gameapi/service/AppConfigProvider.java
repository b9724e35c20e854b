/*
 * Declares what the host app supplies to this module: an app id, a header map, Header platform
 * info, an Android Context and several switch settings.
 */
package com.cydemex.gameapi.service;

import app.proto.Header;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AppConfigProvider {
    @NotNull
    String appId();

    @NotNull
    Map<String,String> pbHeader();

    boolean isPkPunishOpen();

    @NotNull
    String loveRxBusName();

    @NotNull
    SvcSettingType getSvcSettingType();

    @NotNull
    Header platformInfo();

    @NotNull
    Context getAppContext();
}
