/*
 * Encodes a request that registers a resource consumption counter in a cluster: the cluster UUID
 * followed by the counter fields written by ServiceUtils.formatResourceConsumptionCounter.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to register or update a resource consumption counter.
 */
public final class RegResourceConsumptionCounterRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final IResourceConsumptionCounter counter;

	public RegResourceConsumptionCounterRequest(UUID clusterId, IResourceConsumptionCounter counter)
	{
		this.clusterId = clusterId;
		this.counter = counter;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.REG_RESOURCE_COUNTER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// All counter fields are laid out by formatResourceConsumptionCounter, and this class adds
		// the leading cluster id and nothing after it.
		ServiceUtils.formatResourceConsumptionCounter(buf, encoder, counter);
	}
}
