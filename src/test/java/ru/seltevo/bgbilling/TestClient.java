package ru.seltevo.bgbilling;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.common.function.TryCall;

/**
 * The client side of the screen tests: the client pointed at the test server, the components of a
 * window, work on the event thread, waiting for a condition or a dialog and answering a dialog.
 */
public class TestClient
{
	/**
	 * Points the client at the test server, as the user admin.
	 */
	public static void connect()
		throws Exception
	{
		String url = TestServer.get().getUrl();
		ClientContext.setServer( url.substring( 0, url.length() - 1 ), "admin" );
	}

	/**
	 * The components of the type inside the container, at any depth, in the order of the tree.
	 */
	public static <T> List<T> find( Container container, Class<T> type )
	{
		List<T> result = new ArrayList<>();
		for( Component child : container.getComponents() )
		{
			if( type.isInstance( child ) )
			{
				result.add( type.cast( child ) );
			}
			if( child instanceof Container inner )
			{
				result.addAll( find( inner, type ) );
			}
		}
		return result;
	}

	/**
	 * Runs the call on the event thread and waits for it; its value, or its failure thrown here.
	 */
	public static <T> T edt( Callable<T> call )
		throws Exception
	{
		Object[] result = new Object[1];
		Exception[] error = new Exception[1];
		SwingUtilities.invokeAndWait( () -> {
			try
			{
				result[0] = call.call();
			}
			catch( Exception e )
			{
				error[0] = e;
			}
		} );
		if( error[0] != null )
		{
			throw error[0];
		}
		@SuppressWarnings( "unchecked" )
		T value = (T)result[0];
		return value;
	}

	public static void edt( TryCall call )
		throws Exception
	{
		edt( () -> {
			call.call();
			return null;
		} );
	}

	/**
	 * Waits up to 10 s for the condition, tested on the event thread, and asserts it.
	 */
	public static void waitFor( Callable<Boolean> condition )
		throws Exception
	{
		for( int i = 0; i < 200 && !edt( condition ); i++ )
		{
			Thread.sleep( 50 );
		}
		assertTrue( edt( condition ) );
	}

	/**
	 * Waits for a shown dialog other than the one given.
	 */
	public static JDialog dialog( Window other )
		throws Exception
	{
		JDialog[] found = new JDialog[1];
		waitFor( () -> {
			for( Window window : Window.getWindows() )
			{
				if( window instanceof JDialog dialog && window != other && window.isShowing() )
				{
					found[0] = dialog;
				}
			}
			return found[0] != null;
		} );
		return found[0];
	}

	/**
	 * Answers the message or confirmation dialog with the option and waits for it to close; its
	 * message.
	 */
	public static Object answer( JDialog dialog, int option )
		throws Exception
	{
		Object message = edt( () -> {
			JOptionPane pane = find( dialog, JOptionPane.class ).get( 0 );
			Object shown = pane.getMessage();
			pane.setValue( option );
			return shown;
		} );
		waitFor( () -> !dialog.isShowing() );
		return message;
	}
}
