/*
 * Outgoing service message with no fields; the GET_AGENT_ADMINS_REQUEST type alone identifies the
 * request.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the list of central server (agent) administrators.
 */
public final class GetAgentAdminsRequest implements IServiceMessage
{
	public GetAgentAdminsRequest()
	{
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_AGENT_ADMINS_REQUEST;
	}

	/**
	 * Nothing is written to buf, so the message body is empty for every protocolVersion.
	 */
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
	}
}
