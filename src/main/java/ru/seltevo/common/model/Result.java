/*
 * A list of records with the page that it is, as some services return it.
 */
package ru.seltevo.common.model;

import java.util.List;

public class Result<T>
	extends SearchResult<T>
{
	public Result()
	{
	}

	public Result( List<T> list, Page page )
	{
		super( list, page );
	}
}
