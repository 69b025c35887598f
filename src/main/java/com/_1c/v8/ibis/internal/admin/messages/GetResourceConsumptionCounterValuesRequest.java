/*
 * Asks for current values of one counter, narrowed by an object filter, writing cluster UUID,
 * counter name and filter string as its body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the current values of one counter, filtered by object.
 */
public final class GetResourceConsumptionCounterValuesRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String counterName;
	private final String objectFilter;

	public GetResourceConsumptionCounterValuesRequest(UUID clusterId, String counterName, String objectFilter)
	{
		this.clusterId = clusterId;
		this.counterName = counterName;
		this.objectFilter = objectFilter;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_COUNTER_VALUES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The two strings are written back to back, so the counter name must come before the
		// filter; swapping the calls would put the filter in the counter-name slot.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, counterName);
		encoder.encodeString(buf, objectFilter);
	}
}
