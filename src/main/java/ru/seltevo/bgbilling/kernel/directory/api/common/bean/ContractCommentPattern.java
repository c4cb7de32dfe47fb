/*
 * A contract comment pattern: a title and the pattern text.
 */
package ru.seltevo.bgbilling.kernel.directory.api.common.bean;

import ru.seltevo.common.model.IdTitle;

/**
 * The overridden setters return this type so the DAO can map a row in one chain.
 */
public class ContractCommentPattern
	extends IdTitle
{
	/**
	 * The text of the pattern, stored in the pattern column beside the title.
	 */
	private String pattern;

	/**
	 * Returning ContractCommentPattern rather than the base type keeps the chain going into
	 * setPattern.
	 */
	@Override
	public ContractCommentPattern setId( int id )
	{
		super.setId( id );
		return this;
	}

	@Override
	public ContractCommentPattern setTitle( String title )
	{
		super.setTitle( title );
		return this;
	}

	public String getPattern()
	{
		return pattern;
	}

	public ContractCommentPattern setPattern( String pattern )
	{
		this.pattern = pattern;
		return this;
	}
}
