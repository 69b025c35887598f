/*
 * Asks for the accumulated values of a resource consumption counter in a cluster. formatMessage
 * writes the cluster UUID, counter name and object string in that order, whatever the protocol
 * version.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetResourceConsumptionCounterAccumulatedValuesRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String counterName;
	private final String object;

	public GetResourceConsumptionCounterAccumulatedValuesRequest(UUID clusterId, String counterName, String object)
	{
		this.clusterId = clusterId;
		this.counterName = counterName;
		this.object = object;		
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_COUNTER_ACCUMULATED_VALUES_REQUEST;
	}

	@Override
    public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The payload layout matches the clear request exactly, so only getType tells the two
		// requests apart.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, counterName);
		encoder.encodeString(buf, object);
	}
}
