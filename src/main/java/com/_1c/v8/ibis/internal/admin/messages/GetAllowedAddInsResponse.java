/*
 * Incoming reply carrying a list of ISecurityProfileAddIn. The static parseMessage delegates list
 * decoding to ServiceUtils.parseSecurityProfileAddIns and wraps the result, and getResult returns
 * that list as stored. The type is decode-only: formatMessage throws
 * UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the add-ins allowed by a security profile.
 */
public final class GetAllowedAddInsResponse implements IServiceMessage
{
	private final List<ISecurityProfileAddIn> result;

	public GetAllowedAddInsResponse(List<ISecurityProfileAddIn> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_ALLOWED_ADDINS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Only parseMessage creates these replies; encoding one throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfileAddIn> getResult()
	{
		return result;
	}

	public static GetAllowedAddInsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// Entry layout and list length handling belong to ServiceUtils; a
		// ServiceWireCodecException raised while decoding is not caught and reaches the caller.
		List<ISecurityProfileAddIn> result = ServiceUtils.parseSecurityProfileAddIns(buf, decoder);
		return new GetAllowedAddInsResponse(result);
	}
}
