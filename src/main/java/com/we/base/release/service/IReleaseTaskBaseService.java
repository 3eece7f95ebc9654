package com.we.base.release.service;

import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseTaskList;
import com.we.core.db.interfaces.IDtoBaseService;
import com.we.core.db.page.Page;

import java.util.List;

public interface IReleaseTaskBaseService extends IDtoBaseService<ReleaseTaskDto> {
    List<ReleaseTaskDto> list(ReleaseTaskList p);

    Page<ReleaseTaskDto> list(ReleaseTaskList p , Page page);

    /**
     * Returns only ids, one page at a time; releaseId is a boxed Long, so it accepts null.
     */
    Page<Long> listByState(Long releaseId, int state , Page p);

    void updateState(long taskId, long operator, int state);
}
