/*
 * Groups a release id with an object type and a product type; the three-argument constructor sets
 * all three, and the empty one leaves them at 0.
 */
package com.we.base.release.param;

import java.io.Serializable;

public class ReleaseTaskByReleaseId implements Serializable {

    private long releaseId;

    private int objectType;

    private int productType;

    public ReleaseTaskByReleaseId() {
    }

    public ReleaseTaskByReleaseId(long releaseId, int objectType, int productType) {
        this.releaseId = releaseId;
        this.objectType = objectType;
        this.productType = productType;
    }
}
