package ru.seltevo.bgbilling.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.bushe.swing.event.EventBus;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.event.UpdateMenuTolbarEvent;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;

/**
 * The main window built from the menu document of a server started in-process (its tool bar
 * buttons) plus two screen items: a menu item opens its screen as a tab once and loads it,
 * choosing it again selects the tab, the tool bar calls the active screen, a tab closes, and
 * UpdateMenuTolbarEvent fetches the menu again.
 */
class MainFrameTest
{
	public static class Screen
		extends BGUPanel
	{
		static int loads = 0;

		@Override
		protected void initActions()
		{
			new BGActionRefresh( e -> loads++ );
		}
	}

	public static class OtherScreen
		extends BGUPanel
	{
	}

	@Test
	@Timeout( 60 )
	void menuOpensScreensAsTabs()
		throws Exception
	{
		TestClient.connect();
		String items = "<item menu=\"Тест\" title=\"Экран\" class=\"" + Screen.class.getName() + "\"/>\n"
			+ "<item menu=\"Тест\" title=\"Другой\" class=\"" + OtherScreen.class.getName() + "\"/>\n</menuAndToolBar>";
		AtomicInteger fetches = new AtomicInteger();
		MainFrame[] frame = new MainFrame[1];
		SwingUtilities.invokeAndWait( () -> {
			frame[0] = new MainFrame( () -> {
				fetches.incrementAndGet();
				return KernelClientHelper.getAdminService( ClientContext.getKernelContext() ).menuAndToolBarGet().replace( "</menuAndToolBar>", items );
			} );
			frame[0].setVisible( true );
			// the test items come last, in a menu of their own
			JMenu menu = frame[0].getJMenuBar().getMenu( frame[0].getJMenuBar().getMenuCount() - 1 );
			menu.getItem( 0 ).doClick();
			menu.getItem( 1 ).doClick();
			menu.getItem( 0 ).doClick();
		} );
		assertEquals( 4, frame[0].toolBar.getComponentCount() );
		assertEquals( 2, frame[0].tabs.getTabCount() );
		assertEquals( 0, frame[0].tabs.getSelectedIndex() );
		assertEquals( 1, Screen.loads );

		SwingUtilities.invokeAndWait( () -> ((AbstractButton)frame[0].toolBar.getComponent( 3 )).doClick() );
		assertEquals( 2, Screen.loads );

		SwingUtilities.invokeAndWait( () -> ((AbstractButton)((JPanel)frame[0].tabs.getTabComponentAt( 0 )).getComponent( 1 )).doClick() );
		assertEquals( 1, frame[0].tabs.getTabCount() );

		EventBus.publish( new UpdateMenuTolbarEvent() );
		SwingUtilities.invokeAndWait( () -> {} );
		assertEquals( 2, fetches.get() );
		SwingUtilities.invokeAndWait( () -> frame[0].dispose() );
	}
}
