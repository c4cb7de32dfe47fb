/*
 * Declares the scheduler service: the list of periodic tasks.
 */
package ru.seltevo.bgbilling.kernel.task.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.task.common.bean.PeriodicTask;

@WebService
public interface SchedulerService
{
    @WebMethod
    List<PeriodicTask> getPeriodicTaskList()
        throws BGException;
}
