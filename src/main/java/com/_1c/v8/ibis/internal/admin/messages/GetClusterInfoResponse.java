/*
 * Wraps one cluster description decoded from a cluster-info response. parseMessage delegates to
 * ServiceUtils.parseClusterInfo with the protocol version, and getResult hands the decoded object
 * back; encoding is unsupported.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetClusterInfoResponse implements IServiceMessage
{
	private IClusterInfo result;

	public GetClusterInfoResponse(IClusterInfo result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The message is decode-only, so any encode call throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public IClusterInfo getResult()
	{
		return result;
	}

	/**
	 * Returns the concrete class, so callers need no cast; a decoding failure in ServiceUtils
	 * propagates as ServiceWireCodecException and no response is built.
	 */
	public static GetClusterInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
	    throws ServiceWireCodecException
	{
		IClusterInfo result = ServiceUtils.parseClusterInfo(buf, decoder, protocolVersion);
		return new GetClusterInfoResponse(result);
	}
}
