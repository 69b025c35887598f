/*
 * Wraps the list of cluster descriptions decoded from a clusters response. parseMessage passes the
 * buffer, decoder and protocol version to ServiceUtils.parseClusterInfos and stores the returned
 * list, which getResult returns.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClustersResponse implements IServiceMessage
{
	private List<IClusterInfo> result;

	public GetClustersResponse(List<IClusterInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTERS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Encoding is not supported for this response and throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<IClusterInfo> getResult()
	{
		return result;
	}

	public static GetClustersResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
	    throws ServiceWireCodecException
	{
		// The list is stored without copying, so a change a caller makes through getResult is seen
		// by every holder of this message.
		List<IClusterInfo> result = ServiceUtils.parseClusterInfos(buf, decoder, protocolVersion);
		return new GetClustersResponse(result);
	}
}
