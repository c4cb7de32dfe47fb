/*
 * Builds a form dialog whose fields are described by the server. On first display it fetches the
 * layout and current values through EditorService, creates one Swing component per field and
 * records it under the field name. On apply it reads every component back into a fresh parameter
 * set and asks the server to validate it, coloring the fields named in the errors. Only when no
 * errors come back does it save through the service and keep the returned result. The object and
 * contract ids set in the constructor go with every service call, and applying is refused until
 * loading has succeeded.
 */
package ru.seltevo.bgbilling.kernel.editor.client;

import java.awt.Color;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import ru.seltevo.bgbilling.client.common.BGEditorDialog;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.common.field.BGTextArea;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorData;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.bgbilling.kernel.editor.common.enums.BGUEditorFieldType;
import ru.seltevo.bgbilling.kernel.editor.common.service.EditorService;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.BGUComboBox;
import ru.seltevo.common.model.Id;

public class BGServerEditorDialog<T>
    extends BGEditorDialog<T>
{
    /**
     * Light pink background for fields the server reported as invalid; their text turns red at the
     * same time.
     */
    private static final Color ERROR_COLOR = new Color( 0xff, 0xdc, 0xdc );

    /*
     * "Рабочие" поля диалога.
     */

    protected String editorKey = null;

    /**
     * Parameters sent with every load, directory, validate and save request. The constructor fills
     * in the object id and always overwrites the contract id from the client context.
     */
    protected BGUEditorParams editorParams = null;

    /**
     * Результат загрузки данных с сервера.
     */
    protected BGUEditorData editorData = null;

    /**
     * Соответствие редактируемых полей из {@link #editorData} и компонентов которые их отображают.
     */
    protected Map<String, JComponent> fieldComponents = new LinkedHashMap<>();

    /**
     * Список ошибок выявленных при последней проверке данных.
     */
    protected List<KeyValue> validateErrors = null;

    /**
     * Результат сохранения данных на сервере.
     */
    protected String editorResult = null;


    /**
     * Runs once open() returns after a successful apply; any exception it throws is shown to the
     * user rather than propagated.
     */
    protected Runnable onApply = null;

    /**
     * Установка обработчика, который будет вызван в {@link #open()} после успешного применения изменений.
     *
     * @param onApply
     * @return себя
     */
    public BGServerEditorDialog<T> setOnApply( Runnable onApply )
    {
        this.onApply = onApply;

        return this;
    }

    public BGServerEditorDialog( String title, String editorKey, T data, ClientContext clientContext )
    {
        // Delegates with empty parameters, so the object id comes only from data and the contract
        // id only from the context.
        this( title, editorKey, data, clientContext, new BGUEditorParams() );
    }

    public BGServerEditorDialog( String title, String editorKey, T data, ClientContext clientContext, BGUEditorParams editorParams )
    {
        super( title, data, clientContext );

        if( clientContext == null )
        {
            throw new IllegalArgumentException( "clientContext == null" );
        }

        if( editorParams == null )
        {
            editorParams = new BGUEditorParams();
        }

        // An Id takes precedence, and its id is written even if editorParams already carried one.
        if( data instanceof Id id )
        {
            editorParams.setObjectId( id.getId() );
        }

        // The fallback runs only while the id is still zero or negative. For example "42" gives 42
        // and "-7" gives -7, while "4a" leaves it unchanged. An Id whose id is 0 also stays 0,
        // because it is neither an Integer nor a String.
        if( editorParams.getObjectId() <= 0 )
        {
            if( data instanceof Integer intValue )
            {
                editorParams.setObjectId( intValue );
            }
            else if( data instanceof String strData )
            {
                if( strData.matches( "^-?\\d+$" ) )
                {
                    editorParams.setObjectId( Utils.parseInt( strData, 0 ) );
                }
            }
        }

        // Unconditional, so a contract id passed in editorParams is always replaced by the one
        // from the context.
        editorParams.setContractId( clientContext.getContractId() );

        this.editorKey = editorKey;
        this.editorParams = editorParams;
    }

    /**
     * Возвращает ключ загруженной {@link #editorData форму}.
     *
     * @return ключ
     */
    public String getEditorKey()
    {
        return editorKey;
    }

    /**
     * Возвращает {@link #editorData одноименное} поле после загрузки данных с сервера.
     *
     * @return структуру с настройками полей формы
     */
    public BGUEditorData getEditorData()
    {
        return editorData;
    }

    /**
     * Опциональное обращение к {@link #editorData одноименному} полю.
     *
     * @return до {@link #loadData() загрузки} вернет {@link Optional#empty() пусто}
     */
    public Optional<BGUEditorData> optEditorData()
    {
        return Optional.ofNullable( editorData );
    }

    /**
     * Возвращает список последних ошибок валидации, полученных в {@link #doApply()}.
     *
     * @return список ошибок
     */
    public List<KeyValue> getValidateErrors()
    {
        // Never null: before any validation, or after a load resets the errors, an empty list is
        // returned.
        return Optional.ofNullable( validateErrors ).orElse( Collections.emptyList() );
    }

    /**
     * Возвращает {@link #editorResult одноименное} поле.
     *
     * @return
     */
    public String getEditorResult()
    {
        return editorResult;
    }

    /**
     * Признак успешной загрузки данных.
     */
    private boolean loaded = false;

    public boolean isLoaded()
    {
        return loaded;
    }

    /**
     * Получение сервиса редактора.
     *
     * @return экземпляр сервиса
     */
    protected EditorService getEditorService()
    {
        return KernelClientHelper.getEditorService( clientContext );
    }

    /**
     * Загрузка данных с сервера.
     */
    public void loadData()
    {
        // Keeps fields from being built and added to the panel twice. Because loaded is set only
        // at the end of doLoad, a failed load can be retried.
        if( loaded)
            return;

        try
        {
            doLoad();
        }
        catch( Exception ex )
        {
            // Load errors are shown in a message dialog instead of propagating, and loaded stays
            // false.
            ClientUtils.showErrorMessageDialog( ex );
        }
    }

    @Override
    public void open()
    {
        super.open();

        // onApply runs only after the base open() has returned and isDoApply() reports true;
        // doApply below sets the doApply flag after a successful save.
        if( isDoApply() && onApply != null )
        {
            try
            {
                onApply.run();
            }
            catch( Exception ex )
            {
                ClientUtils.showErrorMessageDialog( ex );
            }
        }
    }

    protected void doLoad()
        throws Exception
    {
        // Module and module id from the context plus editorKey select the layout; editorParams
        // supplies the object id, contract id and extra params.
        editorData = getEditorService().editorGet( clientContext.getModule(), clientContext.getModuleId(), editorKey, editorParams );
        if( editorData == null )
        {
            throw new BGException( "Не удалось загрузить раскладку диалога \"" + editorKey + "\" с сервера" );
        }

        // The server title replaces the constructor title only when it is non-empty.
        if( editorData.getTitle() != null && !editorData.getTitle().isEmpty() )
        {
            title = editorData.getTitle();
        }

        for( BGUEditorField field : editorData.getFields() )
        {
            // A value sent by the server wins; otherwise the field default is used, which is an
            // empty string unless the server set another.
            String value = editorData.getValue( field.getName() );

            JComponent component = createField( field, value != null ? value : field.getDefaultValue() );
            // createField in this class always returns a component. The null check covers
            // overrides that do not recognise a type, and it aborts the whole load.
            if( component == null )
            {
                throw new BGException( "Неизвестный тип поля \"" + field.getName() + "\" (type=" + field.getType() + ")" );
            }

            if( field.getToolTip() != null )
            {
                component.setToolTipText( field.getToolTip() );
            }

            // The label is the title, or the name when there is no title, plus " *" for required
            // fields and a colon. For example, required title "Name" gives "Name *:".
            addFieldV( ( field.getTitle() != null ? field.getTitle() : field.getName() ) + ( field.isRequired() ? " *" : "" ) + ":",
                       component );

            // The LinkedHashMap keeps the field order, which is the order doApply sends values in.
            fieldComponents.put( field.getName(), component );
        }

        // Marks success only after every field was built, and clears validation errors left from
        // earlier.
        loaded = true;
        validateErrors = null;
    }

    @Override
    public void doDialogPanel()
    {
        // Loading waits until the base class asks for the panel; loadData repeats the loaded check
        // itself.
        if( !loaded )
        {
            loadData();
        }
    }

    protected JComponent createField( BGUEditorField field, String value )
        throws Exception
    {
        // BOOLEAN becomes a check box, COMBOBOX a list loaded from the server, and TEXTAREA a
        // scrolled area. Every other type (TEXT, INTEGER, DECIMAL, DATE) becomes a single-line
        // text field.
        switch( field.getType() )
        {
            case BOOLEAN -> {
                JCheckBox checkBox = new JCheckBox();
                checkBox.setSelected( Utils.parseBoolean( value, false ) );
                return checkBox;
            }
            case COMBOBOX -> {
                BGUComboBox<KeyValue> comboBox = new BGUComboBox<>();
                // One extra server call per combobox field; the entries come from
                // editorDirectoryGet, not from the field's valueSet.
                List<KeyValue> directory = getEditorService().editorDirectoryGet( clientContext.getModule(), clientContext.getModuleId(),
                                                                                  editorKey, field.getName(), editorParams );

                // A null directory leaves the combobox empty rather than failing the load.
                if( directory != null )
                {
                    comboBox.setData( directory );
                }

                if( value != null && !value.isEmpty() )
                {
                    comboBox.setSelectedItem( value );
                }

                return comboBox;
            }
            case TEXTAREA -> {
                // Non-positive sizes fall back to 3 rows and 50 columns. The area is wrapped in a
                // JScrollPane, which getFieldStringValue and applyValidate unwrap again.
                BGTextArea textArea = new BGTextArea( field.getRows() > 0 ? field.getRows() : 3,
                                                      field.getColumns() > 0 ? field.getColumns() : 50 );
                if( value != null )
                {
                    textArea.setText( value );
                }
                return new JScrollPane( textArea );
            }
            default -> {
                // Width falls back to 10 columns when the field gives none.
                JTextField textField = new JTextField( field.getColumns() > 0 ? field.getColumns() : 10 );
                if( value != null )
                {
                    textField.setText( value );
                }
                // Numeric fields are only right-aligned; nothing here filters input, so checking
                // the number is left to server validation.
                if( field.getType() == BGUEditorFieldType.INTEGER || field.getType() == BGUEditorFieldType.DECIMAL )
                {
                    textField.setHorizontalAlignment( SwingConstants.RIGHT );
                }
                return textField;
            }
        }
    }

    protected String getFieldStringValue( JComponent component )
    {
        if( component instanceof JScrollPane scrollPane )
        {
            // Reads the text area held inside a TEXTAREA field's scroll pane.
            return getFieldStringValue( (JComponent)scrollPane.getViewport().getView() );
        }
        if( component instanceof JTextField textField )
        {
            // Single-line text is trimmed, and blank text gives null, which leaves the field out
            // of the applied values.
            String value = textField.getText().trim();
            return !value.isEmpty() ? value : null;
        }
        if( component instanceof JTextArea textArea )
        {
            // Multi-line text is kept untrimmed; only an empty area gives null.
            String value = textArea.getText();
            return value != null && !value.isEmpty() ? value : null;
        }
        if( component instanceof JCheckBox checkBox )
        {
            // Check boxes always yield "true" or "false", so they are always sent.
            return String.valueOf( checkBox.isSelected() );
        }
        if( component instanceof BGUComboBox comboBox )
        {
            Object selectedItem = comboBox.getSelectedItem();
            // Sends the key of the selected KeyValue, not its displayed value; no selection, or an
            // item of another type, gives null.
            return selectedItem instanceof KeyValue keyValue ? keyValue.getKey() : null;
        }
        return null;
    }

    @Override
    public boolean doApply()
        throws Exception
    {
        // Guards against applying before a successful load; a load that failed partway leaves
        // loaded false though editorData is set.
        if( !loaded )
        {
            throw new BGException( "Диалог не загружен" );
        }

        // собираем параметры для проверки данных и сохранения
        BGUEditorParams applyParams = new BGUEditorParams() //
            .setContractId( editorParams.getContractId() ) //
            .setObjectId( editorParams.getObjectId() );

        // Extra params are copied into a new object, so editorParams itself never collects field
        // values across repeated applies.
        for( KeyValue param : editorParams.getParams() )
        {
            applyParams.addParam( param.getKey(), param.getValue() );
        }

        for( Map.Entry<String, JComponent> entry : fieldComponents.entrySet() )
        {
            String stringValue = getFieldStringValue( entry.getValue() );
            // Null values are skipped, so an emptied text field sends nothing under its name
            // rather than an empty string.
            if( stringValue != null )
            {
                applyParams.setValue( entry.getKey(), stringValue );
            }
        }

        List<KeyValue> errors = getEditorService().editorValidate( clientContext.getModule(), clientContext.getModuleId(),
                                                                   editorKey, applyParams );
        // A null answer from the service counts as no errors.
        errors = Optional.ofNullable( errors ).orElse( Collections.emptyList() );
        // Highlighting runs before the error check, so fields are recolored on every apply; when
        // validation passes, every field is reset.
        applyValidate( errors );

        if( !errors.isEmpty() )
        {
            // Error messages, taken from the KeyValue values, are shown one per line; the keys,
            // which are field names, serve only for highlighting.
            ClientUtils.showErrorMessageDialog( errors.stream().map( KeyValue::getValue ).collect( Collectors.joining( "\n" ) ) );
            // Returning false skips the save and leaves the doApply flag unset.
            return false;
        }

        // The save happens only after validation passed; an exception from it propagates and
        // leaves the doApply flag unset.
        doApplyOk( applyParams );

        doApply = true;
        return true;
    }

    public void doApplyOk( BGUEditorParams applyParams )
        throws Exception
    {
        // Keeps whatever string the server returns from the save, for getEditorResult.
        editorResult = getEditorService().editorSave( clientContext.getModule(), clientContext.getModuleId(), editorKey, applyParams );
    }

    protected void applyValidate( List<KeyValue> errors )
    {
        // Stores the list, then recolors every field: a field is marked when some error key equals
        // its name, otherwise its colors are cleared so earlier marks go away.
        this.validateErrors = errors;

        Map<String, KeyValue> errorsMap = new LinkedHashMap<>();
        for( KeyValue error : errors )
        {
            // Duplicate keys collapse to one entry; only the presence of a key is checked.
            errorsMap.put( error.getKey(), error );
        }

        for( Map.Entry<String, JComponent> entry : fieldComponents.entrySet() )
        {
            JComponent component = entry.getValue();

            if( component instanceof JScrollPane scrollPane )
            {
                // For a TEXTAREA field, the text area inside the scroll pane is colored rather
                // than the pane.
                component = (JComponent)scrollPane.getViewport().getView();
            }

            if( errorsMap.containsKey( entry.getKey() ) )
            {
                component.setBackground( ERROR_COLOR );
                component.setForeground( Color.RED );
            }
            else
            {
                // Null colors make the component fall back to its default colors.
                component.setBackground( null );
                component.setForeground( null );
            }
        }
    }
}
