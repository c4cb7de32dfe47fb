/*
 * Edits a contract pattern named number, with a title, comment, index and digit count. For a
 * positive object id, the stored record is loaded and its numbers are returned as strings. Index
 * and digit count are validated and set only when the object id is 0. For an existing record, save
 * therefore leaves them unset on the object passed to the DAO.
 */
package ru.seltevo.bgbilling.kernel.editor.server.editor;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractPatternNamedNumber;
import ru.seltevo.bgbilling.kernel.contract.api.server.dao.ContractPatternNamedNumberDao;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.bgbilling.kernel.editor.server.bean.BGEditorInfoBase;

public class EditorContractPatternNamedNumber
    extends BGEditorInfoBase
{
    @Override
    public String getEditorTitle() {
        return "Именованный номер шаблона";
    }

    @Override
    public List<BGUEditorField> getLayout() {
        return List.of(
            BGUEditorField.buildText("title", "Название")
                .setRequired(true)
                .setColumns(50),
            BGUEditorField.buildText("comment", "Комментарий")
                .setColumns(50),
            BGUEditorField.buildInteger("index", "Индекс"),
            BGUEditorField.buildInteger("countNumber", "Кол-во цифр")
        );
    }

    @Override
    public List<KeyValue> getValues(BGUEditorParams params)
        throws BGException
    {
        if (objectId(params) > 0) {
            ContractPatternNamedNumber namedNumber;
            try {
                namedNumber = new ContractPatternNamedNumberDao(getConnection()).get(objectId(params));
            }
            catch (Exception e) {
                throw new BGException(e);
            }

            if (namedNumber == null) {
                throw new BGException("Именованный номер шаблона \"" + objectId(params) + "\" не найден");
            }

            // Numbers are sent to the form as strings, so an index of 3 becomes "3".
            return List.of(
                new KeyValue("title", namedNumber.getTitle()),
                new KeyValue("comment", namedNumber.getComment()),
                new KeyValue("index", String.valueOf(namedNumber.getIndex())),
                new KeyValue("countNumber", String.valueOf(namedNumber.getCountNumber()))
            );
        }

        return List.of();
    }

    @Override
    public List<KeyValue> validate(BGUEditorParams params)
        throws BGException
    {
        List<KeyValue> errors = super.validate(params);
        if (errors.isEmpty()) {
            // Runs only after the required-field check passed, so it never repeats that error.
            if (value(params, "title") == null || value(params, "title").trim().isEmpty()) {
                errors.add(addValidationError("title", "Введите наименование"));
            }
            if (objectId(params) == 0) {
                // A missing index reads as 0 and passes.
                if (valueInt(params, "index", 0) < 0) {
                    errors.add(addValidationError("index", "Индекс не может быть отрицательным"));
                }
                int countNumber = valueInt(params, "countNumber", 0);
                // The digit count must lie between 0 and 10 inclusive, so 10 passes while 11 or -1
                // fail. A missing value reads as 0 and passes.
                if (countNumber < 0 || countNumber > 10) {
                    errors.add(addValidationError("countNumber", "Кол-во цифр должно быть от 0 до 10"));
                }
            }
        }

        return errors;
    }

    @Override
    public String save(BGUEditorParams params)
        throws BGException
    {
        int objectId = objectId(params);
        // The title is trimmed, while the comment is stored untrimmed, as an empty string when
        // absent.
        ContractPatternNamedNumber namedNumber =
            new ContractPatternNamedNumber()
                .setId(objectId)
                .setTitle(value(params, "title").trim())
                .setComment(value(params, "comment", ""));

        // Index and digit count are set only for a new object, matching validation, which checks
        // them only in that case.
        if (objectId == 0) {
            namedNumber.setIndex(valueInt(params, "index", 0))
                .setCountNumber(valueInt(params, "countNumber", 0));
        }

        try {
            new ContractPatternNamedNumberDao(getConnection()).update(namedNumber);
        }
        catch (Exception e) {
            throw new BGException(e);
        }

        // The returned id is read from the record after the update call.
        return String.valueOf(namedNumber.getId());
    }
}
