package com.pelrorio.youtu.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.main.fragment.MeFragment;
import com.pelrorio.youtu.register.activity.RegisterActivity;
import com.pelrorio.youtu.selectcourse.fragment.SelectCourseFragment;
import com.pelrorio.youtu.userscore.fragment.CreditsFragment;

import net.qiye.gaotu.R;

/**
 * The main screen: a bottom tab bar over the tabs' fragments, switched by show and hide. With no
 * logged-in user it opens the login screen instead.
 */
public class MainActivity extends AppCompatActivity {
    private static final int[] TABS = {R.id.tab_classroom, R.id.tab_select_course, R.id.tab_credits, R.id.tab_me};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.flag = 0;
        if (((MyApplication) getApplication()).getUserInfo() == null) {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        fragments[1] = new SelectCourseFragment();
        fragments[2] = new CreditsFragment();
        fragments[3] = new MeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            View tabView = findViewById(TABS[i]);
            if (fragments[i] == null) {
                tabView.setVisibility(View.GONE);
                continue;
            }
            transaction.add(R.id.main_content, fragments[i]).hide(fragments[i]);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        transaction.commitNow();
        for (int i = 0; i < TABS.length; i++) {
            if (fragments[i] != null) {
                showTab(i);
                break;
            }
        }
    }

    private void showTab(int tab) {
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            ((TextView) findViewById(TABS[current])).setSelected(false);
        }
        transaction.show(fragments[tab]).commit();
        ((TextView) findViewById(TABS[tab])).setSelected(true);
        current = tab;
    }

    /** A screen that ended the login (logout, or a login no longer valid) reopens the login screen. */
    public void toLogin() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }
}
