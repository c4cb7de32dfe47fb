/*
 * A page of found records with the page that describes it.
 */
package ru.seltevo.common.model;

import java.util.ArrayList;
import java.util.List;

public class SearchResult<T>
{
	/**
	 * Starts as an empty list, so the no-argument and page-only constructors give an empty list,
	 * not null.
	 */
	private List<T> list = new ArrayList<>();
	private Page page;

	public SearchResult()
	{
	}

	public SearchResult( Page page )
	{
		this.page = page;
	}

	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public SearchResult( List<T> list, Page page )
	{
		this.list = list;
		this.page = page;
	}

	public List<T> getList()
	{
		return list;
	}

	public void setList( List<T> list )
	{
		this.list = list;
	}

	public Page getPage()
	{
		return page;
	}

	public void setPage( Page page )
	{
		this.page = page;
	}
}
