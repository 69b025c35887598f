/*
 * Builds the request for the full description of one infobase. formatMessage writes the cluster
 * UUID and then the infobase UUID, the same way for every protocolVersion.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the full description of one infobase.
 */
public final class GetInfoBaseInfoRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID infobaseId;

	public GetInfoBaseInfoRequest(UUID clusterId, UUID infobaseId)
	{
		this.clusterId = clusterId;
		this.infobaseId = infobaseId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The cluster comes first and the infobase second. Reversing these calls changes which
		// identifier the peer reads as which.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, infobaseId);
	}
}
