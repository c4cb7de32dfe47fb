/*
 * The client's directories, one per item class and module (the reserve types), kept until
 * clearCache: each holds the items read from its service when it was made and deletes through it.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.contract.balance.common.service.ReserveService;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;
import ru.seltevo.common.model.Id;

public class ClientDirectoryFactory
{
    private static final Map<String, Directory<?>> CACHE = new HashMap<>();

    /**
     * The directory of the items of this class in the module, made on first use.
     */
    @SuppressWarnings( "unchecked" )
    public static synchronized <K extends Id> Directory<K> getDirectory( Class<K> type, ClientContext context )
        throws BGException
    {
        Directory<?> directory = CACHE.get( type.getName() + "/" + context.getModuleId() );
        if( directory == null )
        {
            if( type != ReserveType.class )
            {
                throw new BGException( "Справочник не найден: " + type.getName() );
            }
            ReserveService service = KernelClientHelper.getReserveService( context );
            directory = new ListDirectory<>( service.reserveTypeList( false ), service::reserveTypeDelete );
            CACHE.put( type.getName() + "/" + context.getModuleId(), directory );
        }
        return (Directory<K>)directory;
    }

    /**
     * Drops the directory, so the next use reads the items again.
     */
    public static synchronized void clearCache( Class<?> type, int moduleId )
    {
        CACHE.remove( type.getName() + "/" + moduleId );
    }

    private interface Delete
    {
        void delete( int id )
            throws BGException;
    }

    private static class ListDirectory<K extends Id>
        implements Directory<K>
    {
        private final List<K> items;
        private final Delete delete;

        private ListDirectory( List<K> items, Delete delete )
        {
            this.items = new ArrayList<>( items );
            this.delete = delete;
        }

        @Override
        public K getDirectoryItem( int id )
        {
            return items.stream().filter( item -> item.getId() == id ).findFirst().orElse( null );
        }

        @Override
        public void deleteDirectoryItem( int id )
            throws BGException
        {
            delete.delete( id );
            items.removeIf( item -> item.getId() == id );
        }
    }
}
