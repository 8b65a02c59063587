package com.hy.shucn;

/**
 * A request to an update server API: its API name and protocol version.
 */
public class BaseRequest extends BaseModel {
    public String apiName;
    public String protocolVersion;

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
