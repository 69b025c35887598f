/*
 * Decodes the counter list of a cluster: parseMessage delegates to
 * ServiceUtils.parseResourceConsumptionCounters and wraps the list, and getResult returns it to
 * the caller. Writing this message is not supported and throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the resource consumption counters of a cluster.
 */
public final class GetResourceConsumptionCountersResponse implements IServiceMessage
{
	/**
	 * Holds the reference the constructor was given; the class neither copies nor wraps it, so the
	 * list is only as immutable as whatever the parser built.
	 */
	private final List<IResourceConsumptionCounter> result;

	public GetResourceConsumptionCountersResponse(List<IResourceConsumptionCounter> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_RESOURCE_COUNTERS_RESPONSE;
	}

	/**
	 * Throws on every call.
	 */
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IResourceConsumptionCounter> getResult()
	{
		return result;
	}

	public static GetResourceConsumptionCountersResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		List<IResourceConsumptionCounter> result = ServiceUtils.parseResourceConsumptionCounters(buf, decoder);
		return new GetResourceConsumptionCountersResponse(result);
	}
}
