/*
 * Lists a contract's scripts from ContractScriptService for the given module, using the contract
 * id from the table parameters. Each script becomes a row of id, script text, period and comment.
 * The period and comment cells are built by base-class helpers, as the id cell is.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.contract.script.common.bean.ContractScript;
import ru.seltevo.bgbilling.kernel.contract.script.common.service.ContractScriptService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableContractScript
        extends BGTableInfoBase
{
    public TableContractScript() {
        super();

        // The period column comes from a ready-made builder, so the getPeriod cell below has to
        // fit it.
        this.columns = new BGUTableColumn[]{
                BGUTableColumn.buildColumnId(),
                BGUTableColumn.buildColumnTextLeft( "Скрипт", "script" ).setMaxWidth( 500 ),
                BGUTableColumn.buildColumnPeriod(),
                BGUTableColumn.buildColumnTextLeft( "Комментарий", "comment" ).setMaxWidth( -1 ),
        };
    }

    @Override
    public List<BGUTableRowData> getRows( BGUTableParams tableParams, int moduleId )
            throws Exception
    {
        List<ContractScript> scripts = getContext().newService( ContractScriptService.class, moduleId )
                .contractScriptList( tableParams.getContractId() );

        List<BGUTableRowData> rows = new ArrayList<>();
        for( ContractScript script : scripts ) {
            // Only the script cell is added with an explicit key; id, period and comment get
            // theirs from the helpers.
            rows.add( new BGUTableRowData()
                    .addValue( getId( script.getId() ) )
                    .addValue( "script", script.getScript() )
                    .addValue( getPeriod( script.getPeriod() ) )
                    .addValue( getComment( script.getComment() ) ) );
        }

        return rows;
    }
}
