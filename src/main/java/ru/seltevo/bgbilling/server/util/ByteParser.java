/*
 * Reads unsigned big-endian numbers at absolute offsets of a byte array, as network packets are
 * laid out. A read past the end fails with a BGException that names the field.
 */
package ru.seltevo.bgbilling.server.util;

import ru.seltevo.bgbilling.common.BGException;

public class ByteParser
{
	private final byte[] data;

	public ByteParser( byte[] data )
	{
		this.data = data;
	}

	public int length()
	{
		return data.length;
	}

	/**
	 * The unsigned value of size bytes (at most 4) at offset.
	 */
	public long getLong( int offset, int size, String field )
		throws BGException
	{
		if( offset < 0 || offset + size > data.length )
		{
			throw new BGException( "Field " + field + " at " + offset + " of " + size + " bytes is past the end of " + data.length + " bytes" );
		}
		long result = 0;
		for( int i = 0; i < size; i++ )
		{
			result = (result << 8) | (data[offset + i] & 0xff);
		}
		return result;
	}

	public int getInt( int offset, int size, String field )
		throws BGException
	{
		return (int)getLong( offset, size, field );
	}
}
