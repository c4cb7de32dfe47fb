/*
 * Implements the time type web service by copying fields between the wire TimeType bean and the
 * server-side TimeType bean handled by TimeTypeDao. Both classes share a simple name, so the wire
 * one is always written fully qualified. Each operation runs its work inside tryReturn or tryCall
 * from AbstractService and builds a fresh DAO on getConnection(). The update and delete operations
 * queue a TimeTypesChangedEvent through publishAfterCommit.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.server.service;

import seltevo.billing.server.tariff.dao.TimeTypeDao;

import jakarta.jws.WebService;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGIllegalArgumentException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.TimeTypeService;
import ru.seltevo.bgbilling.kernel.tariff.timetype.event.TimeTypesChangedEvent;
import ru.seltevo.common.model.IdTitle;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.TimeTypeService")
public class TimeTypeServiceImpl extends AbstractService implements TimeTypeService {
	@Override
	public List<IdTitle> getTimeTypeList() throws BGException {
		return tryReturn(() -> {
			List<IdTitle> result = new ArrayList<>();
			// Only the id and title are copied, so data is left for getTimeType. An empty DAO list
			// yields an empty result.
			for (seltevo.billing.server.tariff.bean.TimeType timeType : new TimeTypeDao(getConnection()).getTypeList()) {
				result.add(new IdTitle()
					.setId(timeType.getId())
					.setTitle(timeType.getTitle())
				);
			}
			return result;
		});
	}

	@Override
	public ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType getTimeType(int id) throws BGException {
		// Ids of zero or less are rejected before any connection is taken.
		if (id <= 0) {
			throw new BGIllegalArgumentException();
		}
		return tryReturn(() -> {
			seltevo.billing.server.tariff.bean.TimeType timeType = new TimeTypeDao(getConnection()).getType(id);
			// A missing row is also reported as BGIllegalArgumentException, thrown inside the
			// lambda that tryReturn wraps.
			if (timeType == null) {
				throw new BGIllegalArgumentException();
			}
			return new ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType()
				.setId(timeType.getId())
				.setTitle(timeType.getTitle())
				.setData(timeType.getData());
		});
	}

	@Override
	public void updateTimeType(ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType timeType) throws BGException {
		tryCall(() -> {
			// All three fields are copied as sent, and the id is not checked here. A null timeType
			// throws NullPointerException inside tryCall.
			new TimeTypeDao(getConnection()).update(new seltevo.billing.server.tariff.bean.TimeType()
				.setId(timeType.getId())
				.setTitle(timeType.getTitle())
				.setData(timeType.getData())
			);
			// This line is reached only if update returned without throwing, so a failed write
			// publishes no event.
			EventProcessor.getInstance().publishAfterCommit(new TimeTypesChangedEvent());
		});
	}

	@Override
	public void deleteTimeType(int id) throws BGException {
		// This is the same guard as in getTimeType, so non-positive ids fail before the DAO is
		// created.
		if (id <= 0) {
			throw new BGIllegalArgumentException();
		}
		tryCall(() -> {
			new TimeTypeDao(getConnection()).deleteType(id);
			EventProcessor.getInstance().publishAfterCommit(new TimeTypesChangedEvent());
		});
	}
}
