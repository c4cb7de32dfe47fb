package ru.seltevo.bgbilling.kernel.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.kernel.directory.api.client.ScriptNamesEditor;
import ru.seltevo.bgbilling.kernel.directory.api.client.ServiceContractEditor;
import ru.seltevo.bgbilling.kernel.directory.api.client.SimpleEditor;
import ru.seltevo.common.model.IdTitle;

/**
 * The directory screens driven through their actions against the server started in-process; the
 * dialogs they open are answered as a user would: texts typed into their fields, the first button
 * (OK, Yes) pressed.
 */
class DirectoryScreensTest
{
	private static final Set<Window> answered = Collections.newSetFromMap( new IdentityHashMap<>() );

	@BeforeAll
	static void client()
		throws Exception
	{
		String url = TestServer.get().getUrl();
		ClientContext.setServer( url.substring( 0, url.length() - 1 ), "admin" );
	}

	/**
	 * Answers the next dialogs, one a step: each step's texts go into the dialog's text fields in
	 * order (a null text leaves a field as it is), then its first button is pressed.
	 */
	static void answer( String[]... steps )
	{
		Thread thread = new Thread( () -> {
			for( String[] texts : steps )
			{
				Window dialog = null;
				while( dialog == null )
				{
					for( Window window : Window.getWindows() )
					{
						if( window instanceof Dialog && window.isShowing() && answered.add( window ) )
						{
							dialog = window;
						}
					}
					sleep();
				}
				Window target = dialog;
				SwingUtilities.invokeLater( () -> {
					List<JTextComponent> fields = find( target, JTextComponent.class, new ArrayList<>() );
					for( int i = 0; i < texts.length; i++ )
					{
						if( texts[i] != null )
						{
							fields.get( i ).setText( texts[i] );
						}
					}
					find( target, AbstractButton.class, new ArrayList<>() ).get( 0 ).doClick();
				} );
			}
		} );
		thread.setDaemon( true );
		thread.start();
	}

	static String[] texts( String... texts )
	{
		return texts;
	}

	private static void sleep()
	{
		try
		{
			Thread.sleep( 50 );
		}
		catch( InterruptedException e )
		{
			throw new IllegalStateException( e );
		}
	}

	@SuppressWarnings( "unchecked" )
	static <T> List<T> find( Container container, Class<T> type, List<T> found )
	{
		for( Component component : container.getComponents() )
		{
			if( type.isInstance( component ) && component.isEnabled() && component.isVisible() )
			{
				found.add( (T)component );
			}
			if( component instanceof Container child )
			{
				find( child, type, found );
			}
		}
		return found;
	}

	private static IdTitle item( JList<IdTitle> list, String title )
	{
		for( int i = 0; i < list.getModel().getSize(); i++ )
		{
			if( title.equals( list.getModel().getElementAt( i ).getTitle() ) )
			{
				list.setSelectedIndex( i );
				return list.getModel().getElementAt( i );
			}
		}
		return null;
	}

	@Test
	@Timeout( 60 )
	void scriptNamesAndServicingPersons()
		throws Exception
	{
		for( SimpleEditor screen : List.of( new ScriptNamesEditor(), new ServiceContractEditor() ) )
		{
			screen.build();
			@SuppressWarnings( "unchecked" )
			JList<IdTitle> list = find( screen, JList.class, new ArrayList<>() ).get( 0 );

			answer( texts( "Элемент" ) );
			screen.newItem();
			IdTitle added = item( list, "Элемент" );
			assertTrue( added != null && added.getId() > 0 );

			answer( texts( "Элемент 2" ) );
			screen.editItem();
			assertEquals( added.getId(), item( list, "Элемент 2" ).getId() );

			answer( texts() );
			screen.deleteItem();
			assertEquals( null, item( list, "Элемент 2" ) );
		}
	}
}
