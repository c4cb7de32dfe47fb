/*
 * The role service on the server: permission kits (tables permission_kit, permission_kit_action,
 * role_permission_kit) and action expressions (table action_expression).
 */
package ru.seltevo.bgbilling.kernel.bgsecure.server.service;

import jakarta.jws.WebService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.ActionExpressionData;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.PermissionKitItem;
import ru.seltevo.bgbilling.kernel.bgsecure.common.service.RoleService;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;

/**
 * Both operations read through ServerContext.select; their row mappers cast to the bean type
 * because each chain ends in setters inherited from IdTitle.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.bgsecure.common.service.RoleService" )
public class RoleServiceImpl
    extends AbstractService
    implements RoleService
{
    @Override
    public List<PermissionKitItem> getPermissionKitItems()
        throws BGException
    {
        // One query returns each kit with three correlated counts: rows with action_group 0 as
        // actions, rows with action_group 1 as action groups, and role links as roles; a kit with
        // none of them gets 0 in each. Kits with equal titles are ordered by id.
        return tryReturn( () -> ServerContext.select( "SELECT k.*,"
            + " (SELECT COUNT(*) FROM permission_kit_action WHERE kit_id=k.id AND action_group=0) AS actions,"
            + " (SELECT COUNT(*) FROM permission_kit_action WHERE kit_id=k.id AND action_group=1) AS action_groups,"
            + " (SELECT COUNT(*) FROM role_permission_kit WHERE kit_id=k.id) AS roles FROM permission_kit AS k ORDER BY k.title, k.id",
            rs -> (PermissionKitItem)new PermissionKitItem().setDescription( rs.getString( "description" ) ).setActionCount( rs.getInt( "actions" ) )
                .setActionGroupCount( rs.getInt( "action_groups" ) ).setRoleCount( rs.getInt( "roles" ) ).setId( rs.getInt( "id" ) )
                .setTitle( rs.getString( "title" ) ) ) );
    }

    @Override
    public List<ActionExpressionData> actionExpressionDataList( String componentId, List<Integer> serviceIds )
        throws BGException
    {
        // Returns an empty list without querying when no service ids are given, so the statement
        // never has an empty IN list.
        if( serviceIds == null || serviceIds.isEmpty() )
        {
            return new ArrayList<>();
        }
        // The component id binds first, to component_id=?, and the service ids follow in list
        // order for the IN marks; for component c and services [3, 5] the parameters are c, 3, 5.
        List<Object> params = new ArrayList<>( List.of( componentId ) );
        params.addAll( serviceIds );
        // A row matches when its service is any one of the given ones; the expression column fills
        // serviceExpression.
        return tryReturn( () -> ServerContext.select( "SELECT * FROM action_expression WHERE component_id=? AND service_id IN ("
            + String.join( ",", Collections.nCopies( serviceIds.size(), "?" ) ) + ") ORDER BY title, id",
            rs -> (ActionExpressionData)new ActionExpressionData().setServiceExpression( rs.getString( "expression" ) ).setId( rs.getInt( "id" ) )
                .setTitle( rs.getString( "title" ) ), params.toArray() ) );
    }
}
