/*
 * Holds the details of one device found by a search as plain strings: a full record plus name, IP,
 * gateway, DNS, MAC, subnet and a raw time value, each with a setter and a getter. No value is
 * parsed or checked, each getter returns null until its setter has run, and setting again replaces
 * the earlier value.
 */
package selvilor;

/**
 * @Des Store the search device information
 */

public class SearchPortInfo {
    /**
     * The whole record is kept beside the separate fields, and nothing here derives the other
     * fields from it, so callers must set each one themselves.
     */
    private String Allinfo;
    private String Prt_name;
    private String IP_address;
    private String GATEWAY_address;
    private String DNS_address;
    private String RAW_time;
    private String MAC_address;
    private String SUBNETWORK_adress;

    public void SetAllinfo(String Source)
    {
        this.Allinfo=Source;
    }

    public void SetPrtName(String Source)
    {
        this.Prt_name=Source;
    }

    public void SetIPAddress(String Source)
    {
        this.IP_address=Source;
    }

    public void SetMACAddress(String Source)
    {
        this.MAC_address=Source;
    }

    public void SetSUBNETWORKAddress(String Source)
    {
        this.SUBNETWORK_adress=Source;
    }

    public void SetGATEWAYAddress(String Source)
    {
        this.GATEWAY_address=Source;
    }

    public void SetDNSAddress(String Source)
    {
        this.DNS_address=Source;
    }

    public void SetRAWTime(String Source)
    {
        this.RAW_time=Source;
    }

    public String GetAllinfo()
    {
        return this.Allinfo;
    }

    public  String  GetPrtName()
    {
        return this.Prt_name;
    }

    public  String  GetIPAddress()
    {
        return this.IP_address;
    }

    public  String  GetMACAddress()
    {
        return  this.MAC_address;
    }

    public  String GETSUBNETWORKAddress()
    {
        return  this.SUBNETWORK_adress;
    }

    public  String  GetGATEWAYAddress()
    {
        return this.GATEWAY_address;
    }
    public  String GetDNSAddress()
    {
        return  this.DNS_address;
    }

    public  String  GetRAWTime()
    {
        return this.RAW_time;
    }


}
