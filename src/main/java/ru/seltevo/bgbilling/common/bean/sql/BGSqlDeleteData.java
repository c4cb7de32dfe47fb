/*
 * The table and values of one SQL delete, as AbstractDaoConstant runs it.
 */
package ru.seltevo.bgbilling.common.bean.sql;

public class BGSqlDeleteData
	extends BGSqlData<BGSqlDeleteData>
{
}
