/*
 * Base of the client's panels: a context, named actions and a lazy build. jbInit() and
 * initActions() run once, after construction, when the panel is first shown or first asked for
 * an action (the actions first, so that jbInit can put them on tool bars). Actions report their
 * failures in an error dialog.
 */
package ru.seltevo.common.client;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.common.function.TryCall;

public abstract class AbstractBGUPanel<C, P extends AbstractBGUPanel<C, P>>
	extends JPanel
{
	protected C context;

	private final Map<String, Action> actions = new HashMap<>();
	private boolean built = false;

	protected AbstractBGUPanel( C context, LayoutManager layout )
	{
		super( layout );
		this.context = context;
		addHierarchyListener( e -> {
			if( (e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing() )
			{
				shownNotify();
			}
		} );
	}

	public C getContext()
	{
		return context;
	}

	protected void jbInit()
		throws Exception
	{
	}

	protected void initActions()
	{
	}

	/**
	 * Called each time the panel comes on screen.
	 */
	protected void shownNotify()
	{
	}

	/**
	 * Runs initActions() and jbInit() unless they have run already.
	 */
	public void build()
	{
		if( !built )
		{
			built = true;
			initActions();
			TryCall.call( this::jbInit );
		}
	}

	@Override
	public void addNotify()
	{
		build();
		super.addNotify();
	}

	public Action getAction( String name )
	{
		build();
		return actions.get( name );
	}

	public void performAction( String name )
	{
		performAction( name, name );
	}

	/**
	 * Runs the named action, if the panel has one, with the command given.
	 */
	public void performAction( String name, String command )
	{
		Action action = getAction( name );
		if( action != null )
		{
			action.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, command ) );
		}
	}

	public void tryCall( TryCall call )
	{
		TryCall.call( call );
	}

	/**
	 * The value computed, or the fallback when computing it fails.
	 */
	public <T> T tryReturn( Callable<T> call, T fallback )
	{
		try
		{
			return call.call();
		}
		catch( Exception e )
		{
			return fallback;
		}
	}

	/**
	 * The work of an action.
	 */
	@FunctionalInterface
	public interface ActionHandler
	{
		void actionPerformed( ActionEvent e )
			throws Exception;
	}

	/**
	 * An action registered under its name in a panel (the enclosing one unless another is given).
	 */
	public abstract class DefaultAction
		extends AbstractAction
	{
		public DefaultAction( String name, String title )
		{
			this( null, name, title, null );
		}

		public DefaultAction( P panel, String name, String title, Icon icon )
		{
			super( title, icon );
			putValue( SHORT_DESCRIPTION, title );
			AbstractBGUPanel<C, P> owner = panel != null ? panel : AbstractBGUPanel.this;
			owner.actions.put( name, this );
		}

		@Override
		public void actionPerformed( ActionEvent e )
		{
			TryCall.call( () -> actionPerformedImpl( e ) );
		}

		public abstract void actionPerformedImpl( ActionEvent e )
			throws Exception;
	}

	/**
	 * A DefaultAction whose work is given as a handler.
	 */
	private class HandlerAction
		extends DefaultAction
	{
		private final ActionHandler handler;

		private HandlerAction( P panel, String name, String title, String icon, ActionHandler handler )
		{
			super( panel, name, title, ClientUtils.getIcon( icon ) );
			this.handler = handler;
		}

		@Override
		public void actionPerformedImpl( ActionEvent e )
			throws Exception
		{
			handler.actionPerformed( e );
		}
	}

	public class BGActionRefresh
		extends HandlerAction
	{
		public BGActionRefresh( ActionHandler handler )
		{
			this( null, handler );
		}

		public BGActionRefresh( P panel, ActionHandler handler )
		{
			super( panel, "refresh", "Обновить", "refresh", handler );
		}
	}

	public class BGActionNew
		extends HandlerAction
	{
		public BGActionNew( ActionHandler handler )
		{
			this( null, handler );
		}

		public BGActionNew( P panel, ActionHandler handler )
		{
			super( panel, "new", "Новый", "item_add", handler );
		}
	}

	public class BGActionEdit
		extends HandlerAction
	{
		public BGActionEdit( ActionHandler handler )
		{
			this( null, handler );
		}

		public BGActionEdit( P panel, ActionHandler handler )
		{
			super( panel, "edit", "Редактировать", "item_edit", handler );
		}
	}

	public class BGActionDelete
		extends HandlerAction
	{
		public BGActionDelete( ActionHandler handler )
		{
			this( null, handler );
		}

		public BGActionDelete( P panel, ActionHandler handler )
		{
			super( panel, "delete", "Удалить", "item_delete", handler );
		}
	}
}
