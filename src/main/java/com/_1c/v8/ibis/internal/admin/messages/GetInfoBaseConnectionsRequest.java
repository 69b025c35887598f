/*
 * Builds the request for the connections that one working process holds to one infobase.
 * formatMessage writes three UUIDs, cluster, process and infobase, in that fixed order and
 * independent of protocolVersion.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the connections of a working process to one infobase.
 */
public final class GetInfoBaseConnectionsRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID processId;
	private final UUID infobaseId;

	public GetInfoBaseConnectionsRequest(UUID clusterId, UUID processId, UUID infobaseId)
	{
		this.clusterId = clusterId;
		this.processId = processId;
		this.infobaseId = infobaseId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_CONNECTIONS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// The process and infobase identifiers are both UUIDs written back to back. Swapping these
		// calls would make the peer read each one as the other.
		encoder.encodeUuid(buf, processId);
		encoder.encodeUuid(buf, infobaseId);
	}
}
