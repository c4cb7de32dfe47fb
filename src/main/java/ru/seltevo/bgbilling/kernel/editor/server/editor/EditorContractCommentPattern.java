/*
 * Edits a contract comment pattern, which has a required title and optional pattern text. For a
 * positive object id, getValues loads the stored record through the DAO and returns its title and
 * pattern. save builds a record from the submitted values, passes it to the DAO's update and
 * returns the id as text.
 */
package ru.seltevo.bgbilling.kernel.editor.server.editor;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.ContractCommentPattern;
import ru.seltevo.bgbilling.kernel.directory.api.server.dao.ContractCommentPatternDao;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.bgbilling.kernel.editor.server.bean.BGEditorInfoBase;

public class EditorContractCommentPattern
    extends BGEditorInfoBase
{
    @Override
    public String getEditorTitle() {
        return "Шаблон комментария";
    }

    @Override
    public List<BGUEditorField> getLayout() {
        return List.of(
            BGUEditorField.buildText("title", "Название")
                .setRequired(true)
                .setColumns(50),
            BGUEditorField.buildText("pattern", "Шаблон")
                .setColumns(50)
        );
    }

    @Override
    public List<KeyValue> getValues(BGUEditorParams params)
        throws BGException
    {
        if (objectId(params) > 0) {
            ContractCommentPattern pattern;
            try {
                pattern = new ContractCommentPatternDao(getConnection()).get(objectId(params));
            }
            catch (Exception e) {
                // DAO failures are wrapped in BGException, the only checked exception this method
                // declares.
                throw new BGException(e);
            }

            // A positive id with no stored record is treated as an error rather than shown as an
            // empty form.
            if (pattern == null) {
                throw new BGException("Шаблон комментария \"" + objectId(params) + "\" не найден");
            }

            return List.of(
                new KeyValue("title", pattern.getTitle()),
                new KeyValue("pattern", pattern.getPattern())
            );
        }

        return List.of();
    }

    @Override
    public List<KeyValue> validate(BGUEditorParams params)
        throws BGException
    {
        List<KeyValue> errors = super.validate(params);
        // The title check runs only when the required-field check passed, so a missing title is
        // reported just once.
        if (errors.isEmpty()) {
            if (value(params, "title") == null || value(params, "title").trim().isEmpty()) {
                errors.add(addValidationError("title", "Введите наименование"));
            }
        }

        return errors;
    }

    @Override
    public String save(BGUEditorParams params)
        throws BGException
    {
        // Title and pattern are both trimmed. An absent pattern becomes an empty string first,
        // while the title has no default.
        ContractCommentPattern pattern =
            new ContractCommentPattern()
                .setId(objectId(params))
                .setTitle(value(params, "title").trim())
                .setPattern(value(params, "pattern", "").trim());

        try {
            new ContractCommentPatternDao(getConnection()).update(pattern);
        }
        catch (Exception e) {
            throw new BGException(e);
        }

        // The returned id is read from the record after the update call.
        return String.valueOf(pattern.getId());
    }
}
