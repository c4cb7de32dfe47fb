/*
 * Base of a resource's use history: a titled table of the rows that setData loads for the
 * resource id. By default they come as "row" elements of the answer to the XML action actionName;
 * subclasses set actionName and the table model.
 */
package seltevo.billing.module.admin.resource;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.client.common.BGPanel;
import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.client.table.BGTableModel;

public abstract class ResourceUseHistory extends BGPanel {
	protected String actionName;
	protected final BGTableModel<Element> tableModel;

	public ResourceUseHistory() {
		super();
		tableModel = createTableModel();
		init();
		setLayout(new BorderLayout());
		setBorder(new BGTitleBorder(" История использования "));
		JScrollPane scroll = new JScrollPane(new BGUTable(tableModel));
		scroll.setPreferredSize(new Dimension(100, 150));
		scroll.setMinimumSize(scroll.getPreferredSize());
		add(scroll);
	}

	protected abstract void init();

	protected abstract BGTableModel<Element> createTableModel();

	@Override
	public void setData() throws Exception {
		Request request = new Request().setModule(module).setAction(actionName).setModuleId(getModuleId()).setAttribute("id", getId());
		Document doc = getDocument(request);
		if (ClientUtils.checkStatus(doc)) {
			tableModel.setData(XMLUtils.selectElements(doc, "//row"));
		}
	}
}
