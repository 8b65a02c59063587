/*
 * Gathers string constants naming keys for update status, failure reason and cause, download and
 * install state, dialog and button status, request sign and response code. The literal values, not
 * the field names, are what must match.
 */
package com.hy.shucn;

public interface UpdateResponseKeys {
    public static final String updateInfoListKey = "updatesdk_update_info_list";
    public static final String updateInfoKey = "updatesdk_update_info";
    public static final String statusKey = "status";
    public static final String failReasonKey = "failreason";
    public static final String failCauseKey = "failcause";
    public static final String downloadStatusKey = "downloadStatus";
    public static final String compulsoryUpdateCancelKey = "compulsoryUpdateCancel";
    public static final String installStateKey = "installState";
    public static final String installTypeKey = "installType";
    public static final String dialogStatusKey = "dialogstatus";
    public static final String requestSignKey = "requestsign";
    public static final String buttonStatusKey = "buttonstatus";
    public static final String responseCodeKey = "responsecode";
}
