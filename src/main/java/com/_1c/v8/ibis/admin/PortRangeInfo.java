package com._1c.v8.ibis.admin;

/**
 * Range of ports of a working server.
 */
public final class PortRangeInfo implements IPortRangeInfo
{

    private final int highBound;

    private final int lowBound;

    /**
     * Port range constructor.
     * @param highBound high bound of the range
     * @param lowBound low bound of the range
     */
    public PortRangeInfo(int highBound, int lowBound)
    {
        // The high bound comes first in the parameter list; both values are stored as given, with
        // no check that lowBound does not exceed highBound.
        this.highBound = highBound;
        this.lowBound = lowBound;
    }

    @Override
    public String toString()
    {
        return "PortRangeInfo [highBound=" + highBound + ", lowBound=" + lowBound + "]";
    }

    /**
     * Gets high bound of the range.
     */
    @Override
    public int getHighBound()
    {
        return highBound;
    }

    /**
     * Gets low bound of the range.
     */
    @Override
    public int getLowBound()
    {
        return lowBound;
    }

}
