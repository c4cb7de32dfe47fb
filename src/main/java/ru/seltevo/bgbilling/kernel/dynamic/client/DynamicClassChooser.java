/*
 * Chooses a script class of the server: the classes that implement the interface or extend the
 * superclass set on it, as DynamicClassService lists them, under a first entry for "nothing
 * chosen". The chosen name is shown in a field above the list, which the user may type into where
 * the chooser is made editable. Its "refresh" action reloads the list and keeps the choice.
 */
package ru.seltevo.bgbilling.kernel.dynamic.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.kernel.dynamic.common.service.DynamicClassService;
import ru.seltevo.common.client.list.BGUList;

public class DynamicClassChooser
	extends BGUPanel
{
	private static final String NO_CLASS = "--- не выбрано ---";

	private final int moduleId;
	private final BGTextField nameField = new BGTextField();
	private final BGUList<String> list = new BGUList<>();
	private String ifaceName;
	private String superclassName;

	/**
	 * @param editable whether a class name may be typed in
	 * @param moduleId the module whose service lists the classes
	 */
	public DynamicClassChooser( boolean editable, int moduleId )
	{
		super( new BorderLayout( 0, 5 ) );
		this.moduleId = moduleId;
		nameField.setEditable( editable );
		list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		list.addListSelectionListener( e -> nameField.setText( list.getSelectedIndex() > 0 ? list.getSelectedValue() : "" ) );
	}

	@Override
	protected void jbInit()
	{
		add( nameField, BorderLayout.NORTH );
		add( new JScrollPane( list ), BorderLayout.CENTER );
	}

	@Override
	protected void initActions()
	{
		new BGActionRefresh( e -> {
			String selected = getSelectedClass();
			List<String> items = new ArrayList<>( List.of( NO_CLASS ) );
			items.addAll( getWebService( DynamicClassService.class, moduleId ).getClassList( ifaceName, superclassName ) );
			list.setData( items );
			setSelectedItem( selected );
		} );
	}

	public void setIfaceName( String ifaceName )
	{
		this.ifaceName = ifaceName;
	}

	public void setSuperclassName( String superclassName )
	{
		this.superclassName = superclassName;
	}

	/**
	 * Chooses the entry at the index; 0 (or an index past the list) chooses nothing.
	 */
	public void setSelectedIndex( int index )
	{
		list.clearSelection();
		list.setSelectedIndex( index );
	}

	/**
	 * Chooses the class of that name; a name that the list lacks stays in the name field.
	 */
	public void setSelectedItem( String className )
	{
		int index = 0;
		for( int i = 1; i < list.getModel().getSize(); i++ )
		{
			if( list.getModel().getElementAt( i ).equals( className ) )
			{
				index = i;
			}
		}
		setSelectedIndex( index );
		nameField.setText( className == null ? "" : className );
	}

	/**
	 * The chosen class name, blank where none is chosen.
	 */
	public String getSelectedClass()
	{
		return nameField.getText().trim();
	}
}
