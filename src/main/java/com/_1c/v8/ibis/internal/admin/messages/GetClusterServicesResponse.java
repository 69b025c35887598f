/*
 * Wraps the decoded list of services of a cluster. parseMessage delegates decoding to
 * ServiceUtils.parseClusterServiceInfos and keeps the resulting list, which getResult returns.
 * This class only decodes the message, so formatMessage throws UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the services of a cluster.
 */
public final class GetClusterServicesResponse implements IServiceMessage
{
	/**
	 * The same list object the parser produced. Callers of getResult share it rather than
	 * receiving a copy.
	 */
	private final List<IClusterServiceInfo> result;

	public GetClusterServicesResponse(List<IClusterServiceInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_SERVICES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IClusterServiceInfo> getResult()
	{
		return result;
	}

	public static GetClusterServicesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the parser escapes parseMessage, and no response is
		// created.
		List<IClusterServiceInfo> result = ServiceUtils.parseClusterServiceInfos(buf, decoder);
		return new GetClusterServicesResponse(result);
	}
}
