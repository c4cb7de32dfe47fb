/*
 * A combo box filled from a list. setSelectedItem also takes the key of a KeyValue item or the
 * id of an item with an id.
 */
package ru.seltevo.common.client;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.common.model.Idable;

public class BGUComboBox<T>
	extends JComboBox<T>
{
	/**
	 * Replaces the items; the first one is selected.
	 */
	public void setData( List<T> items )
	{
		setModel( new DefaultComboBoxModel<>( new Vector<>( items ) ) );
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public T getSelectedItem()
	{
		return (T)super.getSelectedItem();
	}

	/**
	 * Selects the item that equals the value, or the KeyValue whose key is the String value, or
	 * the item whose id is the Integer value or the id of the Idable value.
	 */
	@Override
	public void setSelectedItem( Object value )
	{
		for( int i = 0; i < getItemCount(); i++ )
		{
			T item = getItemAt( i );
			if( item.equals( value )
				|| (item instanceof KeyValue keyValue && keyValue.getKey().equals( value ))
				|| (item instanceof Idable idable && (value instanceof Integer id ? idable.getId() == id
					: value instanceof Idable other && idable.getId() == other.getId())) )
			{
				super.setSelectedItem( item );
				return;
			}
		}
		super.setSelectedItem( value );
	}
}
