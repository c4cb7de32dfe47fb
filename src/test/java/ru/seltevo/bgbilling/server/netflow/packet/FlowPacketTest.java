/*
 * Builds NetFlow packets in memory and parses them back through FlowPacket's two readers, one over
 * a ByteBuffer and one over a byte array. The header's version selects the header and record
 * sizes: 24/48 for v5, 24/52 for v7, 16/48 for v1. Packets whose length disagrees with the record
 * count, or that are too short for a header, yield no flows. assertFlows reads exactly the
 * declared count, checks each field, then expects null.
 */
package ru.seltevo.bgbilling.server.netflow.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class FlowPacketTest
{
	/**
	 * A packet of the given version: its header, then count records of the given size whose
	 * source address is 10.0.0.(i+1) and destination port 1000+i.
	 */
	private static byte[] packet( int version, int headerSize, int recordSize, int count, int extra )
	{
		// The extra bytes make the length disagree with what the header's count implies.
		ByteBuffer buffer = ByteBuffer.allocate( headerSize + count * recordSize + extra );
		// Version and count fill the first four header bytes. The rest of the header stays zero.
		buffer.putShort( (short)version ).putShort( (short)count );
		for( int i = 0; i < count; i++ )
		{
			// Each record starts at headerSize + i * recordSize. Only the first 36 bytes are
			// written, in NetFlow v5 field order: addresses, next hop, interfaces, packets,
			// octets, times, ports. The remaining bytes are zero.
			buffer.position( headerSize + i * recordSize );
			buffer.putInt( 0x0a000001 + i ).putInt( 0xc0a80001 ).putInt( 0 ).putShort( (short)1 ).putShort( (short)2 )
				.putInt( 5 + i ).putInt( 0xfffffff0 ).putInt( 100 ).putInt( 200 ).putShort( (short)80 ).putShort( (short)(1000 + i) );
		}
		return buffer.array();
	}

	private static void assertFlows( FlowPacket packet, boolean fromBuffer, int count )
	{
		assertEquals( count, packet.getFlowCount() );
		for( int i = 0; i < count; i++ )
		{
			// A packet is read through one path only. Mixing the two readers on the same packet is
			// not exercised.
			Flow flow = fromBuffer ? packet.getNextFlowFromBuffer() : packet.getNextFlowFromByteArray();
			assertEquals( "10.0.0." + (i + 1) + " -> 192.168.0.1", ip( flow.srcAddress ) + " -> " + ip( flow.dstAddress ) );
			assertEquals( 5 + i, flow.packets );
			// 0xfffffff0 comes back as a positive long, so octets are read as an unsigned 32-bit
			// value.
			assertEquals( 0xfffffff0L, flow.octets );
			assertEquals( 80, flow.srcPort );
			assertEquals( 1000 + i, flow.dstPort );
		}
		// After the declared count of flows, the next call returns null instead of reading past
		// the records.
		assertNull( fromBuffer ? packet.getNextFlowFromBuffer() : packet.getNextFlowFromByteArray() );
	}

	private static String ip( long ip )
	{
		return ru.seltevo.bgbilling.common.bean.IPUtils.convertLongIpToString( ip );
	}

	@Test
	void version5ParsesThroughBothPaths()
	{
		byte[] data = packet( 5, 24, 48, 2, 0 );
		// The static getPacket over a buffer and the constructor over an array must give the same
		// flows.
		assertFlows( FlowPacket.getPacket( ByteBuffer.wrap( data ) ), true, 2 );
		assertFlows( new FlowPacket( data ), false, 2 );
	}

	@Test
	void versions7And1UseTheirHeaderAndRecordSizes()
	{
		// Reading three v7 records at 52-byte steps, and v1 records after a 16-byte header, shows
		// the version sets the offsets.
		assertFlows( new FlowPacket( ByteBuffer.wrap( packet( 7, 24, 52, 3, 0 ) ) ), true, 3 );
		assertFlows( new FlowPacket( packet( 1, 16, 48, 2, 0 ) ), false, 2 );
		assertFlows( new FlowPacket( ByteBuffer.wrap( packet( 1, 16, 48, 1, 0 ) ) ), true, 1 );
	}

	@Test
	void lengthThatDisagreesWithCountYieldsNoFlows()
	{
		byte[] data = packet( 5, 24, 48, 2, 1 );
		// 24 + 2*48 + 1 = 121 bytes does not match a count of 2, so both readers yield nothing.
		assertNull( new FlowPacket( data ).getNextFlowFromByteArray() );
		assertNull( new FlowPacket( ByteBuffer.wrap( data ) ).getNextFlowFromBuffer() );
		// Three bytes cannot hold even the version and count, and still give null instead of an
		// exception.
		assertNull( new FlowPacket( new byte[] { 0, 5, 0 } ).getNextFlowFromByteArray() );
	}
}
