package com.hy.shucn;

import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.dao.WebDAVBeanDao;

/**
 * Saves and deletes WebDAV accounts for the account editor; the account list and the settings
 * hear of each change on WEBDAV_CONFIG_CHANGE.
 */
public class WebDavEditPresenter implements Presenter {
    public WebDavEditContract.WebDavEditView view;

    @Override
    public void attachView(Object view) {
        this.view = (WebDavEditContract.WebDavEditView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    private static WebDAVBeanDao dao() {
        return AppDatabase.getInstance().getWebDAVBeanDao();
    }

    public void saveProfile(WebDAVBean bean) {
        boolean isAdd = dao().load(bean.getUuid()) == null;
        dao().insertOrReplace(bean);
        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true);
        if (view != null) view.onSaveResult(isAdd, bean);
    }

    public void deleteProfile(WebDAVBean bean) {
        dao().delete(bean);
        RxBus.get().post("WEBDAV_CONFIG_CHANGE", true);
        if (view != null) view.onDeleteResult(false, bean);
    }
}
