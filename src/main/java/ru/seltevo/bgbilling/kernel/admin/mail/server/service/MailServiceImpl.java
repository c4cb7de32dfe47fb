/*
 * The mail settings, kept in table mail_config (param, value) and seeded with the mail keys.
 */
package ru.seltevo.bgbilling.kernel.admin.mail.server.service;

import jakarta.jws.WebService;

import java.sql.PreparedStatement;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.admin.mail.common.service.MailService;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;

@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.admin.mail.common.service.MailService" )
public class MailServiceImpl
    extends AbstractService
    implements MailService
{
    @Override
    public List<KeyValue> configList()
        throws BGException
    {
        // Rows come ordered by param, so the settings list is sorted by key; each row becomes a
        // KeyValue of its param and value columns.
        return tryReturn( () -> ServerContext.select( "SELECT param, value FROM mail_config ORDER BY param",
            rs -> new KeyValue( rs.getString( 1 ), rs.getString( 2 ) ) ) );
    }

    @Override
    public void configParamUpdate( KeyValue param )
        throws BGException
    {
        tryCall( () -> {
            // The statement is closed by try-with-resources, while the connection from
            // getConnection is left open.
            try( PreparedStatement ps = getConnection().prepareStatement( "UPDATE mail_config SET value=? WHERE param=?" ) )
            {
                ps.setString( 1, param.getValue() );
                ps.setString( 2, param.getKey() );
                // executeUpdate returns the count of changed rows, so 0 means no row has this
                // param: settings can only be changed here, never added, and an unknown key ends
                // in a BGException that names it.
                if( ps.executeUpdate() == 0 )
                {
                    throw new BGException( "Параметр \"" + param.getKey() + "\" не найден" );
                }
            }
        } );
    }
}
