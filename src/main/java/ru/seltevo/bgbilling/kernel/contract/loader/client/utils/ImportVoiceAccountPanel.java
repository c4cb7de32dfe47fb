/*
 * Swing client panel that imports voice accounts for contracts. The refresh action fills the
 * module list. Choosing a module loads that module's account types in the background, and choosing
 * a type fetches its definition and shows the tab-separated column layout it expects, with a
 * sample row. Text pasted in the data panel or loaded from a file goes into the shared data
 * reference. doUtil sends that text, together with a JSON config holding the module and type ids,
 * to a server loader utility and shows the returned report.
 */
package ru.seltevo.bgbilling.kernel.contract.loader.client.utils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.json.JSONObject;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.contract.loader.client.UtilPanel;
import ru.seltevo.bgbilling.modules.voice.common.bean.VoiceAccountType;
import ru.seltevo.bgbilling.modules.voice.common.service.VoiceAccountService;
import ru.seltevo.common.client.BGUComboBox;
import ru.seltevo.common.function.Async;
import ru.seltevo.common.model.IdTitle;

public class ImportVoiceAccountPanel
	extends UtilPanel
{
	public static final String TITLE = "Импорт аккаунтов Voice";
	public static final String CARD_NAME = "importVoiceAccount";
	
	/**
	 * Filled by setInfo on each type selection; if a fetch fails, the previous definition stays.
	 */
	private VoiceAccountType voiceAccountType;
	private JTextArea info = new JTextArea(6, 30);
	private BGUComboBox<IdTitle> voiceModules = new BGUComboBox<>();
	private BGUComboBox<IdTitle> voiceAccountTypes = new BGUComboBox<>();

	/**
	 * The same reference is handed to both the data panel and the file panel, and doUtil reads it
	 * when the import runs.
	 */
	private AtomicReference<String> data = new AtomicReference<>();

	@Override
	protected void jbInit()
			throws Exception
	{
		setLayout(new GridBagLayout());

		add(new PanelTitleLabel(TITLE),
			new GridBagConstraints(0, GridBagConstraints.RELATIVE,
					1, 1, 0, 0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(5, 5, 2, 5), 0, 0));

		add(getColumnPanel(), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
			1, 1, 1, 1, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH , new Insets(15, 5, 2, 5), 0, 0));

		add(getButtonPanel(), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
			1, 1, 1, 0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH , new Insets(0, 5, 5, 5), 0, 0));
	}

	private JPanel getColumnPanel()
	{
		JPanel panel = new JPanel(new GridLayout(1, 2, 10, 0));
		panel.add(getSourcePanel());
		panel.add(getImportResultPanel());
		return panel;
	}
	
	private JPanel getSourcePanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		
		panel.add(getVoiceAccountTypePanel(), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
				1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));

		panel.add(getInfoPanel(info), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
				1, 1, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));

		panel.add(getDataPanel(data), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
				1, 1, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));

		panel.add(getFilePanel(data), new GridBagConstraints(0, GridBagConstraints.RELATIVE,
				1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		
		return panel;
	}
	
	private JPanel getVoiceAccountTypePanel()
	{
		// Only the SELECTED state change reloads types; deselection events are ignored.
		voiceModules.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED)
				loadVoiceAccountTypes();
		});
		
		voiceAccountTypes.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED)
				setInfo();
		});
		
		// This first load runs before the refresh action has filled the modules, so the type list
		// normally starts with just the placeholder.
		loadVoiceAccountTypes();
		
		JPanel panel = new JPanel(new GridBagLayout());
		panel.add(new JLabel("Модуль телефонии:"), new GridBagConstraints(0, 0,
				1, 1, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
		panel.add(new JLabel("Тип аккаунта:"), new GridBagConstraints(1, 0,
		1, 1, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
		panel.add(voiceModules, new GridBagConstraints(0, 1,
			1, 1, 0, 0, GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(2, 5, 5, 5), 0, 0));
		panel.add(voiceAccountTypes, new GridBagConstraints(1, 1,
			1, 1, 1, 0, GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(2, 5, 5, 5), 0, 0));
		return panel;
	}

	private void loadVoiceAccountTypes()
	{
		Async.of(() -> {
			List<IdTitle> items = new ArrayList<>();
			// The placeholder always comes first. The module's types are appended only when the
			// selected module has a positive id.
			items.add(IdTitle.NO_SELECT);
			IdTitle module = voiceModules.getSelectedItem();
			if (module != null && module.getId() > 0)
			{
				tryCall(() -> items.addAll(getWebService(VoiceAccountService.class, module.getId()).voiceAccountSpecTitleList()));
			}
			voiceAccountTypes.setData(items);
		});
	}

	private void setInfo()
	{
		// Both strings stay empty unless a type with a positive id is selected, and then the area
		// shows only the sample heading.
		String text = "";
		String textSample = "";
		IdTitle voiceAccountTypeItem = voiceAccountTypes.getSelectedItem();
		if (voiceAccountTypeItem != null && voiceAccountTypeItem.getId() > 0)
		{
			IdTitle module = voiceModules.getSelectedItem();
			try
			{
				voiceAccountType = getWebService(VoiceAccountService.class, module.getId()).voiceAccountTypeGet(voiceAccountTypeItem.getId());
				// Every layout starts with contract number and start date and ends with a comment.
				// The phone, line count and login/password columns go in between only when the
				// type needs them. For a type that needs only a phone, the header reads contract,
				// date, phone, comment.
				text += "НОМЕР_ДОГОВОРА"
						+ "<TAB>" + "ДАТА_НАЧАЛА";
				// The sample row separates values with spaces for readability, while the header
				// names the separator as <TAB>.
				textSample += "A0001   2025-02-01";

				if (voiceAccountType.isNeedPhone())
				{
					text += "<TAB>" + "НОМЕР_ТЕЛЕФОНА";
					textSample += "    79001234567";
				}
				if (voiceAccountType.isNeedLines())
				{
					text += "<TAB>" + "КОЛИЧЕСТВО_ЛИНИЙ";
					textSample += "    2";
				}
				if (voiceAccountType.isNeedLogin())
				{
					text += "<TAB>" + "ЛОГИН"
							+ "<TAB>" + "ПАРОЛЬ";
					textSample += "    login    password";
				}
				text += "<TAB>" + "КОММЕНТАРИЙ";
				textSample += "    комментарий аккаунта";

			}
			catch (Exception ex)
			{
				// The error is shown in a dialog, and the info area is still refreshed below with
				// whatever text was built.
				ClientUtils.showErrorMessageDialog(ex);
			}
		}
		info.setText(text + "\n\nПример:\n" + textSample);
	}

	@Override
	protected void doUtil()
	{
		IdTitle module = voiceModules.getSelectedItem();
		// Id zero counts as no selection; it matches the placeholder that the refresh action adds
		// to the module list.
		if (module == null || module.getId() == 0)
		{
			ClientUtils.showErrorMessageDialog("Выберите модуль");
			return;
		}
		
		IdTitle voiceAccountTypeItem = voiceAccountTypes.getSelectedItem();
		if (voiceAccountTypeItem == null || voiceAccountTypeItem.getId() == 0)
		{
			ClientUtils.showErrorMessageDialog("Выберите тип аккаунта");
			return;
		}
		// For module 5 and type 2, the config string carries moduleId 5 and voiceAccountTypeId 2.
		JSONObject config = new JSONObject()
				.put("moduleId", module.getId())
				.put("voiceAccountTypeId", voiceAccountTypeItem.getId());

		try
		{
			// The server utility is selected by its fully qualified class name. The text in data
			// is sent as it is, and the returned report replaces the result area.
			importResult.setText(getLoaderService().doUtil(
					"ru.seltevo.bgbilling.kernel.contract.loader.server.utils.LoaderImportVoiceServUtil",
					data.get(), config.toString()));
		}
		catch (Exception e)
		{
			ClientUtils.showErrorMessageDialog(e);
		}
	}

	@Override
	protected void initActions()
	{
		// Refresh rebuilds the module list from every module registered under the name voice, with
		// an id-zero placeholder at the top.
		new BGActionRefresh(e -> {
			List<IdTitle> voiceModuleItems = new ArrayList<>();
			voiceModuleItems.add(new IdTitle(0, "--- не выбран ---"));
			voiceModuleItems.addAll(KernelClientHelper.getModuleService(getContext())
					.moduleByNameList("voice").stream()
					.map(IdTitle::toIdTitle)
					.toList());
			voiceModules.setData(voiceModuleItems);
		});
	}
}
