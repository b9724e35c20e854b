/*
 * Read-only accessors for app-wide values: platform info as an app.proto.Event, an app id, an
 * Android Context, a bus name, a header map, a boolean flag and a SvcSettingType, where every
 * object result is non-null.
 */
package com.cydemex.gameapi.service;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AppInfoProvider {

    @NotNull
    app.proto.Event platformInfo();

    @NotNull
    String appId();

    @NotNull
    Context getAppContext();

    @NotNull
    String loveRxBusName();

    @NotNull
    Map<String, String> pbHeader();

    boolean isPkPunishOpen();

    @NotNull
    SvcSettingType getSvcSettingType();
}
