/*
 * Shows the parameters of the running application chosen in the apps monitor (parameter "appId"),
 * as AdminService.appInfoGet gives them, as name/value rows. Without an appId the table is empty.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableAppParameters
    extends BGTableInfoBase
{
    public TableAppParameters()
    {
        // The column keys "name" and "value" match the cell names that getRows adds to each row;
        // only the parameter column has a preferred width of 200.
        this.columns = new BGUTableColumn[] {
            BGUTableColumn.buildColumnTextLeft( "Параметр", "name" ).setPrefWidth( 200 ),
            BGUTableColumn.buildColumnTextLeft( "Значение", "value" )
        };
    }

    @Override
    public List<BGUTableRowData> getRows( BGUTableParams tableParams, int moduleId )
        throws Exception
    {
        List<BGUTableRowData> rows = new ArrayList<>();
        if( tableParams.optParamValue( "appId" ).isEmpty() )
        {
            return rows;
        }

        // tableParams.get reads the same appId that was checked above. Integer.parseInt throws
        // NumberFormatException on text that is not a number, and getRows passes it on as its
        // declared Exception.
        for( KeyValue parameter : getContext().getService( AdminService.class, 0 )
            .appInfoGet( Integer.parseInt( tableParams.get( "appId" ) ) ).getParameters() )
        {
            // Adds one row per parameter, in the order appInfoGet lists them. The rows have no
            // "id" cell, so getId gives 0 for each of them.
            rows.add( new BGUTableRowData().addValue( "name", parameter.getKey() ).addValue( "value", parameter.getValue() ) );
        }
        return rows;
    }
}
