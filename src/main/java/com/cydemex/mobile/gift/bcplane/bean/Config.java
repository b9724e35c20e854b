package com.cydemex.mobile.gift.bcplane.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.Map;

/**
 * The "config" object of a full-screen broadcast resource package: file names and colours, each
 * keyed by its name in the package.
 */
@DontProguardClass
public class Config {
    public Map<String, String> files;

    public Map<String, String> colors;
}
