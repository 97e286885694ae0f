/*
 * Plain serializable holder in which every field, expires_in and both timestamps included, is a
 * String.
 */
package com.dalmelia.push;

import java.io.Serializable;

/**
 * The token that initSDK gets from /app/token.
 */
public class TokenEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String uid;
	public String update_time;
	public String create_time;
	public String expires_in;
	public String token_type;
	public String refresh_token;
	public String access_token;
}
