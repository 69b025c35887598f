/*
 * Wraps the decoded list of cluster administrators. parseMessage delegates decoding of the body to
 * ServiceUtils.parseRegUserInfos and keeps the list it returns, and getResult returns that list
 * unchanged. This class only decodes the message, so formatMessage throws
 * UnsupportedOperationException.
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
 * Reply listing the administrators of a cluster.
 */
public final class GetClusterAdminsResponse implements IServiceMessage
{
	private final List<IRegUserInfo> result;

	public GetClusterAdminsResponse(List<IRegUserInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_ADMINS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the parser's list itself, not a copy.
	 */
	public List<IRegUserInfo> getResult()
	{
		return result;
	}

	public static GetClusterAdminsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// If reading fails with ServiceWireCodecException, parseMessage ends without building a
		// response.
		List<IRegUserInfo> result = ServiceUtils.parseRegUserInfos(buf, decoder);
		return new GetClusterAdminsResponse(result);
	}
}
