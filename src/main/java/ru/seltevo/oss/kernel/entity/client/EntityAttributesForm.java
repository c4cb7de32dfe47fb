/*
 * A panel that shows and edits the attributes of the entity held in a shared reference. The
 * reference belongs to the owner, which swaps entities in it. The panel reloads the entity's
 * specification whenever it becomes visible. Edited values stay in the table model until the "ok"
 * action copies them back onto the entity. Address-type attributes are edited in a separate
 * address editor dialog.
 */
package ru.seltevo.oss.kernel.entity.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;

import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.kernel.contract.param.client.ContractParamAddressEditorDialog;
import ru.seltevo.bgbilling.kernel.contract.param.client.ContractParamEditorData;
import ru.seltevo.common.client.AbstractBGUPanel;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.oss.kernel.entity.client.table.EntityAttrEntry;
import ru.seltevo.oss.kernel.entity.client.table.EntityAttributesTable;
import ru.seltevo.oss.kernel.entity.client.table.EntityAttributesTableModel;
import ru.seltevo.oss.kernel.entity.common.bean.AbstractSpecAttr;
import ru.seltevo.oss.kernel.entity.common.bean.Entity;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpec;
import ru.seltevo.oss.kernel.entity.common.bean.enums.EntitySpecAttrType;
import ru.seltevo.oss.kernel.entity.common.bean.enums.EntityType;

public class EntityAttributesForm
        extends BGUPanel
{
    private EntityAttributesTable table;
    private EntityAttributesTableModel model;

    /**
     * Read on every action instead of once, so the form always works on whatever entity the owner
     * has placed there last. It may hold null.
     */
    private final AtomicReference<? extends Entity> currentRef;

    public EntityAttributesForm(AtomicReference<? extends Entity> currentRef, ClientContext context)
    {
        super(new GridBagLayout(), context);
        this.currentRef = currentRef;
        model = new EntityAttributesTableModel(context);
    }

    protected void jbInit()
    {
        table = new EntityAttributesTable(model, () -> EntityAttributesForm.this.getContext());

        // This standard JTable client property stops cell editing when the table loses focus, so a
        // value still being typed reaches the model before the "ok" action reads the rows.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        add(new JScrollPane(table),
                new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(0, 3, 3, 3), 0, 0));

        addHierarchyListener(e -> {
            // The listener reacts only to events for this panel whose flags equal SHOWING_CHANGED
            // exactly, and only while the panel is visible, so a reload happens each time the
            // panel is shown.
            if (e.getChanged() == this && e.getChangeFlags() == HierarchyEvent.SHOWING_CHANGED
                    && isVisible())
            {
                refresh();
            }
        });
        BGSwingUtilites.handleEdit(table, this, "attribute.edit");
    }

    public void reset()
    {
        // Emptying the rows makes the next refresh take the branch that builds rows straight from
        // the entity, instead of keeping the earlier edits.
        model.setData(new ArrayList<>());
    }

    protected void initActions()
    {
        new AbstractBGUPanel.BGActionNew(e -> refresh());
        // The edit action rebuilds the rows from the current entity, fetching its spec
        // synchronously. Unlike refresh, it drops pending edits. A null entity passes a null spec.
        new AbstractBGUPanel.BGActionEdit(e -> {

            Entity entity = currentRef.get();
            model.setData(entity,
                    entity != null ? EntityClientHelper.getEntityService(getContext())
                            .entitySpecGet(entity.getEntitySpecId()) : null);
        });

        new DefaultAction("ok", "Ok")
        {
            @Override
            public void actionPerformedImpl(ActionEvent e)
                    throws Exception
            {
                Map<Integer, EntityAttr> entityAttributes = new HashMap<>();

                // Rows with no attribute value are skipped. The map is keyed by spec attribute id,
                // so of two rows with the same id the later one wins.
                model.getRows().stream().map(a -> a.getAttr()).filter(a -> a != null)
                        .forEach(a -> entityAttributes.put(a.getEntitySpecAttrId(), a));

                // The collected map replaces the entity's attributes. With no current entity, the
                // edits are discarded.
                if (currentRef.get() != null)
                {
                    currentRef.get().setEntityAttributes(entityAttributes);
                }
            }
        };

        new DefaultAction("attribute.edit",
                "Редактировать атрибут")
        {
            @Override
            public void actionPerformedImpl(ActionEvent e)
                    throws Exception
            {
                EntityAttrEntry entityAttrEntry = model.getSelectedRow();
                if (entityAttrEntry != null)
                {
                    AbstractSpecAttr sa=entityAttrEntry.getSpecAttr();

                    // Only address-type attributes get this dialog. Other attribute types are
                    // edited in the table cells.
                    if (sa!=null && sa.getType()==EntitySpecAttrType.ADDRESS.getCode())
                    {
                        ContractParamEditorData data=new ContractParamEditorData();
                        data.setClientContext(EntityAttributesForm.this.getContext());
                        // The entity id is passed as the contract id, and the entity type
                        // ATTRIBUTE_PARAMETER marks the value as an entity attribute for the
                        // shared contract-parameter editor.
                        data.setContractId(entityAttrEntry.getEntity().getId());
                        data.setParameterId(sa.getId());
                        data.setParameterTitle(entityAttrEntry.getTitle());
                        data.setEntityType(EntityType.ATTRIBUTE_PARAMETER);
                        data.setValue(entityAttrEntry.attr);
                        new ContractParamAddressEditorDialog("Редактор аттрибута типа \"Адрес\"", data).open();
                        // The value is read back from the shared data object after open() returns
                        // and stored in the row. fireTableDataChanged then repaints the table with
                        // it.
                        entityAttrEntry.setAttr(data.getValue());
                        model.fireTableDataChanged();
                    }

                }
            }
        };
    }

    public void refresh()
    {
        // With no entity selected there is nothing to load, so the table keeps its current rows.
        // The entity is read once, so the rows pair it with its own spec even if the owner swaps
        // or clears the reference while the spec is fetched.
        Entity entity = currentRef.get();
        if (entity == null)
        {
            return;
        }
        SwingWorker<EntitySpec, Void> sw = new SwingWorker<EntitySpec, Void>()
        {
            @Override
            protected EntitySpec doInBackground()
                    throws Exception
            {
                // The spec is fetched off the event thread. done() then runs on it to touch the
                // model.
                return EntityClientHelper.getEntityService(getContext())
                        .entitySpecGet(entity.getEntitySpecId());
            }

            protected void done()
            {
                tryCall(() -> {
                    if (model.getRows().size() == 0)
                    {
                        // With an empty table, the rows are built from the entity's stored
                        // attributes and the spec.
                        model.setData(entity, get());
                    }
                    else
                    {
                        // Otherwise the values already in the table are kept, keyed by spec
                        // attribute id, and laid over the spec's attribute list. Attributes the
                        // spec no longer lists are dropped, and new spec attributes get a null
                        // value.
                        Map<Integer, EntityAttr> entityAttributes = new HashMap<>();
                        for (EntityAttrEntry entry : model.getRows())
                        {
                            EntityAttr a = entry.getAttr();
                            if (a != null)
                            {
                                entityAttributes.put(a.getEntitySpecAttrId(), a);
                            }
                        }

                        List<EntityAttrEntry> list = new ArrayList<>();

                        // A null spec leaves an empty list, which clears the table.
                        if (get() != null)
                        {
                            for (AbstractSpecAttr specAttr : get().getAttributeList())
                            {
                                list.add(new EntityAttrEntry(entity, specAttr,
                                        entityAttributes.get(specAttr.getId())));
                            }
                        }

                        model.setData(list);
                    }
                });
            }
        };
        sw.execute();
    }
}
