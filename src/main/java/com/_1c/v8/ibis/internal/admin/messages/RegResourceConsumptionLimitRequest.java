/*
 * Encodes a request that registers a resource consumption limit in a cluster: the cluster UUID,
 * then the limit fields written by ServiceUtils.formatResourceConsumptionLimit.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to register or update a resource consumption limit.
 */
public final class RegResourceConsumptionLimitRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final IResourceConsumptionLimit limit;

	public RegResourceConsumptionLimitRequest(UUID clusterId, IResourceConsumptionLimit limit)
	{
		this.clusterId = clusterId;
		this.limit = limit;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.REG_RESOURCE_LIMIT_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// The limit body follows the cluster id directly, its layout is owned by
		// formatResourceConsumptionLimit, and protocolVersion is not passed to it.
		ServiceUtils.formatResourceConsumptionLimit(buf, encoder, limit);
	}
}
