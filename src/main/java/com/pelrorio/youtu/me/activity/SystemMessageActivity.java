/*
 * Shows the current user's system notices in a pull-to-refresh list and lets the user open, delete
 * or mark them read. onCreate binds the views and opens a Realm instance that lives until
 * onDestroy. initView then sets the header, a load-view factory and an MVC helper that loads
 * MessageDataSource results into MessageAdapter. Each change to notices (deleting one, marking one
 * read when it is opened, or marking all read) is a Realm write transaction followed by
 * mvcHelper.refresh(), so the list is reloaded after every change. onDestroy resets the factory,
 * destroys the helper and closes Realm.
 */
package com.pelrorio.youtu.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCPullrefshHelper;
import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.common.BaseActivity;
import com.pelrorio.youtu.common.factory.MyLoadViewFactory;
import com.pelrorio.youtu.me.adapter.MessageAdapter;
import com.pelrorio.youtu.me.bean.NoticeInfo;
import com.pelrorio.youtu.me.datasource.MessageDataSource;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import net.qiye.gaotu.R;

/**
 * 系统消息activity
 */

public class SystemMessageActivity extends BaseActivity {

    private MessageAdapter adapter;

    /**
     * Created in initView. Its adapter's data list is what everyClick indexes by position.
     */
    private MVCHelper<List<NoticeInfo>> mvcHelper = null;

    /**
     * Handed to MVCHelper through a static setter. Its empty type is 1 while this screen is open
     * and is set back to 0 in onDestroy.
     */
    private MyLoadViewFactory myLoadViewFactory = new MyLoadViewFactory();
    @BindView(R.id.tv_top_back_button)
    TextView tvTopBackButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pullToRefreshListView_message)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.tv_button_right)
    TextView tvButtonRight;


    /**
     * Opened in onCreate and closed in onDestroy. Every notice query and write on this screen goes
     * through it.
     */
    private Realm realm;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Must come before initView, which uses the bound views.
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        myApplication = (MyApplication) getApplication();
        initView();
    }

    @OnClick(R.id.rl_back_button)
    public void clickBack() {
        finish();
    }


    private void initView() {

        tvTopBackButton.setText("我的");
        rlBackButton.setVisibility(View.VISIBLE);
        tvTitle.setText("系统消息");
        tvButtonRight.setText("全部已读");
        tvButtonRight.setVisibility(View.VISIBLE);

        // Set before the helper is built so the helper uses empty type 1. setLoadViewFractory is
        // static, so the factory is shared.
        myLoadViewFactory.setShowEmptyType(1);
        MVCHelper.setLoadViewFractory(myLoadViewFactory);
        mvcHelper = new MVCPullrefshHelper<>(pullToRefreshListView);
        mvcHelper.setDataSource(new MessageDataSource(this));


        adapter = new MessageAdapter(this);

        adapter.setShanchuListener(new MessageAdapter.ShanchuListener() {
            @Override
            public void shanchu(String noticeId) {
                // noticeId comes from the adapter row. findFirst returns the first matching
                // notice.
                NoticeInfo results = realm.where(NoticeInfo.class).equalTo("noticeID", noticeId).findFirst();

                // Joins a transaction that is already open instead of starting a second one. The
                // commit below closes it either way.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                results.deleteFromRealm();
                realm.commitTransaction();

                mvcHelper.refresh();
            }

            @Override
            public void everyClick(int positon) {


                Log.i("sinstar", "everyClick: " + positon);
                // Any exception is caught and printed. The steps after the failing one are
                // skipped, so the detail screen may have started without the notice being marked
                // read.
                try {
                    Intent intent = new Intent(SystemMessageActivity.this, MessageDetailAcitvity.class);
                    intent.putExtra("title", mvcHelper.getAdapter().getData().get(positon).getNoticeTitle());
                    intent.putExtra("content", mvcHelper.getAdapter().getData().get(positon).getNoticeContent());
                    intent.putExtra("time", mvcHelper.getAdapter().getData().get(positon).getUnixTime());
                    intent.putExtra("isCourse", mvcHelper.getAdapter().getData().get(positon).getIsCourse());
                    intent.putExtra("pushId", mvcHelper.getAdapter().getData().get(positon).getPushID());

                    startActivity(intent);

                    // isRead is stored as the string "1". The lookup by noticeID takes the first
                    // of all matches.
                    realm.beginTransaction();
                    realm.where(NoticeInfo.class).equalTo("noticeID", mvcHelper.getAdapter().getData().get(positon).getNoticeID()).findAll().get(0).setIsRead("1");
                    realm.commitTransaction();

                    // Reloads the list so the row shows its new read state.
                    mvcHelper.refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        mvcHelper.setAdapter(adapter);
        // First load of the list once the adapter is attached.
        mvcHelper.refresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared factory so screens opened later do not inherit this screen's empty
        // type.
        myLoadViewFactory.setShowEmptyType(0);
        mvcHelper.destory();
        realm.close();
    }

    @OnClick(R.id.tv_button_right)
    public void onClick() {


        // Selects notices whose noticeType is "1" and whose receiveUserID is the current user's,
        // sorted newest first by unixTime.
        RealmResults<NoticeInfo> messagges = realm.where(NoticeInfo.class).equalTo("noticeType", "1").equalTo("receiveUserID", myApplication.getUserInfo().getUserID()).findAll().sort("unixTime", Sort.DESCENDING);
        // Same transaction joining as in shanchu.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        for (int i = 0; i < messagges.size(); i++) {

            messagges.get(i).setIsRead("1");

        }
        realm.commitTransaction();
        mvcHelper.refresh();
    }
}
