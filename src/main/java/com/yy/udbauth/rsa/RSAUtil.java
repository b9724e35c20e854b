package com.yy.udbauth.rsa;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * RSA 加密工具类
 */
public class RSAUtil
{
	/**
	 * 16进制字符串转换成byte数组
	 * @param aszHexString 16进制字符串
	 * @return 返回转换结果，如果转换失败则返回null
	 * @note 模拟二进制方式加密时候，使用该接口转换16进制字符串为byte数组，然后交由引擎来加密，decrypt()
	 */
	public static byte[] hex2byte(String aszHexString)
	{
		if (aszHexString == null)
			return null;
		int len = aszHexString.length();
		if (len % 2 != 0)
			return null;

		len /= 2;
		byte[] result = new byte[len];
		final int HEX_BASE = 16;

		for (int i = 0; i != len; i++)
		{
			int in = i * 2;
			result[i] = (byte)Integer.parseInt(aszHexString.substring(in, in + 2), HEX_BASE);
		}

		return result;
	}

	/**
	 * 将byte数组转换成16进制字符串
	 * @param a_abyData 待转换的byte数据
	 * @return 返回16进制字符串
	 * @note 模拟二进制方式加密时候，需要用encrypt()将加密后的二进制转换为16进制字符串
	 */
	public static String byte2hex(byte[] a_abyData)
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : a_abyData)
		{//对于0-15的数字，转换成16进制输出补全一位
			int intVal = b & 0xff;
			String tString = Integer.toHexString(intVal);
			if (tString.length() == 1)
			{
				sb.append("0");
			}
			sb.append(tString);
		}

		return sb.toString().toUpperCase(Locale.getDefault());
	}

	/**
	 * 将byte数组分段加密
	 * @param cipher 使用Cipher
	 * @param data 数据块
	 * @return 返回加密后的byte数组
	 * @throws RSAException 过程中异常
	 */
	public static byte[] chunkEncryptBlock(Cipher cipher, byte[] data) throws RSAException
	{
		int len = 53;
		if (getKeyBitsLen() != 512)
		{
			len = (getKeyBitsLen() == 1024) ? 117 : 53;
		}
		return chunkBlock(cipher, data, len);
	}

	/**
	 * 将byte数组分段解密
	 * @param cipher 使用Cipher
	 * @param data 数据块
	 * @return 返回解密后的byte数组
	 * @throws RSAException 过程中异常
	 */
	public static byte[] chunkDecryptBlock(Cipher cipher, byte[] data) throws RSAException
	{
		int len = 64;
		if (getKeyBitsLen() != 512)
		{
			len = (getKeyBitsLen() == 1024) ? 128 : 64;
		}
		return chunkBlock(cipher, data, len);
	}

	/**
	 * 将byte数组按指定长度分段交由Cipher处理
	 * @param cipher 使用Cipher
	 * @param data 数据块
	 * @param len 每段长度
	 * @return 返回处理后的byte数组
	 * @throws RSAException 过程中异常
	 */
	private static byte[] chunkBlock(Cipher cipher, byte[] data, int len) throws RSAException
	{
		try
		{
			int irawLen = data.length;
			int i = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] binaryBuffer = null;
			while (irawLen - i * len > 0)
			{
				if (irawLen - i * len > len)
				{
					binaryBuffer = cipher.doFinal(data, i * len, len);
				}
				else
				{
					binaryBuffer = cipher.doFinal(data, i * len, irawLen - i * len);
				}
				bos.write(binaryBuffer, 0, binaryBuffer.length);
				++i;
			}

			byte[] binaryData = bos.toByteArray();
			bos.close();
			return binaryData;
		}
		catch (Exception e)
		{
			throw new RSAException(e);
		}
	}

	/**
	 * 将16进制字符串转换成byte数组
	 * @param b 16进制字符串
	 * @return 返回转换后的字节信息
	 */
	public static byte[] decrypt(String b)
	{
		return hex2byte(b);
	}

	/**
	 * 将byte数组转换成16进制字符串
	 * @param aszData byte数组
	 * @return 返回16进制字符串
	 */
	public static String encrypt(byte[] aszData)
	{
		return byte2hex(aszData);
	}

	public static int getKeyBitsLen()
	{
		return m_nKeyBitsLen;
	}

	private static int m_nKeyBitsLen = 512;
}
