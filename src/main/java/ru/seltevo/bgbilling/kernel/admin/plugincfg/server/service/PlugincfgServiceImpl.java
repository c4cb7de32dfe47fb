/*
 * The plugin settings on table plugin.
 */
package ru.seltevo.bgbilling.kernel.admin.plugincfg.server.service;

import jakarta.jws.WebService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service.PlugincfgService;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;

/**
 * Every operation goes through the shared SELECT column list and the item row mapper, so a column
 * added to the query must also be read in item.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service.PlugincfgService" )
public class PlugincfgServiceImpl
    extends AbstractService
    implements PlugincfgService
{
    /**
     * Has no WHERE or ORDER BY of its own: getPlugins appends ORDER BY title and getPlugin appends
     * WHERE id=?, so the string must keep ending right after the table name.
     */
    private static final String SELECT = "SELECT id, name, title, enabled, config FROM plugin";

    @Override
    public List<PluginItem> getPlugins()
        throws BGException
    {
        return tryReturn( () -> ServerContext.select( SELECT + " ORDER BY title", PlugincfgServiceImpl::item ) );
    }

    @Override
    public PluginItem getPlugin( int id )
        throws BGException
    {
        // Takes the first matching row; where no row has the id, a BGException carrying the id is
        // thrown instead of returning null.
        return tryReturn( () -> ServerContext.select( SELECT + " WHERE id=?", PlugincfgServiceImpl::item, id ).stream().findFirst()
            .orElseThrow( () -> new BGException( "Плагин " + id + " не найден" ) ) );
    }

    @Override
    public void updatePlugin( PluginItem plugin )
        throws BGException
    {
        // Only enabled and config are written, matched by id; the item's name and title are not
        // stored, and an id with no row makes the statement match nothing.
        tryCall( () -> execute( "UPDATE plugin SET enabled=?, config=? WHERE id=?", plugin.isEnabled(), plugin.getConfig(), plugin.getId() ) );
    }

    private static PluginItem item( ResultSet rs )
        throws SQLException
    {
        PluginItem item = new PluginItem().setName( rs.getString( "name" ) ).setEnabled( rs.getBoolean( "enabled" ) ).setConfig( rs.getString( "config" ) );
        // setId and setTitle are inherited from IdTitle, so they are applied in a separate
        // statement after the PluginItem chain, and item itself is returned.
        item.setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) );
        return item;
    }
}
