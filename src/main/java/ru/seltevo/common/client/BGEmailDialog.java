/*
 * A modal dialog that lets the user pick e-mail addresses and returns them as one comma-separated
 * string. Addresses come from a check list, which callers fill through setEmailList or
 * loadEmailListFromContractParameter, and from a free-text area where the user can type or paste
 * extra addresses. On OK the selections and the typed lines are merged, and the result is sent to
 * listeners as a "selectEmail" property change before the dialog closes. Callers therefore
 * register a property listener before showing the dialog.
 */
package ru.seltevo.common.client;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ru.seltevo.bgbilling.client.common.BGButton;
import ru.seltevo.bgbilling.client.common.field.BGTextArea;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.customer.common.service.CustomerService;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.list.BGUCheckList;
import ru.seltevo.common.function.TryCall;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttrEmail;
import ru.seltevo.oss.kernel.entity.common.bean.enums.EntitySpecAttrType;

/**
 * Диалог выбора почты 
 */
public class BGEmailDialog
    extends BGDialog
{
	private BGTextArea writeEmail = new BGTextArea(3, 20);

	private BGUCheckList<IdTitle> emailCheckList = new BGUCheckList<IdTitle>();
	
    private BGButtonPanelOkCancel okCancelPanel = new BGButtonPanelOkCancel(); 
    
    
    public BGEmailDialog()
    {
        // Components are built and laid out before pack(), so that pack() sizes the window from
        // their preferred sizes.
        jbInit();
        pack();
        moveWindowToCenterScreen(); 
    }

    private void jbInit()
    {
    	emailCheckList.setMinimumSize(new Dimension(500, 150));
    	emailCheckList.setPreferredSize(new Dimension(500, 150));
    	
    	writeEmail.setFont(new Font("Dialog", Font.PLAIN, 12));
    	writeEmail.setEmptyText("Для дополнительныйх e-mail\n(по одному на строку).");
    	
    	final BGButton pasteButton = new BGButton();
    	pasteButton.setIcon(ClientUtils.getIcon("paste.png"));
    	pasteButton.setToolTipText("Вставить из буфера");
    	// The paste button appends clipboard text to the text area, starting it on a new line when
    	// the area already has text that does not end in a newline.
    	pasteButton.addActionListener(event ->
    	{
    		Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
    		if( t != null )
    		{
    			TryCall.call(() ->
    	    	{
    	    		Object data = t.getTransferData(DataFlavor.stringFlavor);
    	    		if( data != null && data instanceof String )
    	    		{
    	    			String txt = writeEmail.getText();
    	    			if( !txt.isEmpty() && !txt.endsWith("\n") )
    	    				writeEmail.append("\n");
    	    			writeEmail.append(data.toString());
    	    		}
    	    	});
    		}
    	});
    	
    	JPanel bottomPanel = new JPanel(new GridBagLayout());
    	bottomPanel.add(pasteButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    	bottomPanel.add(okCancelPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    	okCancelPanel.addActionListener(e ->
    	{
    		// OK builds the result string, and any other command from the panel only closes the
    		// dialog. An empty result shows an error and returns early, so the dialog stays open.
    		if( e.getActionCommand() == BGButtonPanelOkCancel.OK.command )
    		{
    			StringBuilder sb = new StringBuilder();
    			// Checked addresses are joined with a bare comma. For example, checking "a@x" and
    			// "b@y" gives "a@x,b@y".
    			sb.append(Utils.toString(emailCheckList.getSelected().stream().map(a -> a.getTitle()).toList(), ","));
    			if( Utils.notBlankString(writeEmail.getText()) )
    			{
    				sb.append(",");
    				// Each typed line break becomes ", ". For example, typed "c@z\nd@w" with no
    				// checks gives ",c@z, d@w" at this point.
    				sb.append(writeEmail.getText().replaceAll("\r\n|\n\r|\r|\n", ", "));
    			}
    			// The pattern strips the leading commas and spaces left when nothing was checked
    			// or lines were blank. In the example above, ",c@z, d@w" becomes "c@z, d@w".
    			String email = sb.toString().replaceAll("^[, ]*", "");
    			if( Utils.isBlankString(email) )
    			{
    				ClientUtils.showErrorMessageDialog("Не указан ни один e-mail!");
    				return;
    			}
    			// The old value "" differs from any non-blank result, so the property change is
    			// always fired here.
    			firePropertyChange("selectEmail", "", email);
    		}

			// Runs after a successful OK and after any other command, so the dialog is always
			// disposed in those cases.
			setVisible(false);
			dispose();
    	});
    	
    	JScrollPane scrollPane = new JScrollPane(writeEmail);
    	scrollPane.setMinimumSize(new Dimension(500, 60));
    	scrollPane.setPreferredSize(new Dimension(500, 60));
    	
        JPanel panel = new JPanel(new GridBagLayout());
        panel.add(emailCheckList, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        panel.add(new JLabel("Другой e-mail:"), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        panel.add(scrollPane, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        panel.add(bottomPanel, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        setModal(true);
        setTitle("Выбор e-mail");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setContentPane(panel);
    }

    public void setEmailList(List<String> emailList)
    {
    	// A null or empty list leaves the current check list contents unchanged instead of
    	// clearing them.
    	if( emailList != null && emailList.size() > 0 )
    	{
    		List<IdTitle> data = new ArrayList<IdTitle>();
    		// Every entry gets id 0, so entries are told apart only by their title, which is the
    		// address itself. Duplicates are kept.
    		for( String email : emailList )
    			data.add(new IdTitle(0, email));
	    	
    		emailCheckList.setData(data);
    	}
    }

    /**
     * загружает список e-mail из параметра договора.
     */
    public void loadEmailListFromContractParameter(int contractId, int parameterId)
    {
    	TryCall.call(() ->
    	{
    		List<String> list = new ArrayList<String>();
    		Map<Integer, EntityAttr> map = KernelClientHelper.getContractService(getContext()).contractParameterMapByType(contractId, EntitySpecAttrType.EMAIL.getCode()).getMap();
    		// A parameterId below 1 takes addresses from every e-mail-type contract parameter.
    		// Otherwise only the parameter whose key equals parameterId is used. Each non-null
    		// value is cast to EntityAttrEmail, and each of its contacts is added as its
    		// toString().
    		map.forEach((paramId, attr) -> { if( attr != null && (parameterId < 1 || paramId == parameterId) ) list.addAll(((EntityAttrEmail)attr).getContactList().stream().map(c -> c.toString()).toList()); });
	
    		// Customer e-mails for the contract are appended after the parameter addresses,
    		// without removing duplicates. The check list is filled only once both sources have
    		// been read.
    		list.addAll(getContext().getPort(CustomerService.class).customerEmails(0, contractId));
    		setEmailList(list);
    	});
    }
}
