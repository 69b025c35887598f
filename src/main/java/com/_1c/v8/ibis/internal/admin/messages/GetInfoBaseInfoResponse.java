/*
 * Wraps a full infobase description decoded from an infobase-info response. parseMessage reads it
 * through ServiceUtils.parseInfoBaseInfo using the caller's protocol version; getResult returns
 * it, and formatMessage refuses to encode.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetInfoBaseInfoResponse implements IServiceMessage
{
	private final IInfoBaseInfo result;

	public GetInfoBaseInfoResponse(IInfoBaseInfo result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Encoding is unsupported for this response type and throws.
		throw new UnsupportedOperationException();
	}

	public IInfoBaseInfo getResult()
	{
		return result;
	}

	/**
	 * Declared to return IV8Message rather than this class, so callers must cast before calling
	 * getResult; codec errors from the helper propagate.
	 */
	public static IV8Message parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
	    throws ServiceWireCodecException
	{
		IInfoBaseInfo result = ServiceUtils.parseInfoBaseInfo(buf, decoder, protocolVersion);
		return new GetInfoBaseInfoResponse(result);
	}
}
