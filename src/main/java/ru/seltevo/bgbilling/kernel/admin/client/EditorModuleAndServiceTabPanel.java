/*
 * Places the module and service editor panel in a kernel tab with id servicesAndModuleEditor,
 * loads its data once when built, and passes setData, new, edit and delete calls to that panel.
 */
package ru.seltevo.bgbilling.kernel.admin.client;

import java.awt.BorderLayout;

import ru.seltevo.bgbilling.client.common.BGTabPanel;
import ru.seltevo.bgbilling.client.util.ClientUtils;

public class EditorModuleAndServiceTabPanel
	extends BGTabPanel
{
	public static final String TAB_ID = "servicesAndModuleEditor";

	private EditorModuleAndService panel;

	public EditorModuleAndServiceTabPanel()
	{
		super(TAB_ID, "Редактор модулей и услуг");
		init("kernel", 0);
		rb_name = ClientUtils.getRBName(this);
		this.panel = new EditorModuleAndService();

		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
		setData();
	}

	@Override
	public void setData()
	{
		panel.setData();
	}

	public void deleteItem()
	{
		panel.deleteItem();
	}

	public void editItem()
	{
		panel.editItem();
	}

	public void newItem()
	{
		panel.newItem();
	}
}
