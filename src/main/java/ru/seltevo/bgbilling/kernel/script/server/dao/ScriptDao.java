/*
 * Reads the scripts (table script), the groups that event-script links and functions belong to.
 */
package ru.seltevo.bgbilling.kernel.script.server.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.common.model.IdTitle;

public class ScriptDao
    extends AbstractDaoConstant
{
    public ScriptDao( Connection con )
    {
        super( con );
    }

    public List<IdTitle> getScriptList()
        throws SQLException
    {
        return select( "SELECT id, title FROM script ORDER BY title", rs -> new IdTitle( rs.getInt( 1 ), rs.getString( 2 ) ) );
    }
}
