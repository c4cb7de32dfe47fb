/*
 * Stores what global scripts need: the links (table global_script_link), the stored runs with
 * their parameters (global_script) and the logs of runs (global_script_log). updateLink inserts a
 * link whose id is 0 or less and writes its new id back into the bean. The log queries take a
 * period of whole days whose open bounds reach as far as the data goes.
 */
package ru.seltevo.bgbilling.kernel.script.server.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlInsertData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScript;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLog;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;

public class GlobalScriptDao
    extends AbstractDaoConstant
{
    private static final String LOG_FILTER = " FROM global_script_log WHERE time>=? AND time<? AND (?='' OR title=?)";

    public GlobalScriptDao( Connection con )
    {
        super( con );
    }

    public List<GlobalScriptLink> getLinkList()
        throws SQLException
    {
        return select( "SELECT * FROM global_script_link ORDER BY title", GlobalScriptDao::link );
    }

    /**
     * The link with this id, or null where there is none.
     */
    public GlobalScriptLink getLink( int id )
        throws SQLException
    {
        return select( "SELECT * FROM global_script_link WHERE id=?", GlobalScriptDao::link, id ).stream().findFirst().orElse( null );
    }

    public void updateLink( GlobalScriptLink link )
        throws SQLException
    {
        link.setId( sqlInsertOrUpdate( new BGSqlUpdateData().setTableName( "global_script_link" ).addField( "title", link.getTitle() )
                                                            .addField( "class_name", link.getClassName() ), link.getId() ) );
    }

    public void delete( String table, int id )
        throws SQLException
    {
        sqlDelete( new BGSqlDeleteData().setTableName( table ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
    }

    public List<GlobalScript> getScriptList()
        throws SQLException
    {
        return select( "SELECT * FROM global_script ORDER BY title", GlobalScriptDao::script );
    }

    /**
     * The stored run with this id, or null where there is none.
     */
    public GlobalScript getScript( int id )
        throws SQLException
    {
        return select( "SELECT * FROM global_script WHERE id=?", GlobalScriptDao::script, id ).stream().findFirst().orElse( null );
    }

    public void addLog( GlobalScriptLog log )
        throws SQLException
    {
        log.setId( sqlInsertGetId( new BGSqlInsertData().setTableName( "global_script_log" ).addField( "title", log.getTitle() )
                                       .addField( "time", new Timestamp( log.getTime().getTime() ) )
                                       .addField( "user_id", log.getUserId() ).addField( "data", log.getText() ) ) );
    }

    public List<String> getLogTitleList( Period period )
        throws SQLException
    {
        return select( "SELECT DISTINCT title" + LOG_FILTER + " ORDER BY title", rs -> rs.getString( 1 ), logParams( period, null ) );
    }

    /**
     * The logs of the period (and of the title, unless it is blank), newest first, one page of them
     * where a page is given; the page gets the record count.
     */
    public List<GlobalScriptLog> getLogList( Period period, String title, Page page )
        throws SQLException
    {
        Object[] params = logParams( period, title );
        if( page == null )
            page = new Page();
        page.setRecordCount( select( "SELECT COUNT(*)" + LOG_FILTER, rs -> rs.getInt( 1 ), params ).get( 0 ) );
        return select( "SELECT *" + LOG_FILTER + " ORDER BY time DESC, id DESC LIMIT ?, ?",
                       rs -> new GlobalScriptLog().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) )
                                                  .setTime( rs.getTimestamp( "time" ) ).setUserId( rs.getInt( "user_id" ) )
                                                  .setText( rs.getString( "data" ) ),
                       params[0], params[1], params[2], params[3], page.getRecordFrom(),
                       page.getPageSize() > 0 ? page.getPageSize() : Integer.MAX_VALUE );
    }

    private static Object[] logParams( Period period, String title )
    {
        Timestamp from = period == null || period.getDateFrom() == null ? new Timestamp( 0 ) : day( period.getDateFrom(), 0 );
        Timestamp to = period == null || period.getDateTo() == null ? Timestamp.valueOf( "9999-01-01 00:00:00" ) : day( period.getDateTo(), 1 );
        String name = title == null ? "" : title.trim();
        return new Object[] { from, to, name, name };
    }

    /**
     * The start of the date's day, days later.
     */
    private static Timestamp day( Date date, int days )
    {
        return Timestamp.valueOf( LocalDate.ofInstant( date.toInstant(), ZoneId.systemDefault() ).plusDays( days ).atStartOfDay() );
    }

    private static GlobalScript script( ResultSet rs )
        throws SQLException
    {
        return new GlobalScript().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) ).setClassName( rs.getString( "class_name" ) )
                                 .setParams( rs.getString( "params" ) );
    }

    private static GlobalScriptLink link( ResultSet rs )
        throws SQLException
    {
        return new GlobalScriptLink().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) ).setClassName( rs.getString( "class_name" ) );
    }
}
