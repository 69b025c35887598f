/*
 * Decodes the description of a single resource consumption limit via
 * ServiceUtils.parseResourceConsumptionLimit and keeps it for getResult. The message is inbound
 * only: formatMessage throws instead of writing a body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply with the description of one resource consumption limit.
 */
public final class GetResourceConsumptionLimitInfoResponse implements IServiceMessage
{
	private final IResourceConsumptionLimit result;

	public GetResourceConsumptionLimitInfoResponse(IResourceConsumptionLimit result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_RESOURCE_LIMIT_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the single parsed limit object stored at construction.
	 */
	public IResourceConsumptionLimit getResult()
	{
		return result;
	}

	/**
	 * Any ServiceWireCodecException thrown while reading the limit propagates to the caller, and
	 * no response is created in that case.
	 */
	public static GetResourceConsumptionLimitInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		IResourceConsumptionLimit result = ServiceUtils.parseResourceConsumptionLimit(buf, decoder);
		return new GetResourceConsumptionLimitInfoResponse(result);
	}
}
