/*
 * Splits a collection or map into consecutive chunks of at most a fixed size, 100 by default, and
 * keeps the input's iteration order across chunks. All three splitters follow the same rules: null
 * input gives null, empty input gives a list holding one empty chunk, and a final partial chunk is
 * kept. The uid variant also converts each Long to a 32-bit int through
 * NumberUtils.longToUint32ForCpp.
 */
package com.im.base;

import com.duowan.mobile.utils.IMLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class PacketHelper {
	public static <T> ArrayList<ArrayList<T>> subpackageCollection(Collection<T> data) {
        return subpackageCollection(data, 100);
    }

	private static <T> ArrayList<ArrayList<T>> subpackageCollection(Collection<T> data, int elemNumPerPacket) {
		if(data == null){
			IMLog.info("ImModule", "subpackageCollection data=null, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>=null", elemNumPerPacket);
			return null;
		}
		ArrayList<ArrayList<T>> ret = new ArrayList<ArrayList<T>>();
		ArrayList<T> packet = new ArrayList<T>();

		if(data.isEmpty()){
			ret.add(packet);
			IMLog.info("ImModule", "subpackageCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d", data.size(), elemNumPerPacket, ret.size());
			return ret;
		}

		// The counter i starts at 1 and closes a chunk once it reaches elemNumPerPacket. For
		// example, 250 elements give chunks of 100, 100 and 50, while exactly 200 give two chunks,
		// because the check after the loop skips the empty trailing chunk.
		int i = 1;
		for (T aData : data){
			packet.add(aData);
			if(i++ >= elemNumPerPacket){
				ret.add(packet);
				packet = new ArrayList<T>();
				i = 1;
			}
		}

		if(!packet.isEmpty()){
			ret.add(packet);
		}

		IMLog.info("ImModule", "subpackageCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d", data.size(), elemNumPerPacket, ret.size());

		return ret;
	}

	/**
	 * The chunk size is fixed at 100 here. Values outside 0 to 4294967295 become -1, and a null
	 * element fails when it is unboxed.
	 */
	public static ArrayList<ArrayList<Integer>> subpackageUidCollection(Collection<Long> data) {
		int elemNumPerPacket = 100;
		if(data == null){
			IMLog.info("ImModule", "subpackageUidCollection data=null, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>=null", elemNumPerPacket);
			return null;
		}
		ArrayList<ArrayList<Integer>> ret = new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> packet = new ArrayList<Integer>();

		if(data.isEmpty()){
			ret.add(packet);
			IMLog.info("ImModule", "subpackageUidCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d", data.size(), elemNumPerPacket, ret.size());
			return ret;
		}

		int i = 1;
		for (Long aData : data){
			packet.add(NumberUtils.longToUint32ForCpp(aData));
			if(i++ >= elemNumPerPacket){
				ret.add(packet);
				packet = new ArrayList<Integer>();
				i = 1;
			}
		}

		if(!packet.isEmpty()){
			ret.add(packet);
		}

		IMLog.info("ImModule", "subpackageUidCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d", data.size(), elemNumPerPacket, ret.size());

		return ret;
	}

    public static <K, V> ArrayList<TreeMap<K, V>> subpackageMap(Map<K, V> data) {
        return subpackageMap(data, 100);
    }

	/**
	 * Each chunk is a TreeMap, so keys within a chunk come out sorted and must be mutually
	 * comparable. Which keys share a chunk still follows the iteration order of data.
	 */
	public static <K, V> ArrayList<TreeMap<K, V>> subpackageMap(Map<K, V> data, int elemNumPerPacket) {
		if(data == null){
			IMLog.info("ImModule", "subpackageMap data=null, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=null", elemNumPerPacket);
			return null;
		}
		ArrayList<TreeMap<K, V>> ret = new ArrayList<>();
		TreeMap<K, V> packet = new TreeMap<>();

		if(data.isEmpty()){
			ret.add(packet);
			IMLog.info("ImModule", "subpackageMap data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d", data.size(), elemNumPerPacket, ret.size());
			return ret;
		}

		int i = 1;
		for (Map.Entry<K, V> aData : data.entrySet()){
			packet.put(aData.getKey(), aData.getValue());
			if(i++ >= elemNumPerPacket){
				ret.add(packet);
				packet = new TreeMap<>();
				i = 1;
			}
		}

		if(!packet.isEmpty()){
			ret.add(packet);
		}

		IMLog.info("ImModule", "subpackageMap data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d", data.size(), elemNumPerPacket, ret.size());

		return ret;
	}
}
