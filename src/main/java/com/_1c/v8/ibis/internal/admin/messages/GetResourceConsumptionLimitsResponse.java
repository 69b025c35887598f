/*
 * Decodes the limit list of a cluster by delegating to ServiceUtils.parseResourceConsumptionLimits
 * and stores the list unchanged for getResult. Encoding is unsupported, so instances arrive
 * through parseMessage rather than being written out.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the resource consumption limits of a cluster.
 */
public final class GetResourceConsumptionLimitsResponse implements IServiceMessage
{
	/**
	 * Kept as the exact list the parser returned; neither the constructor nor the getter copies
	 * it.
	 */
	private final List<IResourceConsumptionLimit> result;

	public GetResourceConsumptionLimitsResponse(List<IResourceConsumptionLimit> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_RESOURCE_LIMITS_RESPONSE;
	}

	/**
	 * Throws UnsupportedOperationException whatever the arguments.
	 */
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IResourceConsumptionLimit> getResult()
	{
		return result;
	}

	/**
	 * Reads the whole reply body as one list; errors from the parser propagate as
	 * ServiceWireCodecException.
	 */
	public static GetResourceConsumptionLimitsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		List<IResourceConsumptionLimit> result = ServiceUtils.parseResourceConsumptionLimits(buf, decoder);
		return new GetResourceConsumptionLimitsResponse(result);
	}
}
