/*
 * Supplies default editor behaviour, so a subclass only needs to describe its fields and implement
 * save. The injected user, connection and component id are kept in protected fields. getValues and
 * validate both derive their results from getLayout, so overriding the layout alone gives default
 * values and required-field checks. The remaining helpers read submitted values and developer
 * parameters, falling back to a default when the params object is null. They also reach
 * directories through the current server context.
 */
package ru.seltevo.bgbilling.kernel.editor.server.bean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.UserInfo;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.common.model.Id;

public abstract class BGEditorInfoBase
    implements BGEditorInfo
{
    /**
     * These fields stay zero or null until the caller sets them; nothing here checks that they
     * were set.
     */
    protected int userId = 0;
    protected Connection connection = null;
    protected int componentId = 0;

    @Override
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    protected Connection getConnection() {
        return connection;
    }

    protected int getComponentId() {
        return componentId;
    }

    @Override
    public String getEditorTitle() {
        return "Редактор";
    }

    @Override
    public List<BGUEditorField> getLayout()
            throws BGException
    {
        // With an empty layout, getValues and validate also return empty lists.
        return Collections.emptyList();
    }

    @Override
    public List<KeyValue> getValues(BGUEditorParams editorParams)
            throws BGException
    {
        List<KeyValue> values = new ArrayList<>();
        for (BGUEditorField field : getLayout()) {
            // Only fields with a non-empty default are returned. A field defaulting to "5" yields
            // the pair (name, "5"), while a field with no default is left out of the list.
            if (field.getDefaultValue() != null && !field.getDefaultValue().isEmpty()) {
                values.add(new KeyValue(field.getName(), field.getDefaultValue()));
            }
        }

        return values;
    }

    @Override
    public List<KeyValue> getDirectory(BGUEditorField field, BGUEditorParams editorParams)
        throws BGException
    {
        // Returns a new copy of the field's fixed value set, so callers may change the list
        // without touching the field. Fields without a value set get an immutable empty list.
        if (field.getValueSet() != null) {
            return new ArrayList<>(field.getValueSet());
        }
        else {
            return Collections.<KeyValue>emptyList();
        }
    }

    @Override
    public List<KeyValue> validate(BGUEditorParams editorParams)
        throws BGException
    {
        List<KeyValue> errors = new ArrayList<>();
        for (BGUEditorField field : getLayout()) {
            if (field.isRequired()) {
                // A null params object makes every required field count as missing. A value of
                // only spaces also counts as empty, so "  " fails the check.
                String value = editorParams != null ? editorParams.getValue(field.getName()) : null;
                if (value == null || value.trim().isEmpty()) {
                    // Adds one error per missing field, keyed by field name with the field title
                    // in the message. The list is mutable, so subclasses can append their own
                    // errors to it.
                    errors.add(new KeyValue(field.getName(), "Обязательное поле: \"" + field.getTitle() + "\""));
                }
            }
        }

        return errors;
    }

    @Override
    public abstract String save(BGUEditorParams editorParams)
        throws BGException;

    /**
     * The value helpers return the default whenever params is null and otherwise delegate to
     * params with that same default. The shorter overloads use null, 0 or false as the default.
     */
    protected String value(BGUEditorParams editorParams, String name) {
        return value(editorParams, name, null);
    }

    protected String value(BGUEditorParams editorParams, String name, String defaultValue) {
        return editorParams != null ? editorParams.getValue(name, defaultValue) : defaultValue;
    }

    protected int valueInt(BGUEditorParams editorParams, String name) {
        return valueInt(editorParams, name, 0);
    }

    protected int valueInt(BGUEditorParams editorParams, String name, int defaultValue) {
        return editorParams != null ? editorParams.getValueInt(name, defaultValue) : defaultValue;
    }

    protected boolean valueBoolean(BGUEditorParams editorParams, String name) {
        return valueBoolean(editorParams, name, false);
    }

    protected boolean valueBoolean(BGUEditorParams editorParams, String name, boolean defaultValue) {
        return editorParams != null ? editorParams.getValueBoolean(name, defaultValue) : defaultValue;
    }

    protected BigDecimal valueDecimal(BGUEditorParams editorParams, String name) {
        return valueDecimal(editorParams, name, null);
    }

    /**
     * The decimal default is passed to params in its string form, so a default of 1.50 goes in as
     * "1.50". A null default stays null.
     */
    protected BigDecimal valueDecimal(BGUEditorParams editorParams, String name, BigDecimal defaultValue) {
        return editorParams != null ? editorParams.getValueBigDecimal(name, defaultValue != null ? defaultValue.toString() : null) : defaultValue;
    }

    /**
     * Both ids fall back to 0 when there are no params, which the editors below read as having no
     * stored object to load.
     */
    protected int objectId(BGUEditorParams editorParams) {
        return editorParams != null ? editorParams.getObjectId() : 0;
    }

    protected int contractId(BGUEditorParams editorParams) {
        return editorParams != null ? editorParams.getContractId() : 0;
    }

    /**
     * Получить дополнительный параметр, определяемый разработчиком
     */
    protected String param(BGUEditorParams editorParams, String name) {
        return param(editorParams, name, null);
    }

    /**
     * Получить дополнительный параметр, определяемый разработчиком
     */
    protected String param(BGUEditorParams editorParams, String name, String defaultValue) {
        return editorParams != null ? editorParams.getParam(name, defaultValue) : defaultValue;
    }

    /**
     * The context of the current call. The directory helpers use this context, passing module id
     * 0 for the user directory.
     */
    protected ServerContext getContext() {
        return ServerContext.get();
    }

    protected <K extends Id> Directory<K> getDirectory(Class<K> clazz, int moduleId)
            throws BGException
    {
        return getContext().<K>getDirectory(clazz, moduleId);
    }

    protected Directory<UserInfo> getUserInfoDirectory() throws BGException {
        return getContext().getDirectory(UserInfo.class, 0);
    }

    /**
     * Only builds the error pair; the caller must add it to its own error list.
     */
    protected KeyValue addValidationError(String name, String message) {
        return new KeyValue(name, message);
    }

    protected Optional<KeyValue> optValueSet(BGUEditorField field, String itemName) {
        return field.optValueSet(itemName);
    }

}
