package com._1c.v8.ibis.admin;

/**
 * Internet resource allowed by a security profile.
 */
public final class SecurityProfileInternetResource implements ISecurityProfileInternetResource
{

    private String spName;

    private String name;

    private String address;

    /**
     * The port is a plain int with no range check: zero, negative values and values above 65535
     * are stored and printed unchanged. It is zero until set.
     */
    private int port;

    /**
     * The protocol is free text; this class does not match it against the port or restrict its
     * values.
     */
    private String protocol;

    private String descr;

    @Override
    public String toString()
    {
        return "SecurityProfileInternetResource [spName=" + spName + ", name=" + name
                + ", address=" + address + ", port=" + port + ", protocol=" + protocol + ", descr=" + descr
                + "]";
    }

    /**
     * Gets SP name.
     */
    public String getSPName()
    {
        return spName;
    }

    /**
     * Sets SP name.
     */
    public void setSPName(String spName)
    {
        this.spName = spName;
    }

    /**
     * Gets resource name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets resource name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets resource address.
     */
    public String getAddress()
    {
        return address;
    }

    /**
     * Sets resource address.
     */
    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * Gets resource port.
     */
    public int getPort()
    {
        return port;
    }

    /**
     * Sets resource port.
     */
    public void setPort(int port)
    {
        this.port = port;
    }

    /**
     * Gets protocol.
     */
    public String getProtocol()
    {
        return protocol;
    }

    /**
     * Sets protocol.
     */
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    /**
     * Gets description.
     */
    public String getDescr()
    {
        return descr;
    }

    /**
     * Sets description.
     */
    public void setDescr(String descr)
    {
        this.descr = descr;
    }

}
