/*
 * Holds the settings of one contract pattern as a mutable bean, partly in plain fields and partly
 * in a DOM Document that several getters read on demand. getModuleList, getServiceList and
 * getContractLabels parse that document once and cache the result in fields that start as null.
 * setData clears the module and service caches so they are rebuilt from the new document.
 * getWebMenuId instead reads the document root again on every call. copy builds a new instance
 * through the fluent setters, so it follows the same rules as setting each field by hand.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.model.Id;
import ru.seltevo.common.xml.XmlAdapters;

public class ContractPattern
    extends Id
{
    private BigDecimal closesumma;
    private Document data;
    private int daysToLive;
    private int domainId;
    private int fc;
    private long groups;
    private String limitMode;
    private int mode;
    private int namePatternId;
    private String objectString;
    private int paramsGroupId;
    private int patternId;
    private String patternMode;
    private int status;
    private String title;
    private String masterHandlerClass;
    private String masterTariffMode;

    /**
     * Null means not yet parsed; getModuleList fills it from data on first use and setData resets
     * it to null.
     */
    private List<String> moduleList = null;

    /**
     * The same lazy cache as moduleList, filled by getServiceList and reset by setData.
     */
    private List<String> serviceList = null;

    /**
     * Lazy cache for getContractLabels; it stays null until the first read or until
     * setContractLabels is called. Setting it back to null makes the next read parse data again.
     */
    private Set<Integer> contractLabels = null;

    /**
     * These lists and sets start empty rather than null, so callers can read them without a null
     * check unless a setter has been passed null.
     */
    private List<Integer> tariffGroupList = new ArrayList<Integer>();
    private List<String> tariffPlanList = new ArrayList<String>();
    private List<Integer> scriptList = new ArrayList<Integer>();

    private  Set<Integer> masterRequiredParameterIds = new HashSet<Integer>();
    private  Set<Integer> masterOptionalParameterIds = new HashSet<Integer>();

    private boolean hidden = false;

    /**
     * Builds a new pattern with the same id and field values. The setters store the references
     * they are given, so the copy shares the same Document, lists and sets with this one, and a
     * change to any of them shows in both. contractLabels is not passed on, so the copy parses its
     * own labels from the shared data on its first read.
     */
    public ContractPattern copy()
    {
        return new ContractPattern().
            setId( getId() ).
            setFc( fc ).
            setMode( mode ).
            setStatus( status ).
            setDaysToLive( daysToLive ).
            setPatternId( patternId ).
            setDomainId( domainId ).
            setParamsGroupId( paramsGroupId ).
            setGroups( groups ).
            setClosesumma( closesumma ).
            setTitle( title ).
            setLimitMode( limitMode ).
            setNamePatternId( namePatternId ).
            setHidden( hidden ).
            setObjectString( objectString ).
            setPatternMode( patternMode ).
            setMasterHandlerClass( masterHandlerClass ).
            setMasterTariffMode( masterTariffMode ).
            setData( data ).
            setTariffGroupList( tariffGroupList ).
            setTariffPlanList( tariffPlanList ).
            setMasterRequiredParameterIds( masterRequiredParameterIds ).
            setMasterOptionalParameterIds( masterOptionalParameterIds ).
            setScriptList( scriptList );
    }

    @XmlAttribute
    public BigDecimal getClosesumma()
    {
        return closesumma;
    }

    /**
     * Returns the label ids found under data/contractLabels/item. The document is parsed only on
     * the first call, and the same cached set is returned afterwards; for items with id 3, 7 and 3
     * the set is {3, 7}. When data is null the cache becomes an empty set. setData leaves this
     * cache untouched, so the set reflects the document that was present at the first call.
     */
    public Set<Integer> getContractLabels()
        throws Exception
    {
        if (contractLabels == null)
        {
            contractLabels = new HashSet<Integer>();
            if (getData() != null)
            {
                // The field is assigned before this loop runs. If selectElements throws, the
                // exception propagates, and the next call returns whatever labels were added
                // before the failure.
                for( Element item : XMLUtils.selectElements( getData(), "//data/contractLabels/item" ) )
                {
                    int contractLabelId = Utils.parseInt( item.getAttribute( "id" ) );
                    contractLabels.add( contractLabelId );
                }
            }
        }

        return contractLabels;
    }

    public ContractPattern setContractLabels( Set<Integer> contractLabels )
    {
        this.contractLabels = contractLabels;
        return this;
    }

    /**
     * Marshalled through XmlAdapters.DocumentAdapter rather than as a plain attribute like the
     * other fields.
     */
    @XmlJavaTypeAdapter( type = Document.class, value = XmlAdapters.DocumentAdapter.class )
    public Document getData()
    {
        return data;
    }

    @XmlAttribute
    public int getDaysToLive()
    {
        return daysToLive;
    }

    @XmlAttribute
    public int getDomainId()
    {
        return domainId;
    }

    @XmlAttribute
    public int getFc()
    {
        return fc;
    }

    @XmlAttribute
    public long getGroups()
    {
        return groups;
    }

    @XmlAttribute
    public String getLimitMode()
    {
        return limitMode;
    }
    
    public String getMasterHandlerClass()
    {
        return masterHandlerClass;
    }

    public Set<Integer> getMasterOptionalParameterIds()
    {
        return masterOptionalParameterIds;
    }

    public Set<Integer> getMasterRequiredParameterIds()
    {
        return masterRequiredParameterIds;
    }

    public String getMasterTariffMode()
    {
        return masterTariffMode;
    }

    @XmlAttribute
    public int getMode()
    {
        return mode;
    }

    /**
     * Collects the mid attribute of every child element under /data/modules and removes duplicates
     * through a HashSet, so the list is in hash order, not document order. For example, children
     * with mid 1, 2 and 1 give a list holding 1 and 2. The result is cached until setData resets
     * it.
     */
    public List<String> getModuleList()
    {
        if( moduleList == null )
        {
            Set<String> moduleSet = new HashSet<String>();
            moduleList = new ArrayList<String>();
            // With no document the cache becomes an empty list, which counts as already computed
            // until setData is called.
            if( data != null )
            {
                try
                {
                    // The path is absolute, so module elements are found only when the document
                    // root is named data.
                    for( Element moduleElement : XMLUtils.selectElements( data, "/data/modules/*" ) )
                    {
                        moduleSet.add( moduleElement.getAttribute( "mid" ) );
                    }
                }
                catch( Exception e )
                {
                }

                // Any parse failure is swallowed above, so the list holds the mids collected
                // before it and this getter never throws.
                for( String val : moduleSet )
                {
                    moduleList.add( val );
                }
            }
        }
        return moduleList;
    }

    public int getNamePatternId()
    {
        return namePatternId;
    }

    @XmlAttribute
    public String getObjectString()
    {
        return objectString;
    }

    @XmlAttribute
    public int getParamsGroupId()
    {
        return paramsGroupId;
    }

    @XmlAttribute
    public int getPatternId()
    {
        return patternId;
    }

    public String getPatternMode()
    {
        return patternMode;
    }

    public List<Integer> getScriptList()
    {
        return scriptList;
    }

    /**
     * Collects the sid attribute of every item under any addServices element, in document order
     * and with duplicates kept, unlike getModuleList. A null document gives an empty cached list,
     * and parse errors are swallowed, leaving only the items read so far.
     */
    public List<String> getServiceList()
    {
        if( serviceList == null )
        {
            serviceList = new ArrayList<String>();
            if( data != null )
            {
                try
                {
                    for( Element serviceElement : XMLUtils.selectElements( data, "//addServices/item" ) )
                    {
                        serviceList.add( serviceElement.getAttribute( "sid" ) );
                    }
                }
                catch( Exception e )
                {
                }
            }
        }
        return serviceList;
    }

    @XmlAttribute
    public int getStatus()
    {
        return status;
    }

    public List<Integer> getTariffGroupList()
    {
        return tariffGroupList;
    }

    public List<String> getTariffPlanList()
    {
        return tariffPlanList;
    }

    @XmlAttribute
    public String getTitle()
    {
        return title;
    }

    /**
     * Reads webMenuId from the document root on every call, with no cache; a root with
     * webMenuId="12" gives 12. -1 is passed to Utils.parseInt as the fallback, and -1 is also
     * returned when data is null or an exception is thrown. There is no matching setter, so this
     * value changes only through setData.
     */
    @XmlAttribute
    public int getWebMenuId()
    {
        int webMenuId = -1;
        if( data != null )
        {
            try
            {
                webMenuId = Utils.parseInt( data.getDocumentElement().getAttribute( "webMenuId" ), -1 );
            }
            catch( Exception e )
            {
            }
        }
        return webMenuId;
    }
    
    public boolean isHidden()
    {
        return hidden;
    }

    public ContractPattern setClosesumma( BigDecimal closesumma )
    {
        this.closesumma = closesumma;
        return this;
    }

    /**
     * Clears the module and service caches so the next read parses the new document;
     * contractLabels is left as it is.
     */
    public ContractPattern setData( Document data )
    {
        this.data = data;
        moduleList = null;
        serviceList = null;
        return this;
    }

    public ContractPattern setDaysToLive( int daysToLive )
    {
        this.daysToLive = daysToLive;
        return this;
    }

    public ContractPattern setDomainId( int domainId )
    {
        this.domainId = domainId;
        return this;
    }

    public ContractPattern setFc( int fc )
    {
        this.fc = fc;
        return this;
    }

    public ContractPattern setGroups( long groups )
    {
        this.groups = groups;
        return this;
    }

    public ContractPattern setHidden( boolean hidden )
    {
        this.hidden = hidden;
        return this;
    }

    /**
     * Overridden to return ContractPattern, which keeps the setter chain in copy typed.
     */
    @Override
    public ContractPattern setId( int id )
    {
        super.setId( id );
        return this;
    }

    public ContractPattern setLimitMode( String limitMode )
    {
        this.limitMode = limitMode;
        return this;
    }

    public ContractPattern setMasterHandlerClass( String masterHandlerClass )
    {
        this.masterHandlerClass = masterHandlerClass;
        return this;
    }

    public ContractPattern setMasterOptionalParameterIds( Set<Integer> masterOptionalParameterIds )
    {
        this.masterOptionalParameterIds = masterOptionalParameterIds;
        return this;
    }

    public ContractPattern setMasterRequiredParameterIds( Set<Integer> masterRequiredParameterIds )
    {
        this.masterRequiredParameterIds = masterRequiredParameterIds;
        return this;
    }

    public ContractPattern setMasterTariffMode( String masterTariffMode )
    {
        this.masterTariffMode = masterTariffMode;
        return this;
    }

    public ContractPattern setMode( int mode )
    {
        this.mode = mode;
        return this;
    }

    public ContractPattern setNamePatternId( int namePatternId )
    {
        this.namePatternId = namePatternId;
        return this;
    }

    public ContractPattern setObjectString( String objectString )
    {
        this.objectString = objectString;
        return this;
    }

    public ContractPattern setParamsGroupId( int paramsGroupId )
    {
        this.paramsGroupId = paramsGroupId;
        return this;
    }

    public ContractPattern setPatternId( int patternId )
    {
        this.patternId = patternId;
        return this;
    }

    public ContractPattern setPatternMode( String patternMode )
    {
        this.patternMode = patternMode;
        return this;
    }

    /**
     * Stores the list it is given, not a copy; the other list and set setters below do the same.
     */
    public ContractPattern setScriptList( List<Integer> scriptList )
    {
        this.scriptList = scriptList;
        return this;
    }

    public ContractPattern setStatus( int status )
    {
        this.status = status;
        return this;
    }

    public ContractPattern setTariffGroupList( List<Integer> value )
    {
        this.tariffGroupList = value;
        return this;
    }

    public ContractPattern setTariffPlanList( List<String> value )
    {
        this.tariffPlanList = value;
        return this;
    }

    public ContractPattern setTitle( String title )
    {
        this.title = title;
        return this;
    }
}
