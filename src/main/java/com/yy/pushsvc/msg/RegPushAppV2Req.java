/*
 * Registration request message of type 0x13. marshall writes device ID, app ID, account, ticket,
 * multi flag, channel, token, app and SDK versions, third-party token, token-type mask and hdid in
 * a fixed order. Strings use pushString16 and byte arrays use pushBytes.
 */
package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

public class RegPushAppV2Req extends Marshallable {
    public byte[] mDeviceID;
    public int mAppID;
    public String mAccount;
    public byte[] mTicket;
    public boolean mMulti;
    public int mPushChannel;
    public byte[] mToken;
    public String mAppVer;
    public String mSdkVer;
    public byte[] mThirdTokenForNonSys;
    public int mTokenTypeMask;

    public String mHdid;

    public RegPushAppV2Req() {
        super();
        this.setType(0x13);
    }

    /**
     * The order of the push calls is the field order in the output, so inserting or moving a field
     * changes the layout.
     */
    public byte[] marshall() {
        this.marshallInit();
        this.pushBytes(mDeviceID);
        this.pushInt(mAppID);
        this.pushString16(mAccount);
        this.pushBytes(mTicket);
        this.pushBool(mMulti);
        this.pushInt(mPushChannel);
        this.pushBytes(mToken);
        this.pushString16(mAppVer);
        this.pushString16(mSdkVer);
        this.pushBytes(mThirdTokenForNonSys);
        this.pushInt(mTokenTypeMask);
        this.pushString16(mHdid);

        return super.marshall();
    }
}
