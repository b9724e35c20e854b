/*
 * Gathers device and network facts for the account SDK, turns bytes into hex or text, hashes with
 * SHA-1 and converts accounts shared by another app into AccountData. The id, version and network
 * helpers read the Context from OpenUdbSdk.INSTANCE, so they answer "", "none", -1 or false while
 * it is missing. getScreenSize takes its Context from the caller instead. Lookup failures are
 * turned into such fallback values rather than thrown.
 */
package com.yy.android.udbopensdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.TransferAccount;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers of the account SDK.
 */
public class CommonUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex, two digits a byte; "" for null (a login report without ms0, a request without a token). */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask matters because a negative byte sign-extends on the shift: 0xA5 (-91) >> 4
            // is -6, and -6 & 0xf is 10, giving 'A'; the low nibble gives '5', so the pair is
            // "A5".
            sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return sb.toString();
    }

    /** The bytes as UTF-8 text; "" for null. */
    public static String byteToString(byte[] data) {
        return byteToString(data, "UTF-8");
    }

    public static String byteToString(byte[] data, String charset) {
        if (data == null) {
            return "";
        }
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset instead of
            // failing.
            return new String(data);
        }
    }

    /** Lower-case hex SHA-1 of the UTF-8 text. */
    public static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            // bytes2HexString yields upper case, so the 20-byte digest becomes 40 lower-case hex
            // characters here.
            return bytes2HexString(digest).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }

    private static Context context() {
        return OpenUdbSdk.INSTANCE.getContext();
    }

    /** The device id: the Android id of this device and app signer. */
    public static String getImei() {
        Context context = context();
        // Without a Context, or when the platform has no id, the result is "" rather than null.
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBoard() {
        return Build.BOARD;
    }

    public static String getDeviceCPUABI() {
        // The platform lists its supported ABIs in order of preference, so the first is the
        // primary one; an empty list yields "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getKernelVersion() {
        // String.valueOf turns an absent property into the text "null" rather than a null
        // reference.
        return String.valueOf(System.getProperty("os.version"));
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getVersionName() {
        Context context = context();
        try {
            // A missing Context or an unknown package throws here and is caught below, giving "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static NetworkInfo activeNetwork() {
        Context context = context();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both give null, which the three network
        // helpers below map to false, "none" and -1.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is still connecting or is disconnected counts as unavailable.
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile" (the type names of the platform) or "none". */
    public static String getNetworkName() {
        NetworkInfo info = activeNetwork();
        String name = info == null ? null : info.getTypeName();
        return name == null ? "none" : name;
    }

    /** The platform's network type number, -1 without a network. */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info == null ? -1 : info.getType();
    }

    /** The first IPv4 address of this device that is not the loopback, or "". */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Interfaces and addresses are taken in the platform's enumeration order, so
                    // that order decides which address wins; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces
        }
        return "";
    }

    public static String GetPeerIP(Socket socket) {
        InetAddress address = socket == null ? null : socket.getInetAddress();
        // A null socket, or one that is not connected, gives "".
        return address == null ? "" : address.getHostAddress();
    }

    public static int GetPeerPort(Socket socket) {
        // A null socket gives port 0, as does a socket that is not connected.
        return socket == null ? 0 : socket.getPort();
    }

    /** The accounts another app shares, as this SDK's account data. */
    public static List<AccountData> decryptAccount(List<TransferAccount> accounts) {
        List<AccountData> result = new ArrayList<>();
        if (accounts == null) {
            return result;
        }
        // Each shared account maps field by field; the numeric fields arrive as strings and go
        // through the lenient parsers below, so a bad value becomes 0 instead of aborting the
        // whole list.
        for (TransferAccount account : accounts) {
            AccountData data = new AccountData();
            data.accountName = account.name;
            data.pwd = account.pwd;
            data.last_loginTime = account.lastLoginTime;
            data.last_loginType = parseInt(account.lastLoginType);
            data.logmsg = account.logMsg;
            data.loginType = parseInt(account.loginType);
            data.accountInfo = account.accountInfo;
            data.yyUid = parseLong(account.yyUid);
            data.accessToken = account.accessToken;
            data.yyid = parseLong(account.yyId);
            result.add(data);
        }
        return result;
    }

    private static int parseInt(String value) {
        // The long is narrowed by a cast that keeps its low 32 bits: "4294967297" parses to 2^32 +
        // 1 and becomes 1.
        return (int) parseLong(value);
    }

    private static long parseLong(String value) {
        try {
            // Null, empty or non-numeric text such as "12a", and values beyond the long range, all
            // give 0.
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
