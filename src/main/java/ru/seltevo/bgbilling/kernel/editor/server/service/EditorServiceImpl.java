/*
 * Exposes dialog editors as a web service: each call resolves an editor class for a component and
 * key through getEditor, gives the new instance the caller's userId, a connection and the
 * componentId, then reads layout and values, a field's directory, validation errors, or saves. All
 * four editor calls run their body inside tryReturn and must apply the three setters before
 * touching the editor. editorList only reports the simple class names registered in EditorCache.
 * Save runs the same validation as editorValidate and refuses to save while any error remains.
 */
package ru.seltevo.bgbilling.kernel.editor.server.service;

import jakarta.jws.WebService;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorData;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.bgbilling.kernel.editor.common.service.EditorService;
import ru.seltevo.bgbilling.kernel.editor.server.bean.BGEditorInfo;
import ru.seltevo.bgbilling.kernel.editor.server.bean.EditorCache;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.common.Utils;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.editor.common.service.EditorService")
public class EditorServiceImpl
    extends AbstractService
    implements EditorService
{
    /**
     * Assembles the dialog for the client from one editor instance: key as requested, the title,
     * the field layout and the current values for the given parameters.
     */
    @Override
    public BGUEditorData editorGet( String component, int componentId, String editorKey, BGUEditorParams editorParams )
        throws BGException
    {
        return tryReturn( () -> {

            BGEditorInfo editor = getEditor( component, editorKey );

            editor.setUserId( userId );
            editor.setConnection( getConnection() );
            editor.setComponentId( componentId );

            BGUEditorParams params;

            // A null parameter object is replaced by an empty BGUEditorParams, so getValues always
            // receives an object.
            if( editorParams != null )
            {
                params = editorParams;
            }
            else
            {
                params = new BGUEditorParams();
            }

            return new BGUEditorData()
                .setEditorKey( editorKey )
                .setTitle( editor.getEditorTitle() )
                .setFields( editor.getLayout() )
                .setValues( editor.getValues( params ) );
        } );
    }

    /**
     * Finds the layout field whose name equals fieldName exactly and returns that field's
     * directory; the first matching field wins. Here editorParams is passed on as given, without
     * the null substitution editorGet does.
     */
    @Override
    public List<KeyValue> editorDirectoryGet( String component, int componentId, String editorKey, String fieldName, BGUEditorParams editorParams )
        throws BGException
    {
        return tryReturn( () -> {

            BGEditorInfo editor = getEditor( component, editorKey );

            editor.setUserId( userId );
            editor.setConnection( getConnection() );
            editor.setComponentId( componentId );

            for( BGUEditorField field : editor.getLayout() )
            {
                if( field.getName().equals( fieldName ) )
                {
                    return editor.getDirectory( field, editorParams );
                }
            }

            // Reached only when no layout field has that name; the message names both the field
            // and the dialog.
            throw new BGException( "Поле \"" + fieldName + "\" не найдено в диалоге \"" + editorKey + "\"" );
        } );
    }

    @Override
    public List<KeyValue> editorValidate( String component, int componentId, String editorKey, BGUEditorParams editorParams )
        throws BGException
    {
        return tryReturn( () -> {

            BGEditorInfo editor = getEditor( component, editorKey );

            editor.setUserId( userId );
            editor.setConnection( getConnection() );
            editor.setComponentId( componentId );

            List<KeyValue> errors = editor.validate( editorParams );

            // An editor that returns null from validate is reported as having no errors, so the
            // client always gets a list.
            return Optional.ofNullable( errors ).orElse( Collections.emptyList() );
        } );
    }

    @Override
    public String editorSave( String component, int componentId, String editorKey, BGUEditorParams editorParams )
        throws BGException
    {
        return tryReturn( () -> {

            BGEditorInfo editor = getEditor( component, editorKey );

            editor.setUserId( userId );
            editor.setConnection( getConnection() );
            editor.setComponentId( componentId );

            // Save validates first; errors are joined as "key: value" pairs separated by "; ", so
            // errors a/x and b/y give "a: x; b: y" in the exception text and save is never called.
            List<KeyValue> errors = Optional.ofNullable( editor.validate( editorParams ) )
                .orElse( Collections.emptyList() );

            if( !errors.isEmpty() )
                throw new BGException( "Валидация параметров: " + errors.stream().map( a -> a.getKey() + ": " + a.getValue() ).collect( Collectors.joining( "; " ) ) );

            return editor.save( editorParams );
        } );
    }

    @Override
    public List<String> editorList( String componentId )
            throws BGException
    {
        // A purely numeric id such as "12" is treated as a module id and replaced by that module's
        // installed name; any other value, or null, is used as the component name unchanged.
        if( componentId != null && componentId.matches( "^\\d+$" ) )
        {
            componentId = ModuleCache.getInstance().getModule( Utils.parseInt( componentId ) ).getInstalledModule().getName();
        }
        // An unknown component gives an empty list rather than null; names are sorted
        // alphabetically.
        return Optional.ofNullable( EditorCache.getEditorList( componentId ) ).orElse( Collections.emptyList() ).stream()
                .map( it -> it.getSimpleName() )
                .sorted()
                .toList();
    }

    /**
     * Matches an editor class by simple name, accepting either "Editor" + key or the key itself,
     * so key "Contract" finds EditorContract or Contract; the first match in the cached list order
     * wins. An unknown component or key ends in a BGException naming both.
     */
    BGEditorInfo getEditor( String component, String editorKey )
        throws BGException
    {
        List<Class<? extends BGEditorInfo>> editorList = EditorCache.getEditorList( component );

        if( editorList == null )
        {
            throw new BGException( "Компонент \"" + component + "\" с диалогами не найден (запрошен диалог \"" + editorKey + "\")" );
        }

        for( Class<? extends BGEditorInfo> clazz : editorList )
        {
            if( clazz.getSimpleName().equals( "Editor" + editorKey ) || clazz.getSimpleName().equals( editorKey ) )
            {
                return Utils.newInstance( clazz.getName(), BGEditorInfo.class );
            }
        }

        throw new BGException( "Диалог \"" + editorKey + "\" не найден в компоненте \"" + component + "\"" );
    }
}
