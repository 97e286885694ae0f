package com.dalmelia.push.data;

/**
 * One frame read from the push server: its header fields and the protobuf body.
 */
public class Packet {

	public byte version;

	public byte command;

	public int length;

	public byte[] body;

	public Packet(byte version, byte command, int length, byte[] body) {
		this.version = version;
		this.command = command;
		this.length = length;
		this.body = body;
	}
}
