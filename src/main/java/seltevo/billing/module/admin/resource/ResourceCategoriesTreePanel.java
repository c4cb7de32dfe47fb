/*
 * Base panel for a hierarchical category tree whose data comes from the server as XML, with an
 * editor panel below it that stays hidden until a category is edited or created. A subclass sets
 * actionPrefix and editorPanel in init(). The server actions used are actionPrefix plus "Table"
 * for loading and actionPrefix plus "Delete" for deleting. Hiding the editor reloads the tree, and
 * each reload keeps the current selection where possible and expands every branch. editMode
 * chooses between a title-only tree and one with an extra comment column.
 */
package seltevo.billing.module.admin.resource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ru.seltevo.bgbilling.client.common.BGPanel;
import ru.seltevo.bgbilling.client.common.table.tree.DefaultTreeTableModel;
import ru.seltevo.bgbilling.client.common.table.tree.JTreeTable;
import ru.seltevo.bgbilling.client.common.table.tree.TreeNode;
import ru.seltevo.bgbilling.client.common.table.tree.TreeTableModel;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;

public abstract class ResourceCategoriesTreePanel extends BGPanel {
    /**
     * Start of the server action names; "Table" and "Delete" are added to it.
     */
    protected String actionPrefix;
    /**
     * Passed to model.load on every reload; this class never assigns it.
     */
    protected String currentId;
    private DefaultTreeTableModel<DataTreeNode> model;
    private JTreeTable dataTree;
    /**
     * Must be set by the subclass in init(), because jbInit adds it to the layout and adds a
     * listener to it.
     */
    protected CategoryEditor editorPanel;
    protected boolean editMode;

    public ResourceCategoriesTreePanel(boolean editMode) {
        this.editMode = editMode;
        // init must run before jbInit, since jbInit uses editorPanel and actionPrefix is needed
        // for the later requests.
        init();
        jbInit();
    }

    protected abstract void init();

    private void jbInit() {
        // Built locally as the visible top node "Все категории"; it is never read from the server
        // data.
        DataTreeNode root = new DataTreeNode();

        root.title = "Все категории";

        DefaultTreeTableModel.GetTreeNodeFromElement<DataTreeNode> parser = new DefaultTreeTableModel.GetTreeNodeFromElement<DataTreeNode>() {
            @Override
            public DataTreeNode getFromElement(Element el) {
                DataTreeNode result = new DataTreeNode();
                // A missing or non-numeric id attribute becomes -1. Every parsed node is marked as
                // loaded.
                result.id = Utils.parseInt(el.getAttribute("id"), -1);
                result.title = el.getAttribute("title");
                result.comment = el.getAttribute("comment");
                result.loaded = true;
                return result;
            }
        };

        // The second column exists only in edit mode and is filled from DataTreeNode.getValueAt
        // column 1.
        if(editMode) {
            model = new DefaultTreeTableModel<>(root, new String[]{"Категория", "Комментарий"}, new Class[]{TreeTableModel.class, String.class}, parser);
        } else {
            model = new DefaultTreeTableModel<>(root, new String[]{"Категория"}, new Class[]{TreeTableModel.class}, parser);
        }
        dataTree = new JTreeTable(model);

        setLayout(new GridBagLayout());

        add(new JScrollPane(dataTree), new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        add(editorPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        editorPanel.setVisible(false);

        // componentHidden fires when setVisible(false) hides the editor, so closing it after a
        // save or cancel always reloads the tree.
        editorPanel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent e) {
                setData();
            }
        });
        // The root is selected at the start, so edit and new actions have a node to work on before
        // any click.
        dataTree.getTree().setSelectionPath(new TreePath(root));
        ClientUtils.addShowCodeListener(dataTree, model);
    }

    @Override
    public void init(String module, int moduleId) {
        super.init(module, moduleId);
        // The editor gets the same module context as the tree.
        editorPanel.init(module, moduleId);
    }

    @Override
    public void setData() {
        // The selection is captured before the reload and applied again afterwards to the reloaded
        // node with the same id.
        DataTreeNode selectedNode = model.getSelectedNode();
        Document doc = getCategoryTableDocument();
        // A null document skips the load, so the tree keeps its old contents.
        if(doc != null) {
            trySetDocument(doc);
        }
        if(selectedNode != null) {
            setSelectedId(selectedNode.id);
        }
    }

    @Override
    public void setDocument(Document doc) throws Exception {
        // Loads only when the response passes the status check; the nodes come from the first
        // "data" element anywhere in the document.
        if(ClientUtils.checkStatus(doc)) {
            Node info = XMLUtils.selectNode(doc, "//data");
            model.load(info, currentId, true);
            expandNode(dataTree.getTree(), model.getRoot());
        }
    }

    /**
     * Expands depth-first every descendant of start that has children; leaves are skipped.
     * Example: root, then A, then B, with B a leaf: only A's path is expanded. start itself is not
     * expanded by this call.
     */
    private static void expandNode(JTree tree, TreeNode<?> start) {
        if (start.child != null) {
            for (Iterator iterator = start.child.iterator(); iterator.hasNext(); ) {
                TreeNode<?> n = (TreeNode<?>) iterator.next();
                if (!n.isLeaf()) {
                    TreePath tp = new TreePath(n.getPath());
                    tree.expandPath(tp);
                    expandNode(tree, n);
                }
            }
        }
    }

    @Override
    public void editItem() {
        DataTreeNode node = model.getSelectedNode();
        if(node == null) {
            ClientUtils.showErrorMessageDialog("Выберите категорию для редактирования");
            return;
        }
        // Loads the chosen category into the editor by its id before showing it.
        editorPanel.setId(node.id);
        editorPanel.trySetData();
        editorPanel.setVisible(true);
    }

    @Override
    public void newItem() {
        DataTreeNode node = model.getSelectedNode();
        if(node == null) {
            ClientUtils.showErrorMessageDialog("Выберите родительскую категорию");
            return;
        }
        // Id 0 tells the editor it holds a new category, whose parent is the selected node.
        editorPanel.setId(0);
        editorPanel.setParentId(node.id);
        editorPanel.trySetData();
        editorPanel.setVisible(true);
    }

    @Override
    public void deleteItem() {
        DataTreeNode node = model.getSelectedNode();
        // No selection and a node with id 0 are both refused.
        if(node == null || 0 == node.id) {
            ClientUtils.showErrorMessageDialog("Выберите строку для удаления");
            return;
        }

        // Only leaf categories can be deleted; a node with children is refused before any
        // confirmation.
        if(node.getChildCount() > 0) {
            ClientUtils.showErrorMessageDialog("Удаление невозможно");
            return;
        }

        if(!ClientUtils.confirmDelete(node.title)) {
            return;
        }

        // If deleteCategory returns false, the tree is not reloaded.
        if(!deleteCategory(node.id)) {
            return;
        }

        setData();
    }

    /**
     * Returns null when nothing is selected; otherwise the node id as text.
     */
    public String getSelectedId() {
        String result = null;
        DataTreeNode node = model.getSelectedNode();
        if(node != null) {
            result = String.valueOf(node.id);
        }
        return result;
    }

    /**
     * Checks the root first, then searches the tree. If no node matches, the current selection
     * stays unchanged.
     */
    public void setSelectedId(int id) {
        DataTreeNode root = model.getRoot();
        DataTreeNode selectedNode = null;
        if(root.id == id) {
            selectedNode = root;
        } else {
            selectedNode = getSelectedNode(root, id);
        }

        if(selectedNode != null) {
            dataTree.getTree().setSelectionPath(new TreePath(model.getPathToRoot(selectedNode)));
        }
    }

    /**
     * Searches depth-first in child order, descends only into children that have children, and
     * returns the first match or null.
     */
    private DataTreeNode getSelectedNode(DataTreeNode node, int id) {
        int childs = node.getChildCount();
        DataTreeNode subnode;
        for(int i = 0; i < childs; i++) {
            if(node.getChild(i).id == id) {
                return node.getChild(i);
            } else if(node.getChild(i).getChildCount() > 0) {
                subnode = getSelectedNode(node.getChild(i), id);
                if(subnode != null) {
                    return subnode;
                }
            }
        }
        return null;
    }

    private static class DataTreeNode extends TreeNode<DataTreeNode> {
        /**
         * Static, so every node shares the same two icons.
         */
        protected static final Icon folderIcon = ClientUtils.getIcon("node.png");
        protected static final Icon leafIcon = ClientUtils.getIcon("leaf.png");
        private String title;
        private String comment;

        @Override
        public Object getValueAt(int column) {
            switch (column) {
                case 0:
                    return title;
                case 1:
                    return comment;
                default:
                    return null;
            }
        }

        @Override
        public Icon getIcon() {
            // Any node without children shows the leaf icon, whatever its place in the data.
            if (getChildCount() <= 0) {
                return leafIcon;
            }
            return folderIcon;
        }
    }

    public JTreeTable getTree() {
        return dataTree;
    }

    /**
     * Возвращает документ со списком записей.
     */
    protected Document getCategoryTableDocument() {
        // The module id is sent here as a "mid" attribute, while deleteCategory sends it through
        // setModuleId.
        Request request = new Request().
                setModule(module).
                setAction(actionPrefix + "Table").
                setAttribute("mid", getModuleId());

        return getDocument(request);
    }

    /**
     * Удаляет запись по id.
     * @param id - id записи.
     * @return - результат удаления.
     */
    protected boolean deleteCategory(int id) {
        Request request = new Request();
        request.setModule(module);
        request.setAction(actionPrefix + "Delete");
        request.setModuleId(getModuleId());
        request.setAttribute("id", String.valueOf(id));

        // True only when the response passes the status check.
        return ClientUtils.checkStatus(getDocument(request));
    }
}
