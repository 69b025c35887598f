/*
 * Builds the request for the list of cluster managers of one cluster. Its only body field is the
 * cluster UUID, and protocolVersion does not change it.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the list of cluster managers of a cluster.
 */
public final class GetClusterManagersRequest implements IServiceMessage
{
	private final UUID clusterId;

	public GetClusterManagersRequest(UUID clusterId)
	{
		// Stored as given. A null here reaches encodeUuid unchanged.
		this.clusterId = clusterId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGERS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
	}
}
