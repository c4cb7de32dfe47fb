/*
 * Turns billing beans into org.json objects and arrays for web UI responses; every method is
 * static and the class cannot be instantiated. Small helpers fix the shared formats: date and
 * dateTime write fixed-pattern strings and money writes a two-decimal string. Each helper turns
 * null into JSONObject.NULL, so the key stays in the output. Bean methods build on these helpers,
 * list methods map each element through a bean method, and the page methods slice a full list in
 * memory by a 1-based page index. Action results start from ok() and add the new ids and a
 * permissions object.
 */
package ru.seltevo.bgbilling.kernel.base.server.servlet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.Contract;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariff;
import ru.seltevo.bgbilling.kernel.contract.api.common.dto.ContractSearchDto;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ChargeType;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ContractBalance;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.Payment;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.PaymentType;
import ru.seltevo.bgbilling.kernel.contract.label.common.bean.ContractLabelItem;
import ru.seltevo.bgbilling.kernel.contract.search.common.bean.ContractHistoryRecord;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.User;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowValue;
import ru.seltevo.bgbilling.kernel.tariff.option.common.bean.ContractTariffOption;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;
import ru.seltevo.common.model.SearchResult;

/**
 * Сборка JSON-ответов.
 */
public final class WebUiJson
{
    private WebUiJson()
    {
    }

    /**
     * Returns JSONObject.NULL for null instead of Java null, since JSONObject.put with a null
     * value removes the key. Only year, month and day are written; the time of day is dropped.
     */
    public static Object date( Date value)
    {
        return value == null ? JSONObject.NULL : TimeUtils.format( value, "yyyy-MM-dd");
    }

    /**
     * Rounds to two places half-up and uses toPlainString so no exponent appears: 10.005 gives
     * "10.01" and 1E+3 gives "1000.00". The result is a string, not a JSON number.
     */
    public static Object money( BigDecimal value)
    {
        return value == null ? JSONObject.NULL : value.setScale( 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Same null handling as date, with the time kept to the second.
     */
    public static Object dateTime( Date value)
    {
        return value == null ? JSONObject.NULL : TimeUtils.format( value, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A null message is replaced by a fixed fallback text, so the error key is always present.
     */
    public static JSONObject error( String message)
    {
        return new JSONObject()
            .put("ok", false)
            .put("error", message == null ? "Неизвестная ошибка" : message);
    }

    public static JSONObject ok()
    {
        return new JSONObject()
            .put("ok", true);
    }

    /**
     * There are no null checks here. A null user throws, and a null string field such as name
     * makes JSONObject.put drop that key instead of writing null.
     */
    public static JSONObject user( User user)
    {
        return new JSONObject()
            .put("id", user.getId())
            .put("login", user.getLogin())
            .put("name", user.getName())
            .put("title", user.getTitle())
            .put("roleId", user.getRoleId());
    }

    /**
     * Writes both the page count and the record count; tableDataSource builds its own page object,
     * which has no count.
     */
    public static JSONObject page( Page page)
    {
        return new JSONObject()
            .put("index", page.getPageIndex())
            .put("size", page.getPageSize())
            .put("count", page.getPageCount())
            .put("total", page.getRecordCount());
    }

    /**
     * A missing period gives null for both dates. A period with an open end gives null only for
     * that end, through date().
     */
    public static JSONObject contractItem( ContractSearchDto item)
    {
        Period period = item.getPeriod();
        return new JSONObject()
            .put("id", item.getContractId())
            .put("title", item.getContractTitle())
            .put("comment", item.getContractComment())
            .put("dateFrom", period == null ? JSONObject.NULL : date( period.getDateFrom()))
            .put("dateTo", period == null ? JSONObject.NULL : date( period.getDateTo()));
    }

    /**
     * Dates come straight from the contract and each null date becomes JSON null. The balance mode
     * is written under the key mode.
     */
    public static JSONObject contract( Contract contract)
    {
        return new JSONObject()
            .put("id", contract.getId())
            .put("title", contract.getTitle())
            .put("comment", contract.getComment())
            .put("status", contract.getStatus())
            .put("personType", contract.getPersonType())
            .put("mode", contract.getBalanceMode())
            .put("dateFrom", date( contract.getDateFrom()))
            .put("dateTo", date( contract.getDateTo()));
    }

    public static JSONObject service( BGModule module)
    {
        return new JSONObject()
            .put("id", module.getId())
            .put("title", module.getTitle());
    }

    /**
     * A null title becomes an empty string. dateFrom and dateTo are written only when the tariff
     * has a period, so with no period both keys are absent rather than null.
     */
    public static JSONObject tariff( ContractTariff tariff, String tariffTitle)
    {
        JSONObject item = new JSONObject()
            .put("id", tariff.getId())
            .put("tariffPlanId", tariff.getTariffPlanId())
            .put("title", tariffTitle == null ? "" : tariffTitle)
            .put("comment", tariff.getComment());
        if (tariff.getPeriod() != null)
        {
            item.put("dateFrom", date( tariff.getPeriod().getDateFrom()));
            item.put("dateTo", date( tariff.getPeriod().getDateTo()));
        }
        return item;
    }

    /**
     * A null title or comment becomes an empty string. The times go through dateTime and the sum
     * through money, so a null sum is written as JSON null.
     */
    public static JSONObject tariffOption( ContractTariffOption option)
    {
        return new JSONObject()
            .put("id", option.getId())
            .put("optionId", option.getOptionId())
            .put("title", option.getOptionTitle() == null ? "" : option.getOptionTitle())
            .put("comment", option.getOptionComment() == null ? "" : option.getOptionComment())
            .put("timeFrom", dateTime( option.getTimeFrom()))
            .put("timeTo", dateTime( option.getTimeTo()))
            .put("sum", money( option.getSum()));
    }

    /**
     * The list must not be null; input order is kept.
     */
    public static JSONArray tariffOptions( List<ContractTariffOption> options)
    {
        JSONArray result = new JSONArray();
        for (ContractTariffOption option : options)
        {
            result.put( tariffOption( option));
        }
        return result;
    }

    /**
     * Converts the whole list, then copies one page, with a 1-based pageIndex. For example, 25
     * options with pageIndex 2 and pageSize 10 give from 10 and an end of min(25, 20) = 20, so
     * items 10 to 19. A pageIndex of 0 or less clamps from to 0. A page past the end yields an
     * empty items array while total stays 25.
     */
    public static JSONObject historyPage( List<ContractTariffOption> options, int pageIndex, int pageSize)
    {
        JSONArray all = tariffOptions( options);
        int from = Math.max( 0, (pageIndex - 1) * pageSize);
        JSONArray items = new JSONArray();
        for (int i = from; i < Math.min( all.length(), from + pageSize); i++)
        {
            items.put( all.get( i));
        }
        return new JSONObject()
            .put("items", items)
            .put("page", new JSONObject()
                .put("index", pageIndex)
                .put("size", pageSize)
                .put("total", all.length()));
    }

    /**
     * Formats lastOpen with the same pattern dateTime uses; null gives JSON null.
     */
    public static JSONObject contractHistoryItem( ContractHistoryRecord record)
    {
        return new JSONObject()
            .put("id", record.getContractId())
            .put("title", record.getContractTitle())
            .put("comment", record.getContractComment())
            .put("lastOpen", record.getLastOpen() == null
                ? JSONObject.NULL
                : TimeUtils.format( record.getLastOpen(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * A null source, or any null part of it, is treated as empty. When the source carries a Page,
     * its rows are taken as already paged and sent whole with the source's paging, and the
     * pageIndex and pageSize arguments are ignored. Without a Page, the rows are sliced here and
     * the arguments are echoed back.
     */
    public static JSONObject tableDataSource( BGUTableDataSource dataSource, int pageIndex, int pageSize)
    {
        List<BGUTableColumn> columns = dataSource == null ? null : dataSource.getColumns();
        List<BGUTableRowData> rows = dataSource == null ? null : dataSource.getRows();
        List<KeyValue> attributes = dataSource == null ? null : dataSource.getAttributes();
        Page page = dataSource == null ? null : dataSource.getPage();

        if (columns == null)
        {
            columns = List.of();
        }
        if (rows == null)
        {
            rows = List.of();
        }
        if (attributes == null)
        {
            attributes = List.of();
        }

        JSONArray allRows = tableRows( rows);
        JSONObject pageJson;
        if (page != null)
        {
            pageJson = new JSONObject()
                .put("index", page.getPageIndex())
                .put("size", page.getPageSize())
                .put("total", page.getRecordCount());
        }
        else
        {
            // For example, 7 rows with pageIndex 1 and pageSize 5 give from 0 and an end of 5, so
            // rows 0 to 4 with total 7; pageIndex 2 gives rows 5 and 6.
            int total = rows.size();
            int from = Math.max( 0, (pageIndex - 1) * pageSize);
            JSONArray items = new JSONArray();
            for (int i = from; i < Math.min( total, from + pageSize); i++)
            {
                items.put( allRows.get( i));
            }
            allRows = items;
            pageJson = new JSONObject()
                .put("index", pageIndex)
                .put("size", pageSize)
                .put("total", total);
        }

        return new JSONObject()
            .put("columns", tableColumns( columns))
            .put("rows", allRows)
            .put("page", pageJson)
            .put("attributes", tableAttributes( attributes));
    }

    /**
     * A column without a renderer is sent as TEXT_LEFT; otherwise the renderer's enum name is
     * used.
     */
    private static JSONArray tableColumns( List<BGUTableColumn> columns)
    {
        JSONArray result = new JSONArray();
        for (BGUTableColumn column : columns)
        {
            result.put( new JSONObject()
                .put("name", column.getName())
                .put("title", column.getTitle())
                .put("renderer", column.getTableCellRenderer() == null
                    ? "TEXT_LEFT"
                    : column.getTableCellRenderer().name())
                .put("sortable", column.isSortable())
                .put("editable", column.isEditable())
                .put("width", columnWidth( column)));
        }
        return result;
    }

    /**
     * The preferred width wins if positive, then the minimum width if positive, so pref 0 and min
     * 40 give 40. A null result makes JSONObject.put leave width out of that column's object.
     */
    private static Integer columnWidth( BGUTableColumn column)
    {
        if (column.getPrefWidth() > 0)
        {
            return column.getPrefWidth();
        }
        if (column.getMinWidth() > 0)
        {
            return column.getMinWidth();
        }
        return null;
    }

    /**
     * Each row becomes an object keyed by value name, and a repeated name keeps the last value. A
     * row with null values still yields an empty object, so row positions stay aligned with the
     * input.
     */
    private static JSONArray tableRows( List<BGUTableRowData> rows)
    {
        JSONArray result = new JSONArray();
        for (BGUTableRowData rowData : rows)
        {
            JSONObject row = new JSONObject();
            if (rowData.getValues() != null)
            {
                for (BGUTableRowValue value : rowData.getValues())
                {
                    row.put( value.getName(), value.getValue());
                }
            }
            result.put( row);
        }
        return result;
    }

    /**
     * All attributes go into one flat object. A repeated key keeps the last value, and a null
     * value leaves the key out.
     */
    private static JSONObject tableAttributes( List<KeyValue> attributes)
    {
        JSONObject result = new JSONObject();
        for (KeyValue attribute : attributes)
        {
            result.put( attribute.getKey(), attribute.getValue());
        }
        return result;
    }

    public static JSONObject balance( ContractBalance balance)
    {
        return balance( balance, null);
    }

    /**
     * A null balance gives an empty object. payback is written only when given, so the
     * one-argument overload never writes it.
     */
    public static JSONObject balance( ContractBalance balance, BigDecimal payback)
    {
        if (balance == null)
        {
            return new JSONObject();
        }
        JSONObject result = new JSONObject()
            .put("year", balance.getYear())
            .put("month", balance.getMonth())
            .put("incomingSaldo", money( balance.getIncomingSaldo()))
            .put("payments", money( balance.getPayments()))
            .put("accounts", money( balance.getAccounts()))
            .put("charges", money( balance.getCharges()))
            .put("reserve", money( balance.getReserve()))
            .put("available", money( available( balance)))
            .put("saldo", money( saldo( balance)));
        if (payback != null)
        {
            result.put("payback", money( payback));
        }
        return result;
    }

    /**
     * A null reserve counts as zero here.
     */
    private static BigDecimal available( ContractBalance balance)
    {
        return nvl( saldo( balance)).subtract( nvl( balance.getReserve()));
    }

    /**
     * Adds payments to the incoming saldo, then subtracts accounts and charges; null amounts count
     * as zero. For example, 100 + 50 - 30 - 20 = 100. The reserve is subtracted by available alone.
     */
    private static BigDecimal saldo( ContractBalance balance)
    {
        return nvl( balance.getIncomingSaldo())
            .add( nvl( balance.getPayments()))
            .subtract( nvl( balance.getAccounts()))
            .subtract( nvl( balance.getCharges()));
    }

    private static BigDecimal nvl( BigDecimal value)
    {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Each month goes through the one-argument balance, so a null element becomes an empty object
     * and no payback is written.
     */
    public static JSONArray balanceHistory( List<ContractBalance> balanceList)
    {
        JSONArray result = new JSONArray();
        for (ContractBalance balance : balanceList)
        {
            result.put( balance( balance));
        }
        return result;
    }

    /**
     * The type title is looked up by type id. It falls back to an empty string when the map is
     * null or has no entry.
     */
    public static JSONObject payment( Payment payment, Map<Integer, String> typeTitles)
    {
        String typeTitle = typeTitles == null
            ? ""
            : typeTitles.getOrDefault( payment.getTypeId(), "");

        return new JSONObject()
            .put("id", payment.getId())
            .put("date", date( payment.getDate()))
            .put("sum", money( payment.getSum()))
            .put("comment", payment.getComment())
            .put("typeId", payment.getTypeId())
            .put("typeTitle", typeTitle);
    }

    /**
     * The sum covers every payment in the list, not just the page, with null sums counted as zero;
     * the page is sliced by the same 1-based rule as historyPage. For example, 12 payments with
     * pageIndex 2 and pageSize 5 give items 5 to 9, the sum of all 12 and total 12.
     */
    public static JSONObject paymentsPage( SearchResult<Payment> paymentList,
        Map<Integer, String> typeTitles, int pageIndex, int pageSize)
    {
        List<Payment> list = paymentList.getList();
        JSONArray items = new JSONArray();
        int from = Math.max( 0, (pageIndex - 1) * pageSize);
        int to = Math.min( list.size(), from + pageSize);

        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < list.size(); i++)
        {
            Payment payment = list.get( i);
            sum = sum.add( payment.getSum() == null ? BigDecimal.ZERO : payment.getSum());
            if (i >= from && i < to)
            {
                items.put( WebUiJson.payment( payment, typeTitles));
            }
        }

        return new JSONObject()
            .put("items", items)
            .put("sum", money( sum))
            .put("page", new JSONObject()
                .put("index", pageIndex)
                .put("size", pageSize)
                .put("total", list.size()));
    }

    /**
     * A null parent id is written explicitly as JSON null, so every entry has the key.
     */
    public static JSONArray paymentTypes( List<PaymentType> paymentTypes)
    {
        JSONArray result = new JSONArray();
        for (PaymentType paymentType : paymentTypes)
        {
            result.put( new JSONObject()
                .put("id", paymentType.getId())
                .put("title", paymentType.getTitle())
                .put("type", paymentType.getType())
                .put("editable", paymentType.getEditable())
                .put("parentId", paymentType.getParentId() == null ? JSONObject.NULL : paymentType.getParentId()));
        }
        return result;
    }

    /**
     * paymentId repeats the first id, or is JSON null for an empty list. Null ids stay in the
     * array as JSON null, so positions match the input.
     */
    public static JSONObject addPaymentResult( List<Integer> paymentIds, JSONObject permissions)
    {
        JSONArray ids = new JSONArray();
        for (Integer paymentId : paymentIds)
        {
            ids.put( paymentId == null ? JSONObject.NULL : paymentId);
        }
        return ok()
            .put("paymentId", paymentIds.isEmpty() ? JSONObject.NULL : paymentIds.get( 0))
            .put("paymentIds", ids)
            .put("permissions", permissions);
    }

    /**
     * Same id handling as addPaymentResult, without a single-id field.
     */
    public static JSONObject addModulesResult( List<Integer> moduleIds, JSONObject permissions)
    {
        JSONArray ids = new JSONArray();
        for (Integer moduleId : moduleIds)
        {
            ids.put( moduleId == null ? JSONObject.NULL : moduleId);
        }
        return ok()
            .put("moduleIds", ids)
            .put("permissions", permissions);
    }

    /**
     * Builds the same shape as paymentTypes, including the explicit null parentId.
     */
    public static JSONArray chargeTypes( List<ChargeType> chargeTypes)
    {
        JSONArray result = new JSONArray();
        for (ChargeType chargeType : chargeTypes)
        {
            result.put( new JSONObject()
                .put("id", chargeType.getId())
                .put("title", chargeType.getTitle())
                .put("type", chargeType.getType())
                .put("editable", chargeType.getEditable())
                .put("parentId", chargeType.getParentId() == null ? JSONObject.NULL : chargeType.getParentId()));
        }
        return result;
    }

    public static JSONObject addChargeResult( int chargeId, JSONObject permissions)
    {
        return ok()
            .put("chargeId", chargeId)
            .put("permissions", permissions);
    }

    /**
     * type is the enum ordinal, so it depends on the declaration order of the label type enum; -1
     * means no type. A null title or comment becomes an empty string.
     */
    public static JSONObject label( ContractLabelItem item)
    {
        return new JSONObject()
            .put("id", item.getId())
            .put("parentId", item.getParentId())
            .put("title", item.getTitle() == null ? "" : item.getTitle())
            .put("type", item.getContractLabelType() == null ? -1 : item.getContractLabelType().ordinal())
            .put("comment", item.getComment() == null ? "" : item.getComment())
            .put("forbidden", item.isForbiddenEdit());
    }

    /**
     * A null list gives an empty array.
     */
    public static JSONArray labelItems( List<ContractLabelItem> items)
    {
        JSONArray result = new JSONArray();
        if (items != null)
        {
            for (ContractLabelItem item : items)
            {
                result.put( label( item));
            }
        }
        return result;
    }

    public static JSONObject domain( int id, String title)
    {
        return new JSONObject()
            .put("id", id)
            .put("title", title == null ? "" : title);
    }

    /**
     * A null list gives an empty array, and null ids become JSON null so positions are kept.
     */
    public static JSONArray idList( List<Integer> ids)
    {
        JSONArray result = new JSONArray();
        if (ids != null)
        {
            for (Integer id : ids)
            {
                result.put( id == null ? JSONObject.NULL : id);
            }
        }
        return result;
    }

    /**
     * A null map gives an empty object; otherwise the map's entries go into a new JSONObject.
     */
    public static JSONObject permissions( Map<String, Boolean> permissions)
    {
        return new JSONObject( permissions == null ? Map.of() : permissions);
    }
}
