package com._1c.v8.ibis.admin;

/**
 * Range of ports of a working server.
 */
public interface IPortRangeInfo
{

    /**
     * Gets high bound of the range.
     */
    int getHighBound();

    /**
     * Gets low bound of the range.
     */
    int getLowBound();

}
