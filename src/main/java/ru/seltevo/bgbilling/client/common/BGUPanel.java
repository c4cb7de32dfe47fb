/*
 * A client panel with a ClientContext (the kernel context unless one is given). setData,
 * newItem, editItem and deleteItem, which the main window's tool bar calls, run the panel's
 * refresh, new, edit and delete actions. A panel placed in a BGEditor opens and closes it.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.directory.api.client.ClientDirectoryFactory;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;
import ru.seltevo.common.client.AbstractBGUPanel;
import ru.seltevo.common.model.Id;

public class BGUPanel
	extends AbstractBGUPanel<ClientContext, BGUPanel>
{
	public BGUPanel()
	{
		this( ClientContext.getKernelContext() );
	}

	public BGUPanel( LayoutManager layout )
	{
		super( ClientContext.getKernelContext(), layout );
	}

	public BGUPanel( ClientContext context )
	{
		super( context, new FlowLayout() );
	}

	public ClientContext getKernelContext()
	{
		return ClientContext.getKernelContext();
	}

	public <T> T getWebService( Class<T> iface, int moduleId )
	{
		return getContext().getWebService( iface, moduleId );
	}

	/**
	 * The client directory of the items of this class in the panel's module.
	 */
	public <K extends Id> Directory<K> getDirectory( Class<K> type )
		throws BGException
	{
		return ClientDirectoryFactory.getDirectory( type, getContext() );
	}

	/**
	 * The panel's own action of that name, else that of a BGEditor placed in it, whose form's
	 * actions (new, edit, delete, ...) the panel thus offers as its own.
	 */
	@Override
	public Action getAction( String name )
	{
		Action action = super.getAction( name );
		for( Component component : getComponents() )
		{
			if( action == null && component instanceof BGEditor editor )
			{
				action = editor.getAction( name );
			}
		}
		return action;
	}

	public void setData()
		throws Exception
	{
		refresh();
	}

	protected void refresh()
	{
		performAction( "refresh" );
	}

	public void newItem()
	{
		performAction( "new" );
	}

	public void editItem()
	{
		performAction( "edit" );
	}

	public void deleteItem()
	{
		performAction( "delete" );
	}

	/**
	 * Shows the BGEditor that holds this panel.
	 */
	public void performActionOpen()
	{
		BGEditor editor = (BGEditor)SwingUtilities.getAncestorOfClass( BGEditor.class, this );
		if( editor != null )
		{
			editor.open();
		}
	}

	public void performActionClose()
	{
		BGEditor editor = (BGEditor)SwingUtilities.getAncestorOfClass( BGEditor.class, this );
		if( editor != null )
		{
			editor.setVisible( false );
		}
	}

	/**
	 * The panel's own action of that name, without those of its editors: a BGEditor offers only
	 * these of its form, so a nested editor's actions stay inside it.
	 */
	Action getOwnAction( String name )
	{
		return super.getAction( name );
	}

	/**
	 * Opens an editor dialog of the given class (a nested class of this panel, or a static one)
	 * made with the title and the data; after an apply the panel is refreshed.
	 */
	protected <T> void showEditDialog( T data, Class<? extends BGEditorDialog<T>> type, String title )
		throws Exception
	{
		Constructor<?> constructor = type.getDeclaredConstructors()[0];
		boolean inner = type.getEnclosingClass() != null && !Modifier.isStatic( type.getModifiers() );
		BGEditorDialog<?> dialog = (BGEditorDialog<?>)(inner ? constructor.newInstance( this, title, data ) : constructor.newInstance( title, data ));
		dialog.open();
		if( dialog.isDoApply() )
		{
			refresh();
		}
	}

	/**
	 * A service proxy for the panel's context, made on first use.
	 */
	public static class WebServiceHolder<T>
	{
		private final BGUPanel panel;
		private final Class<T> iface;
		private T service;

		public WebServiceHolder( BGUPanel panel, Class<T> iface )
		{
			this.panel = panel;
			this.iface = iface;
		}

		public T get()
		{
			if( service == null )
			{
				service = panel.getContext().getWebService( iface, panel.getContext().getModuleId() );
			}
			return service;
		}
	}
}
