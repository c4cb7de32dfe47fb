/*
 * Shows the parameters of the running application chosen in the apps monitor (parameter "appId"):
 * Java version, start time, uptime, memory and threads of this server, as name/value rows.
 * Without an appId the table is empty.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;
import ru.seltevo.common.TimeUtils;

public class TableAppParameters
    extends BGTableInfoBase
{
    public TableAppParameters()
    {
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

        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        Runtime memory = Runtime.getRuntime();
        Duration uptime = Duration.ofMillis( runtime.getUptime() );
        long mb = 1024 * 1024;
        add( rows, "Версия Java", runtime.getVmName() + " " + Runtime.version() );
        add( rows, "Время запуска", TimeUtils.format( new Date( runtime.getStartTime() ), "dd.MM.yyyy HH:mm:ss" ) );
        add( rows, "Время работы", uptime.toDays() + " дн. " + uptime.toHoursPart() + " ч. " + uptime.toMinutesPart() + " мин." );
        add( rows, "Память, МБ (занято / всего / макс.)", (memory.totalMemory() - memory.freeMemory()) / mb + " / " + memory.totalMemory() / mb + " / " + memory.maxMemory() / mb );
        add( rows, "Потоков", ManagementFactory.getThreadMXBean().getThreadCount() );
        return rows;
    }

    private static void add( List<BGUTableRowData> rows, String name, Object value )
    {
        rows.add( new BGUTableRowData().addValue( "name", name ).addValue( "value", value ) );
    }
}
