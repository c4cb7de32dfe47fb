package ru.seltevo.bgbilling.kernel.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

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
	@BeforeAll
	static void client()
		throws Exception
	{
		String url = TestServer.get().getUrl();
		ClientContext.setServer( url.substring( 0, url.length() - 1 ), "admin" );
	}

	/**
	 * Answers the next dialogs, one a step, each the dialog shown last (and not the one of the step
	 * before): its text fields get the step's texts in order (a null text leaves a field as it is),
	 * then its first button is pressed.
	 */
	static void answer( String[]... steps )
	{
		Thread thread = new Thread( () -> {
			Window previous = null;
			for( String[] texts : steps )
			{
				Window dialog = null;
				while( dialog == null || dialog == previous )
				{
					sleep();
					dialog = null;
					for( Window window : Window.getWindows() )
					{
						dialog = window instanceof Dialog && window.isShowing() ? window : dialog;
					}
				}
				Window target = previous = dialog;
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
