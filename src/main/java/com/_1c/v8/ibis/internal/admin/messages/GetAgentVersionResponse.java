/*
 * Holds the agent version string from a response, built by parseMessage on the receiving side; the
 * class cannot be serialized back.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public class GetAgentVersionResponse implements IServiceMessage
{
	private final String result;

	public GetAgentVersionResponse(String agentVersion)
	{
		this.result = agentVersion;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_AGENT_VERSION_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Responses are decode-only here, so any attempt to encode one throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public String getResult()
	{
		return result;
	}

	/**
	 * Reads a single string and, unlike the other responses, takes no protocol version; the
	 * declared IV8Message return type means callers must cast to reach getResult.
	 */
	public static IV8Message parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		String result = decoder.decodeString(buf);
		return new GetAgentVersionResponse(result);
	}
}
