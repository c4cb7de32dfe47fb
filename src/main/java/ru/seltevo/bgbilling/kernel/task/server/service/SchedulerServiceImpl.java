/*
 * The scheduler service on the server: the periodic tasks of table periodic_task, by number.
 */
package ru.seltevo.bgbilling.kernel.task.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.task.common.bean.PeriodicTask;
import ru.seltevo.bgbilling.kernel.task.common.service.SchedulerService;

/**
 * endpointInterface ties the published web methods to SchedulerService, so that interface's
 * signatures define the service.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.task.common.service.SchedulerService" )
public class SchedulerServiceImpl
    extends AbstractService
    implements SchedulerService
{
    @Override
    public List<PeriodicTask> getPeriodicTaskList()
        throws BGException
    {
        // Runs inside tryReturn from AbstractService. Each row of periodic_task becomes one task
        // read by column name, so the SELECT * result must hold id, description and amount; an
        // empty table gives an empty list.
        return tryReturn( () -> ServerContext.select( "SELECT * FROM periodic_task ORDER BY id", rs -> new PeriodicTask()
            .setId( rs.getInt( "id" ) ).setDescription( rs.getString( "description" ) ).setAmount( rs.getInt( "amount" ) ) ) );
    }
}
