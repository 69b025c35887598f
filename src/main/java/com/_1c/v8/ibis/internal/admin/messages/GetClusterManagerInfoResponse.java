/*
 * Holds the decoded reply describing one cluster manager. parseMessage leaves all field decoding
 * to ServiceUtils.parseClusterManagerInfo and wraps its result. The message is only read on this
 * side, so formatMessage throws UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply with the description of one cluster manager.
 */
public final class GetClusterManagerInfoResponse implements IServiceMessage
{
	private final IClusterManagerInfo result;

	public GetClusterManagerInfoResponse(IClusterManagerInfo result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGER_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the stored object exactly as parseMessage received it from the parser.
	 */
	public IClusterManagerInfo getResult()
	{
		return result;
	}

	public static GetClusterManagerInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the parser propagates out of parseMessage, and no
		// response is constructed.
		IClusterManagerInfo result = ServiceUtils.parseClusterManagerInfo(buf, decoder);
		return new GetClusterManagerInfoResponse(result);
	}
}
