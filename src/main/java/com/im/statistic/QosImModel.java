/*
 * Immutable QoS sample holding a uri, a timeout flag, a response time and an ip, exposed through
 * the IQosImModel getters.
 */
package com.im.statistic;

public class QosImModel implements IQosImModel
{
	/**
	 * The constructor is package-private, so only com.im.statistic code builds samples.
	 */
	QosImModel(String uri, boolean timeout, long duration, String ip)
	{
		this.mYYPUri = uri;
		this.mIsTimeout = timeout;
		this.mRespTime = duration;
		this.mIp = ip;
	}
	
	@Override
	public String getIp()
	{
		return this.mIp;
	}

	@Override
	public long getRespTime()
	{
		return this.mRespTime;
	}

	@Override
	public String getUri()
	{
		return this.mYYPUri;
	}

	@Override
	public boolean isTimeout()
	{
		return this.mIsTimeout;
	}
	
	private String mYYPUri;
	private boolean mIsTimeout;
	private long mRespTime;
	private String mIp;
}
