/*
 * A list filled from a java.util.List.
 */
package ru.seltevo.common.client.list;

import java.util.List;
import java.util.Vector;

import javax.swing.JList;

public class BGUList<T>
	extends JList<T>
{
	public void setData( List<T> items )
	{
		setListData( new Vector<>( items ) );
	}
}
