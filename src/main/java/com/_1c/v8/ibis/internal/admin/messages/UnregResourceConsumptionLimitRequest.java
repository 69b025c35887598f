/*
 * Encodes a request that removes a resource consumption limit: the cluster UUID, then the limit
 * name as a string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to remove a resource consumption limit by name.
 */
public final class UnregResourceConsumptionLimitRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String limitName;

	public UnregResourceConsumptionLimitRequest(UUID clusterId, String limitName)
	{
		this.clusterId = clusterId;
		this.limitName = limitName;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UNREG_RESOURCE_LIMIT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Only the name identifies the limit here, and the counter, memory and other limit fields
		// are not sent.
		encoder.encodeString(buf, limitName);
	}
}
