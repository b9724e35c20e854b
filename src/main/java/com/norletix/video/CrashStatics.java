/*
 * Builds two one-shot diagnostic reports about the native library, one for the library load result
 * and one for the lifecycle state at the first native-function crash, and forwards them over the
 * login connection once a login is active. StatWrapper keeps lifecycle flags that callers set
 * through setHasLoadLibrary, onLoadLibraryResult, setHasDoPrepare and onApLogin, and it creates
 * each report lazily. A report created before login waits until onApLogin(true) retries it. Each
 * report is marshalled and sent as a "stats" transmit request, and it counts as sent only when
 * sendRequest returns 0, so a failed send is retried on the next trigger.
 */
package com.norletix.video;

import android.os.Build;

import com.bratevik.base.Marshallable;
import com.bratevik.login.LoginData;
import com.bratevik.outlet.LoginRequest;

public class CrashStatics {
    public static final int SESSION_SVID = 2;
    public static final int CATALOG_SVID = 13;
    /**
     * Passed as the svid argument of sendStatMsgToAp, each paired with the report class of the
     * matching name.
     */
    public static final int PLoadLibarayStaticsUri = 3485197;
    public static final int PNativeFuncCrashStaticsUri = 3485453;

    public static class StatResult {
        public static final int Load_Successed = 0;

        public static final int MediaTransModuleId = 2000;
        public static final int ffmpegneonModuleId = 1000;
        public static final int AudioEngineModuleId = 3000;
        public static final int MediaSdkModuleId = 4000;

        public static final int SecurityException = 1;
        public static final int UnsatisfiedLinkError = 2;
        public static final int NullPointerException = 3;
        public static final int UnknownError = 4;

        public static final int NativeFuncCrash_NotLoadLib = 3001;
        public static final int NativeFuncCrash_NotFinishLoad = 3002;
        public static final int NativeFuncCrash_LoadLibFailed = 3003;
        public static final int NativeFuncCrash_NotExtPrepare = 3004;
        public static final int NativeFuncCrash_UnPrepare = 3005;
        public static final int NativeFuncCrash_Prepared = 3006;
    }

    public static class PLoadLibarayStatics extends Marshallable {
        public boolean hasSend = false;
        public long uid = 0L;
        public int apilevel = 0;
        public int result = 0;

        public byte[] model = null;

        /**
         * Fields are pushed in the order uid, apilevel, result, model, so any reader must decode
         * them in this same order.
         */
        public byte[] marshall() {
            pushInt(uid);
            pushInt(apilevel);
            pushInt(result);
            pushBytes(model);
            return super.marshall();
        }
    }

    public static class PNativeFuncCrashStatics extends Marshallable {
        public boolean hasSend = false;
        public long uid = 0L;
        /**
         * Placeholder only, because handleNetCrash overwrites it with getNetCrashCode() right
         * after construction.
         */
        public int result = StatResult.NativeFuncCrash_NotLoadLib;
        public byte[] model = null;
        public byte[] reason = null;

        public byte[] marshall() {
            pushInt(uid);
            pushInt(result);
            pushBytes(model);
            pushBytes(reason);
            return super.marshall();
        }
    }

    public static class StatWrapper {
        private boolean mHasLoadLib = false;
        private boolean mHasFinishLoadLib = false;
        private boolean mLoginAp = false;
        private boolean mHasDoPrepare = false;

        private PLoadLibarayStatics mLoadLibStatics = null;
        private PNativeFuncCrashStatics mNativeFuncCrashStatics = null;
        private MediaVideoImp mVideoImpl = null;

        public StatWrapper(MediaVideoImp videoImpl) {
            mVideoImpl = videoImpl;
        }

        /**
         * Sends only when a report exists, a login is active and the report was not already
         * delivered, so it is called from every trigger and sends at most once.
         */
        private void sendLoadLibraryResultToAp() {
            if (mLoadLibStatics == null) {
                return;
            }
            if (!mLoginAp) {
                return;
            }
            if (mLoadLibStatics.hasSend) {
                return;
            }

            // uid, API level and model are filled in at send time rather than at creation, so a
            // report created before login carries the uid from the moment it is sent.
            mLoadLibStatics.uid = LoginData.getInstance().getUid();
            mLoadLibStatics.apilevel = Build.VERSION.SDK_INT;
            mLoadLibStatics.model = android.os.Build.MODEL.getBytes();

            int result = sendStatMsgToAp(PLoadLibarayStaticsUri, mLoadLibStatics.marshall());
            // A non-zero result leaves hasSend false, so the next onLoadLibraryResult or
            // onApLogin(true) retries the send.
            mLoadLibStatics.hasSend = (result == 0);
        }

        private void sendNativeFuncCrashToAp() {
            if (mNativeFuncCrashStatics == null) {
                return;
            }
            if (!mLoginAp) {
                return;
            }
            if (mNativeFuncCrashStatics.hasSend) {
                return;
            }

            mNativeFuncCrashStatics.uid = LoginData.getInstance().getUid();
            mNativeFuncCrashStatics.model = android.os.Build.MODEL.getBytes();

            int result = sendStatMsgToAp(PNativeFuncCrashStaticsUri, mNativeFuncCrashStatics.marshall());
            mNativeFuncCrashStatics.hasSend = (result == 0);
        }

        private int sendStatMsgToAp(int svid, byte[] stat) {
            LoginRequest.TransmitDataViaSignalTunel tunel = new LoginRequest.TransmitDataViaSignalTunel(
                    "stats",
                    true,
                    svid,
                    stat
            );

            int reuslt = mVideoImpl.getProtoMgrImpl().getLogin().sendRequest(tunel);
            return reuslt;
        }

        /**
         * Reports the first unmet stage in lifecycle order. For example, if the load was started
         * and finished but MediaVideoImp.isLibraryLoaded() is false, the result is 3003, and every
         * flag set with a prepared session gives 3006.
         */
        private int getNetCrashCode() {
            int result = StatResult.NativeFuncCrash_NotLoadLib;

            if (!mHasLoadLib) {
                result = StatResult.NativeFuncCrash_NotLoadLib;
            } else if (!mHasFinishLoadLib) {
                result = StatResult.NativeFuncCrash_NotFinishLoad;
            } else if (!MediaVideoImp.isLibraryLoaded()) {
                result = StatResult.NativeFuncCrash_LoadLibFailed;
            } else if (!mHasDoPrepare) {
                result = StatResult.NativeFuncCrash_NotExtPrepare;
            } else if (mVideoImpl.getChannelSession() == null || !mVideoImpl.getChannelSession().isPrepared()) {
                result = StatResult.NativeFuncCrash_UnPrepare;
            } else {
                result = StatResult.NativeFuncCrash_Prepared;
            }

            return result;
        }

        public void handleNetCrash(String crashReason) {
            // Only the first crash is recorded, and later calls are ignored even if that first
            // report has not been sent yet.
            if (mNativeFuncCrashStatics != null) {
                return;
            }

            mNativeFuncCrashStatics = new PNativeFuncCrashStatics();
            mNativeFuncCrashStatics.result = getNetCrashCode();
            // Truncates the reason to 40 chars, so a 50-char reason keeps only its first 40 chars,
            // encoded with the platform default charset.
            if (crashReason.length() > 40) {
                mNativeFuncCrashStatics.reason = crashReason.substring(0, 40).getBytes();
            } else {
                mNativeFuncCrashStatics.reason = crashReason.getBytes();
            }
            sendNativeFuncCrashToAp();
        }

        /**
         * Repeated calls overwrite result, but once hasSend is true a later result is never sent.
         */
        public void onLoadLibraryResult(int result) {
            if (mLoadLibStatics == null) {
                mLoadLibStatics = new PLoadLibarayStatics();
            }
            mLoadLibStatics.result = result;
            // Also unblocks getNetCrashCode past the NotFinishLoad stage.
            mHasFinishLoadLib = true;
            sendLoadLibraryResultToAp();
        }

        public void onApLogin(boolean bLogin) {
            if (bLogin) {
                mLoginAp = true;
                // Retries both pending reports, since either may have been created while logged
                // out.
                sendLoadLibraryResultToAp();
                sendNativeFuncCrashToAp();
            } else {
                mLoginAp = false;
            }
        }

        public void setHasDoPrepare(boolean hasDoPrepare) {
            mHasDoPrepare = hasDoPrepare;
        }

        public void setHasLoadLibrary(boolean hasLoad) {
            mHasLoadLib = hasLoad;
        }
    }
}
