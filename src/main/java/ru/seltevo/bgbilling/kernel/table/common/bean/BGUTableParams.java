/*
 * The request side of a server-built table: the contract, the page and the period the table is
 * asked for, and named parameters of the table plug-in. get and optParamValue read the first
 * parameter with the name.
 */
package ru.seltevo.bgbilling.kernel.table.common.bean;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;

@XmlAccessorType( XmlAccessType.FIELD )
public class BGUTableParams
{
    private int contractId = 0;
    private Page page;
    private Period period;
    private List<KeyValue> params = new ArrayList<>();

    public int getContractId()
    {
        return contractId;
    }

    public BGUTableParams setContractId( int contractId )
    {
        this.contractId = contractId;
        return this;
    }

    public Page getPage()
    {
        return page;
    }

    public BGUTableParams setPage( Page page )
    {
        this.page = page;
        return this;
    }

    public Period getPeriod()
    {
        return period;
    }

    public BGUTableParams setPeriod( Period period )
    {
        this.period = period;
        return this;
    }

    /**
     * Adds a parameter; a value other than null is kept as its text.
     */
    public BGUTableParams addParam( String name, Object value )
    {
        params.add( new KeyValue( name, value == null ? null : String.valueOf( value ) ) );
        return this;
    }

    public Optional<String> optParamValue( String name )
    {
        return params.stream().filter( p -> name.equals( p.getKey() ) ).findFirst().map( KeyValue::getValue );
    }

    public String get( String name )
    {
        return get( name, null );
    }

    public String get( String name, String defaultValue )
    {
        return optParamValue( name ).orElse( defaultValue );
    }
}
