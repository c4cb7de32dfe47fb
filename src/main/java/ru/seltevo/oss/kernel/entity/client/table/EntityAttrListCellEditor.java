/*
 * Edits a list-type entity attribute in a table cell through a combo box of id/title items. When
 * editing starts, the cell's EntityAttrEntry is remembered and its current value is turned into an
 * IdTitle, with id -1 when no attribute is set. The combo is then refilled from the entity
 * service's items for that spec attribute. On stop, the chosen item is written back into the same
 * entry, creating, updating or clearing its EntityAttrList before the normal stop runs.
 */
package ru.seltevo.oss.kernel.entity.client.table;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.function.Supplier;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.common.client.BGUComboBox;
import ru.seltevo.common.function.TryCall;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.oss.kernel.entity.client.EntityClientHelper;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttrList;

class EntityAttrListCellEditor extends DefaultCellEditor implements TableCellEditor {

    private Supplier<ClientContext> supplier;

    private EntityAttrEntry value = null;
    private BGUComboBox<IdTitle> comboBox;

    public EntityAttrListCellEditor(Supplier<ClientContext> supplier) {
        super(newCombo());
        this.supplier = supplier;
        // The cast relies on DefaultCellEditor keeping the combo built by newCombo as
        // editorComponent.
        comboBox = (BGUComboBox<IdTitle>) editorComponent;
    }

    private static BGUComboBox<IdTitle> newCombo() {
        return new BGUComboBox<>( false );
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = (EntityAttrEntry) value;
        final EntityAttrList attrList = (EntityAttrList) this.value.getAttr();
        final IdTitle idTitle;
        if (attrList != null) {
            idTitle = new IdTitle(attrList.getValue(), attrList.getTitle());
        } else {
            // Id -1 means "nothing selected", and stopCellEditing treats it as a cleared
            // attribute.
            idTitle = new IdTitle(-1, null);
        }

        // Items are fetched again on every edit start, before super selects idTitle, so the combo
        // always shows the spec attribute's current list.
        TryCall.call(() -> {
            comboBox.setData(EntityClientHelper.getEntityService(supplier.get()).entitySpecAttrListItemList(this.value.specAttr.getId()).stream().map(a -> a.toIdTitle()).toList());
        });
        Component result = super.getTableCellEditorComponent(table, idTitle, isSelected, row, column);

        result.requestFocus();

        return result;
    }

    @Override
    public boolean stopCellEditing() {
        // With no entry captured by getTableCellEditorComponent, there is nothing to write back.
        if (value == null) {
            return super.stopCellEditing();
        }

        IdTitle item = (IdTitle) getCellEditorValue();
        // For example, picking item 7 on an entry without an attribute creates an EntityAttrList
        // holding the entity id, the spec attribute id, 7 and the item's title.
        if (item != null && item.getId() != -1) {
            EntityAttrList attrList = (EntityAttrList) value.getAttr();
            if (attrList == null) {
                value.setAttr(new EntityAttrList(value.getEntity().getEntityId(), value.getSpecAttr().getId(), item.getId(), item.getTitle()));
            } else {
                attrList.setValue(item.getId());
                attrList.setTitle(item.getTitle());
            }
        } else {
            value.setAttr(null);
        }

        return super.stopCellEditing();
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // A mouse starts editing only on a double click, while keyboard and programmatic starts
        // are always allowed.
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent)anEvent).getClickCount() >= 2;
        }
        return true;
    }
}
