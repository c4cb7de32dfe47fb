/*
 * Lists a contract's notes from ContractNoteService for the given module as rows of id, title,
 * visibility, date and author name. The visibility flag is sent as the text "true" or "false", and
 * the date is cut to day precision. The author's name is looked up from the user id through the
 * user info directory.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractNote;
import ru.seltevo.bgbilling.kernel.contract.api.common.service.ContractNoteService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;
import ru.seltevo.common.TimeUtils;

public class TableContractNote
        extends BGTableInfoBase
{
    public TableContractNote() {
        super();

        // Unlike most tables here this one has no id column, though each row still carries an id
        // cell.
        this.columns = new BGUTableColumn[]{
                BGUTableColumn.buildColumnTextLeft( "Тема", "title" ).setMaxWidth( -1 ),
                BGUTableColumn.buildColumnBoolean( "Видно в ЛК", "visible", 150 ),
                BGUTableColumn.buildColumnDate( "Дата", "dateTime" ).setWidth( 130 ),
                BGUTableColumn.buildColumnUserName().setMaxWidth( 200 ),
        };
    }

    @Override
    public List<BGUTableRowData> getRows( BGUTableParams tableParams, int moduleId )
            throws Exception
    {
        // The contract id comes from the table parameters; the second argument is a fixed false.
        List<ContractNote> notes = getContext().newService( ContractNoteService.class, moduleId )
                .contractNoteList( tableParams.getContractId(), false );

        List<BGUTableRowData> rows = new ArrayList<>();
        for( ContractNote note : notes ) {
            rows.add( new BGUTableRowData()
                    .addValue( getId( note.getId() ) )
                    .addValue( "title", note.getTitle() )
                    .addValue( "visible", String.valueOf( note.isVisible() ) )
                    .addValue( "dateTime", note.getDateTime() != null ? TimeUtils.format( note.getDateTime(), "dd.MM.yyyy" ) : null )
                    .addValue( getUserName( getUserInfoDirectory(), note.getUserId() ) ) );
        }

        return rows;
    }
}
