/*
 * One page of a paged list: the caller sets the index (from 1) and size, the service fills in the
 * record count and so the page count. A size of 0 or less means all records on one page.
 */
package ru.seltevo.common.model;

public class Page
{
	private int pageIndex = 1;
	private int pageSize;
	private int pageCount;
	private int recordCount;

	public Page()
	{
	}

	public Page( int pageIndex, int pageSize )
	{
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public int getPageIndex()
	{
		return pageIndex;
	}

	public void setPageIndex( int pageIndex )
	{
		this.pageIndex = pageIndex;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize( int pageSize )
	{
		this.pageSize = pageSize;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public void setPageCount( int pageCount )
	{
		this.pageCount = pageCount;
	}

	public int getRecordCount()
	{
		return recordCount;
	}

	/**
	 * Sets the total and works out the page count from the page size.
	 */
	public void setRecordCount( int recordCount )
	{
		this.recordCount = recordCount;
		this.pageCount = pageSize > 0 ? (recordCount + pageSize - 1) / pageSize : 1;
	}

	/**
	 * The first record of this page, from 0, for SQL LIMIT.
	 */
	public int getRecordFrom()
	{
		return pageSize > 0 ? Math.max( pageIndex - 1, 0 ) * pageSize : 0;
	}
}
