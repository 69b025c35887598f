// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.core;

/**
 * Maps throwables to the name they carry on the wire and back.
 */
public interface IThrowableResolver {

    /**
     * Returns the wire name of the throwable, or null when this resolver does not know it.
     */
    String getThrowableName(Throwable throwable);

    /**
     * Builds the throwable for a wire name and message, or returns null when the name is unknown.
     */
    Throwable createThrowable(String name, String message);
}
