/*
 * Holds the decoded reply describing one assignment rule. parseMessage hands the whole body to
 * ServiceUtils.parseAssignmentRuleInfo and wraps what it returns. This class only decodes the
 * message, so formatMessage throws UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply with the description of one assignment rule.
 */
public final class GetAssignmentRuleInfoResponse implements IServiceMessage
{
	private final IAssignmentRuleInfo result;

	public GetAssignmentRuleInfoResponse(IAssignmentRuleInfo result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULE_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the object produced by parseMessage as it was stored, without copying it.
	 */
	public IAssignmentRuleInfo getResult()
	{
		return result;
	}

	public static GetAssignmentRuleInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException thrown during decoding is not caught here. It leaves
		// parseMessage, and no response object is built.
		IAssignmentRuleInfo result = ServiceUtils.parseAssignmentRuleInfo(buf, decoder);
		return new GetAssignmentRuleInfoResponse(result);
	}
}
