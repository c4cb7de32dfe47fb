/*
 * The saved earlier versions of script code (table script_backup), kept by kind and object id.
 */
package ru.seltevo.bgbilling.kernel.script.server.dao;

import java.sql.Connection;
import java.sql.SQLException;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.script.common.enums.ScriptType;

public class ScriptBackupDao
    extends AbstractDaoConstant
{
    public ScriptBackupDao( Connection con )
    {
        super( con );
    }

    /**
     * Deletes in one statement every backup row of this object id and kind, matching the kind by
     * its enum constant name as text; a null type throws NullPointerException from type.name()
     * before any SQL is sent.
     */
    public void deleteBackups( int id, ScriptType type )
        throws SQLException
    {
        sqlDelete( new BGSqlDeleteData().setTableName( "script_backup" ).setFilter( "object_id=? AND type=?" )
                                        .setFilterParams( new Object[] { id, type.name() } ) );
    }
}
