/*
 * Outgoing service message carrying a cluster id and one ISecurityProfileAddIn. getType tags it
 * with CREATE_ALLOWED_ADDIN_REQUEST, and formatMessage writes the UUID itself, then hands the
 * add-in to ServiceUtils for encoding.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to create or update an allowed add-in of a security profile.
 */
public final class CreateAllowedAddInRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfileAddIn v8Object;

	public CreateAllowedAddInRequest(UUID clusterId, ISecurityProfileAddIn v8Object)
	{
		this.clusterId = clusterId;
		this.v8Object = v8Object;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_ALLOWED_ADDIN_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Layout of the add-in object is owned by ServiceUtils.formatSecurityProfileAddIn, so
		// changes to how it is encoded belong there; this line only fixes that it follows the
		// cluster id.
		ServiceUtils.formatSecurityProfileAddIn(buf, encoder, v8Object);
	}
}
