package com.dw.android.itna;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Wrapper around the native itna library.
 */
public class DwItna {
	/**
	 * Set by the static loader and overwritten by init(). While it is false, every exec overload
	 * returns an empty array.
	 */
	private static boolean mLoaded;

	static {
		try {
			// Runs when the class is first used, so a missing library is only logged here. Callers
			// find out through the empty results of exec.
			System.loadLibrary("androiditna");
			mLoaded = true;
		} catch (UnsatisfiedLinkError ule) {
			mLoaded = false;
			Log.e("ipl", "load itna fail, " + ule);
			ule.printStackTrace();
		}
	}

	/**
	 * Load the native library from a path.
	 * 
	 * @param src
	 *            path passed to System.load()
	 * 
	 * @return true if the library was loaded
	 */
	public static boolean init(String src) {
		try {
			System.load(src);
			mLoaded = true;
			return true;
		} catch (UnsatisfiedLinkError | Exception e) {
			mLoaded = false;
			return false;
		}
	}

	/**
	 * 执行底层算法，使用 id "sdk" 和 mode 0
	 * 
	 * @param context
	 *            原生的系统Context
	 * @param jpeg
	 *            原始输入byte[]
	 * @return 返回处理后的byte[] ,库未加载则返回一个大小为0的byte[]
	 */
	public static synchronized byte[] exec(Context context, byte[] jpeg) {
		// Shorthand for the four-argument form with id "sdk" and mode 0. No signature check is
		// done.
		return exec(context, jpeg, "sdk", 0);
	}

	/**
	 * 执行底层算法
	 * 
	 * @param context
	 *            原生的系统Context
	 * @param jpeg
	 *            原始输入byte[]
	 * @param id
	 *            传给底层的标识
	 * @param mode
	 *            传给底层的参数
	 * @return 返回处理后的byte[] ,库未加载则返回一个大小为0的byte[]
	 */
	public synchronized static byte[] exec(Context context, byte[] jpeg,
			String id, int mode) {
		if (!mLoaded) {
			return new byte[0];
		}
		return JavaItnaExec(context, jpeg, id, sUdbId, mode);
	}

	/**
	 * 校验签名（公钥解密后与输入的MD5比较），通过后执行底层算法
	 * 
	 * @param context
	 *            原生的系统Context
	 * @param jpeg
	 *            原始输入byte[]
	 * @param signature
	 * @param id
	 *            传给底层的标识
	 * @param mode
	 *            传给底层的参数
	 * @return 返回处理后的byte[] ,失败则返回一个大小为0的byte[]
	 */
	public synchronized static byte[] exec(Context context, byte[] jpeg,
			byte[] signature, String id, int mode) {
		if (!mLoaded) {
			return new byte[0];
		}
		// The key is parsed on the first signed call and then cached. If parsing fails it stays
		// null, the call returns an empty array, and the next call parses again.
		if (publicKey == null) {
			publicKey = DwItna.loadPublicKeyByStr(publicKeyString);
		}
		if (publicKey != null) {
			// The signature must decrypt with the public key to exactly the 16-byte MD5 of jpeg. A
			// null from either helper counts as a mismatch.
			byte[] src = DwItna.decrypt(publicKey, signature);
			byte[] target = md5(jpeg);
			if (src == null || target == null
					|| !Arrays.equals(src, target)) {
				Log.e("itna", "verify signatrue error!");
				return new byte[0];
			}
		} else {
			return new byte[0];
		}
		return JavaItnaExec(context, jpeg, id, sUdbId, mode);
	}

	/**
	 * Passed to every native call; it is empty until setUdbId is called.
	 */
	private static String sUdbId = "";

	public static String getUdbId() {
		return sUdbId;
	}

	public static void setUdbId(String udbId) {
		DwItna.sUdbId = udbId;
	}

	/**
	 * The real native implementation.
	 */
	private native static byte[] JavaItnaExec(Context context, byte[] jpeg,
			String id, String udbId, int mode);

	private static byte[] md5(byte[] data) {
		byte[] md5 = null;
		try {
			MessageDigest sa = MessageDigest.getInstance("MD5");
			sa.update(data);
			md5 = sa.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5;
	}

	/**
	 * Expects Base64 of an X.509 encoded key and returns null on any decode or parse error.
	 */
	private static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) {
		try {
			byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
			return (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns null when the data does not decrypt to a valid PKCS#1 block under this key, for
	 * example a signature of the wrong length.
	 */
	private static byte[] decrypt(RSAPublicKey publicKey, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, publicKey);
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static RSAPublicKey publicKey = null;
	private static String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuufnP+lh8w7MS8ZRAgAy4cPtZyvDH+pdI+/GyQMHY+81jGzO60cnE8Xh2M+IrUWCXxczvZMJwkMV/1i6dRHk2j5mBnPjOebYRUEcOp8MZkN7FdUrAw+rEv7E4utIje+BsIyN2YDYkbooi/3XUHS5d81OSiI+YCxRaHp4MfPuQiwIDAQAB";
}
