/*
 * Decodes the description of a single counter: parseMessage hands the buffer to
 * ServiceUtils.parseResourceConsumptionCounter, wraps the one object it returns, and getResult
 * hands that object back. Encoding is rejected, so the class serves only the inbound path.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply with the description of one resource consumption counter.
 */
public final class GetResourceConsumptionCounterInfoResponse implements IServiceMessage
{
	/**
	 * A single counter rather than a list, which sets it apart from the counter-list reply that
	 * uses parseResourceConsumptionCounters.
	 */
	private final IResourceConsumptionCounter result;

	public GetResourceConsumptionCounterInfoResponse(IResourceConsumptionCounter result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_RESOURCE_COUNTER_INFO_RESPONSE;
	}

	/**
	 * Throws UnsupportedOperationException for any arguments.
	 */
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public IResourceConsumptionCounter getResult()
	{
		return result;
	}

	public static GetResourceConsumptionCounterInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		IResourceConsumptionCounter result = ServiceUtils.parseResourceConsumptionCounter(buf, decoder);
		return new GetResourceConsumptionCounterInfoResponse(result);
	}
}
