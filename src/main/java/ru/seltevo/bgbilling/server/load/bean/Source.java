/*
 * Bean describing a traffic data source of a module: its type code, host or directory, login,
 * validity dates and free-form config, with chained setters that return the same instance.
 * SourceDao fills it column by column through that chain and writes it back. The static helpers
 * convert between type codes and the text names used for the three collector types.
 */
package ru.seltevo.bgbilling.server.load.bean;

import java.util.Calendar;

import ru.seltevo.common.Utils;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Idable;
import ru.seltevo.common.model.ListItem;

public class Source
    extends IdTitle
    implements ListItem, Idable
{
    /**
     * Type codes as stored in the source_type column; checkSourceType treats the contiguous range
     * from TYPE_FTP to TYPE_SNMP as valid, so a new code must extend that range.
     */
    public static final int TYPE_FTP = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_NETFLOW = 3;
    public static final int TYPE_SFLOW = 4;
    public static final int TYPE_SNMP = 5;
    
    /**
     * Id of the module the source belongs to; SourceDao writes it only when inserting.
     */
    private int moduleId;
    private int type;
    private String hostOrDir;
    private String user;
    private String pswd;
    private String comment;
    /**
     * Validity period; SourceDao's date filters treat a NULL bound as open-ended.
     */
    private Calendar date1, date2;
    private String config;
    
    public String getComment()
    {
        return comment;
    }
    
    public String getConfig()
    {
        return config;
    }
    
    public Calendar getDate1()
    {
        return date1;
    }
    
    public Calendar getDate2()
    {
        return date2;
    }
    
    public String getHostOrDir()
    {
        return hostOrDir;
    }
    
    public int getModuleId()
    {
        return moduleId;
    }
    
    public String getPswd()
    {
        return pswd;
    }
    
    public int getType()
    {
        return type;
    }
    
    public String getUser()
    {
        return user;
    }
    
    public Source setComment( String comment )
    {
        this.comment = comment;
        return this;
    }
    
    public Source setConfig( String config )
    {
        this.config = config;
        return this;
    }
    
    public Source setDate1( Calendar date1 )
    {
        this.date1 = date1;
        return this;
    }
    
    public Source setDate2( Calendar date2 )
    {
        this.date2 = date2;
        return this;
    }
    
    public Source setHostOrDir( String hostOrDir )
    {
        this.hostOrDir = hostOrDir;
        return this;
    }
    
    /**
     * Narrows the return type to Source so a chained call can go on to the setters declared here.
     */
    @Override
    public Source setId( int id )
    {
        super.setId( id );
        return this;
    }
    
    public Source setModuleId( int moduleId )
    {
        this.moduleId = moduleId;
        return this;
    }
    
    public Source setPswd( String pswd )
    {
        this.pswd = pswd;
        return this;
    }
    
    @Override
    public Source setTitle( String title )
    {
        super.setTitle( title );
        return this;
    }
    
    public Source setType( int type )
    {
        this.type = type;
        return this;
    }
    
    public Source setUser( String user )
    {
        this.user = user;
        return this;
    }
    
    public static final boolean checkSourceType( int type )
    {
        // Accepts 1 through 5 inclusive; 0 or 6 give false.
        return type >= TYPE_FTP && type <= TYPE_SNMP;
    }
    
    /**
     * Maps the three collector names to their codes; any other text, such as "2", goes to
     * Utils.parseInt, so FTP and file sources are given by number.
     */
    public static final int nameToType( String type )
    {
        if( "netflow".equals( type ) )
            return TYPE_NETFLOW;
        if( "sflow".equals( type ) )
            return TYPE_SFLOW;
        if( "snmp".equals( type ) )
            return TYPE_SNMP;
        
        return Utils.parseInt( type );
    }
    
    /**
     * Names only the three collector types; any other code, e.g. TYPE_FTP, comes back as "???
     * [1]".
     */
    public static final String typeToName( int type )
    {
        switch( type )
        {
            case Source.TYPE_NETFLOW:
                return "netflow";
            case Source.TYPE_SFLOW:
                return "sflow";
            case Source.TYPE_SNMP:
                return "snmp";
            default:
                return "??? [" + type + "]";
        }
    }
}
