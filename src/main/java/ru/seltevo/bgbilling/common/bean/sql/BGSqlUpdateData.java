/*
 * The table and values of one SQL update, as AbstractDaoConstant runs it.
 */
package ru.seltevo.bgbilling.common.bean.sql;

public class BGSqlUpdateData
	extends BGSqlData<BGSqlUpdateData>
{
}
