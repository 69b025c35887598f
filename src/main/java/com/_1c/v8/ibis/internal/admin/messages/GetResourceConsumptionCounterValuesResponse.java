/*
 * Wraps the resource consumption counter values carried by a counter-values response. parseMessage
 * decodes the list through ServiceUtils.parseCounterValues with the protocol version, the same
 * helper the accumulated-values response uses, so their payloads are read the same way and only
 * getType tells them apart. getResult returns the decoded list by reference.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetResourceConsumptionCounterValuesResponse implements IServiceMessage
{
	private final List<IResourceConsumptionCounterValue> counterValues;

	public GetResourceConsumptionCounterValuesResponse(List<IResourceConsumptionCounterValue> counterValues)
	{
		this.counterValues = counterValues;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_COUNTER_VALUES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Encoding is not implemented for this response, so calling it throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<IResourceConsumptionCounterValue> getResult()
	{
		return counterValues;
	}

	public static GetResourceConsumptionCounterValuesResponse parseMessage(ChannelBuffer buf,
	        IServiceWireDecoder decoder, int protocolVersion) throws ServiceWireCodecException
	{
		List<IResourceConsumptionCounterValue> result = ServiceUtils.parseCounterValues(buf, decoder, protocolVersion);
		return new GetResourceConsumptionCounterValuesResponse(result);
	}
}
