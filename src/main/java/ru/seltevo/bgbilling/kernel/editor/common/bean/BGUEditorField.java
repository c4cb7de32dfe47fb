/*
 * Describes one form field: the name that ties it to preset values and validation errors, a label,
 * a type, size hints, a tooltip, required and read-only flags, and an optional list of key/value
 * options. All of these are exposed to JAXB through annotated getters. Setters return this so
 * calls can be chained, and the static build methods use them to produce preset fields for each
 * type. Fields with no preset keep the class defaults: TEXT, 10 columns, 3 rows and an empty
 * default value.
 */
package ru.seltevo.bgbilling.kernel.editor.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.editor.common.enums.BGUEditorFieldType;

/**
 * Класс описание поля.<p>
 * <p>
 * Позволяет кастомизировать набор полей в редакторе.
 */
public class BGUEditorField
{
    /**
     * Уникальный ключ поля в контексте текущего редактора.
     */
    private String name = null;

    /**
     * Заголовок поля.
     */
    private String title = null;

    /**
     * Тип поля.<br>
     * Значение по умолчанию {@link BGUEditorFieldType#TEXT}.
     */
    private BGUEditorFieldType type = BGUEditorFieldType.TEXT;

    /**
     * Обязательное поле.
     */
    private boolean required = false;

    /**
     * Поле только для чтения.
     */
    private boolean readOnly = false;

    /**
     * Значение по умолчанию.</p>
     * <p>
     * Используется, если значение поля не задано.<br>
     * По умолчанию пустая строка.
     */
    private String defaultValue = "";

    /**
     * Число отображаемых символов в строке.</p>
     * <p>
     * Применимо к текстовым полям.</p>
     * <p>
     * Значение по умолчанию <code>10</code>; фабричные методы задают для отдельных типов полей:
     * <li>{@link BGUEditorFieldType#DATE} — 10;
     * <li>{@link BGUEditorFieldType#INTEGER} — 10;
     * <li>{@link BGUEditorFieldType#DECIMAL} — 15;
     * <li>{@link BGUEditorFieldType#TEXTAREA} — 50.
     */
    private int columns = 10;

    /**
     * Число отображаемых строк.</p>
     * <p>
     * Применимо к многострочным полям ({@link BGUEditorFieldType#TEXTAREA}).<br>
     * Значение по умолчанию <code>3</code>
     */
    private int rows = 3;

    /**
     * Всплывающая подсказка.</p>
     * <p>
     * Для типа {@link BGUEditorFieldType#DATE} устанавливается в "ДД.ММ.ГГГГ" методом {@link #buildDate(String, String)}.
     */
    private String toolTip = null;

    /**
     * Набор значений поля.
     */
    private List<KeyValue> valueSet = new ArrayList<>();


    @XmlAttribute
    public String getName()
    {
        return name;
    }

    @XmlAttribute
    public String getTitle()
    {
        return title;
    }

    @XmlAttribute
    public BGUEditorFieldType getType()
    {
        return type;
    }

    /**
     * The client dialog uses this only to add " *" to the label; whether a required field is
     * filled is left to server validation.
     */
    @XmlAttribute
    public boolean isRequired()
    {
        return required;
    }

    @XmlAttribute
    public boolean isReadOnly()
    {
        return readOnly;
    }

    @XmlAttribute
    public String getDefaultValue()
    {
        // The client falls back to this when the server sends no value; null leaves text
        // components empty.
        return defaultValue;
    }

    @XmlAttribute
    public int getColumns()
    {
        // The client dialog replaces zero or negative values with its own fallback width.
        return columns;
    }

    @XmlAttribute
    public int getRows()
    {
        // Read by the client only for TEXTAREA fields; zero or less falls back to 3 there.
        return rows;
    }

    @XmlAttribute
    public String getToolTip()
    {
        // Applied to the component as a tooltip only when not null.
        return toolTip;
    }

    @XmlElement
    public List<KeyValue> getValueSet()
    {
        return valueSet;
    }

    /**
     * Must be set: lookups in BGUEditorData and the client's component map are keyed by it.
     */
    public BGUEditorField setName( String name )
    {
        this.name = name;
        return this;
    }

    public BGUEditorField setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public BGUEditorField setType( BGUEditorFieldType type )
    {
        this.type = type;
        return this;
    }

    public BGUEditorField setRequired( boolean required )
    {
        this.required = required;
        return this;
    }

    public BGUEditorField setReadOnly( boolean readOnly )
    {
        this.readOnly = readOnly;
        return this;
    }

    public BGUEditorField setDefaultValue( String defaultValue )
    {
        this.defaultValue = defaultValue;
        return this;
    }

    public BGUEditorField setColumns( int columns )
    {
        this.columns = columns;
        return this;
    }

    public BGUEditorField setRows( int rows )
    {
        this.rows = rows;
        return this;
    }

    public BGUEditorField setToolTip( String toolTip )
    {
        this.toolTip = toolTip;
        return this;
    }

    public BGUEditorField setValueSet( List<KeyValue> valueSet )
    {
        // Replaces the list itself, so a later addValueSet appends to the list passed in here.
        this.valueSet = valueSet;
        return this;
    }

    public BGUEditorField addValueSet( String key, String value )
    {
        // Appends even if the key already exists; optValueSet then returns the first entry with
        // that key.
        valueSet.add( new KeyValue( key, value ) );
        return this;
    }

    public Optional<KeyValue> optValueSet( String value )
    {
        // Matches the argument against option keys, not option values.
        return valueSet.stream().filter( v -> v.getKey().equals( value ) ).findFirst();
    }

    public static BGUEditorField buildText( String name, String title )
    {
        // Keeps the class defaults of 10 columns and 3 rows.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.TEXT );
    }

    public static BGUEditorField buildInteger( String name, String title )
    {
        // Ten columns, the same as the class default; the client dialog right-aligns INTEGER
        // fields.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.INTEGER ) //
            .setColumns( 10 );
    }

    public static BGUEditorField buildDecimal( String name, String title )
    {
        // Wider at 15 columns; the client also right-aligns DECIMAL fields.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.DECIMAL ) //
            .setColumns( 15 );
    }

    public static BGUEditorField buildBoolean( String name, String title )
    {
        // Size settings are irrelevant here, because the client shows a check box.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.BOOLEAN );
    }

    public static BGUEditorField buildCombobox( String name, String title )
    {
        // The client fills the list with a separate directory request to the server, keyed by this
        // field's name.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.COMBOBOX );
    }

    public static BGUEditorField buildDate( String name, String title )
    {
        // The client shows a plain text field, so the format tooltip is the only hint about how to
        // enter the date.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.DATE ) //
            .setColumns( 10 ) //
            .setToolTip( "ДД.ММ.ГГГГ" );
    }

    public static BGUEditorField buildTextArea( String name, String title )
    {
        // Sets 50 columns and 3 rows explicitly, the same values the client falls back to when
        // sizes are not positive.
        return new BGUEditorField() //
            .setName( name ) //
            .setTitle( title ) //
            .setType( BGUEditorFieldType.TEXTAREA ) //
            .setColumns( 50 ) //
            .setRows( 3 );
    }
}
