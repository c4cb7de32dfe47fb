/*
 * The client program: its main window. main() reads client.properties (server.url, user) and
 * opens the window, which builds its menu and tool bar from the document that
 * AdminService.menuAndToolBarGet returns (src/main/resources/menu.xml), again whenever
 * UpdateMenuTolbarEvent is published. A menu item opens its screen as a tab (once; choosing it
 * again selects the tab); a tool bar button calls its public method on the screen of the active
 * tab. Errors are shown in message dialogs.
 */
package ru.seltevo.bgbilling.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bushe.swing.event.EventBus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.event.UpdateMenuTolbarEvent;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.function.TryCall;

public class MainFrame
	extends JFrame
{
	private final Callable<String> menuSource;
	final JTabbedPane tabs = new JTabbedPane();
	final JToolBar toolBar = new JToolBar();

	/**
	 * @param menuSource gives the menu document
	 */
	public MainFrame( Callable<String> menuSource )
	{
		super( "Биллинг" );
		this.menuSource = menuSource;
		toolBar.setFloatable( false );
		add( toolBar, BorderLayout.NORTH );
		add( tabs, BorderLayout.CENTER );
		setSize( 1024, 700 );
		EventBus.subscribeStrongly( UpdateMenuTolbarEvent.class, e -> loadMenu() );
		loadMenu();
	}

	/**
	 * Fetches the menu document and rebuilds the menu and the tool bar from it.
	 */
	void loadMenu()
	{
		TryCall.call( () -> {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( new StringReader( menuSource.call() ) ) );
			toolBar.removeAll();
			for( Element button : XMLUtils.selectElements( doc, "/menuAndToolBar/button" ) )
			{
				JButton item = new JButton( button.getAttribute( "title" ) );
				item.addActionListener( e -> callActiveTab( button.getAttribute( "action" ) ) );
				toolBar.add( item );
			}
			JMenuBar bar = new JMenuBar();
			Map<String, JMenu> menus = new LinkedHashMap<>();
			for( Element element : XMLUtils.selectElements( doc, "/menuAndToolBar/item" ) )
			{
				JMenu menu = menus.computeIfAbsent( element.getAttribute( "menu" ), title -> bar.add( new JMenu( title ) ) );
				JMenuItem item = menu.add( new JMenuItem( element.getAttribute( "title" ) ) );
				item.addActionListener( e -> openTab( element.getAttribute( "class" ), element.getAttribute( "title" ) ) );
			}
			setJMenuBar( bar );
			toolBar.revalidate();
			toolBar.repaint();
			bar.revalidate();
		} );
	}

	/**
	 * Selects the tab of the screen class, or opens the screen in a new tab and loads its data.
	 */
	void openTab( String className, String title )
	{
		for( int i = 0; i < tabs.getTabCount(); i++ )
		{
			if( tabs.getComponentAt( i ).getClass().getName().equals( className ) )
			{
				tabs.setSelectedIndex( i );
				return;
			}
		}
		TryCall.call( () -> {
			JComponent screen = Utils.newInstance( className, JComponent.class );
			tabs.addTab( title, screen );
			JPanel header = new JPanel( new FlowLayout( FlowLayout.LEFT, 4, 0 ) );
			header.setOpaque( false );
			header.add( new JLabel( title ) );
			JButton close = new JButton( "×" );
			close.setBorder( BorderFactory.createEmptyBorder() );
			close.setContentAreaFilled( false );
			close.addActionListener( e -> tabs.remove( screen ) );
			header.add( close );
			tabs.setTabComponentAt( tabs.indexOfComponent( screen ), header );
			tabs.setSelectedComponent( screen );
			callActiveTab( "setData" );
		} );
	}

	/**
	 * Calls the public method of that name, without arguments, on the screen of the active tab.
	 */
	void callActiveTab( String method )
	{
		Component screen = tabs.getSelectedComponent();
		if( screen != null )
		{
			TryCall.call( () -> {
				try
				{
					screen.getClass().getMethod( method ).invoke( screen );
				}
				catch( InvocationTargetException e )
				{
					throw e.getCause() instanceof Exception cause ? cause : e;
				}
			} );
		}
	}

	/**
	 * Starts the client: the settings file is the first argument, else client.properties.
	 */
	public static void main( String[] args )
		throws Exception
	{
		Properties settings = new Properties();
		try( Reader reader = Files.newBufferedReader( Path.of( args.length > 0 ? args[0] : "client.properties" ) ) )
		{
			settings.load( reader );
		}
		ClientContext.setServer( settings.getProperty( "server.url" ), settings.getProperty( "user" ) );
		SwingUtilities.invokeLater( () -> {
			MainFrame frame = new MainFrame( () -> KernelClientHelper.getAdminService( ClientContext.getKernelContext() ).menuAndToolBarGet() );
			frame.setDefaultCloseOperation( EXIT_ON_CLOSE );
			frame.setVisible( true );
		} );
	}
}
