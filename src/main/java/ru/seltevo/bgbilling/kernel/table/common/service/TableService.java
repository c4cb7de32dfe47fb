/*
 * Declares the table service: the columns and rows of a server-built table, the tables of a
 * component and the components with tables, and a user's (or the default) settings of a table.
 */
package ru.seltevo.bgbilling.kernel.table.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUserTable;
import ru.seltevo.bgbilling.kernel.table.common.dto.TableComponentDto;
import ru.seltevo.bgbilling.kernel.table.common.dto.TableDto;

@WebService
@XmlSeeAlso( { BGUTableDataSource.class, BGUTableParams.class, BGUserTable.class, TableDto.class, TableComponentDto.class } )
public interface TableService
{
    @WebMethod
    BGUTableDataSource tableDataSourceGet( @WebParam( name = "component" ) String component,
        @WebParam( name = "componentId" ) int componentId, @WebParam( name = "tableKey" ) String tableKey,
        @WebParam( name = "tableParams" ) BGUTableParams tableParams )
        throws BGException;

    /**
     * @param componentId a component name, or the id of a module instance
     */
    @WebMethod
    List<TableDto> tableList( @WebParam( name = "componentId" ) String componentId )
        throws BGException;

    @WebMethod
    List<TableComponentDto> tableComponentList()
        throws BGException;

    @WebMethod
    void userTableSet( @WebParam( name = "defaultUserTable" ) boolean defaultUserTable,
        @WebParam( name = "userTable" ) BGUserTable userTable )
        throws BGException;

    /**
     * The settings, or null where none are kept.
     */
    @WebMethod
    BGUserTable userTableGet( @WebParam( name = "defaultUserTable" ) boolean defaultUserTable,
        @WebParam( name = "module" ) String module, @WebParam( name = "tableId" ) String tableId )
        throws BGException;

    /**
     * Deletes the settings; true where there were any.
     */
    @WebMethod
    boolean userTableReset( @WebParam( name = "defaultUserTable" ) boolean defaultUserTable,
        @WebParam( name = "module" ) String module, @WebParam( name = "tableId" ) String tableId )
        throws BGException;
}
