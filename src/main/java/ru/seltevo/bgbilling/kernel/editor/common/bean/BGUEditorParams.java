/*
 * Carries the request side of the editor exchange: contract and object ids, extra params given
 * when the editor is opened, and field values gathered on apply. Both lists are appended to and
 * read back by the first matching key, so the setValue methods add entries rather than replace
 * them. Typed getters parse stored strings and fall back to a given default, and the decimal
 * reader also accepts a comma as the separator.
 */
package ru.seltevo.bgbilling.kernel.editor.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.common.model.KeyValue;

public class BGUEditorParams
{
    /**
     * The client dialog always sets this from its context.
     */
    private int contractId = 0;
    /**
     * Stays 0 when the dialog could derive no positive id from its data.
     */
    private int objectId = 0;

    /**
     * Ключи параметры переданные при загрузке редактора.
     */
    private List<KeyValue> params = new ArrayList<>();

    /**
     * Переданные значения для редактируемых полей.
     */
    private List<KeyValue> values = new ArrayList<>();

    @XmlAttribute
    public int getContractId()
    {
        return contractId;
    }

    public BGUEditorParams setContractId( int contractId )
    {
        this.contractId = contractId;
        return this;
    }

    @XmlAttribute
    public int getObjectId()
    {
        return objectId;
    }

    public BGUEditorParams setObjectId( int objectId )
    {
        this.objectId = objectId;
        return this;
    }

    @XmlElement
    public List<KeyValue> getParams()
    {
        return params;
    }

    public BGUEditorParams setParams( List<KeyValue> params )
    {
        this.params = params;
        return this;
    }

    public BGUEditorParams addParam( String key, String value )
    {
        // Appends; getParam returns the first entry with a key, so a repeated key keeps its first
        // value.
        params.add( new KeyValue( key, value ) );
        return this;
    }

    @XmlElement
    public List<KeyValue> getValues()
    {
        return values;
    }

    public BGUEditorParams setValues( List<KeyValue> values )
    {
        this.values = values;
        return this;
    }

    public BGUEditorParams setValue( String name, String value )
    {
        // Appends rather than replacing, so after a second call with the same name getValue still
        // returns the first value.
        values.add( new KeyValue( name, value ) );
        return this;
    }

    public BGUEditorParams setValue( String name, int value )
    {
        values.add( new KeyValue( name, String.valueOf( value ) ) );
        return this;
    }

    public BGUEditorParams setValue( String name, boolean value )
    {
        values.add( new KeyValue( name, String.valueOf( value ) ) );
        return this;
    }

    public Optional<KeyValue> optParam( String key )
    {
        return params.stream().filter( p -> p.getKey().equals( key ) ).findFirst();
    }

    /**
     * См. {@link #getParam(String, String) getParam( key, null )}.
     */
    public String getParam( String key )
    {
        return getParam( key, null );
    }

    public String getParam( String key, String defaultValue )
    {
        // Missing keys, and entries stored with a null value, both give defaultValue.
        return optParam( key ).map( KeyValue::getValue ).orElse( defaultValue );
    }


    public Optional<KeyValue> optValue( String name )
    {
        return values.stream().filter( v -> v.getKey().equals( name ) ).findFirst();
    }

    public String getValue( String name )
    {
        return getValue( name, null );
    }

    public String getValue( String name, String defaultValue )
    {
        // A missing name and an entry with a null value both give defaultValue.
        return optValue( name ).map( KeyValue::getValue ).orElse( defaultValue );
    }

    public int getValueInt( String name, int defaultValue )
    {
        // Trims before parsing; for example " 7 " gives 7, and a missing or non-integer value
        // gives defaultValue.
        String value = getValue( name );
        if( value == null )
        {
            return defaultValue;
        }

        try
        {
            return Integer.parseInt( value.trim() );
        }
        catch( NumberFormatException ex )
        {
            return defaultValue;
        }
    }

    public boolean getValueBoolean( String name, boolean defaultValue )
    {
        String value = getValue( name );
        // A missing value matches neither branch and returns defaultValue. There is no trimming:
        // "1", "0" and "true"/"false" in any case are accepted, but " 1" falls to the default.
        if( "1".equals( value ) || "true".equalsIgnoreCase( value ) )
        {
            return true;
        }
        if( "0".equals( value ) || "false".equalsIgnoreCase( value ) )
        {
            return false;
        }
        return defaultValue;
    }

    public BigDecimal getValueBigDecimal( String name, String defaultValue )
    {
        String value = getValue( name );
        if( value == null )
        {
            // Without a value, the default string is parsed instead, or null is returned when no
            // default was given.
            return defaultValue != null ? new BigDecimal( defaultValue ) : null;
        }

        try
        {
            // Trims and turns a comma into a dot, so " 12,50 " gives 12.50; anything still
            // unparsable falls through to the default below.
            return new BigDecimal( value.trim().replace( ',', '.' ) );
        }
        catch( NumberFormatException ignoreEx )
        {
        }
        return defaultValue != null ? new BigDecimal( defaultValue ) : null;
    }
}
