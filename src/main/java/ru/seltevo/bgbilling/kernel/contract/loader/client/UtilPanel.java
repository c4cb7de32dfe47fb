/*
 * Base of the loader screens: the title label and the info, data, file, result and button panels
 * that a screen lays out, and the loader service that runs its server utility. The button panel's
 * run action (named "run") hands the text of the data panel on and calls doUtil.
 */
package ru.seltevo.bgbilling.kernel.contract.loader.client;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.kernel.contract.loader.common.service.LoaderService;

public abstract class UtilPanel
	extends BGUPanel
{
	/**
	 * The report of the last run.
	 */
	protected JTextArea importResult = new JTextArea();

	private JTextArea dataArea;
	private AtomicReference<String> data;

	/**
	 * Runs the screen's server utility on the data and shows its report.
	 */
	protected abstract void doUtil();

	protected LoaderService getLoaderService()
	{
		return getWebService( LoaderService.class, getContext().getModuleId() );
	}

	protected JPanel getButtonPanel()
	{
		JPanel panel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
		panel.add( new JButton( new DefaultAction( "run", "Выполнить" )
		{
			@Override
			public void actionPerformedImpl( ActionEvent e )
			{
				if( dataArea != null )
				{
					data.set( dataArea.getText() );
				}
				doUtil();
			}
		} ) );
		return panel;
	}

	/**
	 * The read-only area that describes the data expected.
	 */
	protected JComponent getInfoPanel( JTextArea info )
	{
		info.setEditable( false );
		info.setLineWrap( true );
		return titled( info, "Формат данных" );
	}

	/**
	 * The area to paste the data in; its text goes to data when the utility runs.
	 */
	protected JComponent getDataPanel( AtomicReference<String> data )
	{
		this.data = data;
		dataArea = new JTextArea( 10, 30 );
		return titled( dataArea, "Данные" );
	}

	/**
	 * A button that loads a file (UTF-8) into data and the data panel.
	 */
	protected JPanel getFilePanel( AtomicReference<String> data )
	{
		JPanel panel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
		JButton load = new JButton( "Загрузить из файла..." );
		load.addActionListener( e -> tryCall( () -> {
			JFileChooser chooser = new JFileChooser();
			if( chooser.showOpenDialog( this ) == JFileChooser.APPROVE_OPTION )
			{
				data.set( Files.readString( chooser.getSelectedFile().toPath() ) );
				if( dataArea != null )
				{
					dataArea.setText( data.get() );
				}
			}
		} ) );
		panel.add( load );
		return panel;
	}

	protected JComponent getImportResultPanel()
	{
		importResult.setEditable( false );
		return titled( importResult, "Результат" );
	}

	private static JComponent titled( JTextArea area, String title )
	{
		JScrollPane pane = new JScrollPane( area );
		pane.setBorder( new BGTitleBorder( title ) );
		return pane;
	}

	/**
	 * The title of a screen, in a larger bold font.
	 */
	public static class PanelTitleLabel
		extends JLabel
	{
		public PanelTitleLabel( String title )
		{
			super( title );
			setFont( getFont().deriveFont( Font.BOLD, getFont().getSize2D() + 4 ) );
		}
	}
}
