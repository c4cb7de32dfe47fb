/*
 * Shows error log entries in a single-selection table whose typed model is created in the super
 * call and read back through getModel. Columns show the id, a date built from the entry's day and
 * hour, and the error title.
 */
package ru.seltevo.bgbilling.kernel.admin.client;

import java.util.List;

import javax.swing.ListSelectionModel;

import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.kernel.admin.common.bean.ErrorLogEntry;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.client.table.BGTableModel;

public class ErrorLogTable
	extends BGUTable
{
	private final ErrorLogTableModel tableModel;

	public ErrorLogTable()
	{
		super(new ErrorLogTableModel());
		this.tableModel = (ErrorLogTableModel) getModel();

		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void setData(List<ErrorLogEntry> data)
	{
		tableModel.setData(data);
	}

	public ErrorLogEntry getSelectedEntry()
	{
		return tableModel.getSelectedRow();
	}

	static class ErrorLogTableModel
		extends BGTableModel<ErrorLogEntry>
	{
		public ErrorLogTableModel()
		{
			super(ErrorLogTable.class.getName(), ErrorLogEntry.class);
		}

		@Override
		protected void initColumns()
		{
			addColumn("ID", 0, 0, 100, "id");
			addColumn("Дата", 150, 150, 150, "datetime");
			addColumn("Ошибка", 100, -1, -1, "title");
		}

		@Override
		public Object getValue(ErrorLogEntry val, int column)
			throws Exception
		{
			if ("datetime".equals(getIdentifier(column)))
			{
				// Entries store a day and an hour rather than a full time, so an entry with hour 7
				// shows as its dd.MM.yyyy date followed by "07:00".
				return TimeUtils.format(val.getDate(), "dd.MM.yyyy") + ' ' + String.format("%02d:00", val.getHour());
			}
			return super.getValue(val, column);
		}
	}
}
