/*
 * Encodes a request that removes an agent administrator, with the administrator name as a string
 * for the whole body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to remove a central server (agent) administrator by name.
 */
public final class UnregAgentAdminRequest implements IServiceMessage
{
	private final String name;

	public UnregAgentAdminRequest(String name)
	{
		this.name = name;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UNREG_AGENT_ADMIN_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// No cluster id is written, which matches RegAgentAdminRequest, whose body also has none.
		encoder.encodeString(buf, name);
	}
}
