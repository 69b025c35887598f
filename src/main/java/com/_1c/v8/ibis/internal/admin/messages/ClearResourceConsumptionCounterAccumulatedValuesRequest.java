/*
 * Sends a request to clear the accumulated values of a resource consumption counter in a cluster.
 * formatMessage writes the cluster UUID, counter name and object string in a fixed order and
 * ignores the protocol version.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class ClearResourceConsumptionCounterAccumulatedValuesRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String counterName;
	private final String object;

	public ClearResourceConsumptionCounterAccumulatedValuesRequest(UUID clusterId, String counterName, String object)
	{
		this.clusterId = clusterId;
		this.counterName = counterName;
		this.object = object;		
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CLEAR_COUNTER_VALUE_REQUEST;
	}

	@Override
    public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The receiver reads the fields by position, so the UUID must come before the two strings.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, counterName);
		encoder.encodeString(buf, object);
	}
}
