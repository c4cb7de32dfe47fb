/*
 * Declares the role service: the permission kits with their counts, and the action expressions of a
 * component's services.
 */
package ru.seltevo.bgbilling.kernel.bgsecure.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.ActionExpressionData;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.PermissionKitItem;

@WebService
@XmlSeeAlso( { PermissionKitItem.class, ActionExpressionData.class } )
public interface RoleService
{
    @WebMethod
    List<PermissionKitItem> getPermissionKitItems()
        throws BGException;

    /**
     * The expressions of the component on any of the services.
     */
    @WebMethod
    List<ActionExpressionData> actionExpressionDataList( @WebParam( name = "componentId" ) String componentId,
        @WebParam( name = "serviceIds" ) List<Integer> serviceIds )
        throws BGException;
}
