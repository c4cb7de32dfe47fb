/*
 * Shows the per-contract custom values of one list or multi-list contract parameter and lets the
 * user edit a value in a popup. setData fills the left parameter list. Double-clicking a parameter
 * stores its id in paramId and loads its values from the kernel contract parameter service into
 * the right table. Double-clicking the table opens the popup editor, primed with module, paramId
 * and the row's value. When the popup fires "UpdateListValue", the table reloads. Until a
 * parameter has been double-clicked, paramId is null and nothing is loaded; init should be called
 * first so the popup gets a module.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

import org.w3c.dom.Document;

import ru.seltevo.bgbilling.client.common.BGSplitPaneNoBorder;
import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.common.table.renderer.HorizontalAlignmentTableCellRenderer;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.model.BGUListItem;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterCustomValue;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.client.list.BGUList;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.model.ContractId;

class NewValuesPanel extends BGUPanel
{
	private String module;
	private Document moduleDoc;
	private ListCustomTableModel listCustomTableModel = new ListCustomTableModel();
	private BGUList<BGUListItem> paramsList = new BGUList<BGUListItem>();
	private ListValuesPopupEditor listParamPopupEditor;
	/**
	 * Id of the parameter last double-clicked, kept as a string because the popup's init takes it
	 * that way; it is not updated by single clicks, so it can differ from the list's current
	 * selection.
	 */
	private String paramId = null;
	
	/**
	 * The constructor reads this once to pick the popup editor class, while showlistCustomValue
	 * reads it on every call to choose the service method, so setMode after construction changes
	 * only the second.
	 */
	protected boolean mode = false;	 // false - обычный список, true - мультисписок
	
	/**
	 * The popup must exist before jbInitOnce and the listeners below, since both the reload
	 * listener and tableMouseClicked use it.
	 */
	public NewValuesPanel(Document moduleDoc, boolean mode)
	{
		this.moduleDoc = moduleDoc;
		this.mode = mode;
		
		// popup для редактирования значения списка или мультисписка
		listParamPopupEditor = mode?new MultiListValuesPopupEditor():new ListValuesPopupEditor();
		listParamPopupEditor.addPropertyChangeListener(new PropertyChangeListener()
        {   
			/**
			 * Если произошли изменения - перезагрузить все данные
			 */
            @Override
			public void propertyChange(PropertyChangeEvent event)
            {
            	// Other property changes the popup may fire are ignored; only this event name
            	// triggers a reload.
            	if(event.getPropertyName().equals("UpdateListValue"))
            	{
            		showlistCustomValue();
            	}
            }
        });
		
        jbInitOnce();
		
		paramsList.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// A single click only moves the list selection; loading values requires a double
				// click on a selected item.
				if(e.getClickCount() == 2 && paramsList.getSelectedValue() != null)
				{
					final BGUListItem listItem = paramsList.getSelectedValue();
					paramId = String.valueOf(listItem.getId());
					showlistCustomValue();
				}
			}
		});
		// The popup starts hidden and is shown only from tableMouseClicked.
		listParamPopupEditor.setVisible(false);
	}

	/**
	 * Only the module name is stored; tableMouseClicked later hands it to the popup editor's init.
	 */
	public void init(String module, int moduleId)
	{
		this.module = module;
	}
	
	protected void jbInit()
	{
		BGUTable listCustomTable = new BGUTable(listCustomTableModel);
		listCustomTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		JPanel listParams = new JPanel(new GridBagLayout());
		listParams.setBorder(mode?new BGTitleBorder("Мультисписки"):new BGTitleBorder("Cписки"));
		listParams.add(new JScrollPane(paramsList), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, new Insets(0, 3, 3, 3), 0, 0));
		
		JPanel listCustomTablePanel = new JPanel(new GridBagLayout());
		listCustomTablePanel.setBorder(mode?new BGTitleBorder("Пользовательское значение мультисписка"):new BGTitleBorder("Пользовательское значение списка"));
		listCustomTablePanel.add(new JScrollPane(listCustomTable), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, new Insets(0, 3, 3, 3), 0, 0));
		
        JPanel listCustomPanel = new JPanel(new GridBagLayout());
        listCustomPanel.add(listCustomTablePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        setLayout(new GridBagLayout());
        add(new BGSplitPaneNoBorder(JSplitPane.HORIZONTAL_SPLIT, listParams, listCustomPanel, 300), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
		
		// редактирование пользовательского значения списка
		BGSwingUtilites.handleLDMouseClicked(listCustomTable, event -> tableMouseClicked(listCustomTable, event));
	}

	/**
	 * Opens the popup below the table at the click's x position, then sets its text and custom
	 * value from the selected row and re-initialises it with module and paramId before setData.
	 * Nothing opens when no parameter is selected in the list.
	 */
	private void tableMouseClicked(BGUTable listCustomTable, MouseEvent event)
	{
		final BGUListItem listItem = paramsList.getSelectedValue();
		final ListCustomTableRow row = listCustomTableModel.getSelectedRow();
		final String customValue = row.getCustomValue();
		if(listItem != null)
		{
			listParamPopupEditor.show(listCustomTable, event.getX(), listCustomTable.getHeight());
			listParamPopupEditor.setText(customValue);
			listParamPopupEditor.init(module, paramId); // переинициализация popup модулем и выводимым параметром
			listParamPopupEditor.setCustomValue(customValue);
			listParamPopupEditor.setData();
		}
	}
	
	/**
	 * Replaces the parameter list and then reloads the table for the stored paramId, so the
	 * previously chosen parameter's values stay on screen after a refresh.
	 */
	public void setData(List<BGUListItem> items)
	{
		paramsList.setData(items);
		showlistCustomValue();
	}
	
	/**
	 * Does nothing while paramId is null. Otherwise it converts each service value into a row with
	 * contract id, title and custom value, then replaces the table model's data in one step.
	 */
	public void showlistCustomValue()
	{
		if(paramId != null)
		{
			tryCall(() ->
			{
				// For example, with mode true and paramId "12",
				// contractParameterMultiListCustomValueList is called with 12; with mode false,
				// contractParameterListCustomValueList is called instead.
				List<ContractParameterCustomValue> values = mode?KernelClientHelper.getContractParameterService(ClientContext.getKernelContext()).contractParameterMultiListCustomValueList(Utils.parseInt(paramId)):
					KernelClientHelper.getContractParameterService(ClientContext.getKernelContext()).contractParameterListCustomValueList(Utils.parseInt(paramId));
				List<ListCustomTableRow> rows = new ArrayList<ListCustomTableRow>();
				for(ContractParameterCustomValue value : values)
				{
					ListCustomTableRow row = new ListCustomTableRow();
					row.setContractId(value.getContractId());
					row.setContractTitle(value.getContractTitle());
					row.setCustomValue(value.getCustomValue());
					rows.add(row);
				}
				listCustomTableModel.setData(rows);
			});
		}
	}

	class ListCustomTableModel extends BGTableModel<ListCustomTableRow>
	{
		public ListCustomTableModel()
		{
			super(NewValuesPanel.ListCustomTableModel.class.getName());
		}

		@Override
		protected void initColumns()
		{
			// The contract title column gets 200 for each width setting; the custom value column
			// uses -1 for its widths.
			addColumn("Договор", 200, 200, 200, "contractTitle", true, HorizontalAlignmentTableCellRenderer.LEFT());
			addColumn("Новое значение", -1, -1, -1, "customValue", false, HorizontalAlignmentTableCellRenderer.LEFT());
		}
	}

	/**
	 * Row bean for the value table; its string fields default to empty, so a row never holds null
	 * before its setters run.
	 */
	public class ListCustomTableRow extends ContractId
	{
		private String contractTitle = "";
		private String customValue = "";

		public String getContractTitle()
		{
			return contractTitle;
		}

		public String getCustomValue()
		{
			return customValue;
		}

		/**
		 * Overridden only to narrow the return type, so chained calls keep this row type.
		 */
		@Override
		public ListCustomTableRow setContractId(int contractId)
		{
			super.setContractId(contractId);
			return this;
		}

		public void setContractTitle(String contractTitle)
		{
			this.contractTitle = contractTitle;
		}

		public void setCustomValue(String customValue)
		{
			this.customValue = customValue;
		}
	}
	
	public boolean getMode()
	{
		return mode;
	}
	
	public void setMode(boolean mode)
	{
		this.mode = mode;
	}
}
