/*
 * Encrypts strings with RSA/PKCS#1 into uppercase hex and decrypts that hex back to UTF-8 text,
 * with RSAUtil splitting the data into blocks; subclasses must call setKey before encode or
 * decode.
 */
package com.yy.udbauth.rsa;

import java.security.Key;

import javax.crypto.Cipher;

/**
 * RSA 抽象类
 * @see <b>RSA 操作必须继承本类</b>
 */
public abstract class RSAAbstract implements RSA, Cloneable
{
	/// RSA 密钥
	protected Key m_oKey = null;

	@Override
	public String encode(String src) throws RSAException
	{
		try
		{
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, getKey());
			// With the default 512-bit length, 100 UTF-8 bytes become blocks of 53 and 47, giving
			// 128 cipher bytes and 256 hex characters.
			return RSAUtil.encrypt(RSAUtil.chunkEncryptBlock(cipher, src.getBytes("UTF-8")));
		}
		catch (Exception e)
		{
			throw new RSAException(e);
		}
	}

	@Override
	public String decode(String src) throws RSAException
	{
		try
		{
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, getKey());
			// Odd-length hex yields null, and the resulting failure surfaces as RSAException.
			return new String(RSAUtil.chunkDecryptBlock(cipher, RSAUtil.decrypt(src)), "UTF-8");
		}
		catch (Exception e)
		{
			throw new RSAException(e);
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Shallow copy, so the clone shares m_oKey.
		return super.clone();
	}

	@Override
	public Key getKey()
	{
		return m_oKey;
	}

	@Override
	public abstract void setKey(String key) throws RSAException;
}
