/*
 * Declares the calls made on the push service, plus a Stub base class the service extends. The
 * Stub registers itself as the local interface under DESCRIPTOR, and asInterface hands that same
 * object back. No proxy is built, so a binder from another process yields null. Every call
 * declares RemoteException, as binder interfaces do.
 */
package com.yy.pushsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** What PushMgr asks of the push service it binds (PushService, in the app's process). */
public interface IPushSvc extends IInterface {

    /**
     * attachInterface and queryLocalInterface both use this string, so the two must match for
     * asInterface to find the service.
     */
    String DESCRIPTOR = "com.yy.pushsvc.IPushSvc";

    void appRegister(int appKey, byte[] ticket) throws RemoteException;

    void appDeregister(int appKey) throws RemoteException;

    void appBind(int appKey, String account, byte[] ticket, boolean multi, String appVer, byte[] thirdToken, String hdid) throws RemoteException;

    void appUnbind(int appKey, String account, byte[] ticket, boolean multi) throws RemoteException;

    void setTag(List<String> tags, byte[] ticket, String appVer, boolean append) throws RemoteException;

    void delTag(List<String> tags, byte[] ticket) throws RemoteException;

    void reportPushMsgStatInfosToPsr(String statKey, long firstValue, long secondValue, long thirdValue, String extra) throws RemoteException;

    String getToken() throws RemoteException;

    void updateActivityState(boolean background) throws RemoteException;

    abstract class Stub extends Binder implements IPushSvc {

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own interface; the service runs in the caller's process. */
        public static IPushSvc asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder with no local interface under DESCRIPTOR gives null here, so callers must
            // check the result before use.
            return local instanceof IPushSvc ? (IPushSvc) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
