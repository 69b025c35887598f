/*
 * Encodes a request to terminate a session: the cluster UUID, the session UUID, then a string for
 * the session's connection.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to terminate a session, with an optional message for its connection.
 */
public final class TerminateSessionRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID sid;
	private final String errorMessageForConnection;

	public TerminateSessionRequest(UUID clusterId, UUID sid)
	{
		// This constructor leaves the message null, and formatMessage still writes the string
		// field by handing null to encodeString.
		this(clusterId, sid, null);
	}

	public TerminateSessionRequest(UUID clusterId, UUID sid, String errorMessageForConnection)
	{
		this.clusterId = clusterId;
		this.sid = sid;
		this.errorMessageForConnection = errorMessageForConnection;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.TERMINATE_SESSION_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, sid);
		// The string field is written whichever constructor was used, so the body always has three
		// fields.
		encoder.encodeString(buf, errorMessageForConnection);
	}
}
