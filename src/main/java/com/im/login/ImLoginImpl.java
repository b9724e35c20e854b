/*
 * Creates the login module on the protocol manager with a login event handler. It also turns a
 * password into lowercase hex SHA-1 bytes, or null if SHA-1 is unavailable.
 */
package com.im.login;

import android.util.Log;

import com.im.base.ImImplBase;
import com.im.protomgr.ImProtoMgrImpl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImLoginImpl extends ImImplBase{
	public ImLoginImpl(ImProtoMgrImpl protoMgrImpl){
		super(protoMgrImpl);
		this.mEvtHander = new ImLoginEventHandler(this);
	}
	
	public byte[] getPasswdSha1(String originPsw) {
		try {
			MessageDigest md = MessageDigest.getInstance("sha-1");
			int inputLen = originPsw.getBytes().length;
			// An empty password skips update, so the result is the SHA-1 of empty input.
			if (inputLen > 0)
				md.update(originPsw.getBytes(), 0, inputLen);
			byte gbsha1_token[] = md.digest();
			byte[] pbHex = "0123456789abcdef".getBytes();
			byte[] pbHexPasswd = new byte[pbHex.length];
			pbHex = "0123456789abcdef".getBytes();
			pbHexPasswd = new byte[40];
			// SHA-1 yields 20 bytes, and each is split into a high and a low nibble. For example,
			// 0xA3 becomes 'a' then '3', filling 40 ASCII characters.
			for (int i = 0; i < 20; ++i) {
				pbHexPasswd[i * 2] = pbHex[(gbsha1_token[i] & 0xF0) >> 4];
				pbHexPasswd[i * 2 + 1] = pbHex[gbsha1_token[i] & 0x0F];
			}
			return pbHexPasswd;
		} catch (NoSuchAlgorithmException e) {
			Log.e("YYSDK", "morgan getPasswdSha1 exception");
			e.printStackTrace();
		}
		return null;
	}
}
