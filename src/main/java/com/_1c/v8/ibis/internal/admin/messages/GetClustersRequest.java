/*
 * Builds the request for the list of registered clusters. It carries no fields, so getType alone
 * tells the peer what is asked.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the list of registered clusters.
 */
public final class GetClustersRequest implements IServiceMessage
{
	public GetClustersRequest()
	{
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTERS_REQUEST;
	}

	/**
	 * Writes nothing, since the message has no body for any protocolVersion.
	 */
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
	}
}
