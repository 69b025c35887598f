/*
 * Names one session within one infobase of a cluster and writes the three identifiers as the body
 * of a query for that session's locks.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the object locks held by one session of an infobase.
 */
public final class GetSessionLocksRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID infobaseId;
	private final UUID sid;

	public GetSessionLocksRequest(UUID clusterId, UUID infobaseId, UUID sid)
	{
		this.clusterId = clusterId;
		this.infobaseId = infobaseId;
		this.sid = sid;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_SESSION_LOCKS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Three UUIDs in fixed order, cluster, infobase, session; this is the only request here
		// whose body carries three UUIDs.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, infobaseId);
		encoder.encodeUuid(buf, sid);
	}
}
