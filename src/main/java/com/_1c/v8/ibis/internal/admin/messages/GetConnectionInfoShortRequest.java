/*
 * Builds the request for the short description of one connection. formatMessage writes the cluster
 * identifier and then the connection identifier as UUIDs, independent of protocolVersion.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the short description of one connection.
 */
public final class GetConnectionInfoShortRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID connectionId;

	public GetConnectionInfoShortRequest(UUID clusterId, UUID connectionId)
	{
		this.clusterId = clusterId;
		this.connectionId = connectionId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CONNECTION_INFO_SHORT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The connection is named within the cluster written first. Swapping these calls swaps
		// what the peer reads in each position.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, connectionId);
	}
}
