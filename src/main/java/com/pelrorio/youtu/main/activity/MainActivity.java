/*
 * Hosts the app's four tabs. onCreate adds every tab fragment once, hidden, and showTab switches
 * tabs by hiding the current fragment and showing the chosen one, so each keeps its state. current
 * is the visible tab's index (-1 before the first) and indexes both TABS and fragments, which must
 * stay in the same order. The course-selection result is passed on to the classroom fragment, and
 * toLogin lets child screens send the user back to login.
 */
package com.pelrorio.youtu.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.youtu.MyApplication;
import com.pelrorio.youtu.classroom.fragment.ClassRoom1Fragment;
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
    /** The classroom header's 选课 starts SelectCourseActivity from this activity with this request. */
    private static final int SELECT_COURSE = 547;
    /**
     * The bottom bar's tab views, in the same order as the fragments built in onCreate.
     */
    private static final int[] TABS = {R.id.tab_classroom, R.id.tab_select_course, R.id.tab_credits, R.id.tab_me};
    private Fragment[] fragments;
    /**
     * Stays -1 until the first showTab, so on that first call nothing is hidden or deselected.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.flag = 0;
        // With no stored user, the login screen opens and this activity closes before any layout
        // or fragment exists.
        if (((MyApplication) getApplication()).getUserInfo() == null) {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new ClassRoom1Fragment(), new SelectCourseFragment(), new CreditsFragment(), new MeFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            // Every fragment is added up front and hidden, so switching tabs never recreates one.
            transaction.add(R.id.main_content, fragments[i]).hide(fragments[i]);
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // commitNow attaches the fragments at once, so the showTab that follows can show one
        // straight away.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int tab) {
        // Tapping the tab already shown does nothing.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the course-selection request is forwarded, and always to the classroom fragment at
        // index 0.
        if (requestCode == SELECT_COURSE) {
            fragments[0].onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A screen that ended the login (logout, or a login no longer valid) reopens the login screen. */
    public void toLogin() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }
}
