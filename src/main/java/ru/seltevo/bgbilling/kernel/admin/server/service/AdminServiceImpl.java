/*
 * The admin service on the server: contract look-ups, the module list, the error messages of
 * periodic processes and the error log (tables of sql/10-admin.sql), information on this running
 * server, closed dates, module configuration, the tree of module actions (the operations of the
 * published services by module) and the client's menu (resource menu.xml).
 */
package ru.seltevo.bgbilling.kernel.admin.server.service;

import jakarta.jws.WebService;

import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.admin.apps.common.bean.AppInfo;
import ru.seltevo.bgbilling.kernel.admin.common.bean.ErrorLogEntry;
import ru.seltevo.bgbilling.kernel.admin.common.bean.FieldNameSQL;
import ru.seltevo.bgbilling.kernel.admin.common.bean.ModuleActionData;
import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.kernel.admin.errorlog.common.bean.PeriodicProcessErrorMessage;
import ru.seltevo.bgbilling.kernel.container.Server;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext.RowMapper;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.Utils;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;
import ru.seltevo.common.model.SearchResult;

/**
 * Each query builds its parameter list in the same order as the ? marks it appends, through marks
 * for IN lists and filter for optional conditions; if the two fall out of step, values bind to the
 * wrong columns.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.admin.common.service.AdminService" )
public class AdminServiceImpl
    extends AbstractService
    implements AdminService
{
    /**
     * Shared row mapper for every query here that selects columns named id and title.
     */
    private static final RowMapper<IdTitle> ID_TITLE = rs -> new IdTitle( rs.getInt( "id" ), rs.getString( "title" ) );

    /**
     * Values are separated by commas, semicolons or spaces; unless byTitle, a number also matches
     * a contract id.
     */
    @Override
    public List<IdTitle> getContractEntries( String values, boolean byTitle )
        throws BGException
    {
        // Trimming and then splitting on runs of commas, semicolons and whitespace turns "12, ab;
        // 7" into [12, ab, 7]; blank input gives an empty list.
        List<String> titles = Utils.isBlankString( values ) ? List.of() : List.of( values.trim().split( "[,;\\s]+" ) );
        // Only all-digit values become id candidates, so [12, ab, 7] gives the ids [12, 7]; with
        // byTitle the id list stays empty and no id condition is added.
        List<String> ids = byTitle ? List.of() : titles.stream().filter( value -> value.matches( "\\d+" ) ).toList();
        // Returns before any query is built, so no statement is sent with an empty IN list.
        if( titles.isEmpty() )
        {
            return new ArrayList<>();
        }
        // Titles come first and ids after, matching the title IN marks and then the id IN marks;
        // for [12, ab, 7] the parameters are 12, ab, 7, 12, 7.
        List<Object> params = new ArrayList<>( titles );
        params.addAll( ids );
        // The id condition is appended only when there are ids, so a numeric value binds once as a
        // title and once as an id, and a contract matching either way is returned.
        return tryReturn( () -> ServerContext.select( "SELECT id, title FROM contract WHERE title IN (" + marks( titles.size() ) + ")"
            + (ids.isEmpty() ? "" : " OR id IN (" + marks( ids.size() ) + ")") + " ORDER BY title", ID_TITLE, params.toArray() ) );
    }

    @Override
    public List<BGModule> getModules()
        throws BGException
    {
        // Only ids are read from the table; each one is turned into a module through ModuleCache,
        // so the order follows the titles in table module while the objects come from the cache.
        return tryReturn( () -> ServerContext.select( "SELECT id FROM module ORDER BY title", rs -> rs.getInt( 1 ) ).stream()
            .map( ModuleCache.getInstance()::getModule ).toList() );
    }

    /**
     * Runs the query as given and returns the column that fieldNameSQL names from each row.
     */
    @Override
    public List<String> getContractEntriesFromSqlQuery( String query, FieldNameSQL fieldNameSQL )
        throws BGException
    {
        // Each row gives the string value of the column that fieldNameSQL names.
        return tryReturn( () -> ServerContext.select( query, rs -> rs.getString( fieldNameSQL.getColumn() ) ) );
    }

    @Override
    public void periodicErrorDelete( List<Integer> ids )
        throws BGException
    {
        // A null or empty list does nothing, which also keeps an empty IN list out of the
        // statement.
        if( ids != null && !ids.isEmpty() )
        {
            // One mark per id, so three ids give IN (?,?,?), bound in list order.
            tryCall( () -> execute( "DELETE FROM periodic_process_error WHERE id IN (" + marks( ids.size() ) + ")", ids.toArray() ) );
        }
    }

    /**
     * The text is looked for in the subject and the text; month matches the calculated month,
     * period the day of registration. Newest first.
     */
    @Override
    public SearchResult<PeriodicProcessErrorMessage> periodicProcessErrorMessageSearch( String containsStr, Date month, Period period, Page page )
        throws BGException
    {
        // WHERE 1=1 lets every optional condition begin with AND whatever was added before it; the
        // text starts at the table name and goes to ServerContext.search apart from the order
        // clause.
        StringBuilder where = new StringBuilder( "periodic_process_error WHERE 1=1" );
        List<Object> params = new ArrayList<>();
        if( Utils.notBlankString( containsStr ) )
        {
            where.append( " AND (subject LIKE ? OR text LIKE ?)" );
            // The same pattern is bound twice, once for subject and once for text; abc becomes
            // %abc% in both.
            params.addAll( Collections.nCopies( 2, "%" + containsStr + "%" ) );
        }
        // Comparing the LAST_DAY of both sides makes any day of a month match a stored month in
        // that same calendar month.
        filter( where, params, " AND LAST_DAY(month)=LAST_DAY(?)", month );
        // A null period, or a null bound within it, leaves that side open, because filter skips
        // null values.
        filter( where, params, " AND DATE(regdate)>=?", period != null ? period.getDateFrom() : null );
        filter( where, params, " AND DATE(regdate)<=?", period != null ? period.getDateTo() : null );
        // Rows with equal regdate fall back to the higher id first, so paging over equal times
        // keeps a fixed order.
        return tryReturn( () -> ServerContext.search( where.toString(), " ORDER BY regdate DESC, id DESC", params, page,
            rs -> new PeriodicProcessErrorMessage().setId( rs.getInt( "id" ) ).setRegistrationTime( rs.getTimestamp( "regdate" ) )
                .setMonth( rs.getDate( "month" ) ).setSubject( rs.getString( "subject" ) ).setText( rs.getString( "text" ) ) ) );
    }

    /**
     * The kernel (id 0) and every module instance.
     */
    @Override
    public List<IdTitle> errorLogModuleList()
        throws BGException
    {
        // The list is copied into an ArrayList so the module rows can be appended; the kernel
        // entry stays first, ahead of the title-sorted modules.
        List<IdTitle> result = new ArrayList<>( List.of( new IdTitle( 0, "Ядро" ) ) );
        result.addAll( tryReturn( () -> ServerContext.select( "SELECT id, title FROM module ORDER BY title", ID_TITLE ) ) );
        return result;
    }

    /**
     * Dates limit the day of an entry where given; a source id of 0 or less takes every source.
     * Newest first.
     */
    @Override
    public SearchResult<ErrorLogEntry> errorLogList( int moduleId, Date dateFrom, Date dateTo, int sourceId, Page page )
        throws BGException
    {
        // The module condition is always present, so the optional filters can begin with AND
        // directly.
        StringBuilder where = new StringBuilder( "error_log WHERE mid=?" );
        List<Object> params = new ArrayList<>( List.of( moduleId ) );
        filter( where, params, " AND date>=?", dateFrom );
        filter( where, params, " AND date<=?", dateTo );
        // A source id of 0 or less is passed as null, which makes filter leave the source
        // condition out.
        filter( where, params, " AND source_id=?", sourceId > 0 ? sourceId : null );
        // Within a day, hour and then id put the newest first; the message text is not loaded here
        // but through errorLogMessageGet.
        return tryReturn( () -> ServerContext.search( where.toString(), " ORDER BY date DESC, hour DESC, id DESC", params, page,
            rs -> new ErrorLogEntry().setId( rs.getInt( "id" ) ).setDate( rs.getDate( "date" ) ).setHour( rs.getInt( "hour" ) )
                .setTitle( rs.getString( "title" ) ) ) );
    }

    @Override
    public String errorLogMessageGet( int moduleId, int errorId, Date errorDate )
        throws BGException
    {
        // Module, id and date must all match; with no such row, first returns null rather than
        // throwing.
        return tryReturn( () -> first( ServerContext.select( "SELECT message FROM error_log WHERE mid=? AND id=? AND date=?",
            rs -> rs.getString( 1 ), moduleId, errorId, TimeUtils.convertDateToSqlDate( errorDate ) ) ) );
    }

    /**
     * The sources of the module (table source).
     */
    @Override
    public List<IdTitle> errorLogSourceList( int moduleId )
        throws BGException
    {
        return tryReturn( () -> ServerContext.select( "SELECT id, title FROM source WHERE mid=? ORDER BY title", ID_TITLE, moduleId ) );
    }

    /**
     * This running server: its process id, name and uptime.
     */
    @Override
    public List<AppInfo.AppInfoItem> appInfoItemList()
        throws BGException
    {
        // A one-element list: only the server process that answers the call is reported.
        return List.of( thisApp() );
    }

    @Override
    public AppInfo appInfoGet( int appId )
        throws BGException
    {
        AppInfo.AppInfoItem item = thisApp();
        // The app id is the process id from thisApp, so any other id is rejected.
        if( item.getAppId() != appId )
        {
            throw new BGException( "Приложение не найдено: " + appId );
        }
        Runtime runtime = Runtime.getRuntime();
        // Uptime in milliseconds is divided by 60000 into whole minutes, so 150000 ms gives 2;
        // memory is shifted right by 20 into whole mebibytes, with used memory (total minus free)
        // shown against the maximum.
        return new AppInfo().setItem( item ).setParameters( List.of(
            new KeyValue( "Время работы, мин.", String.valueOf( item.getUptime() / 60000 ) ),
            new KeyValue( "Запущено", TimeUtils.format( new Date( ManagementFactory.getRuntimeMXBean().getStartTime() ), "dd.MM.yyyy HH:mm:ss" ) ),
            new KeyValue( "Java", System.getProperty( "java.version" ) ),
            new KeyValue( "ОС", System.getProperty( "os.name" ) + " " + System.getProperty( "os.version" ) ),
            new KeyValue( "Память, МБ", ((runtime.totalMemory() - runtime.freeMemory()) >> 20) + " / " + (runtime.maxMemory() >> 20) ),
            new KeyValue( "Потоков", String.valueOf( ManagementFactory.getThreadMXBean().getThreadCount() ) ) ) );
    }

    @Override
    public List<IdTitle> closedDateTypeList()
        throws BGException
    {
        // Ordered by id; these are the type ids that closedDateGet and closedDateSet take.
        return tryReturn( () -> ServerContext.select( "SELECT id, title FROM closed_date ORDER BY id", ID_TITLE ) );
    }

    @Override
    public Date closedDateGet( int typeId )
        throws BGException
    {
        // Null where no closed_date row has the type id.
        return tryReturn( () -> first( ServerContext.select( "SELECT date FROM closed_date WHERE id=?", rs -> rs.getDate( 1 ), typeId ) ) );
    }

    @Override
    public void closedDateSet( int typeId, Date date )
        throws BGException
    {
        // Only the row of an existing type id is updated; no row is created for an unknown id.
        tryCall( () -> execute( "UPDATE closed_date SET date=? WHERE id=?", TimeUtils.convertDateToSqlDate( date ), typeId ) );
    }

    /**
     * The configuration text of the module instance; a module has no configuration but its own,
     * so the local one is the whole one.
     */
    @Override
    public String configXmlGet( int moduleId, boolean local )
        throws BGException
    {
        // The local flag does not change the query; null where no module has the id.
        return tryReturn( () -> first( ServerContext.select( "SELECT config FROM module WHERE id=?", rs -> rs.getString( 1 ), moduleId ) ) );
    }

    /**
     * The root holds the kernel and each module instance; a module holds the published services of
     * its server package, a service holds its operations.
     */
    @Override
    public ModuleActionData allModuleActionsTree()
        throws BGException
    {
        // The kernel node comes first, with id 0 and the kernel package prefix, followed by one
        // node per module in the title order of getModules.
        List<ModuleActionData> modules = new ArrayList<>( List.of( moduleActions( "kernel", "0", "Ядро", "ru.seltevo.bgbilling.kernel." ) ) );
        for( BGModule module : getModules() )
        {
            // A module without installed-module data gets an empty name and a null package, which
            // moduleActions treats as a module with no services.
            String name = module.getInstalledModule() != null ? module.getInstalledModule().getName() : "";
            // The trailing dot keeps the prefix match to whole package names: the prefix a.b.
            // matches a.b.X but not a.bc.X.
            modules.add( moduleActions( name, String.valueOf( module.getId() ), module.getTitle(),
                module.getInstalledModule() != null ? module.getInstalledModule().getPackageServer() + "." : null ) );
        }
        // The root node has a title and children but no name or id.
        return new ModuleActionData().setTitle( "Модули" ).setChildren( modules );
    }

    @Override
    public String menuAndToolBarGet()
        throws BGException
    {
        return tryReturn( () -> {
            // The resource is looked up at the classpath root and the stream is closed by
            // try-with-resources once it has been read.
            try( InputStream in = AdminServiceImpl.class.getResourceAsStream( "/menu.xml" ) )
            {
                // All bytes are read and decoded as UTF-8, so the whole file comes back as one
                // string.
                return new String( in.readAllBytes(), StandardCharsets.UTF_8 );
            }
        } );
    }

    /**
     * The command line that started this server.
     */
    @Override
    public String commandGet()
        throws BGException
    {
        // The JVM may not report the command line; an empty string is returned then.
        return ProcessHandle.current().info().commandLine().orElse( "" );
    }

    private static AppInfo.AppInfoItem thisApp()
    {
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        // The process id is cast to int to serve as the app id that appInfoGet compares against.
        return new AppInfo.AppInfoItem().setAppId( (int)ProcessHandle.current().pid() ).setAppName( "Сервер " + runtime.getName() )
            .setUptime( runtime.getUptime() );
    }

    private static ModuleActionData moduleActions( String name, String id, String title, String serverPackage )
    {
        List<ModuleActionData> services = new ArrayList<>();
        // Every published service interface is scanned for each module node, so building the whole
        // tree runs this loop once for the kernel and once per module.
        for( Class<?> type : Server.services() )
        {
            // A null package matches nothing, which leaves the node with no service children.
            if( serverPackage != null && type.getName().startsWith( serverPackage ) )
            {
                // Each service node is keyed by the interface's full name and holds one child per
                // public method, sorted by name, with ids of the form interface name, dot, method
                // name; overloaded methods give children with the same id.
                services.add( new ModuleActionData().setName( type.getSimpleName() ).setId( type.getName() ).setTitle( type.getSimpleName() )
                    .setChildren( Stream.of( type.getMethods() ).sorted( Comparator.comparing( Method::getName ) )
                        .map( m -> new ModuleActionData().setName( m.getName() ).setId( type.getName() + "." + m.getName() ).setTitle( m.getName() ) )
                        .toList() ) );
            }
        }
        // The name, id and title come from the caller; the children are the matched services in
        // the order Server.services yields them.
        return new ModuleActionData().setName( name ).setId( id ).setTitle( title ).setChildren( services );
    }

    /**
     * Adds the condition with its value where a value is given.
     */
    private static void filter( StringBuilder where, List<Object> params, String condition, Object value )
    {
        // A null value skips both the condition and its parameter, which keeps the marks and
        // values in step.
        if( value != null )
        {
            where.append( condition );
            // java.util.Date values are converted with TimeUtils before binding; any other value
            // is bound as given.
            params.add( value instanceof Date ? TimeUtils.convertDateToSqlDate( (Date)value ) : value );
        }
    }

    /**
     * The value of the first row, or null where there is none.
     */
    private static <T> T first( List<T> rows )
    {
        // Rows after the first are ignored.
        return rows.isEmpty() ? null : rows.get( 0 );
    }

    private static String marks( int count )
    {
        // A count of 3 gives ?,?,? and a count of 0 gives an empty string, which is why callers
        // return early on empty lists.
        return String.join( ",", Collections.nCopies( count, "?" ) );
    }
}
