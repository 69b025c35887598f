/*
 * Wraps the list of full infobase descriptions from an infobase listing. parseMessage hands the
 * decoding of the whole list to ServiceUtils.parseInfoBaseInfos with the protocol version, and
 * getResult returns that list.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBasesResponse implements IServiceMessage
{
	private final List<IInfoBaseInfo> result;

	public GetInfoBasesResponse(List<IInfoBaseInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Encoding is not supported for this response, so any call throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<IInfoBaseInfo> getResult()
	{
		return result;
	}

	/**
	 * Returns the concrete class; the decoded list is kept by reference, so getResult returns the
	 * same list the helper built.
	 */
	public static GetInfoBasesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
	    throws ServiceWireCodecException
	{
		List<IInfoBaseInfo> result = ServiceUtils.parseInfoBaseInfos(buf, decoder, protocolVersion);
		return new GetInfoBasesResponse(result);
	}
}
