/*
 * Pairs a release id with a product type; the no-argument constructor leaves both at 0.
 */
package com.we.base.release.param;

import java.io.Serializable;

public class ReleaseTaskDeleteByReleaseId implements Serializable {

    private long releaseId;

    private int productType;


    public ReleaseTaskDeleteByReleaseId() {
    }

    public ReleaseTaskDeleteByReleaseId(long releaseId, int productType) {
        this.releaseId = releaseId;
        this.productType = productType;
    }
}
