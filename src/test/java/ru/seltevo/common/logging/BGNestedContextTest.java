/*
 * Checks that the log4j ThreadContext entry under BGNestedContext.KEY always holds the current top
 * of the nested stack through pushes and pops, and that the entry is removed once the stack is
 * empty.
 */
package ru.seltevo.common.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.apache.logging.log4j.ThreadContext;
import org.junit.jupiter.api.Test;

class BGNestedContextTest
{
	@Test
	void mapEntryFollowsTheTopOfTheStack()
	{
		BGNestedContext.push( "outer" );
		BGNestedContext.push( "inner" );
		assertEquals( "inner", BGNestedContext.peek() );
		assertEquals( "inner", ThreadContext.get( BGNestedContext.KEY ) );
		assertEquals( "inner", BGNestedContext.pop() );
		assertEquals( "outer", ThreadContext.get( BGNestedContext.KEY ) );
		assertEquals( "outer", BGNestedContext.pop() );
		assertNull( ThreadContext.get( BGNestedContext.KEY ) );
	}
}
