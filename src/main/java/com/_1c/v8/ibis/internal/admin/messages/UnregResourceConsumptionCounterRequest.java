/*
 * Encodes a request that removes a resource consumption counter: the cluster UUID, then the
 * counter name as a string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to remove a resource consumption counter by name.
 */
public final class UnregResourceConsumptionCounterRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String counterName;

	public UnregResourceConsumptionCounterRequest(UUID clusterId, String counterName)
	{
		this.clusterId = clusterId;
		this.counterName = counterName;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UNREG_RESOURCE_COUNTER_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Counters are removed by name, the same name given with setName before registration, and
		// no other counter field is sent.
		encoder.encodeString(buf, counterName);
	}
}
