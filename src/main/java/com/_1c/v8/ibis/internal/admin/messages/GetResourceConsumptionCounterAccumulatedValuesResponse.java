/*
 * Wraps the accumulated counter values returned for an accumulated-values request. parseMessage
 * decodes them with ServiceUtils.parseCounterValues, the same helper the plain counter-values
 * response uses, so both responses read their value lists in the same way. The list is kept by
 * reference and returned by getResult, and encoding is refused.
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

public final class GetResourceConsumptionCounterAccumulatedValuesResponse implements IServiceMessage
{
	private final List<IResourceConsumptionCounterValue> counterValues;

	public GetResourceConsumptionCounterAccumulatedValuesResponse(List<IResourceConsumptionCounterValue> counterValues)
	{
		this.counterValues = counterValues;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_COUNTER_ACCUMULATED_VALUES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The message is decode-only, so any call throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<IResourceConsumptionCounterValue> getResult()
	{
		return counterValues;
	}

	/**
	 * A helper failure surfaces as ServiceWireCodecException before any response is constructed;
	 * the protocol version is passed through unchanged.
	 */
	public static GetResourceConsumptionCounterAccumulatedValuesResponse parseMessage(ChannelBuffer buf,
	        IServiceWireDecoder decoder, int protocolVersion) throws ServiceWireCodecException
	{
		List<IResourceConsumptionCounterValue> result = ServiceUtils.parseCounterValues(buf, decoder, protocolVersion);
		return new GetResourceConsumptionCounterAccumulatedValuesResponse(result);
	}
}
