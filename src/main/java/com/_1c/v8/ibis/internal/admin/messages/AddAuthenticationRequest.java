/*
 * Outgoing service message carrying a working process id together with a name and a pwd string.
 * getType tags it with ADD_AUTHENTICATION_REQUEST and formatMessage hands the three fields to the
 * encoder, which writes them into the buffer.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to add infobase user credentials for a working process.
 */
public final class AddAuthenticationRequest implements IServiceMessage
{
	private final UUID workingProcessId;
	private final String name;
	private final String pwd;

	public AddAuthenticationRequest(UUID workingProcessId, String name, String pwd)
	{
		this.workingProcessId = workingProcessId;
		this.name = name;
		this.pwd = pwd;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.ADD_AUTHENTICATION_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Fields are written in a fixed order, UUID first, then name, then pwd; reordering these
		// calls changes the bytes placed in buf.
		encoder.encodeUuid(buf, workingProcessId);
		encoder.encodeString(buf, name);
		encoder.encodeString(buf, pwd);
	}
}
