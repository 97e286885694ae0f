/*
 * Connection kinds, each tied to an integer code, with a lookup from a code back to its constant.
 */
package com.dalmelia.push.data;

public enum NetworkType {
	WIFI(0x01),
	
	MOBILE_2G(0x02),
	
	MOBILE_3G(0x03),
	
	MOBILE_4G(0x04),
	
	NONE(0x05),
	
	UNKNOWN(0x063);
	
	private final int value;
	
	private NetworkType(int value){
		this.value = value;
	}
	
	public int get(){
		return this.value;
	}
	
	/**
	 * Overloads the built-in valueOf(String) with a linear search over all constants; a code that
	 * matches none, such as 0, gives UNKNOWN instead of throwing.
	 */
	public static NetworkType valueOf(int value){
		for (NetworkType item: NetworkType.values()) {
			if(value == item.value){
				return item;
			}
		}
		
		return NetworkType.UNKNOWN;
	}
}
