/*
 * Turns an AgentAdminException into its class name and a name back into a new AgentAdminException;
 * the two methods are inverses for that one class.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.admin.AgentAdminException;

/**
 * Carries AgentAdminException across the wire under its class name, with its message.
 */
public final class AgentAdminThrowableResolver implements IThrowableResolver {

	private static final String AGENT_ADMIN_EXCEPTION = AgentAdminException.class.getName();

	@Override
	public String getThrowableName(Throwable throwable) {
		return throwable instanceof AgentAdminException ? AGENT_ADMIN_EXCEPTION : null;
	}

	@Override
	public Throwable createThrowable(String name, String message) {
		// A null or unknown name yields null, and only the message is carried into the new
		// exception.
		return AGENT_ADMIN_EXCEPTION.equals(name) ? new AgentAdminException(message) : null;
	}
}
