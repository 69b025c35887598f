/*
 * Decodes a virtual-directory list via ServiceUtils.parseSecurityProfileVirtualDirectories and
 * holds it for getResult. Like the other replies here it only travels inbound: formatMessage
 * throws rather than writing a body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the virtual directories of a security profile.
 */
public final class GetVirtualDirectoriesResponse implements IServiceMessage
{
	/**
	 * The exact list returned by the parser, shared with every caller of getResult.
	 */
	private final List<ISecurityProfileVirtualDirectory> result;

	public GetVirtualDirectoriesResponse(List<ISecurityProfileVirtualDirectory> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_VIRTUAL_DIRECTORIES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfileVirtualDirectory> getResult()
	{
		return result;
	}

	/**
	 * Reads the entire reply as one list; a ServiceWireCodecException from the parser propagates
	 * and no response object is created.
	 */
	public static GetVirtualDirectoriesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		List<ISecurityProfileVirtualDirectory> result = ServiceUtils.parseSecurityProfileVirtualDirectories(buf, decoder);
		return new GetVirtualDirectoriesResponse(result);
	}
}
