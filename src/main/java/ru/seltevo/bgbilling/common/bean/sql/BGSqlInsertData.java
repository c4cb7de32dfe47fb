/*
 * The table and values of one SQL insert, as AbstractDaoConstant runs it.
 */
package ru.seltevo.bgbilling.common.bean.sql;

public class BGSqlInsertData
	extends BGSqlData<BGSqlInsertData>
{
}
