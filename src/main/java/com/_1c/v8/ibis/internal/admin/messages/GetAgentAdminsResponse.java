/*
 * Incoming reply carrying a list of IRegUserInfo. The static parseMessage delegates list decoding
 * to ServiceUtils.parseRegUserInfos and wraps the resulting list, and getResult returns that list
 * as stored. The type is decode-only: formatMessage throws UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the central server (agent) administrators.
 */
public final class GetAgentAdminsResponse implements IServiceMessage
{
	private final List<IRegUserInfo> result;

	public GetAgentAdminsResponse(List<IRegUserInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_AGENT_ADMINS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Replies of this type are built only by parseMessage; encoding one is unsupported and
		// throws.
		throw new UnsupportedOperationException();
	}

	public List<IRegUserInfo> getResult()
	{
		return result;
	}

	public static GetAgentAdminsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// How the count and each entry are read is decided by ServiceUtils; a
		// ServiceWireCodecException raised there is not caught and reaches the caller.
		List<IRegUserInfo> result = ServiceUtils.parseRegUserInfos(buf, decoder);
		return new GetAgentAdminsResponse(result);
	}
}
