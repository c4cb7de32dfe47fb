/*
 * Keeps the log4j nested diagnostic stack and a single map entry under KEY in step, so that log
 * layouts can print the innermost context through the map. Both are per-thread. Calls to push and
 * pop are expected to be paired on the same thread.
 */
package ru.seltevo.common.logging;

import org.apache.logging.log4j.ThreadContext;

/**
 * управление пушем строки в вложенный контекст. при изменении вложенного контекста
 * также меняется переменная в MDC под ключом KEY.
 */
public class BGNestedContext
{
	public static final String KEY = "nestedContext";
	
	public BGNestedContext()
	{}
	
	/**
	 * пушит данные в контекст и в MDC-переменную KEY
	 */
	public static void push(final String message)
	{
		ThreadContext.push(message);
		// The map entry always holds the most recently pushed message, so it mirrors the top of
		// the stack.
		ThreadContext.put(KEY, message);
	}
	
	/**
	 * возвращает последние данные из контекста без удаления
	 */
	public static String peek()
	{
		return ThreadContext.peek();
	}
	
	/**
	 * возвращает последние данные из контекста с удалением и меняет MDC-переменную KEY
	 */
	public static String pop()
	{
		final String message = ThreadContext.pop();
		// After popping, KEY is reset to the new top of the stack. log4j returns an empty string
		// when the stack is empty, so the entry is then removed rather than set to "".
		String top = ThreadContext.peek();
		if( top != null && !top.isEmpty() )
		{
			ThreadContext.put(KEY, top);
		}
		else
		{
			ThreadContext.remove(KEY);
		}
		return message;
	}
}
