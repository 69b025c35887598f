/*
 * Wraps the list of security profiles decoded from a profiles response. parseMessage reads the
 * list through ServiceUtils.parseSecurityProfiles with the protocol version, getResult returns the
 * stored list without copying it, and formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetSecurityProfilesResponse implements IServiceMessage
{
	private final List<ISecurityProfile> profiles;

	public GetSecurityProfilesResponse(List<ISecurityProfile> profiles)
	{
		this.profiles = profiles;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_SECURITY_PROFILES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The response is decode-only, so encoding fails with UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfile> getResult()
	{
		return profiles;
	}

	/**
	 * Codec errors reach the caller unchanged; on success the helper's list becomes the result as
	 * it is.
	 */
	public static GetSecurityProfilesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder,
	        int protocolVersion) throws ServiceWireCodecException
	{
		List<ISecurityProfile> result = ServiceUtils.parseSecurityProfiles(buf, decoder, protocolVersion);
		return new GetSecurityProfilesResponse(result);
	}
}
