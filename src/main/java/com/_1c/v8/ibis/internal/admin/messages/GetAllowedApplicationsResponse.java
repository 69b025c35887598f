/*
 * Incoming reply carrying a list of ISecurityProfileApplication. The static parseMessage delegates
 * list decoding to ServiceUtils.parseSecurityProfileApplications and wraps the result, and
 * getResult returns that list as stored. The type is decode-only: formatMessage throws
 * UnsupportedOperationException, so these objects arise only from parsing.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the applications allowed by a security profile.
 */
public final class GetAllowedApplicationsResponse implements IServiceMessage
{
	private final List<ISecurityProfileApplication> result;

	public GetAllowedApplicationsResponse(List<ISecurityProfileApplication> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_ALLOWED_APPLICATIONS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Encoding a reply of this type is unsupported; only parseMessage builds instances.
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfileApplication> getResult()
	{
		return result;
	}

	public static GetAllowedApplicationsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// Decoding of each application entry and of the list itself is done by ServiceUtils; a
		// ServiceWireCodecException raised there is not caught, so no partial reply is built.
		List<ISecurityProfileApplication> result = ServiceUtils.parseSecurityProfileApplications(buf, decoder);
		return new GetAllowedApplicationsResponse(result);
	}
}
