/*
 * Byte codes for the packet commands that ResponseProcessor switches on.
 */
package com.dalmelia.push.data;

public class Command {
	
	/**
	 * 保持在线
	 */
	public static final byte HEARTBEAT = 0x01;
	
	public static final byte REGIST = 0x0A;
	
	public static final byte PAYLOAD = 0x14;

}
