/*
 * A combo box that fills itself from a supplier on refresh().
 */
package ru.seltevo.common.client;

import java.util.List;
import java.util.concurrent.Callable;

public class BGUComboBoxRefresh<T>
	extends BGUComboBox<T>
{
	private Callable<List<T>> supplier;

	public void setSupplier( Callable<List<T>> supplier )
	{
		this.supplier = supplier;
	}

	public void refresh()
		throws Exception
	{
		setData( supplier.call() );
	}
}
