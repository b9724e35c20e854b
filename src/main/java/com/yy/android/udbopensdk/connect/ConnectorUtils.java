/*
 * Runs the client side of an RSA key exchange. getExchangeKeyReq generates a fresh key pair and
 * encodes its public exponent and modulus into a request. doExchangeKey parses the server's ack,
 * decrypts the RC4 key it carries with that same pair, and wraps the key in an EncryptCipher. The
 * pair lives in mRsa between the two calls, so getExchangeKeyReq must run first, and each new
 * request replaces the pair. Failures come back as null or as an ExchangeKeyResult with err set.
 */
package com.yy.android.udbopensdk.connect;

import android.util.Log;

import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.IProto;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.EncryptCipher;
import com.yy.android.udbopensdk.utils.ProtoRSA;

public class ConnectorUtils {

	private static final String TAG = "or";

	private ProtoRSA mRsa = null;

	/**
	 * Makes up to five attempts and keeps the first pair that passes keyIsValid. An exception is
	 * logged and counts as a failed attempt. If all five fail, mRsa stays null and null is
	 * returned.
	 */
	private ProtoRSA getProtoRSA()  {
	    // 5 次重试的机会
	    for(int i=0; i<5; ++i) {
	        try {
	            mRsa = ProtoRSA.generate();
	        }catch(Exception e){
	        		Log.e(TAG,e.toString());
	        }
	        if(mRsa != null && mRsa.keyIsValid())
	            break;
	        mRsa = null;
	    }
	    return mRsa;
	}

	public byte[] getExchangeKeyReq() {
		ProtoRSA rsa = getProtoRSA();
		if (null == rsa) {
			return null;
		}
		return UdbProtoNative.toExchangeKeyReq(rsa.getPublicKey()
				.getPublicExponent().toByteArray(), rsa.getPublicKey()
				.getModulus().toByteArray());
	}

	/**
	 * Returns null when no key pair exists or when the ack does not parse. A parsed ack without a
	 * key gets PARSEKEYFAIL. A failed decrypt gets RSADECRYPTFAIL with rc4 left null.
	 */
	public ExchangeKeyResult doExchangeKey(byte[] ret) {
		if (null == mRsa) {
			return null;
		}

		ExchangeKeyResult r = null;

		r = parseExchangeKeyAck(ret);
		if (null == r || null == r.encryptedKey) {
			Log.w("login", "exchange key failed");
			if (null != r) {
				r.err = ConnectReporter.ConnectErr.PARSEKEYFAIL;
			}
			return r;
		}

		r.rc4 = mRsa.decryptData(r.encryptedKey);// 解密密钥
		if (null == r.rc4) {
			Log.w("login", "prepare, decrypt fail");
			r.err = ConnectReporter.ConnectErr.RSADECRYPTFAIL;
			return r;
		}
		// Only this path sets cipher, and it leaves err at its default.
		r.cipher = new EncryptCipher(r.rc4);
		return r;
	}

	/**
	 * Produces a result only for an EXCHANGE_KEY_ACK whose result is SUCCESS. Any other uri, a
	 * non-success status, or a null parse gives null.
	 */
	private ExchangeKeyResult parseExchangeKeyAck(byte[] b) {
		LogUtil.e(TAG, "parseExchangeKeyAck ok ");
		IProto proto = UdbProtoNative.nativeParse(b);
		ExchangeKeyResult retBean = null;
		if (null != proto
				&& proto.getUri() == UdbProtoParser.UdbProto.Type.EXCHANGE_KEY_ACK) {
			UdbProtoParser.ExchangeKeyAck exchangeKeyAck = (UdbProtoParser.ExchangeKeyAck) proto;
			if (exchangeKeyAck.result == UdbProtoParser.ExchangeKeyAck.Result.SUCCESS) {
				retBean = new ExchangeKeyResult();
				retBean.encryptedKey = exchangeKeyAck.encrypted_rc4_key;
				return retBean;
			}
		}
		LogUtil.e(TAG, "parseExchangeKeyInfo return null, proto = %s",
				proto != null ? proto.getUri() : "");
		return null;
	}

	private Object parserLoginReq(byte[] b) {
		IProto proto = UdbProtoNative.nativeParse(b);
		if (null != proto && proto.getUri() == UdbProtoParser.UdbProto.Type.COM_TRANS_MSG_ACK) {
			return null;
		}
		return null;
	}

	public static class ExchangeKeyResult {
		public byte[] encryptedKey;
		public byte[] rc4;
		public EncryptCipher cipher;
		/**
		 * Success leaves this at UNKNOWN, so UNKNOWN alone does not mean failure; a non-null
		 * cipher is what marks success.
		 */
		public ConnectReporter.ConnectErr err = ConnectReporter.ConnectErr.UNKNOWN;
	}
}
