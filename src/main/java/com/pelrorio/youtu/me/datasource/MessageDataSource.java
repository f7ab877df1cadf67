package com.pelrorio.youtu.me.datasource;

import android.content.Context;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.me.bean.NoticeInfo;
import com.shizhefei.mvc.IDataSource;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * The signed-in user's notices from the Realm store, newest first, as detached copies (the list is
 * read on a worker thread and shown on the main one).
 */
public class MessageDataSource implements IDataSource<List<NoticeInfo>> {
    private final MyApplication application;

    public MessageDataSource(Context context) {
        application = (MyApplication) context.getApplicationContext();
    }

    @Override
    public List<NoticeInfo> refresh() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(realm.where(NoticeInfo.class)
                    .equalTo("receiveUserID", application.getUserInfo().getUserID())
                    .findAllSorted("unixTime", Sort.DESCENDING));
        } finally {
            realm.close();
        }
    }

    @Override
    public List<NoticeInfo> loadMore() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
