/*
 * Defines what a server-side form editor provides. The caller supplies the user, connection and
 * component id. It then asks for a title, the field layout, the initial values, per-field choice
 * lists and validation errors, and finally saves the submitted values.
 */
package ru.seltevo.bgbilling.kernel.editor.server.bean;

import java.sql.Connection;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;

public interface BGEditorInfo
{
    /**
     * These setters are where the caller injects state. Implementations read that state from the
     * form methods below, so set it before calling any of them.
     */
    void setUserId(int userId);
    void setConnection(Connection connection);
    void setComponentId(int componentId);

    /**
     * Наименование редактора
     */
    String getEditorTitle();

    /**
     * Формирует структуру полей для формы редактора
     */
    List<BGUEditorField> getLayout() throws BGException;

    /**
     * Формирует значения полей для формы редактора
     */
    List<KeyValue> getValues(BGUEditorParams editorParams) throws BGException;

    /**
     * Формирует список значений для поля редактора
     */
    List<KeyValue> getDirectory(BGUEditorField editorField, BGUEditorParams editorParams) throws BGException;

    /**
     * Валидация значений формы редактора (включая проверку обязательности)
     *
     * @return List<keyValue>, где key - имя поля, value - текст ошибки
     */
    List<KeyValue> validate(BGUEditorParams editorParams) throws BGException;

    /**
     * Сохранение данных в связи с вводом формы редактора
     */
    String save(BGUEditorParams editorParams) throws BGException;
}
