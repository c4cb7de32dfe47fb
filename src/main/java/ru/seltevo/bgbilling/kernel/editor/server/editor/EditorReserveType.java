/*
 * Edits a reserve type, which has a title and a used flag; the base class supplies the
 * required-title check. For a positive object id, values are loaded through the DAO's directory
 * lookup. save passes the built record to updateDirectoryItem and returns, as text, the id of the
 * record that call returns.
 */
package ru.seltevo.bgbilling.kernel.editor.server.editor;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.contract.balance.server.dao.ReserveTypeDao;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.bgbilling.kernel.editor.server.bean.BGEditorInfoBase;

public class EditorReserveType
    extends BGEditorInfoBase
{
    @Override
    public String getEditorTitle() {
        return "Тип резерва";
    }

    @Override
    public List<BGUEditorField> getLayout() {
        return List.of(
            BGUEditorField.buildText("title", "Название")
                .setRequired(true)
                .setColumns(30),
            BGUEditorField.buildBoolean("used", "Используется")
                .setToolTip("Тип резерва используется в работе")
        );
    }

    @Override
    public List<KeyValue> getValues(BGUEditorParams params)
        throws BGException
    {
        if (objectId(params) > 0) {
            ReserveType item = new ReserveTypeDao(getConnection()).getDirectoryItem(objectId(params));
            if (item == null) {
                throw new BGException("Тип резерва \"" + objectId(params) + "\" не найден");
            }

            // The flag is sent as the text form of a boolean, either "true" or "false".
            return List.of(
                new KeyValue("title", item.getTitle()),
                new KeyValue("used", String.valueOf(item.isUsed()))
            );
        }

        return List.of();
    }

    @Override
    public String save(BGUEditorParams params)
        throws BGException
    {
        // A missing used value reads as false. The title is stored as submitted, without trimming.
        ReserveType item =
            new ReserveType()
                .setId(objectId(params))
                .setTitle(value(params, "title"))
                .setUsed(valueBoolean(params, "used"));

        int id = new ReserveTypeDao(getConnection()).updateDirectoryItem(item).getId();

        return String.valueOf(id);
    }
}
