/*
 * Encodes a request that removes a working server from a cluster as two UUIDs, cluster id then
 * server id.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to remove a working server from a cluster.
 */
public final class UnregWorkingServerRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID serverId;

	public UnregWorkingServerRequest(UUID clusterId, UUID serverId)
	{
		this.clusterId = clusterId;
		this.serverId = serverId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UNREG_WORKING_SERVER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// The two-UUID layout is the same as in GetWorkingServerInfoRequest, so the message type
		// alone separates removing a server from describing it.
		encoder.encodeUuid(buf, serverId);
	}
}
