/*
 * Carries a server-built editor form: its title, key, field descriptions, preset values by field
 * name and extra attributes, exposed to JAXB through the annotated getters. Lookups scan the lists
 * and return the first entry whose key matches. Adding a second value under the same name
 * therefore does not change what getValue returns. Typed getters parse the stored strings and fall
 * back to a default.
 */
package ru.seltevo.bgbilling.kernel.editor.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.common.model.KeyValue;

public class BGUEditorData
{
    /**
     * Заголовок диалога.
     */
    private String title = "Редактор";

    /**
     * Ключ диалога, которое было указано при его создании.
     */
    private String editorKey = null;

    /**
     * Список описаний полей.
     */
    private List<BGUEditorField> fields = new ArrayList<>();

    /**
     * Список предустановленных значений полей.
     */
    private List<KeyValue> values = new ArrayList<>();

    /**
     * Дополнительные параметры редактора.
     */
    private List<KeyValue> attributes = new ArrayList<>();

    @XmlElement
    public String getTitle()
    {
        return title;
    }

    public BGUEditorData setTitle( String title )
    {
        this.title = title;
        return this;
    }

    @XmlAttribute
    public String getEditorKey()
    {
        return editorKey;
    }

    public BGUEditorData setEditorKey( String editorKey )
    {
        this.editorKey = editorKey;
        return this;
    }

    @XmlElement
    public List<BGUEditorField> getFields()
    {
        return fields;
    }

    public BGUEditorData setFields( List<BGUEditorField> fields )
    {
        this.fields = fields;
        return this;
    }

    @XmlElement
    public List<KeyValue> getValues()
    {
        return values;
    }

    public BGUEditorData setValues( List<KeyValue> values )
    {
        this.values = values;
        return this;
    }

    public BGUEditorData addValue( String name, String value )
    {
        // Appends without checking for an existing entry, so a repeated name keeps its first value
        // for lookups.
        values.add( new KeyValue( name, value ) );
        return this;
    }

    public BGUEditorData addValue( String name, int value )
    {
        values.add( new KeyValue( name, String.valueOf( value ) ) );
        return this;
    }

    public BGUEditorData addValue( String name, boolean value )
    {
        values.add( new KeyValue( name, String.valueOf( value ) ) );
        return this;
    }

    @XmlElement
    public List<KeyValue> getAttributes()
    {
        return attributes;
    }

    public BGUEditorData setAttributes( List<KeyValue> attributes )
    {
        this.attributes = attributes;
        return this;
    }

    public BGUEditorData addAttribute( String key, String value )
    {
        attributes.add( new KeyValue( key, value ) );
        return this;
    }

    public Optional<BGUEditorField> optField( String name )
    {
        // Linear scan that returns the first field whose name equals the argument.
        return fields.stream().filter( v -> v.getName().equals( name ) ).findFirst();
    }

    public Optional<KeyValue> optValue( String name )
    {
        // First match wins; addValue appends, so a later entry with the same name is never
        // returned here.
        return values.stream().filter( v -> v.getKey().equals( name ) ).findFirst();
    }

    public String getValue( String name )
    {
        return getValue( name, null );
    }

    public String getValue( String name, String defaultValue )
    {
        // An entry whose value is null also yields defaultValue, because map turns a null result
        // into an empty Optional.
        return optValue( name ).map( KeyValue::getValue ).orElse( defaultValue );
    }

    public int getValueInt( String name, int defaultValue )
    {
        // A missing or unparsable value gives defaultValue, and surrounding spaces are trimmed.
        // For example " 15 " gives 15, while "1.5" gives the default.
        return parseInt( getValue( name ), defaultValue );
    }

    public boolean getValueBoolean( String name, boolean defaultValue )
    {
        return parseBoolean( getValue( name ), defaultValue );
    }

    public Optional<KeyValue> optAttribute( String key )
    {
        return attributes.stream().filter( a -> a.getKey().equals( key ) ).findFirst();
    }

    public String getAttribute( String key )
    {
        // Returns null when no attribute has that key.
        return optAttribute( key ).map( KeyValue::getValue ).orElse( null );
    }


    static int parseInt( String value, int defaultValue )
    {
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

    static boolean parseBoolean( String value, boolean defaultValue )
    {
        if( value == null )
        {
            return defaultValue;
        }

        // Accepts exactly "1" or "0", or "true"/"false" in any case, with no trimming. So "TRUE"
        // gives true, but "yes" or " true" give defaultValue.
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
}
