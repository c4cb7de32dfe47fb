/*
 * Web service contract for the script classes that the server can run (its own and those of its
 * scripts directory); the client's DynamicClassChooser lists them.
 */
package ru.seltevo.bgbilling.kernel.dynamic.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;

@WebService
public interface DynamicClassService
{
    /**
     * The names of the script classes that implement the interface or extend the superclass.
     */
    @WebMethod
    List<String> getClassList( String ifaceName, String superclassName )
        throws BGException;
}
