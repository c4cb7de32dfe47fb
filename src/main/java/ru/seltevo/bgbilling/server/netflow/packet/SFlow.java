/*
 * Holds the sFlow header reader that FlowPacket.getPacket calls for datagrams whose first word is
 * 5, plus tables of sFlow tag and format codes. parseSFlow stores the datagram version into the
 * given FlowPacket, then checks the agent address type. That packet comes from the private
 * constructor with no record offsets set, so its record getters return null whatever happens here.
 */
package ru.seltevo.bgbilling.server.netflow.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.seltevo.bgbilling.kernel.base.server.logger.BGLogger;

/**
 * sFlow datagram header reading; flow samples are not supported.
 */
@Deprecated
public class SFlow
    extends BGLogger
{
    /**
     * Static because parseSFlow is static and has no BGLogger instance to log through.
     */
    private static Logger logger = LoggerFactory.getLogger( SFlow.class );
    
    private static final int NFT_ETHHDR_SIZ = 14;
    private static final int NFT_IP_HEADER_SIZE = 20;
    /**
     * Equal to the Ethernet header plus the IPv4 header, 14 + 20.
     */
    private static final int NFT_MIN_SIZ = 34;
    private static final int NFT_MAX_8023_LEN = 1500;
    
    class PACKET_HEADER_PROTOCOL
    {
        public static final int HEADER_ETHERNET_ISO8023 = 1;
        public static final int HEADER_ISO88024_TOKENBUS = 2;
        public static final int HEADER_ISO88025_TOKENRING = 3;
        public static final int HEADER_FDDI = 4;
        public static final int HEADER_FRAME_RELAY = 5;
        public static final int HEADER_X25 = 6;
        public static final int HEADER_PPP = 7;
        public static final int HEADER_SMDS = 8;
        public static final int HEADER_AAL5 = 9;
        public static final int HEADER_AAL5_IP = 10;
        public static final int HEADER_IPv4 = 11;
        public static final int HEADER_IPv6 = 12;
        public static final int HEADER_MPLS = 13;
    }
    
    class SFLOW_TYPE_TAG
    {
        public static final int FLOW_HEADER = 1;
        public static final int FLOW_ETHERNET = 2;
        public static final int FLOW_IPV4 = 3;
        public static final int FLOW_IPV6 = 4;
        public static final int FLOW_EX_SWITCH = 1001;
        public static final int FLOW_EX_ROUTER = 1002;
        public static final int FLOW_EX_GATEWAY = 1003;
        public static final int FLOW_EX_USER = 1004;
        public static final int FLOW_EX_URL = 1005;
        public static final int FLOW_EX_MPLS = 1006;
        public static final int FLOW_EX_NAT = 1007;
        public static final int FLOW_EX_MPLS_TUNNEL = 1008;
        public static final int FLOW_EX_MPLS_VC = 1009;
        public static final int FLOW_EX_MPLS_FTN = 1010;
        public static final int FLOW_EX_MPLS_LDP_FEC = 1011;
        public static final int FLOW_EX_VLAN_TUNNEL = 1012;
        public static final int SFLFLOW_EX_PROCESS = 17612803;
    }
    
    class SFLOW_SAMPLE_FORMAT
    {
        public static final int FLOW_SAMPLE = 1;
        public static final int COUNTERS_SAMPLE = 2;
        public static final int FLOW_SAMPLE_EXPANDED = 3;
        public static final int COUNTERS_SAMPLE_EXPANDED = 4;
    }
    
    protected static void parseSFlow( final ByteBuffer data, final FlowPacket flowPacket )
    {
        try
        {
            if( logger.isDebugEnabled() )
                logger.debug( "Parsing sFlow packet" );
            // The sFlow version is a full 32-bit word, unlike the two-byte NetFlow version, and
            // goes straight into the packet's protected field from this package.
            flowPacket.version = data.getInt();
            
            int ipVersion = data.getInt();
            // For type 1 the four-byte agent address is consumed and UnsupportedOperationException
            // is thrown; it is not a BufferUnderflowException, so it leaves parseSFlow and
            // getPacket. Any other type is only logged.
            if( ipVersion == 1 ) // ipv4
            {
                // agent address
                data.getInt();
                throw new UnsupportedOperationException();
            }
            else
            // ipv6?
            {
                logger.error( "sFlow packet parse, can't work with this IP version(6?)" );
                return;
            }
        }
        catch( BufferUnderflowException ex )
        {
            // A datagram shorter than the fields read ends here, with the position showing how far
            // parsing got; the packet keeps any version already read.
            logger.error( "sFlow packet parse, " + ex.getMessage() + "; pos=" + data.position(), ex );
        }
    }
    
}
