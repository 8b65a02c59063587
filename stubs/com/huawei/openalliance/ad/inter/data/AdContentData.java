// Stand-in for the Huawei PPS ad SDK's ad content; Z() is its metadata. No ad fills here, so the
// SDK never hands one out.
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.MetaData;

public class AdContentData {
    private final MetaData metaData;

    public AdContentData(MetaData metaData) {
        this.metaData = metaData;
    }

    public MetaData Z() {
        return metaData;
    }
}
