package com.yy.udbauth.rsa;

import java.security.Key;

/**
 * RSA 操作接口: encode encrypts a text to its printable form, decode reverses it.
 */
public interface RSA
{
	String encode(String src) throws RSAException;

	String decode(String src) throws RSAException;

	Key getKey();

	void setKey(String key) throws RSAException;
}
