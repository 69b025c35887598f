/*
 * Outgoing service message holding only a name and a pwd, with no cluster id; getType tags it with
 * AUTHENTICATE_AGENT_REQUEST and formatMessage writes the two strings in order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to authenticate as a central server (agent) administrator.
 */
public final class AuthenticateAgentRequest implements IServiceMessage
{
	private final String name;
	private final String pwd;

	public AuthenticateAgentRequest(String name, String pwd)
	{
		this.name = name;
		this.pwd = pwd;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.AUTHENTICATE_AGENT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Name is written before pwd; both are plain strings, so swapping the calls would still
		// compile but produce a different byte sequence.
		encoder.encodeString(buf, name);
		encoder.encodeString(buf, pwd);
	}
}
