/*
 * The older kind of client panel: a module and module id set by init, the id of the item shown,
 * and setData, newItem, editItem and deleteItem for the main window's tool bar (actionPerformed
 * runs them by command name too).
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JPanel;

import org.w3c.dom.Document;

import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.function.TryCall;
import seltevo.billing.module.admin.TransferManager;

public class BGPanel
	extends JPanel
{
	protected String module = "kernel";
	private int moduleId = 0;
	protected int id;

	public void init( String module, int moduleId )
	{
		this.module = module;
		this.moduleId = moduleId;
	}

	public int getModuleId()
	{
		return moduleId;
	}

	public ClientContext getContext()
	{
		return new ClientContext( module, moduleId, 0, "" );
	}

	public int getId()
	{
		return id;
	}

	public void setId( int id )
	{
		this.id = id;
	}

	public void setData()
		throws Exception
	{
	}

	public void trySetData()
	{
		TryCall.call( this::setData );
	}

	public void setDocument( Document doc )
		throws Exception
	{
	}

	public void trySetDocument( Document doc )
	{
		TryCall.call( () -> setDocument( doc ) );
	}

	/**
	 * The answer to an XML request (see TransferManager).
	 */
	public Document getDocument( Request request )
	{
		return TransferManager.getDocument( request );
	}

	public InputStream getInputStream( Request request )
	{
		return new ByteArrayInputStream( XMLUtils.serializeToString( getDocument( request ), true ).getBytes( StandardCharsets.UTF_8 ) );
	}

	public void newItem()
	{
	}

	public void editItem()
	{
	}

	public void deleteItem()
	{
	}

	public void tryCall( TryCall call )
	{
		TryCall.call( call );
	}

	/**
	 * Runs newItem, editItem or deleteItem, by the event's command.
	 */
	public void actionPerformed( ActionEvent e )
	{
		switch( e.getActionCommand() )
		{
			case "newItem" -> newItem();
			case "editItem" -> editItem();
			case "deleteItem" -> deleteItem();
			default -> {
			}
		}
	}
}
