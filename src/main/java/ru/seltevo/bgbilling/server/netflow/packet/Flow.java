/*
 * Holds one NetFlow flow record and fills it from raw packet bytes, either reading a ByteBuffer
 * sequentially from its current position or reading a ByteParser at absolute offsets from a start
 * index. Both readers cover the same 36-byte layout: three addresses, two interface indexes,
 * packet and byte counters, first and last times, then the two ports. FlowPacket reuses one
 * instance for every record, so each extract overwrites the previous values.
 */
package ru.seltevo.bgbilling.server.netflow.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.bean.IPUtils;
import ru.seltevo.bgbilling.kernel.base.server.logger.BGLogger;
import ru.seltevo.bgbilling.server.util.ByteParser;

public class Flow
    extends BGLogger
{
    public long srcAddress;
    public int srcPort;
    public long dstAddress;
    public int dstPort;
    
    public long packets;
    public long octets;
    
    public int inputInterface;
    public int outputInterface;
    
    public long nextHop;
    public long first;
    public long last;
    
    public void extract( ByteBuffer data )
    {
        try
        {
            // Masking widens signed reads to unsigned values: an address word read as -1 becomes
            // 4294967295, a short of -1 becomes 65535. If the buffer runs out, fields read before
            // the underflow hold new values and the rest keep the previous record's.
            srcAddress = data.getInt() & 0xffffffffL;
            dstAddress = data.getInt() & 0xffffffffL;
            nextHop = data.getInt() & 0xffffffffL;
            inputInterface = data.getShort() & 0xffff;
            outputInterface = data.getShort() & 0xffff;
            packets = data.getInt() & 0xffffffffL;
            octets = data.getInt() & 0xffffffffL;
            first = data.getInt() & 0xffffffffL;
            last = data.getInt() & 0xffffffffL;
            srcPort = data.getShort() & 0xffff;
            dstPort = data.getShort() & 0xffff;
        }
        catch( BufferUnderflowException ex )
        {
            logError( "Flow parse; pos=" + data.position(), ex );
        }
    }
    
    public void extract( ByteParser parser, int start )
    {
        try
        {
            // Offsets mirror the sequential layout: 0, 4 and 8 for addresses, 12 and 14 for
            // interfaces, up to 34 for dstPort.
            srcAddress = parser.getLong( start, 4, "srcAddress" );
            dstAddress = parser.getLong( start + 4, 4, "dstAddress" );
            nextHop = parser.getLong( start + 8, 4, "nextHop" );
            inputInterface = parser.getInt( start + 12, 2, "inputInterface" );
            outputInterface = parser.getInt( start + 14, 2, "outputInterface" );
            packets = parser.getLong( start + 16, 4, "packets" );
            octets = parser.getLong( start + 20, 4, "octets" );
            first = parser.getLong( start + 24, 4, "first" );
            last = parser.getLong( start + 28, 4, "last" );
            srcPort = parser.getInt( start + 32, 2, "srcPort" );
            dstPort = parser.getInt( start + 34, 2, "dstPort" );
        }
        catch( BGException ex )
        {
            logError( "Flow parse", ex );
        }
    }
    
    /**
     * Formats as interface:address:port for each side, then octets and next hop.
     */
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder( "Flow " );
        
        result.append( this.inputInterface );
        result.append( ":" );
        result.append( IPUtils.convertLongIpToString( srcAddress ) );
        result.append( ":" );
        result.append( this.srcPort );
        result.append( " / " );
        result.append( this.outputInterface );
        result.append( ":" );
        result.append( IPUtils.convertLongIpToString( dstAddress ) );
        result.append( ":" );
        result.append( this.dstPort );
        result.append( " " );
        result.append( this.octets );
        result.append( " nextHop: " );
        result.append( IPUtils.convertLongIpToString( nextHop ) );
        
        return result.toString();
    }
}
