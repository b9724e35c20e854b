package com.duowan.cydemex.vl;

/**
 * The app-wide message manager that BaseApplication creates and GlobalAppManager holds. No code
 * sends through it: the app's messages travel on RxBus and NotificationCenter.
 */
public class VLMessageManager {
}
