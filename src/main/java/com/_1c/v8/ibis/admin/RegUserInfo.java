package com._1c.v8.ibis.admin;

/**
 * Registered administrator (user) of the central server or of a cluster.
 */
public final class RegUserInfo implements IRegUserInfo
{

    /**
     * All fields are final, so an instance cannot change after construction; null strings are
     * stored and returned as given.
     */
    private final String name;

    private final String descr;

    private final String password;

    private final boolean passwordAuthAllowed;

    private final boolean sysAuthAllowed;

    private final String sysUserName;

    /**
     * Registered user constructor.
     * @param name user name
     * @param descr user description
     * @param password user password
     * @param passwordAuthAllowed password authentication allowed flag
     * @param sysAuthAllowed OS authentication allowed flag
     * @param sysUserName OS user name
     */
    public RegUserInfo(String name, String descr, String password, boolean passwordAuthAllowed, boolean sysAuthAllowed,
            String sysUserName)
    {
        this.name = name;
        this.descr = descr;
        this.password = password;
        this.passwordAuthAllowed = passwordAuthAllowed;
        this.sysAuthAllowed = sysAuthAllowed;
        this.sysUserName = sysUserName;
    }

    @Override
    public String toString()
    {
        // The password is printed only as "***" when set and as "null" when absent, so the text of
        // this object never contains the password itself.
        return "RegUserInfo [name=" + name + ", descr=" + descr
                + ", password=" + (password == null ? null : "***")
                + ", passwordAuthAllowed=" + passwordAuthAllowed + ", sysAuthAllowed=" + sysAuthAllowed
                + ", sysUserName=" + sysUserName + "]";
    }

    /**
     * Gets user name.
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Gets user description.
     */
    @Override
    public String getDescr()
    {
        return descr;
    }

    /**
     * Gets user password.
     */
    @Override
    public String getPassword()
    {
        // Returns the password unmasked, unlike toString.
        return password;
    }

    /**
     * Gets password authentication allowed flag.
     */
    @Override
    public boolean isPasswordAuthAllowed()
    {
        return passwordAuthAllowed;
    }

    /**
     * Gets OS authentication allowed flag.
     */
    @Override
    public boolean isSysAuthAllowed()
    {
        return sysAuthAllowed;
    }

    /**
     * Gets OS user name.
     */
    @Override
    public String getSysUserName()
    {
        return sysUserName;
    }

}
