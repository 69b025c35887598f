/*
 * Wraps the decoded list of cluster managers. parseMessage lets
 * ServiceUtils.parseClusterManagerInfos read the whole list from the buffer and stores it, and
 * getResult returns it. Encoding this message is not supported here, so formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the cluster managers of a cluster.
 */
public final class GetClusterManagersResponse implements IServiceMessage
{
	/**
	 * Holds the list instance returned by the parser. getResult hands out that same instance, so
	 * all callers share it.
	 */
	private final List<IClusterManagerInfo> result;

	public GetClusterManagersResponse(List<IClusterManagerInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGERS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IClusterManagerInfo> getResult()
	{
		return result;
	}

	public static GetClusterManagersResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException raised while reading the list leaves parseMessage uncaught.
		List<IClusterManagerInfo> result = ServiceUtils.parseClusterManagerInfos(buf, decoder);
		return new GetClusterManagersResponse(result);
	}
}
