package com._1c.v8.ibis.admin;

/**
 * Failure of a cluster administration operation, either raised by the agent or by the connection
 * to it.
 */
public class AgentAdminException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor with the agent's message.
     * @param message the error message
     */
    public AgentAdminException(String message)
    {
        super(message);
    }

    /**
     * Constructor wrapping the failure that ended the operation.
     * @param cause the failure
     */
    public AgentAdminException(Throwable cause)
    {
        // The message becomes the cause's toString(), or null when the cause is null.
        super(cause);
    }
}
