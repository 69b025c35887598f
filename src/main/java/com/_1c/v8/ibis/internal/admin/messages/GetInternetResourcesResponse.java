/*
 * Decodes the reply to an internet-resource query: parseMessage delegates the buffer to
 * ServiceUtils.parseSecurityProfileInternetResources and stores the resulting list, which
 * getResult returns. The class is inbound only; encoding it throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the internet resources of a security profile.
 */
public final class GetInternetResourcesResponse implements IServiceMessage
{
	private final List<ISecurityProfileInternetResource> result;

	public GetInternetResourcesResponse(List<ISecurityProfileInternetResource> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INTERNET_RESOURCES_RESPONSE;
	}

	/**
	 * Always throws UnsupportedOperationException, so code that writes outgoing messages must
	 * never be handed this type.
	 */
	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfileInternetResource> getResult()
	{
		return result;
	}

	/**
	 * Any ServiceWireCodecException from the parser propagates unchanged and no response object is
	 * built.
	 */
	public static GetInternetResourcesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		List<ISecurityProfileInternetResource> result = ServiceUtils.parseSecurityProfileInternetResources(buf, decoder);
		return new GetInternetResourcesResponse(result);
	}
}
