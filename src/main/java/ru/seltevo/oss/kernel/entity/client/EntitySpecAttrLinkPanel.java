/*
 * A panel that lists the entity spec attributes of type code 3 and edits the list values attached
 * to each of them. Selecting an attribute opens a nested editor, EntitySpecAttrListForm, which
 * loads that attribute's items. A further nested ListForm creates, renames and deletes single
 * items through the entity service. After each change the item list reloads, and closing the
 * attribute editor saves the attribute and refreshes the outer table.
 */
package ru.seltevo.oss.kernel.entity.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import ru.seltevo.bgbilling.client.common.BGDialogToolBar;
import ru.seltevo.bgbilling.client.common.BGEditor;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.common.client.AbstractBGUPanel;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.function.Async;
import ru.seltevo.oss.kernel.entity.client.model.EntitySpecAttrListItemTableModel;
import ru.seltevo.oss.kernel.entity.client.model.EntitySpecAttrTableModel;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;
import ru.seltevo.oss.kernel.entity.common.service.EntityService;

public class EntitySpecAttrLinkPanel extends BGUPanel {

    private EntitySpecAttrTableModel model = new EntitySpecAttrTableModel(
            EntitySpecAttrTableModel.class.getName());
    private BGEditor editor = new BGEditor();
    /**
     * Resolved once, from a field initializer, when the panel is constructed. All nested forms
     * share this service.
     */
    private EntityService wsEntity = EntityClientHelper.getEntityService(getContext());

    public EntitySpecAttrLinkPanel() {
        super(new GridBagLayout());
    }

    protected void shownNotify() {
        // Passes keyboard focus on from the panel to the next focusable component once the panel
        // is shown.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent(EntitySpecAttrLinkPanel.this);
    }

    protected void jbInit() {

        BGUTable table = new BGUTable(model);
        editor.setVisible(false);
        editor.addForm(new EntitySpecAttrListForm());

        add(new JScrollPane(table), new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
        add(editor, new GridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        BGSwingUtilites.handleEdit(table, editor);
    }

    protected void initActions() {
        new AbstractBGUPanel.BGActionRefresh(e -> {
            Async.of(() -> {
                // Loads asynchronously and replaces the whole table with attributes of type code
                // 3.
                model.setData(wsEntity.entitySpecAttrListByType(3));
            });
        });
    }

    class EntitySpecAttrListForm extends BGUPanel {
        private EntitySpecAttrListItemTableModel listModel = new EntitySpecAttrListItemTableModel();
        private BGEditor listEditor = new BGEditor();
        private EntitySpecAttr current;

        public EntitySpecAttrListForm() {
            super(new GridBagLayout());
        }

        protected void jbInit() {

            BGSwingUtilites.wrapBorder(this, " Редактор списка ");

            listEditor.setVisible(false);
            setPreferredSize(new Dimension(300, 300));
            BGUTable table = new BGUTable(listModel);
            BGDialogToolBar toolBar = new BGDialogToolBar();
            add(toolBar, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 0, 0));
            add(new JScrollPane(table), new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            add(listEditor, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            listEditor.addForm(new ListForm());
            BGSwingUtilites.buildToolBar(toolBar, listEditor);
            toolBar.compact();

            BGSwingUtilites.handleEdit(table, listEditor);
        }

        protected void initActions() {
            new AbstractBGUPanel.BGActionEdit(e -> {
                // The attribute to edit is taken from the outer table's selection. If no row is
                // selected, nothing happens.
                current = EntitySpecAttrLinkPanel.this.model.getSelectedRow();

                if (current != null) {
                    // Any open item editor is hidden before the item list is replaced, so it does
                    // not stay open on an item from another attribute.
                    listEditor.setVisible(false);
                    listModel.setData(wsEntity.entitySpecAttrListItemList(current.getId()));
                    performActionOpen();
                }
            });

            new AbstractBGUPanel<ClientContext, BGUPanel>.DefaultAction("close", "Закрыть") {
                public void actionPerformedImpl(ActionEvent e) throws Exception {
                    // The attribute is saved with the returned id. The outer table is then
                    // refreshed and that row selected again.
                    int id = wsEntity.entitySpecAttrUpdate(EntitySpecAttrListForm.this.current);
                    EntitySpecAttrListForm.this.performActionClose();
                    EntitySpecAttrLinkPanel.this.performAction("refresh");
                    EntitySpecAttrLinkPanel.this.model.setSelectedRow(Integer.valueOf(id));
                }
            };
        }

        class ListForm extends BGUPanel {
            private BGTextField title;
            private EntitySpecAttrListItem current;

            public ListForm() {
                super(new BorderLayout(0, 3));
            }

            protected void jbInit() {
                BGSwingUtilites.wrapBorder(this, " Редактор значения ");

                title = new BGTextField();

                add(new JLabel("Название:"), BorderLayout.NORTH);
                add(title, BorderLayout.CENTER);
            }

            protected void initActions() {
                new AbstractBGUPanel.BGActionNew(e -> {
                    current = new EntitySpecAttrListItem();
                    // An id of -1 marks an item that has not been saved yet.
                    current.setId(-1);
                    title.setText("");
                    performActionOpen();
                });

                new AbstractBGUPanel.BGActionEdit(e -> {
                    current = listModel.getSelectedRow();
                    if (current != null) {
                        title.setText(current.getTitle());
                        performActionOpen();
                    }
                });

                new AbstractBGUPanel<ClientContext, BGUPanel>.DefaultAction("ok", "Ok") {
                    public void actionPerformedImpl(ActionEvent e) throws Exception {
                        ListForm.this.current.setTitle(ListForm.this.title.getText());

                        // The item is saved under the parent attribute's id, and the returned item
                        // id is then used to select the row after the list reloads.
                        int id = wsEntity.entitySpecAttrListItemUpdate(EntitySpecAttrListForm.this.current.getId(), ListForm.this.current);
                        // Running the parent's "edit" action reloads the items from the service
                        // for the same attribute.
                        EntitySpecAttrListForm.this.performAction("edit");
                        EntitySpecAttrListForm.this.listModel.setSelectedRow(Integer.valueOf(id));
                        ListForm.this.performActionClose();
                    }
                };

                new AbstractBGUPanel.BGActionDelete(e -> {
                    current = listModel.getSelectedRow();

                    if (current != null && BGSwingUtilites.confirmDelete("значение списка", current)) {
                        // In this lambda, this refers to the ListForm, so the value editor closes
                        // only after the item is deleted and the list is reloaded.
                        wsEntity.entitySpecAttrListItemDelete(EntitySpecAttrListForm.this.current.getId(), current.getId());
                        EntitySpecAttrListForm.this.performAction("edit");
                        this.performActionClose();
                    }
                });
            }
        }
    }

}
