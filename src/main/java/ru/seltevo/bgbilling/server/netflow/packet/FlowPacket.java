/*
 * Reads a NetFlow export packet header and walks its flow records one at a time, from either a
 * ByteBuffer or a byte array. The constructor parses the two-byte version and flow count,
 * setVersionOpt picks record offset and size for versions 1, 5 and 7, and a length check disables
 * reading when the packet size disagrees. Records are then pulled with the getter matching the
 * constructor used, each call reusing one Flow. getPacket routes datagrams whose first word is 5
 * to SFlow instead.
 */
package ru.seltevo.bgbilling.server.netflow.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.base.server.logger.BGLogger;
import ru.seltevo.bgbilling.server.util.ByteParser;

@Deprecated
public class FlowPacket
    extends BGLogger
{
    protected int version = -1;
    protected int flowCount = -1;
    
    private ByteBuffer dataBuffer;
    private ByteParser dataParser;
    /**
     * Zero means no records can be read: it stays zero for an unsupported version or a failed
     * header and the length check resets it to zero.
     */
    private int flowsStart = 0;
    private int flowLength = 0;
    private int currentFlowNumber = 0;
    /**
     * Returned by both getters and overwritten by the next call, so callers copy what they need
     * first.
     */
    private Flow currentFlow = new Flow();
    
    public FlowPacket( ByteBuffer dataBuffer )
    {
        this.dataBuffer = dataBuffer;
        parse( dataBuffer );
    }
    
    public FlowPacket( byte[] data )
    {
        dataParser = new ByteParser( data );
        parse( dataParser );
    }
    
    private FlowPacket()
    {
    }
    
    private void parse( final ByteBuffer data )
    {
        getLogger().debug( "Parsing NetFlow packet header" );
        try
        {
            version = data.getShort() & 0xffff;
            flowCount = data.getShort() & 0xffff;
            setVersionOpt();
            
            // The packet must hold exactly the header plus flowCount records: version 5 with 2
            // flows needs 24 + 2 * 48 = 120 bytes, and any other capacity stops all record reads.
            if( flowsStart != 0 && dataBuffer.capacity() != (flowsStart + (flowCount * flowLength)) )
            {
                getLogger().error( "Corrupted packet.." );
                getLogger().error( "length=" + dataBuffer.capacity() + "; flowStart=" + flowsStart + "; flowLength=" +
                    flowLength );
                flowsStart = 0;
            }
        }
        catch( BufferUnderflowException ex )
        {
            logError( "Packet header parse; pos=" + data.position(), ex );
        }
    }
    
    public void parse( ByteParser dataParser )
    {
        getLogger().debug( "Parsing NetFlow packet header" );
        try
        {
            version = dataParser.getInt( 0, 2, "version" );
            flowCount = dataParser.getInt( 2, 2, "flowCount" );
            setVersionOpt();
            
            if( flowsStart != 0 && dataParser.length() != (flowsStart + (flowCount * flowLength)) )
            {
                getLogger().error( "Corrupted packet.." );
                getLogger().error( "length=" + dataParser.length() + "; flowStart=" + flowsStart + "; flowLength=" +
                    flowLength );
                flowsStart = 0;
            }
        }
        catch( BGException ex )
        {
            logError( "Packet header parse, " + ex.toString(), ex );
        }
    }
    
    private void setVersionOpt()
    {
        if( version != 1 && version != 5 && version != 7 )
        {
            getLogger().error( "Unsupported NetFlow version " + version );
        }
        else
        {
            switch( version )
            {
                case 1:
                    flowsStart = 16;
                    flowLength = 48;
                    break;
                case 5:
                    flowsStart = 24;
                    flowLength = 48;
                    break;
                case 7:
                    flowsStart = 24;
                    flowLength = 52;
                    break;
            }
        }
    }
    
    /**
     * Works only after the ByteBuffer constructor; it positions the buffer at the record start
     * itself, so earlier reads do not matter, and returns null once flowCount records have been
     * read.
     */
    public Flow getNextFlowFromBuffer()
    {
        Flow result = null;
        
        if( flowsStart != 0 && currentFlowNumber < flowCount )
        {
            dataBuffer.position( flowsStart + (currentFlowNumber * flowLength) );
            currentFlow.extract( dataBuffer );
            currentFlowNumber++;
            
            result = currentFlow;
        }
        
        return result;
    }
    
    /**
     * Counterpart for the byte-array constructor using absolute offsets; it shares
     * currentFlowNumber with the buffer getter.
     */
    public Flow getNextFlowFromByteArray()
    {
        Flow result = null;
        
        if( flowsStart != 0 && currentFlowNumber < flowCount )
        {
            currentFlow.extract( dataParser, flowsStart + (currentFlowNumber * flowLength) );
            currentFlowNumber++;
            
            result = currentFlow;
        }
        
        return result;
    }
    
    public int getFlowCount()
    {
        return flowCount;
    }
    
    public int getVersion()
    {
        return version;
    }
    
    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder( "NetFlow packet version " );
        
        result.append( this.version );
        result.append( "; flowCount: " );
        result.append( this.flowCount );
        
        return result.toString();
    }
    
    public static FlowPacket getPacket( final ByteBuffer data )
    {
        // Reads the first word at index 0 without moving the position. NetFlow puts its version in
        // the first two bytes, so versions 1, 5 or 7 give a word of at least 65536, never 5.
        int firstWord = data.getInt( 0 );
        if( firstWord == 5 )
        {
            FlowPacket result = new FlowPacket();
            SFlow.parseSFlow( data, result );
            
            return result;
        }
        
        return new FlowPacket( data );
    }
}
