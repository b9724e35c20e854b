/*
 * Little-endian binary codec over a single ByteBuffer. Push methods append at the buffer's
 * position and grow it through check_capactiy, and marshall() returns the bytes written.
 * unmarshall wraps received bytes, and the pop methods then read fields in the same order and
 * widths they were pushed. Byte arrays and strings carry a 16- or 32-bit length prefix depending
 * on the method, arrays carry a 32-bit count, and null is written as length zero.
 */
package com.privonix.smartdns.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Marshallable {
	private static final String TAG = "smartdns";
	protected ByteBuffer mBuffer = null;
	
	public Marshallable() {
		mBuffer = ByteBuffer.allocate(1024);
		mBuffer.order(ByteOrder.LITTLE_ENDIAN);
	}
	
	public Marshallable(int size) {
		mBuffer = ByteBuffer.allocate(size);
		mBuffer.order(ByteOrder.LITTLE_ENDIAN);
	}
	
	/**
	 * With false, mBuffer stays null, so marshall(ByteBuffer) or an unmarshall overload must
	 * supply a buffer before any push or pop.
	 */
	public Marshallable(boolean bnew) {
		if (bnew)
		{
			mBuffer = ByteBuffer.allocate(1024);
			mBuffer.order(ByteOrder.LITTLE_ENDIAN);
		}
	}
	
	/**
	 * Copies bytes 0 up to the position. get leaves the position where it started, so later pushes
	 * keep appending after this call.
	 */
	public byte[] marshall()
	{
		byte[] data = new byte[mBuffer.position()];
		mBuffer.position(0);
		mBuffer.get(data);
		return data;
	}
	
	public void unmarshall(byte[] data)
	{
		mBuffer = ByteBuffer.wrap(data);
		mBuffer.order(ByteOrder.LITTLE_ENDIAN);
	}
	
	public void pushBool(Boolean value) {
		byte n = value ? (byte)1 : (byte)0;
		check_capactiy(1);
		mBuffer.put(n);
	}
	
	public Boolean popBool() {
		byte n = mBuffer.get();
		return n == 1;
	}
	
	public void pushByte(byte value) {
		check_capactiy(1);
		mBuffer.put(value);
	}
	
	/**
	 * The length goes into a 2-byte prefix, so only arrays of up to 32767 bytes read back through
	 * popBytes.
	 */
	public void pushBytes(byte[] value) {
		if (value == null)
		{
			check_capactiy(2);
			mBuffer.putShort((short)0);
		}
		else
		{
			check_capactiy(value.length + 2);
			mBuffer.putShort((short)value.length);
			mBuffer.put(value);
		}
	}

	public byte[] popBytes() {
		short n = mBuffer.getShort();
		byte[] ret = null;
		// A negative prefix yields null after consuming only the 2 prefix bytes. A prefix longer
		// than what remains makes get throw BufferUnderflowException.
		if (n >=0 )
		{
			ret = new byte[n];
			mBuffer.get(ret);
		}
		return ret;
	}
    
	public void pushBytes32(byte[] value) {
		if (value == null)
		{
			check_capactiy(4);
			mBuffer.putInt(0);
		}
		else
		{
			check_capactiy(value.length + 4);
			mBuffer.putInt(value.length);
			mBuffer.put(value);
		}
	}

	public byte[] popBytes32() {
		int n = mBuffer.getInt();
		byte[] ret = null;
		if (n >=0 )
		{
			// Checking before allocating makes a corrupt huge prefix fail with
			// BufferUnderflowException instead of first allocating n bytes.
			ensureRemaining(n);
			ret = new byte[n];
			mBuffer.get(ret);
		}
		return ret;
	}

	public byte[] popAll() {
		byte[] ret = new byte[mBuffer.remaining()];
		mBuffer.get(ret);
		return ret;
	}

	public void pushShort(short value) {
		check_capactiy(2);
		mBuffer.putShort(value);
	}

	public void pushInt(int value) {
		check_capactiy(4);
		mBuffer.putInt(value);
	}

	public void pushInt64(long value) {
		check_capactiy(8);
		mBuffer.putLong(value);
	}
	
	/**
	 * Encodes with the platform default charset. The reader must pick the matching decoder, since
	 * popString16 decodes ISO-8859-1 and popString16UTF8 decodes UTF-8.
	 */
	public void pushString16(String value) {
        if(value == null){
            check_capactiy(2);
            mBuffer.putShort((short)0);
        }else{
            check_capactiy(value.getBytes().length + 2);
            mBuffer.putShort((short)value.getBytes().length);
            if (value.getBytes().length > 0)
            	mBuffer.put(value.getBytes());
        }
    }

	public String popString16() {
		short n = mBuffer.getShort();
		String ret = null;
		if (n >= 0){
			byte[] bt = new byte[n];
			mBuffer.get(bt);
			try {
				ret = new String(bt, "ISO-8859-1");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}
	
	public String popString16UTF8() {
		short n = mBuffer.getShort();
		String ret = null;
		if (n >= 0){
			byte[] bt = new byte[n];
			mBuffer.get(bt);
			try {
				ret = new String(bt, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}
	
	public void pushIntArray(int[] value)
	{
		if (value == null)
		{
			pushInt(0);
		}
		else
		{
			int len = value.length;
			pushInt(len);
			for (int i = 0; i < len; i++)
			{
				pushInt(value[i]);
			}
		}
	}
	
	public void pushIntArray(Integer[] value)
	{
		if (value == null)
		{
			pushInt(0);
		}
		else
		{
			int len = value.length;
			pushInt(len);
			for (int i = 0; i < len; i++)
			{
				pushInt(value[i]);
			}
		}
	}
	
	public int[] popIntArray()
	{
		int len = popInt();
		// Widening to long before multiplying stops a count such as 0x40000000 from overflowing to
		// 0 and passing the check. A negative count passes the check and then fails when the array
		// is allocated.
		ensureRemaining((long) len * 4);
		int ret[] = new int[len];
		for (int i = 0; i < len; i++)
		{
			ret[i] = popInt();
		}
		return ret;
	}
	
	public void pushShortArray(short[] value)
	{
		if (value == null)
		{
			pushInt(0);
		}
		else
		{
			int len = value.length;
			pushInt(len);
			for (int i = 0; i < len; i++)
			{
				pushShort(value[i]);
			}
		}
	}
	
	public short[] popShortArray()
	{
		int len = popInt();
		ensureRemaining((long) len * 2);
		short ret[] = new short[len];
		for (int i = 0; i < len; i++)
		{
			ret[i] = popShort();
		}
		return ret;
	}
	
	public String popString32() {
		int n = mBuffer.getInt();
		// Unlike popString16, a negative prefix here returns the empty string, not null.
		String ret = "";
		if (n >= 0){
			ensureRemaining(n);
			byte[] bt = new byte[n];
			mBuffer.get(bt);
			try {
				ret = new String(bt, "ISO-8859-1");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}
	
	public String popString16(String encoding) {
		short n = mBuffer.getShort();
		String ret = "";
		if (n >= 0){
			byte[] bt = new byte[n];
			mBuffer.get(bt);
			try {
				ret = new String(bt, encoding);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}

	public void pushString32(String value) {
        if(value == null){
            check_capactiy(4);
            mBuffer.putInt(0);
        }else{
            check_capactiy(value.getBytes().length + 4);
            mBuffer.putInt(value.getBytes().length);
            if (value.getBytes().length > 0)
            	mBuffer.put(value.getBytes());
        }
    }
	
	public void pushString32(String value, String encoding) {
		if (value == null) {
			check_capactiy(4);
			mBuffer.putInt(0);
		} else {
			try {
				// If the encoding is unsupported, getBytes throws before anything is written, so
				// the field is missing from the stream.
				check_capactiy(value.getBytes(encoding).length + 4);
				mBuffer.putInt(value.getBytes(encoding).length);
				if (value.getBytes().length > 0)
					mBuffer.put(value.getBytes(encoding));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	public String popString32(String encoding) {
		int n = mBuffer.getInt();
		String ret = "";
		if (n >= 0){
			ensureRemaining(n);
			byte[] bt = new byte[n];
			mBuffer.get(bt);
			try {
				ret = new String(bt, encoding);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
		}
		return ret;
	}
	
	private void ensureRemaining(long required) {
		if (required > mBuffer.remaining())
			throw new BufferUnderflowException();
	}
	
	protected void check_capactiy(int required) {
		int available = mBuffer.capacity() - mBuffer.position();
		
		// need to expand the buffer?
		if (available < required)
		{
			increase_capacity(required - available);
		}
	}

	/**
	 * Grows to double the capacity, or to the capacity plus the shortfall if that is larger. At
	 * 1024, a shortfall of 100 gives 2048 and a shortfall of 3000 gives 4024. A zero-capacity
	 * buffer is never grown, so the next put throws BufferOverflowException.
	 */
	protected void increase_capacity(int required) {
		// double the capacity, or grow by the required amount if that is larger
		int cap = mBuffer.capacity();
		if (cap == 0)
			return;
		int newcap = 2 * cap;
		if (required > cap) 
			newcap = cap + required;
		ByteBuffer newBuffer = ByteBuffer.allocate(newcap);
		newBuffer.order(ByteOrder.LITTLE_ENDIAN);
		// Limiting to the written bytes and rewinding copies exactly those bytes. The new buffer's
		// position ends at the old one, so writes resume where they stopped.
		mBuffer.limit(mBuffer.position());
		mBuffer.position(0);
		newBuffer.put(mBuffer);
		mBuffer = newBuffer;
		Log.i(TAG, "increase_capacity, size="+newcap);
	}
	
	/**
	 * cls needs an accessible no-arg constructor. The base unmarshall(ByteBuffer) just adopts this
	 * same buffer, so whatever the new object pops also advances this reader's position.
	 */
	public Marshallable popMarshallable(Class<? extends Marshallable> cls)
	{
		Marshallable ret = null;
        try {
			ret = cls.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
        
		ret.unmarshall(mBuffer);
		return ret;
	}

	public ByteBuffer getBuffer()
	{
		return mBuffer;
	}
	public void marshall(ByteBuffer output)
	{
		mBuffer = output;
	}
	public void unmarshall(ByteBuffer input)
	{
		mBuffer = input;
	}

    /**
     * Single-value pops have no bounds checks of their own, so ByteBuffer throws
     * BufferUnderflowException when too few bytes remain.
     */
    public byte popByte() {
        return mBuffer.get();
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
      return  mBuffer.getLong();
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    /**
     * Hands this buffer to the marshall(ByteBuffer) of value. The base version only adopts the
     * buffer and writes nothing, so any bytes come from an override. A null value writes nothing
     * at all, not even a length.
     */
    public void pushMarshallable(Marshallable value){
		if(value != null){
			value.marshall(mBuffer);
		}
	}

}
