/*
 * Declares release data operations beyond the inherited DTO service: deletion and existence
 * checks, each taking one parameter object or a list, and listing by mode, either whole or one
 * page at a time.
 */
package com.we.base.release.service;

import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseExist;
import com.we.base.release.param.ReleaseListByMode;
import com.we.core.db.interfaces.IDtoBaseService;
import com.we.core.db.page.Page;

import java.util.List;

public interface IReleaseBaseService extends IDtoBaseService<ReleaseDto> {
    int deleteRelease(ReleaseDelete p);

    /**
     * The batch overload returns nothing, unlike the single delete, which returns an int.
     */
    void deleteRelease(List<ReleaseDelete> p);

    List<ReleaseDto> list(ReleaseListByMode p);

    Page<ReleaseDto> list(ReleaseListByMode p , Page page);

    boolean isExist(ReleaseExist p);
    boolean isExist(List<ReleaseExist> p);
}
