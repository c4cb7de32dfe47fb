/*
 * Shows one row per attribute of an entity's specification. The value column returns the row's
 * EntityAttrEntry itself, so renderers and editors work on the whole entry. setData pairs each
 * spec attribute with the entity's stored attribute of the same id, or with null. For list
 * attributes that have a value but no title, getValue looks the title up among the spec
 * attribute's list items. Those items are fetched once per spec attribute id and cached in listItemCache.
 * Edits never pass through setValueAt; editors change the entry objects directly.
 */
package ru.seltevo.oss.kernel.entity.client.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.seltevo.bgbilling.client.common.table.renderer.HorizontalAlignmentTableCellRenderer;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.oss.kernel.entity.client.EntityClientHelper;
import ru.seltevo.oss.kernel.entity.common.bean.AbstractSpecAttr;
import ru.seltevo.oss.kernel.entity.common.bean.Entity;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttrList;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpec;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;
import ru.seltevo.oss.kernel.entity.common.bean.enums.EntitySpecAttrType;

public class EntityAttributesTableModel extends BGTableModel<EntityAttrEntry> {
    private Entity current;
    private ru.seltevo.bgbilling.client.common.ClientContext context;
    /**
     * List items are keyed by spec attribute id and are never removed, so later server changes are
     * seen only by a new model.
     */
    private Map<Integer, List<EntitySpecAttrListItem>> listItemCache = new HashMap<>();

    public EntityAttributesTableModel(ru.seltevo.bgbilling.client.common.ClientContext context) {
        super("entityAttr", EntityAttrEntry.class, true);
        this.context = context;
    }

    @Override
    protected void initColumns() {
        addColumnId();
        addColumn( "Имя", 300, 300, 300, "title", true, HorizontalAlignmentTableCellRenderer.LEFT() );
        addColumn( "Значение", null, 160, 160, -1, "value", true, true, HorizontalAlignmentTableCellRenderer.LEFT() );
    }

    @Override
    public Object getValue(EntityAttrEntry val, int column) throws Exception {
        Object result;
        switch( getIdentifier(column) ) {
            case "value":
                // list attributes: resolve a missing title from the (cached) list items
                if( val.getSpecAttr().getType() == 4 ) {
                    EntityAttrList entityAttrList = (EntityAttrList) val.getAttr();
                    if (entityAttrList != null && entityAttrList.getTitle() == null) {
                        List<EntitySpecAttrListItem> list = listItemCache.get(val.specAttr.getId());
                        if (list == null) {
                            list = EntityClientHelper.getEntityService(context).entitySpecAttrListItemList(val.specAttr.getId());
                            listItemCache.put(val.specAttr.getId(), list);
                        }

                        for (EntitySpecAttrListItem attrListItem : list) {
                            // Items are matched by id against the stored value; if none matches,
                            // the title stays null and the cached list is searched again on the
                            // next call.
                            if (attrListItem.getId() == entityAttrList.getValue()) {
                                entityAttrList.setTitle( attrListItem.getTitle() );
                                break;
                            }
                        }
                    }
                }

                // The whole entry is returned so the cell editor can reach both the spec attribute
                // and the attribute.
                result = val;
                break;
            default:
                result = super.getValue(val, column);
        }
        return result;
    }

    public void setData(Entity entity, EntitySpec entitySpec) {
        current = entity;
        List<EntityAttrEntry> list = new ArrayList<>();
        if (entitySpec != null) {
            for (AbstractSpecAttr specAttr : entitySpec.getAttributeList()) {
                // Whenever entitySpec is non-null, entity must be non-null; a null attribute map
                // gives every row a null attribute.
                list.add(new EntityAttrEntry(entity, specAttr, current.getEntityAttributes() != null ? (EntityAttr) current.getEntityAttributes().get(specAttr.getId()) : null));
            }
        }
        super.setData(list);
    }

    /**
     * Left empty because cell editors write into the EntityAttrEntry objects, so the model has
     * nothing to store.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }


    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if( super.isCellEditable(rowIndex, columnIndex) ) {
            EntityAttrEntry val = (EntityAttrEntry) table.getValueAt(rowIndex, columnIndex);
            // Only TEXT, DATE, LIST and INT attribute types are editable, decided from the spec
            // attribute's numeric type code.
            return switch ( EntitySpecAttrType.optEntitySpecAttrType(val.getSpecAttr().getType()).get() ) {
                case TEXT, DATE, LIST, INT -> true;
                default -> false;
            };
        }
        return false;
    }

}
