/*
 * Base of the table plug-ins: a subclass sets its columns in the constructor and builds its rows.
 * The cell helpers give the values of the standard columns of BGUTableColumn's builders (id,
 * dates, period, comment, user name); getContext() is the context of the current call.
 */
package ru.seltevo.bgbilling.kernel.table.server.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.UserInfo;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowValue;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;

public abstract class BGTableInfoBase
    implements BGTableInfo
{
    protected int userId = 0;
    protected BGUTableColumn[] columns = new BGUTableColumn[0];
    protected Page page = null;
    protected List<KeyValue> attributes = new ArrayList<>();

    @Override
    public void setUserId( int userId )
    {
        this.userId = userId;
    }

    @Override
    public List<BGUTableColumn> getColumns()
    {
        return Arrays.asList( columns );
    }

    @Override
    public Page getPage()
    {
        return page;
    }

    @Override
    public List<KeyValue> getAttributes()
    {
        return attributes;
    }

    protected ServerContext getContext()
    {
        return ServerContext.get();
    }

    protected Directory<UserInfo> getUserInfoDirectory()
        throws BGException
    {
        return getContext().getDirectory( UserInfo.class, 0 );
    }

    protected BGUTableRowValue getId( int id )
    {
        return new BGUTableRowValue( "id", id );
    }

    /**
     * The date as dd.MM.yyyy; no date gives an empty cell.
     */
    protected BGUTableRowValue getDate( String name, Date date )
    {
        return new BGUTableRowValue( name, TimeUtils.format( date, "dd.MM.yyyy" ) );
    }

    protected BGUTableRowValue getDateTime( String name, Date date )
    {
        return new BGUTableRowValue( name, TimeUtils.format( date, "dd.MM.yyyy HH:mm:ss" ) );
    }

    /**
     * The period as "01.01.2024 - 31.01.2024"; an open end is left blank.
     */
    protected BGUTableRowValue getPeriod( Period period )
    {
        return new BGUTableRowValue( "period", period == null ? "" :
            TimeUtils.format( period.getDateFrom(), "dd.MM.yyyy" ) + " - " + TimeUtils.format( period.getDateTo(), "dd.MM.yyyy" ) );
    }

    protected BGUTableRowValue getComment( String comment )
    {
        return new BGUTableRowValue( "comment", comment );
    }

    /**
     * The name of the user with this id; an empty cell for an unknown user.
     */
    protected BGUTableRowValue getUserName( Directory<UserInfo> directory, int userId )
        throws BGException
    {
        UserInfo user = directory.getDirectoryItem( userId );
        return new BGUTableRowValue( "user", user == null ? "" : user.getTitle() );
    }
}
