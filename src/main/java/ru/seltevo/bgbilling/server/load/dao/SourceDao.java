/*
 * Reads and writes module data sources in the source table, turning each row into a Source through
 * getSourceFromRs. One save method inserts or updates depending on the id, and several list
 * queries narrow by module, date, type and an id list. All read methods but the id-list query
 * print and swallow errors and return whatever they collected, while writes and the id-list query
 * pass SQLException to the caller.
 */
package ru.seltevo.bgbilling.server.load.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlInsertData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.server.load.bean.Source;
import ru.seltevo.common.TimeUtils;

public class SourceDao
    extends AbstractDaoConstant
{
    public SourceDao( Connection con )
    {
        super( con );
    }
    
    /**
     * An id of zero or less means a new row: the generated key is stored back into the bean, so a
     * second call updates instead of inserting again. The update path leaves mid unchanged, so a
     * source cannot move between modules here.
     */
    public void updateSource( Source source )
        throws SQLException
    {
        if( source.getId() <= 0 )
        {
            source.setId( sqlInsertGetId( new BGSqlInsertData().setTableName( "source" )
                .addField( "title", source.getTitle() )
                .addField( "date1", TimeUtils.convertCalendarToSqlDate( source.getDate1() ) )
                .addField( "date2", TimeUtils.convertCalendarToSqlDate( source.getDate2() ) )
                .addField( "comment", source.getComment() ).addField( "source_type", source.getType() )
                .addField( "host_or_dir", source.getHostOrDir() ).addField( "user", source.getUser() )
                .addField( "pswd", source.getPswd() ).addField( "config", source.getConfig() )
                .addField( "mid", source.getModuleId() ) ) );
        }
        else
        {
            sqlUpdate( new BGSqlUpdateData().setTableName( "source" ).addField( "title", source.getTitle() )
                .addField( "date1", TimeUtils.convertCalendarToSqlDate( source.getDate1() ) )
                .addField( "date2", TimeUtils.convertCalendarToSqlDate( source.getDate2() ) )
                .addField( "comment", source.getComment() ).addField( "source_type", source.getType() )
                .addField( "host_or_dir", source.getHostOrDir() ).addField( "user", source.getUser() )
                .addField( "pswd", source.getPswd() ).addField( "config", source.getConfig() )
                .setFilter( "id=?" ).setFilterParams( new Object[] { source.getId() } ) );
        }
    }
    
    public List<Source> getSourceList( int moduleId )
    {
        List<Source> result = new ArrayList<Source>();
        // No date filter; on an error the list holds the rows read before it, possibly none.
        String query = "SELECT * FROM source WHERE mid=? ORDER BY title";
        try( PreparedStatement ps = con.prepareStatement( query ) )
        {
            ps.setInt( 1, moduleId );
            try( ResultSet rs = ps.executeQuery() )
            {
                while( rs.next() )
                    result.add( getSourceFromRs( rs ) );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Selects sources whose validity overlaps the period, with date1 strictly before dateTo and
     * date2 on or after dateFrom. For dateFrom March 1 and dateTo April 1, a source starting April
     * 1 is left out while one ending March 1 is kept. A null date throws NullPointerException
     * inside the try, which is caught and gives an empty list.
     */
    public List<Source> getSourceList( int moduleId, Date dateFrom, Date dateTo )
    {
        List<Source> result = new ArrayList<Source>();
        String query =
            "SELECT * FROM source WHERE mid=? AND ( isNull(date1) OR date1<? ) AND ( isNull(date2) OR date2>=? ) ORDER BY title";
        try( PreparedStatement ps = con.prepareStatement( query ) )
        {
            ps.setInt( 1, moduleId );
            // The second placeholder is the date1 bound, so it takes dateTo, and the third takes
            // dateFrom.
            ps.setDate( 2, new java.sql.Date( dateTo.getTime() ) );
            ps.setDate( 3, new java.sql.Date( dateFrom.getTime() ) );
            try( ResultSet rs = ps.executeQuery() )
            {
                while( rs.next() )
                    result.add( getSourceFromRs( rs ) );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * With a null date every source of the module is returned; otherwise only those valid on that
     * day with both bounds inclusive, so a source whose date1 and date2 both equal the date
     * matches. No ORDER BY is applied here.
     */
    public List<Source> getSourceList( int moduleId, Calendar date )
    {
        List<Source> result = new ArrayList<Source>();
        String query = "SELECT * FROM source WHERE mid=? ";
        if( date != null )
            query += "AND (date1 IS NULL OR date1<=?) AND (date2 IS NULL OR date2>=?)";
        try( PreparedStatement ps = con.prepareStatement( query ) )
        {
            ps.setInt( 1, moduleId );
            // The placeholders exist only when the date clause was appended, so binding must
            // follow the same condition.
            if( date != null )
            {
                ps.setDate( 2, TimeUtils.convertCalendarToSqlDate( date ) );
                ps.setDate( 3, TimeUtils.convertCalendarToSqlDate( date ) );
            }
            try( ResultSet rs = ps.executeQuery() )
            {
                while( rs.next() )
                    result.add( getSourceFromRs( rs ) );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Errors reach the caller here. The id list, e.g. "3, 7,12", is pasted into the IN clause as
     * text after the pattern check, while module, type and date are bound; date bounds are
     * inclusive as in the single-date query.
     */
    public List<Source> getSourceList( int moduleId, int type, Calendar date, String idList )
        throws SQLException
    {
        // idList is inserted into the query text, so only numeric id lists are allowed
        if( idList != null && !idList.matches( "[-0-9\\s,]*" ) )
            throw new SQLException( "Invalid id list: " + idList );
        
        List<Source> result = new ArrayList<Source>();
        String query =
            "SELECT * FROM source WHERE mid=? AND source_type=? AND (date1 IS NULL OR date1<=?) AND (date2 IS NULL OR date2>=?) AND id IN ( "
                + idList + ")";
        try( PreparedStatement ps = con.prepareStatement( query ) )
        {
            ps.setInt( 1, moduleId );
            ps.setInt( 2, type );
            ps.setDate( 3, TimeUtils.convertCalendarToSqlDate( date ) );
            ps.setDate( 4, TimeUtils.convertCalendarToSqlDate( date ) );
            try( ResultSet rs = ps.executeQuery() )
            {
                while( rs.next() )
                    result.add( getSourceFromRs( rs ) );
            }
        }
        return result;
    }
    
    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public Source getSource( int id )
    {
        Source result = null;
        String query = "SELECT * FROM source WHERE id=?";
        try( PreparedStatement ps = con.prepareStatement( query ) )
        {
            ps.setInt( 1, id );
            try( ResultSet rs = ps.executeQuery() )
            {
                if( rs.next() )
                    result = getSourceFromRs( rs );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        return result;
    }
    
    public void deleteSource( int id )
        throws SQLException
    {
        sqlDelete( new BGSqlDeleteData().setTableName( "source" ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
    }
    
    /**
     * Copies every column of the current row into a new Source through the chained setters; the
     * column names must match those written by updateSource.
     */
    private Source getSourceFromRs( ResultSet rs )
        throws SQLException
    {
        return new Source().setId( rs.getInt( "id" ) ).setModuleId( rs.getInt( "mid" ) ).setTitle(
            rs.getString( "title" ) ).setComment( rs.getString( "comment" ) ).setType( rs.getInt( "source_type" ) ).setHostOrDir(
            rs.getString( "host_or_dir" ) ).setUser( rs.getString( "user" ) ).setPswd( rs.getString( "pswd" ) ).setDate1(
            TimeUtils.convertDateToCalendar( rs.getDate( "date1" ) ) ).setDate2(
            TimeUtils.convertDateToCalendar( rs.getDate( "date2" ) ) ).setConfig( rs.getString( "config" ) );
    }
}
