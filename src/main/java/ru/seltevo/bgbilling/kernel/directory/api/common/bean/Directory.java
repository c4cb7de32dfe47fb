/*
 * A directory of records known by id. The server's editors and tables read items of a directory
 * that ServerContext.getDirectory gives; the client's directory screens delete items through one.
 */
package ru.seltevo.bgbilling.kernel.directory.api.common.bean;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.common.model.Id;

public interface Directory<K extends Id>
{
    /**
     * The item with this id, or null where there is none.
     */
    K getDirectoryItem( int id )
        throws BGException;

    void deleteDirectoryItem( int id )
        throws BGException;
}
