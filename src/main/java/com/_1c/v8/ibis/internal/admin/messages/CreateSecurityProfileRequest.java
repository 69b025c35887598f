/*
 * Serializes a security-profile creation request as the cluster UUID followed by the profile
 * fields that ServiceUtils.formatSecurityProfile writes for the caller's protocol version.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

public final class CreateSecurityProfileRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfile profile;

	public CreateSecurityProfileRequest(UUID clusterId, ISecurityProfile profile)
	{
		this.clusterId = clusterId;
		this.profile = profile;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_SECURITY_PROFILE_REQUEST;
	}

	@Override
    public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// The profile must follow the cluster id, and the protocol version goes to the helper
		// unchanged, so any version handling for profiles is done there.
		ServiceUtils.formatSecurityProfile(buf, encoder, profile, protocolVersion);
	}
}
