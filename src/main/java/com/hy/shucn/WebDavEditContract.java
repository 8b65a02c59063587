package com.hy.shucn;

import com.wd.shucn.bean.WebDAVBean;

/**
 * The WebDAV account editor and its presenter.
 */
public interface WebDavEditContract {

    interface WebDavEditView {
        /**
         * isAdd: the account was not stored before.
         */
        void onSaveResult(boolean isAdd, WebDAVBean webDAVBean);

        void onDeleteResult(boolean isAdd, WebDAVBean webDAVBean);
    }
}
