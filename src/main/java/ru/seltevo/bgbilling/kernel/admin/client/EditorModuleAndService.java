/*
 * Builds an admin panel with a table of module instances on the left and a table of the selected
 * module's services on the right, with all reads and writes going through a ModuleService holder.
 * Module actions (refresh, new, edit, delete) and service actions (service.refresh, service.new,
 * service.edit, service.delete, service.copy) are registered in initActions and run by name
 * through performAction. Selecting a module runs service.refresh with the "async" command, which
 * loads that module's services on a background thread. The editor dialogs save through the same
 * service and then run a refresh, so tables are refilled from the server after most changes.
 */
package ru.seltevo.bgbilling.kernel.admin.client;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingWorker;

import org.bushe.swing.event.EventBus;

import ru.seltevo.bgbilling.client.common.BGConfigEditorPane;
import ru.seltevo.bgbilling.client.common.BGControlPanelPeriodNoB;
import ru.seltevo.bgbilling.client.common.BGDialogToolBar;
import ru.seltevo.bgbilling.client.common.BGEditorDialog;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.client.common.table.renderer.DecimalTableCellRenderer;
import ru.seltevo.bgbilling.client.common.table.renderer.HorizontalAlignmentTableCellRenderer;
import ru.seltevo.bgbilling.client.event.UpdateMenuTolbarEvent;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.Service;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.client.BGUComboBox;
import ru.seltevo.common.client.BGUComboBoxRefresh;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.model.IdTitle;

class EditorModuleAndService
	extends BGUPanel
{
	/**
	 * Holds the module list, and its selected row is what every service action and the services
	 * table depend on.
	 */
	private ModuleTableModel modulesModel;
	private ServicesTableModel servicesModel;

	/**
	 * Every server call in this panel and its dialogs goes through this holder.
	 */
	private BGUPanel.WebServiceHolder<ModuleService> moduleService;

	/**
	 * The newest background load of the services table; null once a refresh on the event thread
	 * has replaced it.
	 */
	private SwingWorker<List<Service>, Void> servicesLoader;

	public EditorModuleAndService()
	{
		super();
		modulesModel = new ModuleTableModel(ModuleTableModel.class.getName());
		servicesModel = new ServicesTableModel(ServicesTableModel.class.getName());
		moduleService = new WebServiceHolder<>(this, ModuleService.class);
		build();
	}

	@Override
	protected void jbInit()
	{
		setLayout(new GridBagLayout());
		// Both panels get weight 0.5, so they split the width evenly and each fills the full
		// height.
		add(BGSwingUtilites.wrapBorder(getModulePanel(), "Модули"), new GridBagConstraints(0, 0, 1, 1, 0.5, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		add(BGSwingUtilites.wrapBorder(getServicePanel(), "Услуги"), new GridBagConstraints(1, 0, 1, 1, 0.5, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		setFocusCycleRoot(true);
	}

	private JPanel getModulePanel()
	{
		BGUTable modulesTable = new BGUTable(modulesModel);
		modulesTable.getSelectionModel().addListSelectionListener(e -> {
			// Adjusting events are skipped so a drag or keyboard move loads services once, for the
			// final selection; the "async" command keeps the server call off the event thread.
			if (!e.getValueIsAdjusting())
			{
				performAction("service.refresh", "async");
			}
		});

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(modulesTable), BorderLayout.CENTER);
		return panel;
	}

	private JPanel getServicePanel()
	{
		BGUTable servicesTable = new BGUTable(servicesModel);

		BGDialogToolBar toolBar = new BGDialogToolBar();
		toolBar.setFloatable(false);

		JPanel panel = new JPanel(new GridBagLayout());
		panel.add(toolBar, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
		panel.add(new JScrollPane(servicesTable), new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		BGSwingUtilites.handleEdit(servicesTable, this, "service.edit");
		// These names must match the DefaultAction names registered in initActions.
		BGSwingUtilites.buildToolBar(toolBar, this, new String[] { "service.new", "service.edit", "service.delete", "separator", "service.copy", "service.refresh" });
		toolBar.compact();
		return panel;
	}

	@Override
	protected void shownNotify()
	{
		// Since the panel is a focus cycle root, this moves focus to its first focusable child
		// when the tab is shown.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent(this);
	}

	public void setData()
	{
		performAction("refresh");
	}

	public void newItem()
	{
		performAction("new");
	}

	public void editItem()
	{
		performAction("edit");
	}

	public void deleteItem()
	{
		performAction("delete");
	}

	@Override
	protected void initActions()
	{
		// Loads the full module list synchronously and replaces the table contents.
		new BGActionRefresh(this, e -> modulesModel.setData(moduleService.get().moduleList()));
		new BGActionNew(this, e -> new ModuleEditor("Новый экземпляр модуля", new BGModule()).open());
		new BGActionEdit(this, e -> {
			// The dialog gets the selected row object itself, so ModuleEditor.doApply changes the
			// row shown in the table.
			modulesModel.optSelectedRow().ifPresentOrElse(a -> new ModuleEditor("Редактирование модуля", a).open(), () -> ClientUtils.showErrorMessageDialog("Выберите модуль для редактирования"));
		});
		new BGActionDelete(this, e -> {
			BGModule module = modulesModel.getSelectedRow();
			// Nothing happens without a selected module or if the user declines the confirmation.
			if (module != null && BGSwingUtilites.confirmDelete("модуль", module))
			{
				moduleService.get().moduleDelete(module.getId());
				performAction("refresh");
				// Subscribers on the EventBus are told that the set of modules changed after a
				// delete.
				EventBus.publish(new UpdateMenuTolbarEvent());
			}
		});

		// services
		new DefaultAction(this, "service.refresh", "Обновить", ClientUtils.getIcon("refresh"))
		{
			@Override
			public void actionPerformedImpl(ActionEvent e)
				throws BGException
			{
				// The module is read once, before any background work starts, so the load below
				// uses the module selected when the action fired.
				BGModule module = modulesModel.getSelectedRow();
				servicesLoader = null;
				if (module != null)
				{
					// Any command other than "async", such as a toolbar click, loads on the
					// calling thread inside tryCall.
					if (!"async".equals(e.getActionCommand()))
					{
						tryCall(() -> servicesModel.setData(moduleService.get().serviceList(module.getId())));
					}
					else
					{
						// serviceList runs on a worker thread; done runs on the event thread,
						// where get returns the list or rethrows the background failure inside
						// tryCall.
						(servicesLoader = new SwingWorker<List<Service>, Void>()
						{
							@Override
							protected List<Service> doInBackground()
								throws Exception
							{
								return moduleService.get().serviceList(module.getId());
							}

							@Override
							protected void done()
							{
								// A load that a later refresh has replaced is dropped, so a late answer
								// does not overwrite the table, e.g. with another module's services.
								if (servicesLoader == this)
								{
									tryCall(() -> servicesModel.setData(get()));
								}
							}
						}).execute();
					}
				}
				else
				{
					// With no module selected the services table is emptied rather than left
					// showing the previous module's services.
					servicesModel.setData(Collections.emptyList());
				}
			}
		};

		new DefaultAction(this, "service.new", "Добавление услуги", ClientUtils.getIcon("item_add"))
		{
			@Override
			public void actionPerformedImpl(ActionEvent e)
				throws BGException
			{
				// Without a selected module this action does nothing; the new Service is created
				// with the module's id.
				modulesModel.optSelectedRow().ifPresent(module -> {
					new ServiceEditor("Добавить услугу", new Service(module.getId())).open();
				});
			}
		};

		new DefaultAction(this, "service.edit", "Редактирование услуги", ClientUtils.getIcon("item_edit"))
		{
			@Override
			public void actionPerformedImpl(ActionEvent e)
				throws BGException
			{
				servicesModel.optSelectedRow().ifPresentOrElse(a -> new ServiceEditor("Редактор услуги", a).open(), () -> ClientUtils.showErrorMessageDialog("Выберите услугу в таблице услуг!"));
			}
		};

		new DefaultAction(this, "service.copy", "Клонирование услуги ", ClientUtils.getIcon("copy"))
		{
			@Override
			public void actionPerformedImpl(ActionEvent e)
				throws Exception
			{
				servicesModel.optSelectedRow().ifPresentOrElse(service -> {
					tryCall(() -> {
						// Only module id, title, unit and the using flag are copied, so active
						// period and config start empty; for example, "Трафик" becomes
						// "Трафик(копия)". The returned id is that of the new service.
						int id = moduleService.get().serviceUpdate(new Service().setModuleId(service.getModuleId()).setTitle(service.getTitle() + "(копия)").setUnit(service.getUnit()).setUsing(service.isUsing()));
						// This reloads the services table on this thread, and then the new id is
						// selected in it.
						EditorModuleAndService.this.performAction("service.refresh");
						servicesModel.setSelectedRow(id);
					});
				}, () -> ClientUtils.showErrorMessageDialog("Выберите услугу в таблице услуг!"));
			}
		};

		new DefaultAction(this, "service.delete", "Удаление услуги", ClientUtils.getIcon("item_delete"))
		{
			@Override
			public void actionPerformedImpl(ActionEvent e)
				throws BGException
			{
				servicesModel.optSelectedRow().ifPresentOrElse(service -> {
					if (BGSwingUtilites.confirmDelete("услугу", service))
					{
						tryCall(() -> {
							// The service is deleted only after confirmation, followed by the
							// services refresh.
							moduleService.get().serviceDelete(service.getId());
							EditorModuleAndService.this.performAction("service.refresh");
						});
					}
				}, () -> ClientUtils.showErrorMessageDialog("Выберите услугу в таблице услуг!"));
			}
		};
	}

	class ModuleTableModel
		extends BGTableModel<BGModule>
	{
		private static final String COLUMN_MODULE = "module";

		public ModuleTableModel(String name)
		{
			super(name);
		}

		@Override
		protected void initColumns()
		{
			addColumnId();
			addColumn("Название", -1, -1, -1, "title", true, HorizontalAlignmentTableCellRenderer.LEFT());
			addColumn("Базовый модуль", -1, -1, -1, COLUMN_MODULE, true, HorizontalAlignmentTableCellRenderer.LEFT());
		}

		@Override
		public Object getValue(BGModule val, int column)
			throws Exception
		{
			switch (getIdentifier(column))
			{
				case COLUMN_MODULE:
					BGInstalledModule module = val.getInstalledModule();
					// A module without an installed base module shows "???" instead of failing on
					// null.
					return module != null ? module.getTitle() : "???";
				default:
					return super.getValue(val, column);
			}
		}
	}

	class ModuleEditor
		extends BGEditorDialog<BGModule>
	{

		private BGTextField title = new BGTextField(30);
		/**
		 * Lists installed base modules; a new instance is created from the one picked here.
		 */
		private BGUComboBoxRefresh<BGInstalledModule> modules = new BGUComboBoxRefresh<>();

		public ModuleEditor(String title, BGModule data)
		{
			super(title, data);
		}

		@Override
		public void doDialogPanel()
		{
			addFieldV("Название:", title);
			addFieldV("Базовый модуль:", modules);

			tryCall(() -> {
				// The supplier fetches installed modules from the server, and refresh fills the
				// combo now so the current base module can be preselected.
				modules.setSupplier(() -> moduleService.get().installedModuleList());
				modules.refresh();

				if (data.getInstalledModule() != null)
				{
					modules.setSelectedItem(data.getInstalledModule());
				}
				// The base module can be chosen only for a new instance (id 0); an existing module
				// keeps its base.
				modules.setEnabled(data.getId() == 0);
				title.setText(data.getTitle());
			});
		}

		@Override
		public boolean doApply()
			throws Exception
		{
			if (Utils.isBlankString(title.getText()))
			{
				ClientUtils.showErrorMessageDialog("Введите название");
				return false;
			}
			int id = data.getId();
			// A positive id means an existing module: the title is set on the row object the table
			// shows, the table is redrawn, and then moduleUpdate saves it.
			if (id > 0)
			{
				data.setTitle(title.getText());
				modulesModel.fireTableDataChanged();
				moduleService.get().moduleUpdate(data);
			}
			else
			{
				BGInstalledModule installedModule = modules.getSelectedItem();
				// If no base module is picked, nothing is added and the dialog still closes.
				if (installedModule != null)
				{
					id = moduleService.get().moduleAdd(installedModule.getName(), title.getText());
					EditorModuleAndService.this.performAction("refresh");
				}
			}
			// Runs after the refresh, so the row with this id, new or existing, can be found and
			// selected.
			modulesModel.setSelectedRow(id);
			EventBus.publish(new UpdateMenuTolbarEvent());
			return true;
		}
	}

	class ServicesTableModel
		extends BGTableModel<Service>
	{
		private static final String COLUMN_UNIT = "unit";

		public ServicesTableModel(String name)
		{
			super(name);
		}

		@Override
		protected void initColumns()
		{
			addColumn("ID", -1, 50, 50, "id", true, DecimalTableCellRenderer.INTEGER());
			addColumn("Название", -1, -1, -1, "title", true, HorizontalAlignmentTableCellRenderer.LEFT());
			addColumn("Активный период", 170, 170, 170, "activePeriod", true);
			addColumn("Используется", -1, 100, 100, "using", true);
			addColumn("Ед. измерения", -1, 120, 140, COLUMN_UNIT, true, HorizontalAlignmentTableCellRenderer.CENTER());
		}

		@Override
		public Object getValue(Service val, int column)
			throws Exception
		{
			switch (getIdentifier(column))
			{
				case COLUMN_UNIT:
					// The codes are shown as the same labels that ServiceEditor offers (10000 as
					// "штука", 20000 as "секунда", 30000 as "байт"); any other code shows as
					// blank.
					switch (val.getUnit())
					{
						case 10000:
							return "штука";
						case 20000:
							return "секунда";
						case 30000:
							return "байт";
						default:
							return "";
					}
				default:
					return super.getValue(val, column);
			}
		}
	}

	class ServiceEditor
		extends BGEditorDialog<Service>
	{
		private BGTextField title = new BGTextField(40);
		private JCheckBox used = new JCheckBox("");
		private BGUComboBox<IdTitle> unit = new BGUComboBox<>();
		private BGConfigEditorPane config = new BGConfigEditorPane();
		private BGControlPanelPeriodNoB period = new BGControlPanelPeriodNoB(false);

		public ServiceEditor(String title, Service data)
		{
			super(title, data);
		}

		@Override
		public void doDialogPanel()
		{
			// NO_SELECT comes first; the other ids match the unit codes that ServicesTableModel
			// turns back into labels.
			unit.setData(Arrays.asList(IdTitle.NO_SELECT, new IdTitle(10000, "штука"), new IdTitle(20000, "секунда"), new IdTitle(30000, "байт")));
			config.setMargin(new Insets(3, 3, 3, 3));
			addFieldH("Название:", title);
			addFieldH("Единица измерения:", unit);
			addFieldH("Активный период:", period, 0, GridBagConstraints.WEST, 0, panel);
			addFieldH("Используется:", used);
			addFieldH("Конфиг:", BGSwingUtilites.wrapScrollPane(config, 300, 100));

			title.setText(data.getTitle());
			unit.setSelectedItem(data.getUnit());
			period.setPeriod(data.getActivePeriod());
			used.setSelected(data.isUsing());
			config.setText(data.getConfig());
		}

		@Override
		public boolean doApply()
			throws Exception
		{
			data.setTitle(title.getText());
			// The id of the chosen combo entry becomes the stored unit code.
			data.setUnit(unit.getSelectedItem().getId());
			data.setActivePeriod(period.getPeriod());
			data.setUsing(used.isSelected());
			data.setConfig(config.getText());

			int id = moduleService.get().serviceUpdate(data);
			// Service refresh runs on this thread, so the reloaded table holds the saved service
			// before it is selected.
			EditorModuleAndService.this.performAction("service.refresh");
			// data keeps its id from before the save, so an id below 1 means the service was just
			// created and the returned id selects it.
			if (data.getId() < 1)
			{
				servicesModel.setSelectedRow(id);
			}
			return true;
		}
	}
}
