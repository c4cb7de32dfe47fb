/*
 * Provides the shared base for a resource manager panel, with a category tree and a table of
 * resource rows loaded from the server as XML. The constructor builds the table model, then calls
 * the subclass hooks init and initManager around the common layout. showForCategory sends a
 * request named from actionPrefix for the selected category, optionally extended by
 * addFilterParams. It then refills the table from the parsed rows. The row counter count is shared
 * between the parser callbacks and reset at every document start.
 */
package seltevo.billing.module.admin.resource;

import seltevo.billing.common.XMLStreamResolver;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.xml.stream.XMLStreamReader;

import ru.seltevo.bgbilling.client.common.BGButton;
import ru.seltevo.bgbilling.client.common.BGPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.common.client.table.BGTableModel;

public abstract class ResourceManager extends BGPanel {
	protected final BGTableModel<Map<String, String>> tableModel;
	protected final BGUTable table;
	protected ResourceCategoriesTreePanel categoriesTree;
	protected ResourceUseHistory historyPanel;
	protected String actionPrefix;
	protected int count = 0;

	public ResourceManager() {
		super();

		// The model is created before init(), so subclass init and initManager can already use
		// table and tableModel. createTableModel runs during superclass construction, before the
		// subclass's own field initializers.
		this.tableModel = createTableModel();
		this.table = new BGUTable(tableModel);

		// init() must assign categoriesTree (and historyPanel, for init(String, int)), because
		// jbInit adds and sizes categoriesTree right after.
		init();
		jbInit();
	}

	private void jbInit() {
		setLayout(new GridBagLayout());
		add(categoriesTree, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
		categoriesTree.setMinimumSize(new Dimension(300, 100));
		categoriesTree.setPreferredSize(new Dimension(300, 100));

		initManager();
	}

	@Override
	public void init(String module, int moduleId) {
		// historyPanel is dereferenced here unconditionally, so every subclass must set it.
		super.init(module, moduleId);
		categoriesTree.init(module, moduleId);
		historyPanel.init(module, moduleId);
	}

	@Override
	public void setData() {
		categoriesTree.setData();
	}

	protected void showForCategory() {
		final Request req = new Request();
		req.setModule(module);
		// For example, actionPrefix "Ip" yields the action "IpTable".
		req.setAction(actionPrefix+"Table");
		req.setModuleId(getModuleId());
		req.setAttribute("category_id", categoriesTree.getSelectedId());
		// A false result from addFilterParams aborts the reload and leaves the current rows
		// untouched.
		if(!addFilterParams(req)) {
			return;
		}

		List<Map<String, String>> rows = loadResourceTable(req);
		if (rows == null) {
			return;
		}
		// The table is cleared only after loading succeeded. An override of loadResourceTable that
		// returns null keeps the old rows.
		tableModel.deleteRows();
		for (Map<String, String> row : rows) {
			tableModel.addRow(row);
		}
	}

	protected List<Map<String, String>> loadResourceTable(final Request req) {
		final List<Map<String, String>> rows = new ArrayList<>();
		InputStream is = getInputStream(req);

		XMLStreamResolver.XMLStreamResolverParam tableRes = new XMLStreamResolver.XMLStreamResolverParam("/data/table/data/row", new XMLStreamResolver() {
			@Override
			public void resolveElement(XMLStreamReader r) throws BGException {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < r.getAttributeCount(); i++) {
					row.put(r.getAttributeLocalName(i), r.getAttributeValue(i));
				}
				rows.add(row);
				// With the test below, the dialog appears once, on the 10000th row. Row 10001 and
				// later never match, so loading continues unprompted.
				count++;
				// ask once when the row count reaches the limit; stop loading only on an explicit "No"
				if (count == 10000 && JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(), "Количество строк достигло 10000. Продолжить?", "Подтверждение", JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
					throw new BGException("break");
				}
			}
		}) {
			// Runs at each parsed document, so the limit check counts from zero per request.
			@Override
			protected void startDocument() {
				count = 0;
				tableModel.deleteRows();
			}
		};

		XMLStreamResolver.XMLStreamResolverReader.processAndCheckStatus(is, this, tableRes);
		// Close failures are ignored, since the rows are already collected.
		try { is.close(); } catch (IOException e) {}
		return rows;
	}

	/**
	 * Override point. Subclasses add filter attributes and return false to cancel the request.
	 */
	protected boolean addFilterParams(final Request req) {
		return true;
	}

	protected abstract void init();
	protected abstract void initManager();
	protected abstract BGTableModel<Map<String, String>> createTableModel();

	/**
	 * Joins the "id" values of selected rows with commas, e.g. ids 3 and 7 give "3,7". With no
	 * selection the result is "", and msg, if not null, is shown as an error.
	 */
	protected String getSelectedIds(String msg) {
		StringBuilder ids = new StringBuilder();
		for(Map<String, String> row : tableModel.getSelectedRows()) {
			if(ids.length() > 0) {
				ids.append(",");
			}
			ids.append(row.get("id"));
		}
		if(ids.length() == 0 && msg != null) {
			ClientUtils.showErrorMessageDialog(msg);
		}
		return ids.toString();
	}

	protected BGButton createSyncButton() {
		BGButton syncButton = new BGButton("Синхронизировать занятые");
		syncButton.addActionListener(actionEvent -> {
			if (JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(), "Синхронизовать занятые ресурсы?", "Синхронизация", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				// The table reloads only after the user confirms and the server status check
				// passes.
				if (synchronizeResources()) {
					showForCategory();
				}
			}
		});
		return syncButton;
	}

	protected boolean synchronizeResources() {
		final Request request = new Request().setModule(module).setAction("SynchronizeResources").setModuleId(getModuleId());
		return ClientUtils.checkStatus(getDocument(request));
	}
}
