package com.yy.udbauth.rsa;

/**
 * RSA 过程中异常, wrapping the cipher's own exception.
 */
public class RSAException extends Exception
{
	private static final long serialVersionUID = 1L;

	public RSAException(Throwable cause)
	{
		super(cause);
	}

	public RSAException(String message)
	{
		super(message);
	}
}
